package unnamed;

/** A job state before completion: whether it is active, and its handler list if it has one. */
public interface IncompleteState {
    boolean isActive();

    HandlerList getList();
}
