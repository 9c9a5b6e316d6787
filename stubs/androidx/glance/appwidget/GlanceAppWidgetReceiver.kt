// Stand-in for androidx.glance.appwidget.GlanceAppWidgetReceiver (Glance): the AppWidgetProvider of one
// widget kind; APPWIDGET_UPDATE redraws its widgets, APPWIDGET_DELETED drops their state.
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.util.Log
import androidx.glance.GlanceId
import kotlinx.coroutines.runBlocking

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {

    abstract val glanceAppWidget: GlanceAppWidget

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        runBlocking {
            for (id in appWidgetIds) {
                try {
                    glanceAppWidget.update(context, GlanceId(id))
                } catch (e: Exception) {
                    // One failing widget must not keep the others from being drawn.
                    Log.e("GlanceAppWidget", "Update of widget $id failed", e)
                }
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        runBlocking {
            for (id in appWidgetIds) glanceAppWidget.deleted(context, GlanceId(id))
        }
    }
}
