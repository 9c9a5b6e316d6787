package unnamed;

/** A job's handler node: isOnCancelling() says whether it runs on cancelling, invoke(cause) runs it. */
public abstract class HandlerNode extends LinkedNode {
    public abstract boolean isOnCancelling();

    public abstract void invoke(Throwable cause);
}
