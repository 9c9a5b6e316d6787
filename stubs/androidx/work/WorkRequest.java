// Stand-in for androidx.work.WorkRequest (WorkManager): the common part of one-off and periodic requests
// (id, worker class, initial delay, constraints) and of their builders.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {
    private final UUID id;
    private final Class<? extends ListenableWorker> workerClass;
    private final long initialDelayMillis;
    private final Constraints constraints;

    WorkRequest(Builder<?, ?> builder) {
        this.id = UUID.randomUUID();
        this.workerClass = builder.workerClass;
        this.initialDelayMillis = builder.initialDelayMillis;
        this.constraints = builder.constraints;
    }

    public UUID getId() {
        return id;
    }

    public Class<? extends ListenableWorker> getWorkerClass() {
        return workerClass;
    }

    public long getInitialDelayMillis() {
        return initialDelayMillis;
    }

    public Constraints getConstraints() {
        return constraints;
    }

    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        final Class<? extends ListenableWorker> workerClass;
        long initialDelayMillis;
        Constraints constraints = Constraints.NONE;

        Builder(Class<? extends ListenableWorker> workerClass) {
            if (workerClass == null) throw new NullPointerException("workerClass");
            this.workerClass = workerClass;
        }

        @SuppressWarnings("unchecked")
        public final B setInitialDelay(long duration, TimeUnit timeUnit) {
            if (duration < 0) throw new IllegalArgumentException("negative initial delay");
            this.initialDelayMillis = timeUnit.toMillis(duration);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public final B setConstraints(Constraints constraints) {
            if (constraints == null) throw new NullPointerException("constraints");
            this.constraints = constraints;
            return (B) this;
        }

        public abstract W build();
    }
}
