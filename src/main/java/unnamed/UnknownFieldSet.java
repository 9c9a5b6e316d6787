package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A message's unknown fields, tags and values in the order read; DEFAULT_INSTANCE is the shared empty set, which is frozen. */
public final class UnknownFieldSet {
    public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(false);

    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();
    /** Whether fields may still be added. */
    public boolean isMutable;

    private UnknownFieldSet(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet(true);
    }

    public void storeField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }
}
