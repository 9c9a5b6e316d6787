// Stand-in for androidx.glance.appwidget.GlanceAppWidgetReceiver under its short name: e() is its widget.
package unnamed;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public abstract class el extends GlanceAppWidgetReceiver {
    public abstract gl e();

    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        return e();
    }
}
