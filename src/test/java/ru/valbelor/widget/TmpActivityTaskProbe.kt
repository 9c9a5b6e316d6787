package ru.valbelor.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Looper
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.valbelor.MainActivity

@RunWith(RobolectricTestRunner::class)
class TmpActivityTaskProbe {
    @Test
    fun probe() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(5, ComponentName(context, DayReceiver::class.java))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        println("PROBE " + WorkManager.getInstance(context).getWorkInfosForUniqueWork("widget-refresh").get())
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("widget-refresh").get().size)
    }
}
