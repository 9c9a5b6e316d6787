/*
 * Checks that CoroutineTask.loadCallbackClass, given an ActionCallback's class name, a GlanceId
 * and a parameter map, runs that class's onAction. The callback records the widget id and
 * parameters into a shared list, emptied before the call. The single entry "5 {k=1}" shows that
 * both id 5 and the map reached it.
 */
package unnamed

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A widget action callback class, loaded by name, runs its action. */
@RunWith(RobolectricTestRunner::class)
class CoroutineTaskTest {

    class Recorder : ActionCallback {
        override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
            calls.add("${glanceId.appWidgetId} $parameters")
        }
    }

    @Test
    fun aLoadedCallbackClassRunsItsAction() {
        calls.clear()
        runBlocking {
            CoroutineTask().loadCallbackClass(RuntimeEnvironment.getApplication(), Recorder::class.java.name, GlanceId(5), mapOf("k" to 1))
        }
        assertEquals(listOf("5 {k=1}"), calls)
    }

    companion object {
        /**
         * The callback instance is created from its class name, not by the test, so its calls are
         * kept in this companion list where the test can read them.
         */
        val calls = mutableListOf<String>()
    }
}
