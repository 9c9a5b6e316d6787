/*
 * Runs when one child of a finishing parent job completes. It moves on to the next child and waits
 * for it if that child can still be awaited. Otherwise it closes the finishing list, looks once
 * more for a child, and finalizes the parent's state only when none is left to wait for.
 */
package unnamed;

public final class ChildCompletion extends HandlerNode {
    public final ParentJob job;
    public final FinishingState finishing;
    public final ChildHandleNode child;
    public final Object proposedUpdate;

    public ChildCompletion(ParentJob job, FinishingState finishing, ChildHandleNode child, Object proposedUpdate) {
        this.job = job;
        this.finishing = finishing;
        this.child = child;
        this.proposedUpdate = proposedUpdate;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        ChildHandleNode child = this.child;
        ChildHandleNode nextChild = ParentJob.nextChild(child);
        ParentJob job = this.job;
        FinishingState finishing = this.finishing;
        Object proposedUpdate = this.proposedUpdate;
        // If tryWaitForChild succeeds, that child's completion continues the chain, so nothing
        // more happens here.
        if (nextChild != null && job.tryWaitForChild(finishing, nextChild, proposedUpdate)) {
            return;
        }
        // A ListClosed node is added before the second search. Any child found after it is still
        // awaited rather than skipped.
        finishing.list.addLast(new ListClosed(2), 2);
        ChildHandleNode retryChild = ParentJob.nextChild(child);
        if (retryChild == null || !job.tryWaitForChild(finishing, retryChild, proposedUpdate)) {
            job.afterCompletion(job.finalizeFinishingState(finishing, proposedUpdate));
        }
    }
}
