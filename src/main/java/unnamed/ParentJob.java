package unnamed;

/** The completion steps of a job with children. */
public abstract class ParentJob {
    /** The next child node after node in its list, or null at the list's end. */
    public static ChildHandleNode nextChild(LinkedNode node) {
        Object next = node.getNext();
        while (next instanceof LinkedNode && !(next instanceof HandlerList)) {
            if (next instanceof ChildHandleNode) {
                return (ChildHandleNode) next;
            }
            next = ((LinkedNode) next).getNext();
        }
        return null;
    }

    /** Waits for child to complete before finishing; false when it already has. */
    public abstract boolean tryWaitForChild(FinishingState finishing, ChildHandleNode child, Object proposedUpdate);

    /** The final state of a finishing job. */
    public abstract Object finalizeFinishingState(FinishingState finishing, Object proposedUpdate);

    /** Runs after the job completed with state. */
    public abstract void afterCompletion(Object state);
}
