// Stand-in for androidx.work.WorkerParameters (WorkManager): what a worker is given besides the context (nothing
// that the workers here read).
package androidx.work;

public final class WorkerParameters {
}
