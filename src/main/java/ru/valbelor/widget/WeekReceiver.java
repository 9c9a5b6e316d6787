package ru.valbelor.widget;

import unnamed.WeekWidget;
import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

/**
 * Widget receiver whose getGlanceAppWidget() always returns the one WeekWidget it holds.
 */
public final class WeekReceiver extends GlanceAppWidgetReceiver {
    public final WeekWidget widget = new WeekWidget();

    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        return this.widget;
    }
}
