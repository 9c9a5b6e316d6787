/*
 * Base for listener nodes attached to a JobImpl. A node is either the job's whole state on its own
 * or an entry in the job's HandlerList. dispose detaches it in either case by compare-and-swap
 * through Unsafe and retries on contention. It does nothing when the job is in any other state.
 * The job field must be set before getJob, dispose or toString run.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.DisposableHandle;
import sun.misc.Unsafe;
import kotlin.jvm.internal.Intrinsics;

public abstract class JobListenerNode extends LinkedNode implements DisposableHandle, IncompleteState {
    public JobImpl job;

    @Override
    public final boolean isActive() {
        // True because a node that is the job's sole state stands for an active incomplete state.
        return true;
    }

    public boolean isInterruptible() {
        return false;
    }

    @Override
    public final void dispose() {
        JobImpl job = getJob();
        while (true) {
            Object state = job.getState();
            // Single-node state: if the node is this one, the job reverts to emptyActive. Any
            // other node means this one is not attached here, so there is nothing to do.
            if (!(state instanceof JobListenerNode)) {
                // Completed states and incomplete states without a list hold no handlers, so
                // dispose falls through to return.
                if ((state instanceof IncompleteState) && ((IncompleteState) state).getList() != null) {
                    // Unlink this node from the job's handler list.
                    while (true) {
                        Object next = getNext();
                        // A RemovedRef as next means removal of this node has already begun, and a
                        // next pointing back to this node is also treated as done.
                        if (next instanceof RemovedRef) {
                            return;
                        }
                        if (next == this) {
                            return;
                        }
                        LinkedNode nextNode = (LinkedNode) next;
                        Unsafe unsafe = UnsafeAccess.UNSAFE;
                        long removedRefOffset = LinkedNode.REMOVED_REF_OFFSET;
                        // The RemovedRef that wraps the next node is cached in that node's field,
                        // so repeated removals reuse one marker instead of allocating another.
                        RemovedRef removedRef = (RemovedRef) unsafe.getObjectVolatile(nextNode, removedRefOffset);
                        if (removedRef == null) {
                            removedRef = new RemovedRef(nextNode);
                            unsafe.putObjectVolatile(nextNode, removedRefOffset, removedRef);
                        }
                        Unsafe casUnsafe;
                        long nextOffset;
                        do {
                            casUnsafe = UnsafeAccess.UNSAFE;
                            nextOffset = LinkedNode.NEXT_OFFSET;
                            // Swapping next for the marker removes this node logically, and
                            // finishRemoval on the successor completes the unlinking. A failed
                            // swap is retried while next is unchanged; if next changed, the outer
                            // loop reads it again.
                            if (casUnsafe.compareAndSwapObject(this, nextOffset, next, removedRef)) {
                                nextNode.finishRemoval();
                                return;
                            }
                        } while (casUnsafe.getObjectVolatile(this, nextOffset) == next);
                    }
                }
                return;
            }
            if (state != this) {
                return;
            }
            Unsafe stateUnsafe;
            long stateOffset;
            do {
                stateUnsafe = UnsafeAccess.UNSAFE;
                stateOffset = JobImpl.STATE_OFFSET;
                // If the job's state changed in the meantime, the do loop exits and the outer loop
                // examines the new state.
                if (stateUnsafe.compareAndSwapObject(job, stateOffset, state, RuntimeChecks.emptyActive)) {
                    return;
                }
            } while (stateUnsafe.getObjectVolatile(job, stateOffset) == state);
        }
    }

    @Override
    public final HandlerList getList() {
        // null marks that this state carries no handler list.
        return null;
    }

    public abstract void handleCancellation(Throwable cause);

    public final JobImpl getJob() {
        JobImpl current = this.job;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        throw null;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this) + "[job@" + DebugStringsKt.getHexAddress(getJob()) + ']';
    }
}
