/*
 * Draws today's lessons through provideWidgetState. It takes today's day from the snapshot's
 * timetable.
 */
package unnamed

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget

/** The Day widget (medium): today's lessons, as dw0 kind 0 draws them. */
class DayWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) =
        provideWidgetState(context, id) { snapshot, now, today, open ->
            dw0(snapshot.timetable.dayOn(today), snapshot, today, now, open)
        }

    /**
     * Removing the last widget also cancels the refresh and tick work.
     */
    override suspend fun onDelete(context: Context, glanceId: GlanceId) =
        WidgetRefreshScheduler.cancelWorkIfNoWidgets(context)
}
