package unnamed;

/** The head of a job's handler list; a ListClosed node at its end closes it to the kinds in its bits. */
public final class HandlerList extends LinkedNode implements IncompleteState {
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public HandlerList getList() {
        return this;
    }

    /** Adds node at the end unless the list is closed to kind (a permission bit); returns whether it did. */
    public synchronized boolean addLast(LinkedNode node, int kind) {
        LinkedNode last = prev;
        if (last instanceof ListClosed && (((ListClosed) last).forbiddenKinds & kind) != 0) {
            return false;
        }
        node.prev = last;
        node.next = this;
        last.next = node;
        prev = node;
        return true;
    }
}
