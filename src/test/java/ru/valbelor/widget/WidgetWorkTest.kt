/*
 * Robolectric tests of the widgets' background work: the unique works "widget-tick",
 * "widget-refresh-now" and "widget-refresh", and the states they leave in Glance preferences.
 * Widgets are added by binding an id to a receiver class and writing the target, and optionally a
 * decoded feed, into the id's state. State is read back through WidgetStateStore. Fetches go to a
 * StubServer listening on the port of BuildConfig.APP_URL and serving feed files from a temporary
 * folder. The tests cover what time broadcasts queue, how the tick's delay follows lesson times,
 * one fetch per target with offline fallback, cancellation on removal, the app-start refresh and
 * the configuration screen.
 */
package ru.valbelor.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.glance.GlanceId
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import java.net.URI
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowToast
import ru.valbelor.BuildConfig
import ru.valbelor.MainActivity
import ru.valbelor.stub.StubServer
import unnamed.JsonDefaults
import unnamed.ScheduledWidgetState
import unnamed.WidgetKeys
import unnamed.WidgetRefreshScheduler
import unnamed.WidgetRepository
import unnamed.WidgetStateStore

/** The widgets' data and timing: time changes, the tick delay, fetching, the offline fallback, removal, set-up. */
@RunWith(RobolectricTestRunner::class)
class WidgetWorkTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)
    private val target = Target("vks", "IS-21", null, "IS-21")
    private var server: StubServer? = null

    /**
     * Only tests that started a server have one to stop.
     */
    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * The file sits at feeds/group/<college>/<group>.json under the folder the server serves,
     * which is where a fetch for the "vks"/"IS-21" target is expected to find it.
     */
    private fun startServer(feed: String) {
        File(tmp.root, "feeds/group/vks").mkdirs()
        File(tmp.root, "feeds/group/vks/IS-21.json").writeText(feed)
        server = StubServer(URI.create(BuildConfig.APP_URL).port, tmp.root.toPath()).apply { start() }
    }

    /**
     * A one-day feed with a single lesson, whose start and end strings are passed through as
     * given.
     */
    private fun feed(tz: String, date: LocalDate, start: String, end: String) =
        """{"college":"vks","group":"IS-21","tz":"$tz","days":[{"date":"$date","weekday":1,
           "pairs":[{"num":1,"start":"$start","end":"$end","subject":"Математика"}]}]}"""

    /**
     * Without a state string the widget has a target but no cached data, so a refresh has to fetch
     * it.
     */
    private fun addWidget(receiver: Class<*>, id: Int, state: String? = null) {
        shadowOf(manager).bindAppWidgetId(id, ComponentName(context, receiver))
        runBlocking {
            updateAppWidgetState(context, GlanceId(id)) { prefs ->
                prefs[WidgetKeys.TARGET] = target.toJson()
                if (state != null) WidgetStateStore.write(prefs, target.cacheKey(), decodeFeed(state))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun decodeFeed(json: String) =
        JsonDefaults.config.decodeFromString(Feed.Companion.serializer() as KSerializer<Feed>, json)

    /**
     * The widget's Glance preferences are loaded and decoded by WidgetStateStore.read; tests cast
     * the result to ScheduledWidgetState when data should be present.
     */
    private fun state(id: Int) =
        WidgetStateStore.read(runBlocking { getAppWidgetState(context, PreferencesGlanceStateDefinition, GlanceId(id)) })

    private fun works(name: String) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()

    @Test
    fun bootClockAndZoneChangesQueueTheTickAndARefresh() {
        // Each action gets a fresh test WorkManager, so each "single()" sees only the works that
        // this broadcast queued.
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED)) {
            WorkManagerTestInitHelper.initializeTestWorkManager(context)
            context.sendBroadcast(Intent(action))
            // Broadcasts sent through the context are delivered only when the main looper runs.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(action, 0L, works("widget-tick").single().initialDelayMillis)
            assertEquals(action, WorkInfo.State.SUCCEEDED, works("widget-refresh-now").single().state)
        }
        // ACTION_DATE_CHANGED goes straight to TimeReceiver and is expected to queue neither work.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        TimeReceiver().onReceive(context, Intent(Intent.ACTION_DATE_CHANGED))
        assertTrue(works("widget-tick").isEmpty() && works("widget-refresh-now").isEmpty())
    }

    @Test
    fun tickWaitsForTheNextLessonBoundaryWithin20sAnd6h() {
        // A zone where it is 00:30:00 now.
        val offset = 1800 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay()
        // The offset is 00:30 minus the UTC time of day, and ZoneOffset accepts no less than −18
        // h. At 20:00 UTC it is 1800 − 72000 = −70200 s, below −64800, so a day is added: 16200 s,
        // +04:30, where it is 00:30 of the next date.
        val zone = ZoneOffset.ofTotalSeconds(if (offset < -64800) offset + 86400 else offset)
        val today = LocalDate.now(zone)
        // Re-adding widget 7 replaces its stored feed. The zero-delay tick runs at once and
        // enqueues the following tick, whose initial delay is returned.
        fun tickAfter(start: String, end: String): Long {
            addWidget(NowReceiver::class.java, 7, feed(zone.id, today, start, end))
            WidgetRefreshScheduler.enqueueTickWork(context, Duration.ZERO) // runs TickWorker now
            return works("widget-tick").last { it.state == WorkInfo.State.ENQUEUED }.initialDelayMillis
        }
        // The start is 10 s away, yet the delay is held at the 20 s floor.
        assertEquals(20_000L, tickAfter("00:30:10", "01:00"))
        val inHalfAnHour = tickAfter("01:00", "02:00")
        // The 01:00 start is 30 min away, 1 800 000 ms, less the few seconds the test has taken so
        // far.
        assertTrue("$inHalfAnHour", inHalfAnHour in 1_790_000L..1_800_000L)
        // The 07:00 start is 6.5 h away; the delay stops at the 6 h ceiling.
        assertEquals(6 * 3_600_000L, tickAfter("07:00", "08:00"))
        // Of two widgets the earlier boundary counts (the Now widget comes first, the Day widget's is at 01:00).
        addWidget(DayReceiver::class.java, 8, feed(zone.id, today, "01:00", "02:00"))
        // Widget 7 again waits 6.5 h, but widget 8's 01:00 boundary, 30 min ahead, sets the delay.
        val earliest = tickAfter("07:00", "08:00")
        assertTrue("$earliest", earliest in 1_790_000L..1_800_000L)
    }

    @Test
    fun oneFetchPerTargetAndTheLastDataStaysWhenTheServerIsDown() {
        startServer(feed("+05:00", LocalDate.now(), "08:30", "10:00"))
        addWidget(DayReceiver::class.java, 21)
        // Both widgets share one target and hold no cached data.
        addWidget(WeekReceiver::class.java, 22)
        var fetches = 0
        val counting = object : WidgetRepository() {
            // Counts each fetch while keeping the real request to the stub server.
            override fun fetch(target: Target) = super.fetch(target).also { fetches++ }
        }
        runBlocking { WidgetRefreshScheduler.dispatchUpdates(context, counting) }
        assertEquals(1, fetches)
        val fetchedAt = (state(21) as ScheduledWidgetState).snapshot.fetchedAt
        // A shared fetch time shows that both widgets received the result of the one fetch.
        assertEquals(fetchedAt, (state(22) as ScheduledWidgetState).snapshot.fetchedAt)

        server!!.stop()
        WidgetRefreshScheduler.enqueueRefreshWork(context) // RefreshWorker runs at once, offline
        val kept = state(21) as ScheduledWidgetState
        // With the server gone, the refresh keeps the earlier snapshot instead of clearing it:
        // same fetch time, same lesson.
        assertEquals(fetchedAt, kept.snapshot.fetchedAt)
        assertEquals("Математика", kept.schedule.days.single().lessons.single().subject)
    }

    @Test
    fun removingTheLastWidgetCancelsTheThreeWorks() {
        addWidget(DayReceiver::class.java, 31)
        addWidget(NowReceiver::class.java, 32)
        WidgetRefreshScheduler.enqueueRefreshWork(context)
        // The tick is delayed by 5 min so that it is still waiting when the widgets are removed.
        WidgetRefreshScheduler.enqueueTickWork(context, Duration.ofMinutes(5))
        val names = listOf("widget-refresh", "widget-refresh-now", "widget-tick")
        // Robolectric has no call for a launcher removing a widget: drop its binding, then tell its receiver.
        @Suppress("UNCHECKED_CAST")
        val bound = ShadowAppWidgetManager::class.java.getDeclaredField("widgetInfos")
            .apply { isAccessible = true }.get(shadowOf(manager)) as MutableMap<Int, Any>
        // The binding is dropped before the broadcast, so the receiver's deletion handling sees
        // only the widgets that remain.
        fun remove(receiver: AppWidgetProvider, id: Int) {
            bound.remove(id)
            receiver.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        }
        remove(DayReceiver(), 31)
        // One widget is still bound, so the refresh and tick works stay queued.
        assertEquals(WorkInfo.State.ENQUEUED, works("widget-refresh").single().state)
        assertEquals(WorkInfo.State.ENQUEUED, works("widget-tick").single().state)
        remove(NowReceiver(), 32)
        // The immediate refresh has already run; nothing of the three is left waiting.
        for (name in names) assertTrue(name, works(name).all { it.state.isFinished })
    }

    @Test
    fun appStartQueuesTheWidgetRefreshWhenAWidgetExists() {
        addWidget(DayReceiver::class.java, 51)
        // Building and starting MainActivity with one widget bound is expected to queue the widget
        // refresh.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(WorkInfo.State.ENQUEUED, works("widget-refresh").single().state)
    }

    @Test
    fun configurationWritesTheTargetAndRefusesAnEmptyCollege() {
        startServer(feed("+05:00", LocalDate.now(), "08:30", "10:00"))
        // The id is bound to the Day receiver before the configuration screen opens for it.
        shadowOf(manager).bindAppWidgetId(41, ComponentName(context, DayReceiver::class.java))
        val screen = Robolectric.buildActivity(
            WidgetConfigActivity::class.java, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 41)
        ).setup().get()

        screen.groupField.setText("IS-21")
        // Saving with a group but no college shows a toast, keeps the screen open and leaves the
        // result cancelled.
        screen.saveButton.performClick()
        assertEquals("Укажите колледж", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)

        screen.collegeField.setText("vks")
        screen.saveButton.performClick()
        assertTrue(screen.isFinishing)
        // With a college set, saving finishes the screen with RESULT_OK and returns the same
        // widget id, as a launcher expects after configuration.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(41, shadowOf(screen).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // The refresh started by the screen has already fetched the target's data.
        val state = state(41) as ScheduledWidgetState
        assertEquals(target, state.target)
        // The target typed on the screen is stored, and the feed served for it is already in the
        // widget's state.
        assertEquals("Математика", state.schedule.days.single().lessons.single().subject)
    }
}
