package unnamed;

/** A read-only list (Kotlin's AbstractList); the structural version it is made at is not kept. */
public abstract class ReadOnlyList extends kotlin.collections.AbstractList<Object> {
    protected ReadOnlyList(int version) {
    }
}
