// Stand-in for androidx.work.WorkerParameters (WorkManager): what a worker is given besides the context.
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    private final UUID id;
    private final int runAttemptCount;

    public WorkerParameters(UUID id, int runAttemptCount) {
        this.id = id;
        this.runAttemptCount = runAttemptCount;
    }

    public UUID getId() {
        return id;
    }

    /** How many times this work ran before (0 on the first run). */
    public int getRunAttemptCount() {
        return runAttemptCount;
    }
}
