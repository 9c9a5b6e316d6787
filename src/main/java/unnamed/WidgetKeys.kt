package unnamed

import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of a widget's Glance state. */
object WidgetKeys {
    /** The widget's Target as JSON (written by WidgetConfigActivity). */
    @JvmField
    val TARGET = stringPreferencesKey("target")

    /** The last good Feed JSON, when it was fetched (ISO instant) and for which Target.cacheKey(). */
    @JvmField
    val FEED = stringPreferencesKey("feed")

    @JvmField
    val FETCHED_AT = stringPreferencesKey("fetched_at")

    @JvmField
    val FEED_KEY = stringPreferencesKey("feed_key")
}
