// Stand-in for androidx.work.WorkInfo (WorkManager): a snapshot of one work's state. getInitialDelayMillis()
// is a stand-in extra, so tests can read the delay a work was enqueued with.
package androidx.work;

public final class WorkInfo {
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }

    private final State state;
    private final long initialDelayMillis;

    WorkInfo(State state, long initialDelayMillis) {
        this.state = state;
        this.initialDelayMillis = initialDelayMillis;
    }

    public State getState() {
        return state;
    }

    public long getInitialDelayMillis() {
        return initialDelayMillis;
    }
}
