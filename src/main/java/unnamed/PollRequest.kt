package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.valbelor.push.Box
import ru.valbelor.push.Notice
import java.net.HttpURLConnection
import java.net.URL

/** The poll answer: the notices of one page. */
class PollPage(@JvmField val notices: List<Notice>)

/** The poll answer: the server no longer knows the device (401). */
object PollGone

/** The poll answer: no usable answer (network error, other status, unreadable body). */
object PollFailed

/**
 * One poll of the server: `GET /api/push?after=<last>&limit=<limit>` with the device token as bearer,
 * answering [PollPage], [PollGone] or [PollFailed]. Run on a dispatcher through `withContext`.
 */
class PollRequest(
    private val last: Long,
    private val limit: Int,
    private val deviceToken: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = try {
        val conn = URL(AppUrls.base() + "/api/push?after=$last&limit=$limit").openConnection() as HttpURLConnection
        conn.connectTimeout = 15_000
        conn.readTimeout = 15_000
        conn.setRequestProperty("Authorization", "Bearer $deviceToken")
        try {
            when (conn.responseCode) {
                200 -> {
                    val text = conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                    val box = JsonDefaults.config.decodeFromString(Box.Companion.serializer(), text) as Box
                    PollPage(box.items.filterIsInstance<Notice>())
                }
                401 -> PollGone
                else -> PollFailed
            }
        } finally {
            conn.disconnect()
        }
    } catch (e: Exception) {
        PollFailed
    }
}
