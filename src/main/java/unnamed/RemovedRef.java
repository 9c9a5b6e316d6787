package unnamed;

/** Put in a removed node's next to mark it removed (made for the node that followed it). */
public final class RemovedRef {
    public RemovedRef(LinkedNode ref) {
    }
}
