package unnamed;

/** A marker value, told apart by identity (its tag is not kept). */
public final class TaggedValue {
    public TaggedValue(byte tag) {
    }
}
