package unnamed;

/** A job state with no handlers, active or not. */
public final class EmptyState implements IncompleteState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public HandlerList getList() {
        return null;
    }
}
