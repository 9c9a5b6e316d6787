// Stand-in for androidx.work.ListenableWorker (WorkManager): the base of all workers, built by WorkManager by
// reflection with (Context appContext, WorkerParameters). startWork() here answers synchronously (the library
// returns a future).
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
    }

    public final Context getApplicationContext() {
        return appContext;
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
        }

        public static final class Retry extends Result {
        }

        public static final class Failure extends Result {
        }
    }
}
