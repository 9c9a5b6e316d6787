package unnamed;

/** A widget layout as the layout allocator sees it: a description that identifies it. */
public final class LayoutSpec {
    public final String description;

    public LayoutSpec(String description) {
        this.description = description;
    }
}
