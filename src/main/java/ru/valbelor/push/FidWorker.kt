package ru.valbelor.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.PushManager

/** The `push-fid` work: registers the push id with the server; tries again later when it got no final answer. */
class FidWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result =
        if (PushManager.registerDevice(applicationContext)) Result.success() else Result.retry()
}
