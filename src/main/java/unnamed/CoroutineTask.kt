package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import java.util.concurrent.atomic.AtomicReference

class CoroutineTask {

    suspend fun loadCallbackClass(
        context: Context,
        className: String,
        widgetId: x1,
        parameters: e70,
    ) {
        // A class that cannot be found throws here.
        val clazz = Class.forName(className)
        if (e0::class.java.isAssignableFrom(clazz)) {
            val callback = clazz.getDeclaredConstructor().newInstance()
            pc0.t(callback)
            (callback as e0).onAction(context, widgetId, parameters)
            return
        }
        // Reached only when the class is not assignable to e0.
        l60.g("Provided class must implement ActionCallback.")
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
            l60.g("Cannot create a mutable snapshot of an read-only snapshot")
            return
        }
        try {
            val prev = ms.h()
            try {
                if (!zw.H(wgState)) {
                    val awManager = context.getSystemService(Context.APPWIDGET_SERVICE) as AppWidgetManager
                    val metricsWidget = context.resources.displayMetrics
                    val info = awManager.getAppWidgetInfo(wgState.a)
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
                        optionsState.setValue(awManager.getAppWidgetOptions(wgState.a))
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
        state: zf0,
        host: GlanceAppWidget,
        context: Context,
        callback: x1,
    ) {
        val scope = AtomicReference<Any?>(null)
        val collectJob = n2(scope, state)
        yx.c0(
            collectJob,
            k2(host, context, callback, null, 0)
        )
    }

    suspend fun awaitBroadcast(
        context: Context,
        scope: hf,
        task: mn0,
        onReceive: ln0,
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
        uh.L(timerScope, o6.a("Error in composition effect coroutine", throwable))
    }

    suspend fun runWithTimeout(
        timerScope: qt0,
        timeSource: l60,
        scope: hf,
        block: hs,
    ) {
        // The deadline is epoch milliseconds; once it passes, a timeout is reported to scope.
        while (timerScope.c.get() > System.currentTimeMillis()) {
            f21.m(f21.M(timerScope.a()))
        }
        uh.L(
            scope,
            mt0(block.hashCode(), "Timed out of executing block.")
        )
    }
}
