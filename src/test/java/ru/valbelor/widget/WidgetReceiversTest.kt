/*
 * Robolectric tests that render each widget receiver and compare its visible text. Each test binds
 * a widget id to a receiver's class and writes a target, and optionally a cached feed, into that
 * id's Glance preferences. It then sends APPWIDGET_UPDATE to the receiver and flattens the view
 * the shadow AppWidgetManager holds for the id into its TextView texts, in tree order. Expected
 * lists leave out the last text, which is checked on its own as the update-time line. The feed's
 * zone is derived from the current UTC time, so its lessons sit at the same local times whenever
 * the tests run.
 */
package ru.valbelor.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.GlanceId
import androidx.glance.appwidget.state.updateAppWidgetState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Formats
import unnamed.JsonDefaults
import unnamed.WidgetKeys
import unnamed.WidgetStateStore

/** What each widget shows when its receiver gets APPWIDGET_UPDATE, read back from AppWidgetManager. */
@RunWith(RobolectricTestRunner::class)
class WidgetReceiversTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)

    // The feed's zone is one where it is about 10:00 now, so the day's first lesson (11:00) is ahead.
    private val zone = ZoneOffset.ofTotalSeconds((10 * 3600 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay()) / 60 * 60)
    /**
     * The offset is 10:00 minus the current UTC time of day, cut to whole minutes toward zero. At
     * 03:15:30 UTC that is 36000 − 11730 = 24270 s, cut to 24240 s (+06:44), so local time is
     * 09:59:30. The feed's dates are that zone's calendar days, starting from today.
     */
    private val today = LocalDate.now(zone)
    private val target = Target("ВКС", "ИС-21", null, "ИС-21")

    @Suppress("UNCHECKED_CAST")
    private fun decode(json: String) = JsonDefaults.config.decodeFromString(Feed.Companion.serializer() as KSerializer<Feed>, json)

    private val feed = decode(
        """{"college":"ВКС","group":"ИС-21","tz":"$zone","days":[
          {"date":"$today","weekday":1,"pairs":[
            {"num":1,"start":"11:00","end":"12:30","subject":"Математика","room":"101"},
            {"num":2,"start":"12:40","end":"14:10","subject":"Физика"}]},
          {"date":"${today.plusDays(1)}","weekday":2,"pairs":[{"num":1,"start":"09:00","end":"10:30","subject":"История"}]}]}"""
    )

    /**
     * Binding the id to the receiver's class lets the shadow manager keep the views pushed for
     * that id. A null target writes no state at all, which is the unconfigured case. With withData
     * the feed is stored under the target's cache key in the same state edit, so the receiver
     * reads target and data together.
     */
    private fun widget(receiver: AppWidgetProvider, id: Int, target: Target?, withData: Boolean, data: Feed = feed): List<String> {
        shadowOf(manager).bindAppWidgetId(id, ComponentName(context, receiver.javaClass))
        if (target != null) {
            runBlocking {
                updateAppWidgetState(context, GlanceId(id)) { prefs ->
                    prefs[WidgetKeys.TARGET] = target.toJson()
                    if (withData) WidgetStateStore.write(prefs, target.cacheKey(), data)
                }
            }
        }
        return update(receiver, id)
    }

    /**
     * The broadcast goes straight to this receiver instance with the single id. The returned texts
     * are those of the views the receiver last pushed for the id.
     */
    private fun update(receiver: AppWidgetProvider, id: Int): List<String> {
        receiver.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        return texts(shadowOf(manager).getViewFor(id))
    }

    /**
     * Depth-first walk in child order; views that neither show text nor hold children add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The failing line itself is the assertion message; the pattern asks for exactly two digits, a
     * colon and two digits after the word.
     */
    private fun assertUpdateLine(line: String) = assertTrue(line, line.matches(Regex("Обновлено \\d\\d:\\d\\d")))

    @Test
    fun dayWidgetShowsHeadingLessonsInOrderAndUpdateTime() {
        widget(DayReceiver(), 11, target, false)
        // The first update above ran without data and showed the placeholder. The feed is now
        // written into the same id's state before the second update.
        runBlocking { updateAppWidgetState(context, GlanceId(11)) { WidgetStateStore.write(it, target.cacheKey(), feed) } }
        // The second update replaces the placeholder body instead of adding below it.
        val shown = update(DayReceiver(), 11)
        assertEquals(
            listOf(Formats.dayHeading(today, today), "ИС-21", "11:00–12:30 Математика", "101", "12:40–14:10 Физика"),
            shown.dropLast(1)
        )
        assertUpdateLine(shown.last())
    }

    @Test
    fun weekWidgetShowsTheDaysFromToday() {
        val shown = widget(WeekReceiver(), 12, target, true)
        assertEquals(
            listOf("Неделя", "ИС-21", Formats.dayHeading(today, today), "11:00–12:30 Математика", "101",
                "12:40–14:10 Физика", Formats.dayHeading(today.plusDays(1), today), "09:00–10:30 История"),
            shown.dropLast(1)
        )
        assertUpdateLine(shown.last())
    }

    @Test
    fun nowWidgetShowsTheStatusHeader() {
        val shown = widget(NowReceiver(), 13, target, true)
        assertEquals(listOf("Первая пара в 11:00", "ИС-21", "11:00–12:30 Математика", "101", "Потом 12:40 Физика"), shown.dropLast(1))
        assertUpdateLine(shown.last())
    }

    @Test
    fun nowWidgetAfterTheLastLessonNamesTheNextDayInTheAccusative() {
        // Next strictly after today; when that Friday is tomorrow it moves a week on, so the next
        // day with lessons is never tomorrow.
        var friday = today.with(TemporalAdjusters.next(DayOfWeek.FRIDAY))
        if (friday == today.plusDays(1)) friday = friday.plusWeeks(1)
        // Today's only lesson ends at 08:00–09:30, before the local time of about 10:00, so the
        // day is over. The Friday's second pair has no times, and the expected lines end with its
        // count, "2 пары".
        val later = decode("""{"college":"ВКС","tz":"$zone","days":[
          {"date":"$today","weekday":1,"pairs":[{"num":1,"start":"08:00","end":"09:30","subject":"Математика"}]},
          {"date":"$friday","weekday":5,"pairs":[{"num":1,"start":"09:00","end":"10:30","subject":"История"},{"num":2,"subject":"Химия"}]}]}""")
        assertEquals(listOf("В пятницу с 09:00", "ИС-21", "09:00–10:30 История", "2 пары"), widget(NowReceiver(), 17, target, true, later).dropLast(1))
    }

    @Test
    fun withoutDataTheBodiesShowTheirPlaceholder() {
        // The target is stored without a feed, so both bodies show their placeholders under the
        // target's group name.
        assertEquals(listOf("Пар нет", "ИС-21", "Дальше расписания пока нет", "Нет данных"), widget(DayReceiver(), 14, target, false))
        assertEquals(listOf("Неделя", "ИС-21", "Дальше расписания пока нет", "Нет данных"), widget(WeekReceiver(), 15, target, false))
    }

    @Test
    fun unconfiguredWidgetAsksToBeSetUpAndItsTapOpensTheConfiguration() {
        val shown = widget(NowReceiver(), 16, null, false)
        assertEquals("Виджет не настроен", shown.first())
        // The root view's first child carries the tap, which should start WidgetConfigActivity for
        // this widget id.
        shadowOf(manager).getViewFor(16).let { (it as ViewGroup).getChildAt(0).performClick() }
        val started = shadowOf(context).nextStartedActivity
        assertEquals(WidgetConfigActivity::class.java.name, started.component?.className)
        assertEquals(16, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }
}
