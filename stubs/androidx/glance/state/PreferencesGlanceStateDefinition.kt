// Stand-in for androidx.glance.state.PreferencesGlanceStateDefinition (Glance): a widget's state as
// Preferences, kept in one SharedPreferences file per widget id (values as strings), so it outlives the process.
package androidx.glance.state

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId

object PreferencesGlanceStateDefinition {

    private fun fileName(id: GlanceId) = "glance_state_" + id.appWidgetId

    fun read(context: Context, id: GlanceId): Preferences {
        val prefs = MutablePreferences()
        for ((name, value) in context.getSharedPreferences(fileName(id), Context.MODE_PRIVATE).all) {
            if (value is String) prefs[stringPreferencesKey(name)] = value
        }
        return prefs
    }

    fun write(context: Context, id: GlanceId, prefs: Preferences) {
        val editor = context.getSharedPreferences(fileName(id), Context.MODE_PRIVATE).edit().clear()
        for ((key, value) in prefs.asMap()) editor.putString(key.name, value.toString())
        editor.commit()
    }

    fun delete(context: Context, id: GlanceId) {
        context.deleteSharedPreferences(fileName(id))
    }
}
