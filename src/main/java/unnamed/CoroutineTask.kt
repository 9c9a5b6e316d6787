package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.ActionCallback
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class CoroutineTask {

    suspend fun loadCallbackClass(
        context: Context,
        className: String,
        widgetId: GlanceId,
        parameters: ActionParameters,
    ) {
        // A class that cannot be found throws here.
        val clazz = Class.forName(className)
        if (ActionCallback::class.java.isAssignableFrom(clazz)) {
            val callback = clazz.getDeclaredConstructor().newInstance()
            Intrinsics.checkNotNull(callback)
            (callback as ActionCallback).onAction(context, widgetId, parameters)
            return
        }
        // Reached only when the class is not assignable to ActionCallback.
        error("Provided class must implement ActionCallback.")
    }

    suspend fun updateWidgetSize(
        context: Context,
        state: i2,
        sizeState: v70,
        flag: yf0,
    ) {
        val wgState = state.f
        val optionsState = state.i

        // Only computed while state.h is empty; it is stored later inside the snapshot.
        val custom = if (state.h.getValue() == null) {
            val composeHandler = state.e.a
            composeHandler?.let { ou.c(context, it, state.a) }
        } else null

        val rawGs = lp0.e()
        val ms = if (rawGs is u70) rawGs.A(null, null) else null
        if (ms == null) {
            error("Cannot create a mutable snapshot of an read-only snapshot")
            return
        }
        try {
            val prev = ms.h()
            try {
                if (!zw.H(wgState)) {
                    val awManager = context.getSystemService(Context.APPWIDGET_SERVICE) as AppWidgetManager
                    val metricsWidget = context.resources.displayMetrics
                    val info = awManager.getAppWidgetInfo(wgState.appWidgetId)
                    val size = if (info == null) {
                        zk.b
                    } else {
                        // The resize minimum counts only when the horizontal bit (1) is set, e.g.
                        // minWidth 250, minResizeWidth 110, density 2.0 gives 55.
                        val wMin = minOf(
                            info.minWidth,
                            if ((info.resizeMode and 1) != 0) info.minResizeWidth else Int.MAX_VALUE
                        )
                        val hMin = minOf(
                            info.minHeight,
                            if ((info.resizeMode and 2) != 0) info.minResizeHeight else Int.MAX_VALUE
                        )
                        zw.c(
                            wMin / metricsWidget.density,
                            hMin / metricsWidget.density,
                        )
                    }
                    sizeState.setValue(zk(size))
                    // Options are fetched once; an existing value is kept.
                    if (optionsState.getValue() == null) {
                        optionsState.setValue(awManager.getAppWidgetOptions(wgState.appWidgetId))
                    }
                }
                custom?.let { state.h.setValue(it) }
                flag.setValue(true)
            } finally {
                // prev is restored even when the update throws; ms.a() runs on every path.
                ep0.l(prev)
            }
            ms.q().i()
        } finally {
            ms.a()
        }
    }

    suspend fun collectAndAwait(
        state: StateFlow<Any?>,
        host: GlanceAppWidget,
        context: Context,
        callback: GlanceId,
    ) {
        val scope = AtomicReference<Any?>(null)
        val collectJob = n2(scope, state)
        withContext(
            collectJob,
            k2(host, context, callback, null, 0)
        )
    }

    suspend fun awaitBroadcast(
        context: Context,
        scope: CoroutineScope,
        task: mn0,
        onReceive: suspend (Context, Intent) -> Unit,
    ): Any? {
        val receiver = dw(u5(scope, onReceive, 4))
        context.registerReceiver(receiver, dw.c)
        return try {
            receiver.a(context)
            task.h()
        } finally {
            // The receiver is unregistered even if the task fails or is cancelled.
            context.unregisterReceiver(receiver)
        }
    }

    suspend fun reportEffectError(
        state: i2,
        context: Context,
        throwable: Throwable,
        timerScope: qt0,
    ) {
        state.c.set(true)
        state.a(context, throwable)
        timerScope.cancel(CancellationException("Error in composition effect coroutine", throwable))
    }

    suspend fun runWithTimeout(
        timerScope: qt0,
        timeSource: l60,
        scope: CoroutineScope,
        block: suspend () -> Unit,
    ) {
        // The deadline is epoch milliseconds; once it passes, a timeout is reported to scope.
        while (timerScope.c.get() > System.currentTimeMillis()) {
            delay(timerScope.a())
        }
        scope.cancel(
            mt0(block.hashCode(), "Timed out of executing block.")
        )
    }
}
