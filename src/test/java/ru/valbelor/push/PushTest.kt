/*
 * Robolectric tests of the push pipeline against a local StubServer that serves files under a
 * temporary folder. Each test seeds the push SharedPreferences with a device token and grants
 * notification permission. It then writes notices.json for that device and drives the work by
 * delivering Firebase intents to the Wake service or by scheduling WorkManager jobs. Assertions
 * read the posted notifications from the shadow NotificationManager, the states of unique work,
 * the stored cursor last and the gone flag.
 */
package ru.valbelor.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo.State
import androidx.work.WorkManager
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.valbelor.BuildConfig
import ru.valbelor.R
import ru.valbelor.stub.StubServer
import unnamed.AppUrls
import unnamed.Dispatch
import unnamed.PushManager
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("push", Context.MODE_PRIVATE)
    private val device get() = File(tmp.root, "devices/$TOKEN")
    private var server: StubServer? = null

    @Before fun setUp() {
        // Clears the static registered id so that each test starts unregistered.
        PushManager.lastRegisteredId = null
        prefs.edit().putString("device", TOKEN).commit()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        device.mkdirs()
    }

    @After fun tearDown() { server?.stop() }

    private fun serve() {
        // The server listens on the port of the configured app URL, so the app's own requests
        // reach it.
        server = StubServer(URI.create(BuildConfig.APP_URL).port, tmp.root.toPath()).apply { start() }
    }

    /**
     * Wraps the given notice objects in an items array and writes them as this device's
     * notices.json.
     */
    private fun notices(items: List<String>) = File(device.apply { mkdirs() }, "notices.json")
        .writeText(items.joinToString(",", "{\"items\":[", "]}"))

    private fun notice(id: Long, kind: String = "changes", url: String? = null, body: String = "b$id") =
        """{"id":$id,"kind":"$kind","title":"t$id","body":"$body"${if (url == null) "" else ",\"url\":\"$url\""}}"""

    /** Hands an intent to Wake as Android starts the messaging service with it. */
    private fun deliver(intent: Intent) {
        Robolectric.buildService(Wake::class.java, intent).create().startCommand(0, 1)
    }

    private fun newToken(fid: String) = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", fid)

    /** A data message with t, then waits for the poll it started. */
    private fun message(t: String = "poll") {
        deliver(Intent("com.google.firebase.MESSAGING_EVENT").putExtra("t", t).putExtra("google.sent_time", "1"))
        // Waits for every child job of Dispatch.scope, so the poll that the message started has
        // finished before the assertions run.
        runBlocking { Dispatch.scope.coroutineContext.job.children.toList().joinAll() }
    }

    private val manager get() = app.getSystemService(NotificationManager::class.java)
    private fun shown() = shadowOf(manager).allNotifications
        .associateBy { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
    private fun link(n: Notification?) = shadowOf(n!!.contentIntent).savedIntent.dataString
    private fun state(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().last().state
    private fun last() = prefs.getLong("last", -1)
    private fun gone() = prefs.getBoolean("gone", false)
    private fun schedulePoll() = WorkManager.getInstance(app).enqueueUniquePeriodicWork("push-poll",
        ExistingPeriodicWorkPolicy.KEEP, PeriodicWorkRequest.Builder(PushWorker::class.java, 15, TimeUnit.MINUTES).build())

    @Test fun j6NewFirebaseTokenIsRegisteredOnceByFidWorker() {
        serve()
        PushManager.refreshFcmToken(app)
        // refreshFcmToken starts a service with a NEW_TOKEN intent. Its token extra is the fid
        // expected in prefs and on the server.
        val intent = shadowOf(app).nextStartedService
        val fid = intent.getStringExtra("token")
        deliver(intent)
        assertEquals(fid, prefs.getString("fid", null))
        assertEquals(State.SUCCEEDED, state("push-fid"))
        val recorded = File(device, "fid")
        assertEquals(fid, recorded.readText().trim())
        recorded.delete()
        // A second delivery of the same token must not register again, which shows as the server
        // not recreating the deleted fid file.
        deliver(intent)
        assertFalse(recorded.exists())
    }

    @Test fun j7PollMessageAndPushWorkShowNewNotices() {
        notices(listOf(notice(1, "tomorrow", "/app/?group=1", "first\\nsecond"), notice(2)))
        serve()
        // A message whose t is not poll posts nothing.
        message("other")
        assertTrue(shown().isEmpty())
        message()
        val n = shown()["t1"]!!
        // The body's first line is the collapsed text and the whole body is the expanded text.
        // Kind tomorrow selects the channel of that name.
        assertEquals("first", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("first\nsecond", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals("tomorrow", n.channelId)
        assertEquals(R.drawable.ic_notify, n.smallIcon.resId)
        assertEquals(app.getColor(R.color.accent), n.color)
        assertTrue(n.flags and Notification.FLAG_AUTO_CANCEL != 0)
        assertEquals(AppUrls.build("group=1"), link(n))
        // last holds the highest id seen, the cursor for the next poll.
        assertEquals(2L, last())
        notices(listOf(notice(1), notice(2), notice(3)))
        PushManager.schedulePushWork(app)
        assertEquals(State.SUCCEEDED, state("push-now"))
        // The run picks up the notice with id 3 and moves the cursor to 3.
        assertEquals(setOf("t1", "t2", "t3"), shown().keys)
        assertEquals(3L, last())
    }

    @Test fun pollStartsAfterTheCursorAndGoesOnWhilePagesAreFull() {
        notices((1L..125L).map { notice(it) })
        prefs.edit().putLong("last", 3).commit()
        serve()
        PushManager.schedulePushWork(app) // at most 5 full pages of 20
        // Starting after cursor 3, five pages of 20 give ids 4 to 103: 100 notices, t3 excluded,
        // cursor 103.
        assertEquals(100, shown().size)
        assertFalse("t3" in shown())
        assertEquals(103L, last())
        message() // a full page, then one of 2 ends the round
        // The next round fetches 104 to 123, then 124 and 125. That adds 22 notices, reaching 122
        // shown and cursor 125, and a further poll finds nothing new.
        assertEquals(122, shown().size)
        assertEquals(125L, last())
        message()
        assertEquals(125L, last())
    }

    @Test fun onlyInAppLinksAreOpenedElseTheStartPage() {
        notices(listOf(notice(1, url = "/app/?group=1"), notice(2, url = "/app/?q=a b"),
            notice(3, url = "https://elsewhere.test/app/?x"), notice(4)))
        serve()
        message()
        // The link with a space, the link on another host and the notice without a url all open
        // the start page.
        val start = AppUrls.build("")
        assertEquals(listOf(AppUrls.build("group=1"), start, start, start),
            listOf("t1", "t2", "t3", "t4").map { link(shown()[it]) })
    }

    @Test fun channelFollowsTheKindAndMarketNoticesAreKeyedByUrl() {
        notices(listOf(notice(1, "tomorrow"), notice(2, "market", "/app/?m"), notice(3, "market", "/app/?m"),
            notice(4, "changes"), notice(5, "news")))
        serve()
        message()
        // Market notices share one notification keyed by their url, so notice 3 replaces notice 2.
        // Kind news falls back to the changes channel.
        assertEquals(mapOf("t1" to "tomorrow", "t3" to "market", "t4" to "changes", "t5" to "changes"),
            shown().mapValues { it.value.channelId })
        assertEquals("t3", shadowOf(manager).getNotification("/app/?m", 0).extras.getString(Notification.EXTRA_TITLE))
    }

    @Test fun registrationRetriesWithoutAnswerAndMarksAnUnknownDeviceGone() {
        // Without a server, registration gets no answer and the fid work stays enqueued.
        deliver(newToken("fid-1")) // no server: no answer
        assertEquals(State.ENQUEUED, state("push-fid"))
        schedulePoll() // its first run, without a server, leaves it enqueued
        device.deleteRecursively()
        serve()
        // With the device folder deleted, the server does not know the device. Registration
        // succeeds, marks the device gone and cancels the poll work.
        deliver(newToken("fid-2"))
        assertEquals(State.SUCCEEDED, state("push-fid"))
        assertTrue(gone())
        assertEquals(State.CANCELLED, state("push-poll"))
    }

    @Test fun pollOfAnUnknownDeviceMarksItGoneAndAGoneDevicePollsNothing() {
        device.deleteRecursively()
        serve()
        schedulePoll()
        message()
        assertTrue(gone())
        assertEquals(State.CANCELLED, state("push-poll"))
        notices(listOf(notice(1)))
        // Once the device is gone, a poll message shows nothing even though notices exist.
        message()
        assertTrue(shown().isEmpty())
    }

    private companion object {
        const val TOKEN = "dev00001"
    }
}
