package ru.valbelor.widget;

import unnamed.NowWidget;
import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

/**
 * Widget receiver whose getGlanceAppWidget() always returns the one NowWidget it holds.
 */
public final class NowReceiver extends GlanceAppWidgetReceiver {
    public final NowWidget widget = new NowWidget();

    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        return this.widget;
    }
}
