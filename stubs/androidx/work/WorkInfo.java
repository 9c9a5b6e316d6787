// Stand-in for androidx.work.WorkInfo (WorkManager): a snapshot of one work's id and state. getInitialDelayMillis()
// is a stand-in extra, so tests can read the delay a work was enqueued with.
package androidx.work;

import java.util.UUID;

public final class WorkInfo {
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }

    private final UUID id;
    private final State state;
    private final long initialDelayMillis;

    WorkInfo(UUID id, State state, long initialDelayMillis) {
        this.id = id;
        this.state = state;
        this.initialDelayMillis = initialDelayMillis;
    }

    public UUID getId() {
        return id;
    }

    public State getState() {
        return state;
    }

    public long getInitialDelayMillis() {
        return initialDelayMillis;
    }
}
