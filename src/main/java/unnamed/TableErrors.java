package unnamed;

/** Errors of table walks. */
public final class TableErrors {
    public static void concurrentModification() {
        throw new java.util.ConcurrentModificationException();
    }
}
