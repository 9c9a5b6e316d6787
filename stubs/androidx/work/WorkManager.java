// Stand-in for androidx.work.WorkManager (WorkManager with its synchronous test executor): one instance for the
// application context keeps the works of this process in memory (a new application context, as in each
// Robolectric test, starts afresh). A work without an initial delay runs at once, on the thread that enqueued it;
// a delayed one, a retried one (after a 30 s back-off) and each further period of a periodic work run on a timer
// thread. Workers are built by reflection with (Context appContext, WorkerParameters). Constraints are taken as met.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkManager {
    private static final String TAG = "WorkManager";
    private static final long BACKOFF_MILLIS = 30_000L;
    private static WorkManager instance;

    /** One enqueued work: its request and state. */
    private static final class Work {
        final WorkRequest request;
        WorkInfo.State state = WorkInfo.State.ENQUEUED;

        Work(WorkRequest request) {
            this.request = request;
        }

        WorkInfo info() {
            return new WorkInfo(state, request.getInitialDelayMillis());
        }
    }

    private final Context appContext;
    private final Map<String, Work> unique = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    public static WorkManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        synchronized (WorkManager.class) {
            if (instance == null || instance.appContext != app) {
                resetInstance();
                instance = new WorkManager(app);
            }
            return instance;
        }
    }

    /** Stand-in hook for WorkManagerTestInitHelper: forgets every work enqueued so far. */
    public static synchronized void resetInstance() {
        if (instance != null) instance.timer.shutdownNow();
        instance = null;
    }

    public void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        enqueueUnique(uniqueWorkName, policy == ExistingWorkPolicy.KEEP, request);
    }

    public void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        enqueueUnique(uniqueWorkName, policy == ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /** KEEP leaves an unfinished work of that name alone; otherwise (REPLACE) it is cancelled and this one enqueued. */
    private void enqueueUnique(String uniqueWorkName, boolean keep, WorkRequest request) {
        Work work = new Work(request);
        synchronized (this) {
            Work old = unique.get(uniqueWorkName);
            if (old != null && !old.state.isFinished()) {
                if (keep) return;
                old.state = WorkInfo.State.CANCELLED;
            }
            unique.put(uniqueWorkName, work);
        }
        runAfter(work, request.getInitialDelayMillis());
    }

    /** Cancels the unfinished work of that name; its WorkInfo then reads CANCELLED. */
    public synchronized void cancelUniqueWork(String uniqueWorkName) {
        Work work = unique.get(uniqueWorkName);
        if (work != null && !work.state.isFinished()) work.state = WorkInfo.State.CANCELLED;
    }

    /** The latest work under that name (empty when none was enqueued). */
    public synchronized Future<List<WorkInfo>> getWorkInfosForUniqueWork(String uniqueWorkName) {
        Work work = unique.get(uniqueWorkName);
        return CompletableFuture.completedFuture(work == null ? List.of() : List.of(work.info()));
    }

    /** Runs the work now (no delay) or on the timer once the delay has passed. */
    private void runAfter(Work work, long delayMillis) {
        if (delayMillis == 0) {
            run(work);
        } else if (!timer.isShutdown()) {
            timer.schedule(() -> run(work), delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    private void run(Work work) {
        WorkRequest request = work.request;
        synchronized (this) {
            if (work.state != WorkInfo.State.ENQUEUED) return;
            work.state = WorkInfo.State.RUNNING;
        }
        ListenableWorker.Result result;
        try {
            ListenableWorker worker = request.getWorkerClass()
                .getConstructor(Context.class, WorkerParameters.class)
                .newInstance(appContext, new WorkerParameters());
            result = worker.startWork();
        } catch (Throwable e) {
            Log.e(TAG, "Work " + request.getWorkerClass().getName() + " failed", e);
            result = ListenableWorker.Result.failure();
        }
        long next;
        synchronized (this) {
            // A work cancelled while it ran (e.g. by the worker itself) stays cancelled.
            if (work.state != WorkInfo.State.RUNNING) return;
            if (request instanceof PeriodicWorkRequest) {
                // Whatever the result, a periodic work waits for its next period.
                work.state = WorkInfo.State.ENQUEUED;
                next = ((PeriodicWorkRequest) request).getIntervalMillis();
            } else if (result instanceof ListenableWorker.Result.Retry) {
                work.state = WorkInfo.State.ENQUEUED;
                next = BACKOFF_MILLIS;
            } else {
                work.state = result instanceof ListenableWorker.Result.Success ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
                return;
            }
        }
        runAfter(work, next);
    }
}
