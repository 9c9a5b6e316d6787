package unnamed;

/** The handler node of a child job in its parent's list. */
public abstract class ChildHandleNode extends HandlerNode {
}
