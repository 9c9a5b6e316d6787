package unnamed

import kotlinx.coroutines.CoroutineScope
import java.net.HttpURLConnection
import java.net.URL

/**
 * The registration call: `POST /api/push/fid` with the device token as bearer and [body] (`{"fid":...}`),
 * answering the HTTP status, or -1 when no answer came. Run on a dispatcher through `withContext`.
 */
class FidRequest(
    private val deviceToken: String,
    private val body: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = try {
        val conn = URL(AppUrls.base() + "/api/push/fid").openConnection() as HttpURLConnection
        conn.connectTimeout = 15_000
        conn.readTimeout = 15_000
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Authorization", "Bearer $deviceToken")
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        try {
            conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            conn.responseCode
        } finally {
            conn.disconnect()
        }
    } catch (e: java.io.IOException) {
        -1
    }
}
