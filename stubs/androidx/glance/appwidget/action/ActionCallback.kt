// Stand-in for androidx.glance.appwidget.action.ActionCallback (Glance): the type a widget action callback class
// must have; onAction runs the action.
package androidx.glance.appwidget.action

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters

interface ActionCallback {
    suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters)
}
