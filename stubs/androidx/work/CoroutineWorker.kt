// Stand-in for androidx.work.CoroutineWorker (WorkManager): a worker whose doWork() is a suspend function;
// the stand-in runs it with runBlocking on the thread that runs the work.
package androidx.work

import android.content.Context
import kotlinx.coroutines.runBlocking

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {

    abstract suspend fun doWork(): Result

    final override fun startWork(): Result = runBlocking { doWork() }
}
