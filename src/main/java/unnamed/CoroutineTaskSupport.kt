package unnamed

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// Names CoroutineTask uses.

/** A time source (nothing is read from it here). */
open class TimeSource

/** A value holder: current is the value; getValue and setValue read and write it. */
open class ValueHolder(@JvmField var current: Any? = null) {
    fun getValue(): Any? = current

    fun setValue(value: Any?) {
        current = value
    }
}

/** A widget session: its state key, whether an error was reported, the state loader (StateLoader), the widget id, its state and options; showError() shows an error. */
abstract class WidgetSession(@JvmField val key: Any?, @JvmField val id: GlanceId) {
    @JvmField val errorReported = AtomicBoolean(false)
    @JvmField val stateLoader = ValueHolder()
    @JvmField val glanceState = ValueHolder()
    @JvmField val options = ValueHolder()

    abstract fun showError(context: Context, throwable: Throwable)
}

object StateLoader {
    /** The state under key, read by loader (a suspend function of context and key). */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(context: Context, loader: Any, key: Any?): Any? = (loader as suspend (Context, Any?) -> Any?)(context, key)
}

/** A mutable snapshot: it can nest one, be made current (returning the previous), be applied and disposed. It records no state, so observers are not called and apply succeeds. */
open class MutableSnapshot {
    var disposed = false
        private set

    fun takeNestedMutableSnapshot(readObserver: Any?, writeObserver: Any?): MutableSnapshot? = if (disposed) null else MutableSnapshot()

    fun makeCurrent(): Any? = Snapshots.current.get().also { Snapshots.current.set(this) }

    fun apply(): Applied = Applied

    fun dispose() {
        disposed = true
    }

    /** A successful apply; check() checks it. */
    object Applied {
        fun check() {}
    }
}

/** currentSnapshot(): this thread's current snapshot, else the global one. */
object Snapshots {
    internal val current = ThreadLocal<Any?>()
    private val global = MutableSnapshot()

    fun currentSnapshot(): Any = current.get() ?: global
}

object CurrentSnapshot {
    /** Makes previous (from MutableSnapshot.makeCurrent) current again. */
    fun restore(previous: Any?) = Snapshots.current.set(previous)
}

/** A boxed size packed as WidgetSizes.pack packs it (nothing reads it back); ZERO is the zero size. */
class PackedSize(size: Long) {
    companion object {
        @JvmField val ZERO: Long = 0L
    }
}

object WidgetSizes {
    /** True for ids of no real widget. */
    fun isNoWidget(id: GlanceId): Boolean = id.appWidgetId <= AppWidgetManager.INVALID_APPWIDGET_ID

    /** width's float bits high, height's low. */
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** A scope with a deadline in epoch milliseconds; remainingMillis() gives the milliseconds left. */
class DeadlineScope(deadline: Long, override val coroutineContext: CoroutineContext) : CoroutineScope {
    @JvmField val deadline = AtomicLong(deadline)

    fun remainingMillis(): Long = deadline.get() - System.currentTimeMillis()
}

/** The cancellation of a timed block (blockId: its id). */
class BlockTimeoutException(blockId: Int, message: String) : CancellationException(message)

/** A task; run() runs it. */
fun interface BroadcastTask {
    suspend fun run(): Any?
}

/** Hands each broadcast to onReceive in a coroutine of scope (variant: the compiled lambda's). */
class BroadcastForwarder(private val scope: CoroutineScope, private val onReceive: suspend (Context, Intent) -> Unit, variant: Int) : (Context, Intent) -> Unit {
    override fun invoke(context: Context, intent: Intent) {
        scope.launch { onReceive(context, intent) }
    }
}

/** Tells handler of screen on/off broadcasts (filter FILTER), and at sendCurrentState(context) of the state now. */
class ScreenStateReceiver(private val handler: (Context, Intent) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = handler(context, intent)

    fun sendCurrentState(context: Context) {
        val on = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
        onReceive(context, Intent(if (on) Intent.ACTION_SCREEN_ON else Intent.ACTION_SCREEN_OFF))
    }

    companion object {
        @JvmField val FILTER = IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) }
    }
}

/** A widget session's context element: the cell (scope) its state is collected into. */
class SessionElement(@JvmField val scope: AtomicReference<Any?>, @JvmField val state: StateFlow<Any?>) : AbstractCoroutineContextElement(SessionElement) {
    companion object Key : CoroutineContext.Key<SessionElement>
}

/** The session block of host's widget id: collects SessionElement's state into its cell until cancelled (completion, variant: the compiled lambda's). */
class SessionBlock(
    host: GlanceAppWidget,
    context: Context,
    id: GlanceId,
    completion: Continuation<*>?,
    variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = scope.coroutineContext[SessionElement]!!
        session.state.collect { session.scope.set(it) }
    }
}
