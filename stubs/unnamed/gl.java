// Stand-in for androidx.glance.appwidget.GlanceAppWidget under its short name (the app's widgets extend it).
package unnamed;

import androidx.glance.appwidget.GlanceAppWidget;

public abstract class gl extends GlanceAppWidget {
}
