package unnamed;

/** A marker value told apart by its tag. */
public final class TaggedValue {
    public final byte tag;

    public TaggedValue(byte tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "TaggedValue(" + tag + ")";
    }
}
