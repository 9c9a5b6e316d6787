package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import ru.valbelor.MainActivity
import ru.valbelor.widget.WidgetConfigActivity

/** The Now widget (small): what is on at this moment, as ScheduleCard draws it. */
class NowWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) =
        provideWidgetState(context, id) { snapshot, now, today, _ ->
            ScheduleCard(snapshot, now, snapshot.target.name, true, today, true)
        }

    override suspend fun onDelete(context: Context, glanceId: GlanceId) =
        WidgetRefreshScheduler.cancelWorkIfNoWidgets(context)
}

/**
 * Draws a widget from its state: without a target, a request to set it up (a tap opens the
 * configuration screen); with a target but no data yet, the body over an empty timetable (its
 * placeholder); with data, the body. Elsewhere a tap opens the app.
 */
internal suspend fun GlanceAppWidget.provideWidgetState(
    context: Context,
    id: GlanceId,
    body: (snapshot: ScheduleSnapshot, now: Instant, today: LocalDate, open: Intent) -> (Any?, Any?, Any?) -> Any?,
) {
    val state = WidgetStateStore.read(getAppWidgetState(context, PreferencesGlanceStateDefinition, id))
    val now = Instant.now()
    val open = Intent(context, MainActivity::class.java)
    val snapshot = when (state) {
        is ScheduledWidgetState -> state.snapshot
        is AwaitingDataWidgetState -> ScheduleSnapshot(state.target, Timetable(ZoneId.systemDefault(), emptyList()), null)
        is UnconfiguredWidgetState -> null
    }
    if (snapshot == null) {
        val configure = Intent(context, WidgetConfigActivity::class.java)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id.appWidgetId)
        provideContent(WidgetUi.card(configure, { _, composer, _ ->
            WidgetUi.header("Виджет не настроен", "Нажмите, чтобы выбрать группу или преподавателя", null, composer as UiComposer, 0, 4)
            Unit
        }))
        return
    }
    val today = LocalDate.ofInstant(now, snapshot.timetable.zone)
    provideContent(WidgetUi.card(open, body(snapshot, now, today, open)))
}
