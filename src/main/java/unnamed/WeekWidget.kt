package unnamed

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget

/** The Week widget (large): the days with lessons from today on, as dw0 kind 1 draws them. */
class WeekWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) =
        provideWidgetState(context, id) { snapshot, now, today, open ->
            dw0(snapshot, open, now, today, ArrayList(snapshot.timetable.days.filter { !it.date.isBefore(today) }))
        }

    override suspend fun onDelete(context: Context, glanceId: GlanceId) =
        WidgetRefreshScheduler.cancelWorkIfNoWidgets(context)
}
