package unnamed;

/**
 * Node of a circular doubly linked list. A node is removed by swapping its next for a RemovedRef
 * (at NEXT_OFFSET); finishRemoval on the node after it then links past it.
 */
public class LinkedNode {
    public static final long NEXT_OFFSET = UnsafeAccess.offset(LinkedNode.class, "next");
    public static final long REMOVED_REF_OFFSET = UnsafeAccess.offset(LinkedNode.class, "removedRef");

    public volatile Object next = this;
    public volatile LinkedNode prev = this;
    /** The RemovedRef pointing at this node, made once when first needed. */
    public volatile RemovedRef removedRef;

    public final Object getNext() {
        return next;
    }

    /** Called on the node after a removed one: points the removed node's predecessor here. */
    public final void finishRemoval() {
        LinkedNode removed = prev;
        if (removed.next instanceof RemovedRef) {
            LinkedNode before = removed.prev;
            UnsafeAccess.UNSAFE.compareAndSwapObject(before, NEXT_OFFSET, removed, this);
            prev = before;
        }
    }
}
