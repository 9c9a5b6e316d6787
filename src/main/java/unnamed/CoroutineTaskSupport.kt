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

typealias yf0 = v70

/** A time source (nothing is read from it here). */
open class l60

/** A value holder: a is the value; getValue and setValue read and write it. */
open class v70(@JvmField var a: Any? = null) {
    fun getValue(): Any? = a

    fun setValue(value: Any?) {
        a = value
    }
}

/** A widget session: a state key, c error reported, e state loader (ou), f widget id, h state, i options; a() shows an error. */
abstract class i2(@JvmField val a: Any?, @JvmField val f: GlanceId) {
    @JvmField val c = AtomicBoolean(false)
    @JvmField val e = v70()
    @JvmField val h = v70()
    @JvmField val i = v70()

    abstract fun a(context: Context, throwable: Throwable)
}

object ou {
    /** The state under key, read by loader (a suspend function of context and key). */
    @Suppress("UNCHECKED_CAST")
    suspend fun c(context: Context, loader: Any, key: Any?): Any? = (loader as suspend (Context, Any?) -> Any?)(context, key)
}

/** A mutable snapshot: A nests one, h makes it current (returns the previous), q applies, a disposes. It records no state, so observers are not called and apply succeeds. */
open class u70 {
    var disposed = false
        private set

    fun A(readObserver: Any?, writeObserver: Any?): u70? = if (disposed) null else u70()

    fun h(): Any? = lp0.current.get().also { lp0.current.set(this) }

    fun q(): Applied = Applied

    fun a() {
        disposed = true
    }

    /** A successful apply; i() checks it. */
    object Applied {
        fun i() {}
    }
}

/** e(): this thread's current snapshot, else the global one. */
object lp0 {
    internal val current = ThreadLocal<Any?>()
    private val global = u70()

    fun e(): Any = current.get() ?: global
}

object ep0 {
    /** Makes previous (from u70.h) current again. */
    fun l(previous: Any?) = lp0.current.set(previous)
}

/** A boxed size packed as zw.c packs it (nothing reads it back); b is the zero size. */
class zk(a: Long) {
    companion object {
        @JvmField val b: Long = 0L
    }
}

object zw {
    /** True for ids of no real widget. */
    fun H(id: GlanceId): Boolean = id.appWidgetId <= AppWidgetManager.INVALID_APPWIDGET_ID

    /** width's float bits high, height's low. */
    fun c(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** A scope with a deadline: c holds it in epoch milliseconds, a() the milliseconds left. */
class qt0(deadline: Long, override val coroutineContext: CoroutineContext) : CoroutineScope {
    @JvmField val c = AtomicLong(deadline)

    fun a(): Long = c.get() - System.currentTimeMillis()
}

/** The cancellation of a timed block (a: its id). */
class mt0(a: Int, message: String) : CancellationException(message)

/** A task; h() runs it. */
fun interface mn0 {
    suspend fun h(): Any?
}

/** Hands each broadcast to onReceive in a coroutine of scope (variant: the compiled lambda's). */
class u5(private val scope: CoroutineScope, private val onReceive: suspend (Context, Intent) -> Unit, variant: Int) : (Context, Intent) -> Unit {
    override fun invoke(context: Context, intent: Intent) {
        scope.launch { onReceive(context, intent) }
    }
}

/** Tells handler of screen on/off broadcasts (filter c), and at a(context) of the state now. */
class dw(private val handler: (Context, Intent) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = handler(context, intent)

    fun a(context: Context) {
        val on = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
        onReceive(context, Intent(if (on) Intent.ACTION_SCREEN_ON else Intent.ACTION_SCREEN_OFF))
    }

    companion object {
        @JvmField val c = IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) }
    }
}

/** A widget session's context element: the cell (scope) its state is collected into. */
class n2(@JvmField val scope: AtomicReference<Any?>, @JvmField val state: StateFlow<Any?>) : AbstractCoroutineContextElement(n2) {
    companion object Key : CoroutineContext.Key<n2>
}

/** The session block of host's widget id: collects n2's state into its cell until cancelled (completion, variant: the compiled lambda's). */
class k2(
    host: GlanceAppWidget,
    context: Context,
    id: GlanceId,
    completion: Continuation<*>?,
    variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = scope.coroutineContext[n2]!!
        session.state.collect { session.scope.set(it) }
    }
}
