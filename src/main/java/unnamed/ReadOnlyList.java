package unnamed;

/** A read-only list (Kotlin's AbstractList) with the structural version it was made at. */
public abstract class ReadOnlyList extends kotlin.collections.AbstractList<Object> {
    public final int version;

    protected ReadOnlyList(int version) {
        this.version = version;
    }
}
