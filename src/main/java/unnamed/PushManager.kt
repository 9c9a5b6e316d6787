package unnamed

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.firebase.messaging.FirebaseMessaging
import ru.valbelor.MainActivity
import ru.valbelor.push.PushWorker
import java.util.Collections
import java.util.Objects

object PushManager {

    @JvmField val gate = ji0()
    @JvmField val mutex = z70()

    @JvmField @Volatile var lastRegisteredId: String? = null

    @JvmStatic
    fun getDeviceToken(context: Context): String? =
        context.getSharedPreferences("push", Context.MODE_PRIVATE).getString("device", null)

    /**
     * Returns null without a device token, without a stored fid, or when the id equals
     * lastRegisteredId, so an unchanged id is not sent twice.
     */
    @JvmStatic
    fun buildRegistrationId(context: Context): String? {
        val dt    = getDeviceToken(context)
        val fid   = context.getSharedPreferences("push", Context.MODE_PRIVATE).getString("fid", null)
        val prev  = lastRegisteredId
        if (dt != null) {
            val colon = sq0.p0(dt, ':', 0, 6)
            // Only the part before the first colon is used; an empty part counts as no token.
            val token = (if (colon != -1) dt.substring(0, colon) else dt)
                .takeIf { it.isNotEmpty() }
            if (token != null && !fid.isNullOrEmpty()) {
                val reg = pc0.m(token, "|", fid)
                if (!reg.equals(prev)) return reg
            }
        }
        return null
    }

    @JvmStatic
    fun markGone(context: Context, id: String?) {
        if (!yx.g(getDeviceToken(context), id)) return
        // Once set, refreshFcmToken and pollNotices both return early until the flag is cleared.
        context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putBoolean("gone", true).apply()
        d21.e(context).a("push-poll")
    }

    @JvmStatic
    fun getPermissionState(context: Context): String {
        val nm = t90(context)
        if (nm.b.areNotificationsEnabled()) return "granted"
        // "ask" is only possible on API 33 and up, before the first request and while the
        // permission is not held; every other disabled case is "denied".
        if (Build.VERSION.SDK_INT >= 33 &&
            !context.getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("asked", false) &&
            o6.g(context, "android.permission.POST_NOTIFICATIONS") != 0) return "ask"
        return "denied"
    }

    @JvmStatic
    fun schedulePushWork(context: Context) {
        if (getDeviceToken(context) == null) return
        d21.e(context).d(
            "push-now", fn.KEEP,
            eb0(PushWorker::class.java, false).a() as fb0,
        )
    }

    @JvmStatic
    fun refreshFcmToken(context: Context) {
        // Refresh needs a token, a device not marked gone and granted notifications.
        if (getDeviceToken(context) != null &&
            !context.getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("gone", false) &&
            getPermissionState(context) == "granted") {
            try {
                val instance = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance(zo.b())
                }
                if (instance.d.h()) {
                    val completion = ls0()
                    instance.g.execute(z7(instance, completion, 7))
                    return
                }
                hg.q(IllegalStateException("API disabled. Please enable it by adding {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} to your app's manifest."))
                return
            } catch (e: Throwable) {
                return
            }
        }
    }

    @JvmStatic
    fun buildStatusData(context: Context): l00 {
        val restricted = Build.VERSION.SDK_INT >= 28 &&
            context.getSystemService(ActivityManager::class.java).isBackgroundRestricted
        return l00(
            b60.g0(
                ad0("type", yz.a("push")),
                ad0("device", yz.a(getDeviceToken(context))),
                ad0("permission", yz.a(getPermissionState(context))),
                ad0("restricted", f00(restricted, false)),
            )
        )
    }

    // polling logic
    suspend fun pollWithLock(context: Context, maxPolls: Int, limit: Int) {
        mutex.d()
        // The finally releases the mutex even when polling throws or is cancelled.
        try { pollNotices(context, maxPolls, limit) } finally { mutex.a(null) }
    }

    suspend fun pollNotices(context: Context, maxPolls: Int, limit: Int) {
        val dt = getDeviceToken(context) ?: return
        if (context.getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("gone", false) ||
            getPermissionState(context) != "granted") return

        repeat(maxPolls) {
            // Read again every round, so each round starts after the cursor saved by the one
            // before.
            val last = context.getSharedPreferences("push", Context.MODE_PRIVATE).getLong("last", 0L)
            val req = yx.c0(
                ci.d,
                bh0(last, limit, dt, null)
            )
            when (req) {
                is fe0 -> {
                    val items = req.a.filter { it.a > last }
                        .sortedWith(jw(0))
                    items.forEach { notice ->
                        if (Build.VERSION.SDK_INT >= 33 &&
                            o6.g(context, "android.permission.POST_NOTIFICATIONS") != 0) return@forEach
                        // only in-app links are opened, anything else falls back to the start page
                        var link = ev.b("")
                        val path = notice.e?.takeIf { it.startsWith("/app/?") }
                        if (path != null) {
                            val candidate = ev.b(path.removePrefix("/app/?"))
                            if (wx0.a(candidate)) link = candidate
                        }
                        val intent = Intent(context, MainActivity::class.java)
                            .setAction(Intent.ACTION_VIEW)
                            .setData(Uri.parse(link))
                        // Keeps the request code in Int range for non-negative ids, e.g.
                        // 2147483650 gives 3.
                        val reqCode = (notice.a % Int.MAX_VALUE).toInt()
                        val pi = PendingIntent.getActivity(
                            context, reqCode, intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                        )
                        // Unknown types go to the "changes" channel.
                        val ch = when (notice.b) {
                            "tomorrow" -> "tomorrow"
                            "market"   -> "market"
                            else       -> "changes"
                        }
                        val builder = n90(context, ch)
                        builder.s.icon    = 2131165242
                        builder.o         = context.getColor(2131034112)
                        builder.e         = n90.b(notice.c)
                        val lines = s30(notice.d)
                        // With no first line, the collapsed text is empty; the expanded style
                        // still shows all of notice.d.
                        val firstLine = (if (lines.hasNext()) lines.next() as String else null) ?: ""
                        builder.f         = n90.b(firstLine)
                        val style = m90()
                        style.b = n90.b(notice.d)
                        builder.e(style)
                        builder.g         = pi
                        builder.c(true)
                        val note = builder.a()
                        val manager = t90(context)
                        try {
                            // Market notices share notice.e with a fixed 0, so two with the same e
                            // use the same key; the others are keyed by their own reqCode.
                            if (notice.b == "market") {
                                manager.a(notice.e, 0, note)
                            } else {
                                manager.a(null, reqCode, note)
                            }
                        } catch (e: SecurityException) {}
                    }
                    // No new items ends polling and leaves "last" unchanged.
                    val maxId = items.maxOfOrNull { it.a } ?: return
                    context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putLong("last", maxId).apply()
                    // A page under 20 means the backlog is drained; a full page starts another
                    // round, up to maxPolls.
                    if (req.a.size < 20) return
                }
                de0 -> { markGone(context, dt); return }
                ee0 -> return
            }
        }
    }

    suspend fun registerDevice(context: Context): Boolean {
        // A missing token or an unchanged id counts as success.
        val dt  = getDeviceToken(context) ?: return true
        val reg = buildRegistrationId(context) ?: return true
        val body = l00(Objects.requireNonNull(Collections.singletonMap("fid", yz.a(sq0.v0(reg, '|'))))).toString()
        val status = yx.c0(
            ci.d,
            tg(dt, body, null, 5)
        ) as Int
        // Only 200 caches the id; any other 2xx returns true but the id is sent again next time.
        if (status == 200) lastRegisteredId = reg
        if (status == 401) markGone(context, dt)
        // True for 201 or 404, false for 408, 429 and every 5xx.
        return status in 200..499 && status != 429 && status != 408
    }
}
