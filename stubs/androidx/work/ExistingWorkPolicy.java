// Stand-in for androidx.work.ExistingWorkPolicy (WorkManager): what enqueueUniqueWork does when unfinished
// work of that name exists.
package androidx.work;

public enum ExistingWorkPolicy {
    /** Cancel the unfinished work of that name and enqueue the new one. */
    REPLACE,
    /** Keep the unfinished work of that name and drop the new one. */
    KEEP
}
