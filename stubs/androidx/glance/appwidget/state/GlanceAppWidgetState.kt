// Stand-in for androidx.glance.appwidget.state.getAppWidgetState / updateAppWidgetState (Glance): read and
// change one widget's Preferences state; changes run one at a time.
package androidx.glance.appwidget.state

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.state.PreferencesGlanceStateDefinition
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One lock covers every widget here, so updates to different widgets wait for each other, unlike
 * the library.
 */
private val stateLock = Mutex()

suspend fun getAppWidgetState(
    context: Context,
    definition: PreferencesGlanceStateDefinition,
    glanceId: GlanceId,
): Preferences = stateLock.withLock { definition.read(context, glanceId) }

suspend fun updateAppWidgetState(
    context: Context,
    glanceId: GlanceId,
    updateState: suspend (MutablePreferences) -> Unit,
) {
    stateLock.withLock {
        val prefs = PreferencesGlanceStateDefinition.read(context, glanceId).toMutablePreferences()
        updateState(prefs)
        PreferencesGlanceStateDefinition.write(context, glanceId, prefs)
    }
}
