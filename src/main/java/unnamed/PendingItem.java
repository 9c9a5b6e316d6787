package unnamed;

/** Marks an item waiting for the next tick. */
public interface PendingItem {
}
