package unnamed;

/** Closes a HandlerList to the node kinds in a (permission bits). */
public final class z30 extends LinkedNode {
    public final int a;

    public z30(int a) {
        this.a = a;
    }
}
