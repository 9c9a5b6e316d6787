// Stand-in for androidx.work.WorkManager (WorkManager with its synchronous test executor): one instance for the
// application context keeps the works of this process in memory (a new application context, as in each
// Robolectric test, starts afresh). A work whose delays are met runs at once, on the
// thread that enqueued it (or that met its delay); a one-off work with an initial delay, a retried one-off work and
// each period of a periodic work wait until androidx.work.testing.TestDriver says their delay is met. Workers are
// built by reflection with (Context appContext, WorkerParameters). Constraints are taken as met.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class WorkManager {
    private static final String TAG = "WorkManager";
    private static WorkManager instance;

    /** One enqueued work: its request, state and which of its delays are met. */
    private static final class Work {
        final UUID id;
        WorkRequest request;
        WorkInfo.State state = WorkInfo.State.ENQUEUED;
        int runAttemptCount;
        boolean initialDelayMet;
        boolean periodDelayMet;

        Work(WorkRequest request) {
            this.id = request.getId();
            this.request = request;
            this.initialDelayMet = request.getInitialDelayMillis() == 0;
            this.periodDelayMet = !(request instanceof PeriodicWorkRequest);
        }

        WorkInfo info() {
            return new WorkInfo(id, state, request.getInitialDelayMillis());
        }
    }

    private final Context appContext;
    private final Map<UUID, Work> works = new HashMap<>();
    private final Map<String, List<Work>> unique = new HashMap<>();

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    public static WorkManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (WorkManager.class) {
            if (instance == null || instance.appContext != app) instance = new WorkManager(app);
            return instance;
        }
    }

    /** Stand-in hook for WorkManagerTestInitHelper: forgets every work enqueued so far. */
    public static synchronized void resetInstance() {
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
            List<Work> existing = unfinished(uniqueWorkName);
            if (keep && !existing.isEmpty()) return;
            for (Work old : existing) old.state = WorkInfo.State.CANCELLED;
            List<Work> chain = new ArrayList<>();
            chain.add(work);
            unique.put(uniqueWorkName, chain);
            works.put(work.id, work);
        }
        runIfDue(work);
    }

    /** Cancels the unfinished works of that name; their WorkInfo then reads CANCELLED. */
    public void cancelUniqueWork(String uniqueWorkName) {
        synchronized (this) {
            for (Work work : unfinished(uniqueWorkName)) work.state = WorkInfo.State.CANCELLED;
        }
    }

    /** The works under that name, oldest first (empty when none was enqueued). */
    public Future<List<WorkInfo>> getWorkInfosForUniqueWork(String uniqueWorkName) {
        List<WorkInfo> infos = new ArrayList<>();
        synchronized (this) {
            List<Work> chain = unique.get(uniqueWorkName);
            if (chain != null) for (Work work : chain) infos.add(work.info());
        }
        return CompletableFuture.completedFuture(infos);
    }

    /**
     * Stand-in hook for androidx.work.testing.TestDriver: marks the initial (or retry) delay, or the period delay,
     * of that work as met and runs it when it is due.
     */
    public void setDelayMet(UUID id, boolean period) {
        Work work;
        synchronized (this) {
            work = works.get(id);
            if (work == null) throw new IllegalArgumentException("Work with id " + id + " is not enqueued");
            if (period) {
                if (!(work.request instanceof PeriodicWorkRequest)) throw new IllegalArgumentException("Work with id " + id + " is not periodic");
                work.periodDelayMet = true;
            } else {
                work.initialDelayMet = true;
            }
        }
        runIfDue(work);
    }

    private List<Work> unfinished(String uniqueWorkName) {
        List<Work> result = new ArrayList<>();
        List<Work> chain = unique.get(uniqueWorkName);
        if (chain != null) for (Work work : chain) if (!work.state.isFinished()) result.add(work);
        return result;
    }

    private void runIfDue(Work work) {
        WorkRequest request;
        int attempt;
        synchronized (this) {
            if (work.state != WorkInfo.State.ENQUEUED || !work.initialDelayMet || !work.periodDelayMet) return;
            work.state = WorkInfo.State.RUNNING;
            request = work.request;
            attempt = work.runAttemptCount;
        }
        ListenableWorker.Result result;
        try {
            ListenableWorker worker = request.getWorkerClass()
                .getConstructor(Context.class, WorkerParameters.class)
                .newInstance(appContext, new WorkerParameters(work.id, attempt));
            result = worker.startWork();
            if (result == null) throw new IllegalStateException("Worker returned a null Result");
        } catch (Throwable e) {
            Log.e(TAG, "Work " + request.getWorkerClass().getName() + " failed", e);
            result = ListenableWorker.Result.failure();
        }
        synchronized (this) {
            work.runAttemptCount++;
            // A work cancelled while it ran (e.g. by the worker itself) stays cancelled.
            if (work.state != WorkInfo.State.RUNNING) return;
            if (request instanceof PeriodicWorkRequest) {
                // Each period ends ENQUEUED, whatever the result, and waits for the next period.
                work.state = WorkInfo.State.ENQUEUED;
                work.periodDelayMet = false;
                if (!(result instanceof ListenableWorker.Result.Retry)) work.runAttemptCount = 0;
            } else if (result instanceof ListenableWorker.Result.Retry) {
                // Waits for its back-off, which TestDriver.setInitialDelayMet ends.
                work.state = WorkInfo.State.ENQUEUED;
                work.initialDelayMet = false;
            } else {
                work.state = result instanceof ListenableWorker.Result.Success ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
            }
        }
    }
}
