package unnamed;

/** Closes a HandlerList to the node kinds in forbiddenKinds (permission bits). */
public final class ListClosed extends LinkedNode {
    public final int forbiddenKinds;

    public ListClosed(int forbiddenKinds) {
        this.forbiddenKinds = forbiddenKinds;
    }
}
