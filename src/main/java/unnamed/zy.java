package unnamed;

/** A job's handler node: m() says whether it runs on cancelling, n(cause) runs it. */
public abstract class zy extends LinkedNode {
    public abstract boolean m();

    public abstract void n(Throwable cause);
}
