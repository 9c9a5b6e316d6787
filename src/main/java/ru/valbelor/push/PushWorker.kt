package ru.valbelor.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.PushManager

/** The push work (`push-now`, periodic `push-poll`): registers the push id when needed, then polls for notices. */
class PushWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val context = applicationContext
        PushManager.registerDevice(context)
        PushManager.pollWithLock(context, MAX_POLLS, 20)
        return Result.success()
    }

    companion object {
        /** Pages asked for in one run while they come back full. */
        const val MAX_POLLS = 5
    }
}
