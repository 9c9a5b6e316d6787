// Stand-in for androidx.glance.appwidget.GlanceAppWidget (Glance): update() runs provideGlance for one
// widget; provideContent() composes the body once and hands the RemoteViews to AppWidgetManager.
package androidx.glance.appwidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.state.PreferencesGlanceStateDefinition
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/** The widget being updated, for provideContent. */
private class Session(val context: Context, val id: GlanceId) : AbstractCoroutineContextElement(Session) {
    companion object Key : CoroutineContext.Key<Session>
}

abstract class GlanceAppWidget {

    abstract suspend fun provideGlance(context: Context, id: GlanceId)

    /** Called after a widget of this kind was removed and its state dropped. */
    open suspend fun onDelete(context: Context, glanceId: GlanceId) {}

    suspend fun update(context: Context, id: GlanceId) {
        withContext(Session(context, id)) { provideGlance(context, id) }
    }

    /** Draws [content] (a column's body) as the widget's views; only inside provideGlance. */
    suspend fun provideContent(content: (Any?, Any?, Any?) -> Any?) {
        val session = coroutineContext[Session]!!
        RemoteViewsRenderer.show(session.context, session.id.appWidgetId, content)
    }

    internal suspend fun deleted(context: Context, id: GlanceId) {
        PreferencesGlanceStateDefinition.delete(context, id)
        onDelete(context, id)
    }
}
