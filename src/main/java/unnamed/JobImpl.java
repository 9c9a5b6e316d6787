package unnamed;

/** A job's state (EmptyState, a single node or an IncompleteState with a HandlerList), swapped at STATE_OFFSET. */
public class JobImpl {
    public static final long STATE_OFFSET = UnsafeAccess.offset(JobImpl.class, "state");

    public volatile Object state = RuntimeChecks.emptyActive;

    public final Object getState() {
        return state;
    }
}
