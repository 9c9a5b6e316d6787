/*
 * Keeps push state in the "push" SharedPreferences file (device, fid, gone, asked, last) and acts
 * on it. The code builds registration ids, reports permission state, schedules work, polls for
 * notices and posts them as notifications, and registers the fid. pollWithLock serializes polling
 * with the mutex, and pollNotices pages forward from the stored "last" id. A gone poll result or a
 * 401 from registration sets "gone" and cancels "push-poll", after which polling and token refresh
 * do nothing. lastRegisteredId stops buildRegistrationId from offering an id that was already
 * accepted.
 */
package unnamed

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import ru.valbelor.MainActivity
import ru.valbelor.R
import ru.valbelor.push.PushWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object PushManager {

    @JvmField val gate = DeviceTokenGate()
    /**
     * Only pollWithLock holds this mutex in this object.
     */
    @JvmField val mutex = Mutex()

    @JvmField @Volatile var lastRegisteredId: String? = null

    @JvmStatic
    fun getDeviceToken(context: Context): String? =
        context.getSharedPreferences("push", Context.MODE_PRIVATE).getString("device", null)

    /**
     * Example: device "abc:xyz" and fid "F1" give "abc|F1". Null is returned when that equals
     * lastRegisteredId, when the token part is empty (device ":xyz"), or when fid is missing or
     * empty.
     */
    @JvmStatic
    fun buildRegistrationId(context: Context): String? {
        val dt    = getDeviceToken(context)
        val fid   = context.getSharedPreferences("push", Context.MODE_PRIVATE).getString("fid", null)
        val prev  = lastRegisteredId
        if (dt != null) {
            // The token is the text before the first colon; with no colon, the whole device string
            // is used.
            val colon = dt.indexOf(':')
            val token = (if (colon != -1) dt.substring(0, colon) else dt)
                .takeIf { it.isNotEmpty() }
            if (token != null && !fid.isNullOrEmpty()) {
                val reg = token + "|" + fid
                if (!reg.equals(prev)) return reg
            }
        }
        return null
    }

    @JvmStatic
    fun markGone(context: Context, id: String?) {
        // Acts only when id matches the stored token, so a result tied to an older token leaves
        // the current one alone; a null id matches when no token is stored.
        if (getDeviceToken(context) != id) return
        context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putBoolean("gone", true).apply()
        WorkManager.getInstance(context).cancelUniqueWork("push-poll")
    }

    @JvmStatic
    fun getPermissionState(context: Context): String {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // "ask" is possible only on API 33+, when "asked" is false and POST_NOTIFICATIONS is not
        // granted; otherwise a disabled state is "denied".
        if (nm.areNotificationsEnabled()) return "granted"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !context.getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("asked", false) &&
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return "ask"
        return "denied"
    }

    @JvmStatic
    fun schedulePushWork(context: Context) {
        if (getDeviceToken(context) == null) return
        // With KEEP, a "push-now" request that is already enqueued stays and this one is dropped.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "push-now", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(PushWorker::class.java).build(),
        )
    }

    @JvmStatic
    fun refreshFcmToken(context: Context) {
        // Runs only with a stored token, without "gone" and with permission "granted"; the
        // getToken Task is not awaited, and any Throwable is swallowed.
        if (getDeviceToken(context) != null &&
            !context.getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("gone", false) &&
            getPermissionState(context) == "granted") {
            try {
                val instance = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance()
                }
                instance.getToken()
                return
            } catch (e: Throwable) {
                return
            }
        }
    }

    @JvmStatic
    fun buildStatusData(context: Context): JsonObject {
        // Below API 28, restricted is always false.
        val restricted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            context.getSystemService(ActivityManager::class.java)!!.isBackgroundRestricted
        // A null device token becomes a JSON null under "device".
        return JsonObject(
            mapOf(
                "type" to JsonPrimitive("push"),
                "device" to JsonPrimitive(getDeviceToken(context)),
                "permission" to JsonPrimitive(getPermissionState(context)),
                "restricted" to JsonPrimitive(restricted),
            )
        )
    }

    // polling logic
    suspend fun pollWithLock(context: Context, maxPolls: Int, limit: Int) {
        // The lock is held for the whole poll, so concurrent callers wait instead of reading the
        // same "last" and posting the same notices twice.
        mutex.lock()
        try { pollNotices(context, maxPolls, limit) } finally { mutex.unlock() }
    }

    suspend fun pollNotices(context: Context, maxPolls: Int, limit: Int) {
        // No token, "gone" set or permission other than "granted" ends the poll before any
        // request.
        val dt = getDeviceToken(context) ?: return
        if (context.getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("gone", false) ||
            getPermissionState(context) != "granted") return

        // Fetches at most maxPolls pages; maxPolls 0 sends no request.
        repeat(maxPolls) {
            // Reread on every pass because the end of each page advances "last".
            val last = context.getSharedPreferences("push", Context.MODE_PRIVATE).getLong("last", 0L)
            val req = withContext(
                Dispatchers.IO,
                PollRequest(last, limit, dt, null)
            )
            when (req) {
                is PollPage -> {
                    // Example: with last 40 and page ids 41, 42, 39, id 39 is dropped and "last"
                    // becomes 42.
                    val items = req.notices.filter { it.id > last }
                        .sortedWith(NoticeOrder(0))
                    items.forEach { notice ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return@forEach
                        // only in-app links are opened, anything else falls back to the start page
                        var link = AppUrls.build("")
                        // Example: "/app/?page=x" gives AppUrls.build("page=x"), which is used
                        // only if UrlValidator allows it.
                        val path = notice.url?.takeIf { it.startsWith("/app/?") }
                        if (path != null) {
                            val candidate = AppUrls.build(path.removePrefix("/app/?"))
                            if (UrlValidator.isAllowed(candidate)) link = candidate
                        }
                        val intent = Intent(context, MainActivity::class.java)
                            .setAction(Intent.ACTION_VIEW)
                            .setData(Uri.parse(link))
                        // Example: id 2147483650 gives request code 3; ids that differ by a
                        // multiple of Int.MAX_VALUE share a code, so one PendingIntent replaces
                        // the other.
                        val reqCode = (notice.id % Int.MAX_VALUE).toInt()
                        val pi = PendingIntent.getActivity(
                            context, reqCode, intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                        )
                        // Kinds other than "tomorrow" and "market" go to the "changes" channel.
                        val ch = when (notice.kind) {
                            "tomorrow" -> "tomorrow"
                            "market"   -> "market"
                            else       -> "changes"
                        }
                        val builder = Notification.Builder(context, ch)
                        builder.setSmallIcon(R.drawable.ic_notify)
                        builder.setColor(context.getColor(R.color.accent))
                        builder.setContentTitle(notice.title)
                        val lines = TextLines(notice.body)
                        // With no first line, the collapsed text is empty; the expanded style
                        // still shows all of notice.body.
                        val firstLine = (if (lines.hasNext()) lines.next() else null) ?: ""
                        builder.setContentText(firstLine)
                        val style = Notification.BigTextStyle()
                        style.bigText(notice.body)
                        builder.setStyle(style)
                        builder.setContentIntent(pi)
                        builder.setAutoCancel(true)
                        val note = builder.build()
                        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // A SecurityException is swallowed, so the remaining notices on the page
                        // are still posted.
                        try {
                            // Market notices share notice.url with a fixed 0, so two with the same url
                            // use the same key; the others are keyed by their own reqCode.
                            if (notice.kind == "market") {
                                manager.notify(notice.url, 0, note)
                            } else {
                                manager.notify(null, reqCode, note)
                            }
                        } catch (e: SecurityException) {}
                    }
                    // If nothing on the page is newer than "last", polling stops and "last" is
                    // unchanged.
                    val maxId = items.maxOfOrNull { it.id } ?: return
                    context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putLong("last", maxId).apply()
                    // A page with fewer than 20 notices ends the poll; a fuller page triggers
                    // another fetch from the new "last".
                    if (req.notices.size < 20) return
                }
                PollGone -> { markGone(context, dt); return }
                // A failed request stops polling and leaves "last" as it was, so the same notices
                // are requested next time.
                PollFailed -> return
            }
        }
    }

    /**
     * Returns true with no request when there is no token or no new registration id; the body
     * carries only the fid part after '|'.
     */
    suspend fun registerDevice(context: Context): Boolean {
        val dt  = getDeviceToken(context) ?: return true
        val reg = buildRegistrationId(context) ?: return true
        val body = JsonObject(mapOf("fid" to JsonPrimitive(reg.substringAfter('|')))).toString()
        val status = withContext(
            Dispatchers.IO,
            FidRequest(dt, body, null, 5)
        )
        // Recording reg only on 200 makes later buildRegistrationId calls return null until the
        // token or fid changes.
        if (status == 200) lastRegisteredId = reg
        if (status == 401) markGone(context, dt)
        // Example: 404 returns true, while 408, 429, 503 or any code outside 200..499 returns
        // false.
        return status in 200..499 && status != 429 && status != 408
    }
}
