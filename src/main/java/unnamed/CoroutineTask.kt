/*
 * Suspend helpers for a Glance app widget session. They invoke an ActionCallback found by class
 * name, record the widget's minimum size and options inside a nested mutable snapshot, run
 * SessionBlock under a context built from a StateFlow, keep a receiver registered while a task
 * runs, report an effect error, and cancel a scope once a deadline passes. The class has no
 * fields, so all state arrives through parameters.
 */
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

    /**
     * Takes a fully qualified class name and creates a fresh callback instance on every call; any
     * class that is not an ActionCallback ends in IllegalStateException.
     */
    suspend fun loadCallbackClass(
        context: Context,
        className: String,
        widgetId: GlanceId,
        parameters: ActionParameters,
    ) {
        // An unknown name throws ClassNotFoundException here, before the type check runs.
        val clazz = Class.forName(className)
        if (ActionCallback::class.java.isAssignableFrom(clazz)) {
            // Needs a no-argument constructor; without one, getDeclaredConstructor throws
            // NoSuchMethodException.
            val callback = clazz.getDeclaredConstructor().newInstance()
            Intrinsics.checkNotNull(callback)
            (callback as ActionCallback).onAction(context, widgetId, parameters)
            return
        }
        // Reached only when the class is not assignable to ActionCallback.
        error("Provided class must implement ActionCallback.")
    }

    /**
     * Writes the packed size, the options and the loaded glance state inside a nested snapshot, so
     * they become visible together when it is applied.
     */
    suspend fun updateWidgetSize(
        context: Context,
        state: WidgetSession,
        sizeState: ValueHolder,
        flag: ValueHolder,
    ) {
        val wgState = state.id
        val optionsState = state.options

        // Only computed while state.glanceState is empty; it is stored later inside the snapshot.
        val custom = if (state.glanceState.getValue() == null) {
            val composeHandler = state.stateLoader.current
            composeHandler?.let { StateLoader.load(context, it, state.key) }
        } else null

        val rawGs = Snapshots.currentSnapshot()
        // Only a mutable current snapshot can be nested; a read-only one ends in the error below.
        val ms = if (rawGs is MutableSnapshot) rawGs.takeNestedMutableSnapshot(null, null) else null
        if (ms == null) {
            error("Cannot create a mutable snapshot of an read-only snapshot")
            return
        }
        try {
            // makeCurrent returns the snapshot that was current before, which the inner finally
            // puts back.
            val prev = ms.makeCurrent()
            try {
                // When isNoWidget is true, only glanceState and flag are written.
                if (!WidgetSizes.isNoWidget(wgState)) {
                    val awManager = context.getSystemService(Context.APPWIDGET_SERVICE) as AppWidgetManager
                    val metricsWidget = context.resources.displayMetrics
                    val info = awManager.getAppWidgetInfo(wgState.appWidgetId)
                    // If the provider info is null, the size is PackedSize.ZERO.
                    val size = if (info == null) {
                        PackedSize.ZERO
                    } else {
                        // resizeMode bit 1 is horizontal resizing; example: minWidth 250,
                        // minResizeWidth 110 with the bit set gives 110, and density 2.75 gives 40
                        // dp; without the bit, minOf picks minWidth.
                        val wMin = minOf(
                            info.minWidth,
                            if ((info.resizeMode and 1) != 0) info.minResizeWidth else Int.MAX_VALUE
                        )
                        val hMin = minOf(
                            info.minHeight,
                            if ((info.resizeMode and 2) != 0) info.minResizeHeight else Int.MAX_VALUE
                        )
                        WidgetSizes.pack(
                            wMin / metricsWidget.density,
                            hMin / metricsWidget.density,
                        )
                    }
                    sizeState.setValue(PackedSize(size))
                    // Options are fetched only while none are stored, so an existing value is
                    // kept.
                    if (optionsState.getValue() == null) {
                        optionsState.setValue(awManager.getAppWidgetOptions(wgState.appWidgetId))
                    }
                }
                custom?.let { state.glanceState.setValue(it) }
                flag.setValue(true)
            } finally {
                // prev is restored even when the update throws; ms.dispose() runs on every path.
                CurrentSnapshot.restore(prev)
            }
            // Applies only after the old snapshot is restored; dispose then runs whether apply
            // succeeds or throws.
            ms.apply().check()
        } finally {
            ms.dispose()
        }
    }

    /**
     * Runs SessionBlock with SessionElement added to the context; the AtomicReference it holds
     * starts at null.
     */
    suspend fun collectAndAwait(
        state: StateFlow<Any?>,
        host: GlanceAppWidget,
        context: Context,
        callback: GlanceId,
    ) {
        val scope = AtomicReference<Any?>(null)
        val collectJob = SessionElement(scope, state)
        withContext(
            collectJob,
            SessionBlock(host, context, callback, null, 0)
        )
    }

    /**
     * Returns whatever task.run() returns; the receiver is registered before the current state is
     * sent, so broadcasts during the task reach onReceive.
     */
    suspend fun awaitBroadcast(
        context: Context,
        scope: CoroutineScope,
        task: BroadcastTask,
        onReceive: suspend (Context, Intent) -> Unit,
    ): Any? {
        val receiver = ScreenStateReceiver(BroadcastForwarder(scope, onReceive, 4))
        context.registerReceiver(receiver, ScreenStateReceiver.FILTER)
        return try {
            receiver.sendCurrentState(context)
            task.run()
        } finally {
            // Unregisters whether the task returns, throws or is cancelled.
            context.unregisterReceiver(receiver)
        }
    }

    suspend fun reportEffectError(
        state: WidgetSession,
        context: Context,
        throwable: Throwable,
        timerScope: DeadlineScope,
    ) {
        // The flag is set before showError runs, and the deadline scope is cancelled last, with
        // throwable as the cause.
        state.errorReported.set(true)
        state.showError(context, throwable)
        timerScope.cancel(CancellationException("Error in composition effect coroutine", throwable))
    }

    suspend fun runWithTimeout(
        timerScope: DeadlineScope,
        timeSource: TimeSource,
        scope: CoroutineScope,
        block: suspend () -> Unit,
    ) {
        // Rechecks after each delay, so a deadline moved later while waiting extends the wait;
        // example: 500 ms left gives delay(500), then the check runs again.
        while (timerScope.deadline.get() > System.currentTimeMillis()) {
            delay(timerScope.remainingMillis())
        }
        // The exception carries the block's hashCode.
        scope.cancel(
            BlockTimeoutException(block.hashCode(), "Timed out of executing block.")
        )
    }
}
