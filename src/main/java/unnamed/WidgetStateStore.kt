package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.time.Instant
import kotlinx.serialization.KSerializer
import ru.valbelor.widget.Feed
import ru.valbelor.widget.Target

/** What a widget's state holds: no target yet, a target without data yet, or a target with its last good data. */
sealed class WidgetState

/** No target stored: the widget asks to be set up. */
object UnconfiguredWidgetState : WidgetState()

/** A target, but no data for it yet (never fetched, or every fetch failed). */
class AwaitingDataWidgetState(@JvmField val target: Target) : WidgetState()

class ScheduledWidgetState(
    @JvmField val target: Target,
    @JvmField val schedule: Timetable,
    @JvmField val snapshot: ScheduleSnapshot,
) : WidgetState()

object WidgetStateStore {

    @Suppress("UNCHECKED_CAST")
    private val feedSerializer = Feed.Companion.serializer() as KSerializer<Feed>

    /**
     * Stores data fetched for the target with cache key [key]. A failed fetch ([data] null) leaves
     * the last good data as it is.
     */
    @JvmStatic
    fun write(prefs: MutablePreferences, key: String, data: FetchedFeed?) {
        if (data == null) {
            return
        }
        prefs[WidgetKeys.FEED] = JsonDefaults.config.encodeToString(feedSerializer, data.feed)
        prefs[WidgetKeys.FETCHED_AT] = data.fetchedAt.toString()
        prefs[WidgetKeys.FEED_KEY] = key
    }

    /** Stores a Feed fetched just now. */
    @JvmStatic
    fun write(prefs: MutablePreferences, key: String, data: Feed?) = write(prefs, key, data?.let { FetchedFeed(it, Instant.now()) })

    @JvmStatic
    fun read(prefs: Preferences): WidgetState {
        val target = Target.parse(prefs[WidgetKeys.TARGET]) ?: return UnconfiguredWidgetState
        val json = prefs[WidgetKeys.FEED]
        // Data stored for another target (the widget was set up again) is not shown.
        if (json == null || prefs[WidgetKeys.FEED_KEY] != target.cacheKey()) {
            return AwaitingDataWidgetState(target)
        }
        val feed = try {
            JsonDefaults.config.decodeFromString(feedSerializer, json)
        } catch (e: Exception) {
            return AwaitingDataWidgetState(target)
        }
        val fetchedAt = prefs[WidgetKeys.FETCHED_AT]?.let { runCatching { Instant.parse(it) }.getOrNull() }
        val timetable = Timetable(feed)
        return ScheduledWidgetState(target, timetable, ScheduleSnapshot(target, timetable, fetchedAt))
    }
}
