/*
 * Ties the app widget receiver to one DayWidget, created with the receiver and returned on every
 * getGlanceAppWidget call.
 */
package ru.valbelor.widget;

import unnamed.DayWidget;
import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public final class DayReceiver extends GlanceAppWidgetReceiver {
   public final DayWidget widget = new DayWidget();

   @Override
   public final GlanceAppWidget getGlanceAppWidget() {
      return this.widget;
   }
}
