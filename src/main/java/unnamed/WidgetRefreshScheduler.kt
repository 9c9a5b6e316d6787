/*
 * Schedules WorkManager jobs that keep Glance widgets current: a periodic and an immediate job run
 * RefreshWorker, and one delayed job runs TickWorker. dispatchUpdates gathers each placed
 * NowWidget, DayWidget and WeekWidget instance with its stored preferences. It groups them by
 * target key, fetches data once per key, writes the data into each widget's state and redraws it.
 * Afterward, whether or not fetching threw, scheduleNextTick reads each widget's schedule and
 * enqueues the tick for the nearest interval boundary. cancelWorkIfNoWidgets stops all three
 * unique jobs once no instance remains.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valbelor.widget.RefreshWorker
import ru.valbelor.widget.Target
import ru.valbelor.widget.TickWorker

internal object WidgetRefreshScheduler {

    private val REFRESH_PERIOD = Duration.ofMinutes(30)
    /**
     * Tick delays are clamped to this range, so a boundary 5 s away still waits 20 s, and one 10 h
     * away waits only 6 h.
     */
    private val MIN_TICK_DELAY = Duration.ofSeconds(20)
    private val MAX_TICK_DELAY = Duration.ofHours(6)

    fun enqueueRefreshWork(context: Context) {
        val refreshWork = PeriodicWorkRequestBuilder<RefreshWorker>(
            REFRESH_PERIOD.toMinutes(),
            TimeUnit.MINUTES
        ).build()

        // KEEP leaves an already enqueued periodic job and its timing in place, so repeated calls
        // do not restart the 30-minute cycle.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "widget-refresh",
                ExistingPeriodicWorkPolicy.KEEP,
                refreshWork
            )

        val refreshWorkOneTime = OneTimeWorkRequestBuilder<RefreshWorker>()
            .build()

        // REPLACE drops any pending one-time refresh and queues a new one, so each call forces an
        // immediate refresh on top of the periodic schedule.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "widget-refresh-now",
                ExistingWorkPolicy.REPLACE,
                refreshWorkOneTime
            )
    }

    @JvmStatic
    fun enqueueTickWork(context: Context, delay: Duration) {
        val tickWork = OneTimeWorkRequestBuilder<TickWorker>()
            .setInitialDelay(delay.toMillis(), TimeUnit.MILLISECONDS)
            .build()

        // Only one tick is pending under this name; REPLACE discards the earlier one, so the most
        // recently computed delay wins.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "widget-tick",
                ExistingWorkPolicy.REPLACE,
                tickWork
            )
    }

    /**
     * Despite the name, this only computes and enqueues the next tick from the current instant; it
     * fetches nothing.
     */
    suspend fun runUpdateNow(context: Context) {
        scheduleNextTick(context, Instant.now())
    }

    suspend fun cancelWorkIfNoWidgets(context: Context) {
        val targets = collectWidgetTargets(context)
        if (targets.isEmpty()) {
            val workManager = WorkManager.getInstance(context)
            workManager.cancelUniqueWork("widget-refresh")
            workManager.cancelUniqueWork("widget-refresh-now")
            workManager.cancelUniqueWork("widget-tick")
        }
    }

    /**
     * Returns one entry per placed widget instance across the three widget types, paired with its
     * Preferences state; an empty list means nothing is placed.
     */
    suspend fun collectWidgetTargets(context: Context): List<Triple<GlanceAppWidget, GlanceId, Preferences>> {
        val manager = GlanceAppWidgetManager(context)
        val providers = listOf(NowWidget(), DayWidget(), WeekWidget())
        val targets = mutableListOf<Triple<GlanceAppWidget, GlanceId, Preferences>>()

        for (provider in providers) {
            val ids = manager.getGlanceIds(provider::class.java)
            for (glanceId in ids) {
                val state = getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)
                targets.add(Triple(provider, glanceId, state))
            }
        }

        return targets
    }

    suspend fun dispatchUpdates(context: Context, repository: WidgetRepository) {
        val targets = collectWidgetTargets(context)

        // Widgets for which Target.parse yields null are skipped. Widgets whose targets share a
        // cacheKey end up in one group.
        val widgetTargets = targets.mapNotNull { targetEntry ->
            val widgetTarget = Target.parse(targetEntry.third[WidgetKeys.TARGET]) ?: return@mapNotNull null
            Triple(widgetTarget, targetEntry.first, targetEntry.second)
        }.groupBy { it.first.cacheKey() }

        try {
            // Data is loaded once per target key and shared by all widgets showing it.
            for ((key, entries) in widgetTargets) {
                // The first entry's Target stands for the whole group. An exception here leaves
                // the loop and skips later groups, but the finally block still schedules the tick.
                val data = withContext(Dispatchers.IO) {
                    repository.fetch(entries.first().first)
                }
                for ((_, widget, glanceId) in entries) {
                    try {
                        // State is written before the redraw so that update renders the new data.
                        updateAppWidgetState(context, glanceId) { prefs ->
                            WidgetStateStore.write(prefs, key, data)
                        }
                        widget.update(context, glanceId)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // A failing widget must not stop the others from updating.
                    }
                }
            }
        } finally {
            runUpdateNow(context)
        }
    }

    private suspend fun scheduleNextTick(context: Context, now: Instant) {
        val targets = collectWidgetTargets(context)
        val candidates = mutableListOf<Instant>()

        targets.forEach { triple ->
            val state = WidgetStateStore.read(triple.third)
            // Only scheduled states add a candidate; if none do, the return below enqueues nothing
            // and leaves any pending tick as it is.
            if (state is ScheduledWidgetState) {
                val schedule = state.schedule
                val zoneId = schedule.zoneId
                val nowLocal = LocalDateTime.ofInstant(now, zoneId)
                val day = schedule.dayAt(now)
                val intervals = day?.intervals ?: emptyList()
                // Intervals 09:00–10:30 and 14:00–15:00 with now at 10:00 give 09:00, 10:30,
                // 14:00, 15:00 on today's date, and the first one later than now in list order is
                // 10:30.
                val boundaries = intervals
                    .flatMap { listOf(it.start, it.end) }
                    .map { nowLocal.toLocalDate().atTime(it) }
                val next = boundaries.firstOrNull { it.isAfter(nowLocal) }
                // Without a later boundary today, tick again at the start of the next day.
                val fallback = nowLocal.toLocalDate().plusDays(1).atStartOfDay()
                val next2 = next ?: fallback
                candidates.add(next2.atZone(zoneId).toInstant())
            }
        }

        // The earliest candidate across all widgets decides the single tick.
        val nextCandidate = candidates.minOrNull() ?: return
        val delay = Duration.between(now, nextCandidate).coerceIn(MIN_TICK_DELAY, MAX_TICK_DELAY)
        enqueueTickWork(context, delay)
    }
}
