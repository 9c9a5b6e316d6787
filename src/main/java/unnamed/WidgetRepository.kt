package unnamed

import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import kotlinx.serialization.KSerializer
import ru.valbelor.widget.Feed
import ru.valbelor.widget.Target

/** A target's data as fetched, and when: one value shared by every widget of that target. */
class FetchedFeed(@JvmField val feed: Feed, @JvmField val fetchedAt: Instant)

/** Loads a target's Feed from GET /api/widget. */
open class WidgetRepository {

    @Suppress("UNCHECKED_CAST")
    private val feedSerializer = Feed.Companion.serializer() as KSerializer<Feed>

    /** The target's Feed, or null when the server cannot be reached or answers with anything but good data. */
    open fun fetch(target: Target): FetchedFeed? {
        return try {
            val connection = URL(target.buildUrl(AppUrls.base())).openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    null
                } else {
                    val body = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                    FetchedFeed(JsonDefaults.config.decodeFromString(feedSerializer, body), Instant.now())
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }
}
