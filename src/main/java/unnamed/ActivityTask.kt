/*
 * Runs one suspend step when invoked with a scope and a continuation. It keeps widget work matched
 * to the widgets that exist. With at least one widget target the refresh work is enqueued; with
 * none the work is cancelled.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivity's start-up coroutine (variant 6, the only one created): brings the widget work in
 * line with the widgets that exist.
 */
class ActivityTask(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") variant: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The body is started directly on the caller's continuation. It returns COROUTINE_SUSPENDED if
     * the body suspends, otherwise its result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { syncWidgetWork() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun syncWidgetWork() {
        if (WidgetRefreshScheduler.collectWidgetTargets(context).isNotEmpty()) {
            WidgetRefreshScheduler.enqueueRefreshWork(context)
        } else {
            WidgetRefreshScheduler.cancelWorkIfNoWidgets(context)
        }
    }
}
