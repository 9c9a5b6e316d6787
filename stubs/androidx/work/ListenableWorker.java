// Stand-in for androidx.work.ListenableWorker (WorkManager): the base of all workers, built by WorkManager by
// reflection with (Context appContext, WorkerParameters). startWork() here answers synchronously (the library
// returns a future).
package androidx.work;

import android.content.Context;

import java.util.UUID;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        if (appContext == null) throw new IllegalArgumentException("Application Context is null");
        if (params == null) throw new IllegalArgumentException("WorkerParameters is null");
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final UUID getId() {
        return params.getId();
    }

    public final int getRunAttemptCount() {
        return params.getRunAttemptCount();
    }

    /** Does the work on the calling thread and tells how it ended. */
    public abstract Result startWork();

    /** How a run ended: success, retry (run again later) or failure. */
    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success();
        }

        public static Result retry() {
            return new Retry();
        }

        public static Result failure() {
            return new Failure();
        }

        public static final class Success extends Result {
            @Override public String toString() { return "Success"; }
        }

        public static final class Retry extends Result {
            @Override public String toString() { return "Retry"; }
        }

        public static final class Failure extends Result {
            @Override public String toString() { return "Failure"; }
        }
    }
}
