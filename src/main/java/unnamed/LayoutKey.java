package unnamed;

import java.util.Objects;

/** The key a layout's index is kept under: layouts with equal descriptions share it. */
public final class LayoutKey {
    public final String description;

    public LayoutKey(LayoutSpec spec) {
        this.description = spec.description;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutKey && Objects.equals(((LayoutKey) other).description, description);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(description);
    }

    @Override
    public String toString() {
        return String.valueOf(description);
    }
}
