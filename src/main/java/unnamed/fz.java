package unnamed;

/** The completion steps of a job with children. */
public abstract class fz {
    /** The next child node after node in its list, or null at the list's end. */
    public static f9 Y(LinkedNode node) {
        Object next = node.getNext();
        while (next instanceof LinkedNode && !(next instanceof HandlerList)) {
            if (next instanceof f9) {
                return (f9) next;
            }
            next = ((LinkedNode) next).getNext();
        }
        return null;
    }

    /** Waits for child to complete before finishing; false when it already has. */
    public abstract boolean h0(ez finishing, f9 child, Object proposedUpdate);

    /** The final state of a finishing job. */
    public abstract Object J(ez finishing, Object proposedUpdate);

    /** Runs after the job completed with state. */
    public abstract void A(Object state);
}
