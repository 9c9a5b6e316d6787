package unnamed

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A widget action callback class, loaded by name, runs its action. */
@RunWith(RobolectricTestRunner::class)
class CoroutineTaskTest {

    class Recorder : e0 {
        override suspend fun onAction(context: Context, glanceId: x1, parameters: e70) {
            calls.add("${glanceId.a} $parameters")
        }
    }

    @Test
    fun aLoadedCallbackClassRunsItsAction() {
        calls.clear()
        runBlocking {
            CoroutineTask().loadCallbackClass(RuntimeEnvironment.getApplication(), Recorder::class.java.name, x1(5), mapOf("k" to 1))
        }
        assertEquals(listOf("5 {k=1}"), calls)
    }

    companion object {
        val calls = mutableListOf<String>()
    }
}
