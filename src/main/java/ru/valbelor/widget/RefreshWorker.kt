package ru.valbelor.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import unnamed.WidgetRefreshScheduler
import unnamed.WidgetRepository

/** Periodic "widget-refresh" and one-off "widget-refresh-now": fetches every widget's data and redraws them. */
class RefreshWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        WidgetRefreshScheduler.dispatchUpdates(applicationContext, WidgetRepository())
        return Result.success()
    }
}
