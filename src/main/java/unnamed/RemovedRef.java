package unnamed;

/** Put in a removed node's next: the node that followed it. */
public final class RemovedRef {
    public final LinkedNode ref;

    public RemovedRef(LinkedNode ref) {
        this.ref = ref;
    }
}
