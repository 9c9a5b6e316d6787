package ru.valbelor.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import unnamed.WidgetRefreshScheduler

/** "widget-tick" at a lesson start or end: redraws the widgets from their data, then queues the next tick. */
class TickWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val context = applicationContext
        for ((widget, glanceId, _) in WidgetRefreshScheduler.collectWidgetTargets(context)) {
            try {
                widget.update(context, glanceId)
            } catch (e: Exception) {
                // One failing widget must not keep the others or the next tick back.
            }
        }
        WidgetRefreshScheduler.runUpdateNow(context)
        return Result.success()
    }
}
