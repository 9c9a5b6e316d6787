// Stand-in for androidx.work.ExistingPeriodicWorkPolicy (WorkManager): what enqueueUniquePeriodicWork does when
// unfinished periodic work of that name exists.
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    /** Keep the existing work and drop the new one. */
    KEEP
}
