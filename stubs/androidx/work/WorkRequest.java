// Stand-in for androidx.work.WorkRequest (WorkManager): the common part of one-off and periodic requests
// (worker class, initial delay) and of their builders.
package androidx.work;

import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {
    private final Class<? extends ListenableWorker> workerClass;
    private final long initialDelayMillis;

    WorkRequest(Builder<?, ?> builder) {
        this.workerClass = builder.workerClass;
        this.initialDelayMillis = builder.initialDelayMillis;
    }

    public Class<? extends ListenableWorker> getWorkerClass() {
        return workerClass;
    }

    public long getInitialDelayMillis() {
        return initialDelayMillis;
    }

    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        final Class<? extends ListenableWorker> workerClass;
        long initialDelayMillis;

        Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        @SuppressWarnings("unchecked")
        public final B setInitialDelay(long duration, TimeUnit timeUnit) {
            this.initialDelayMillis = timeUnit.toMillis(duration);
            return (B) this;
        }

        /** The stand-in takes every constraint as met. */
        @SuppressWarnings("unchecked")
        public final B setConstraints(Constraints constraints) {
            return (B) this;
        }

        public abstract W build();
    }
}
