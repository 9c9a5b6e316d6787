package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A message's unknown fields, tags and values in the order read; f is the shared empty set, which is frozen. */
public final class bx0 {
    public static final bx0 f = new bx0(false);

    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();
    /** Whether fields may still be added. */
    public boolean e;

    private bx0(boolean e) {
        this.e = e;
    }

    public static bx0 c() {
        return new bx0(true);
    }

    public void d(int tag, Object value) {
        if (!e) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }
}
