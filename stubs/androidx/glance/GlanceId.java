// Stand-in for androidx.glance.GlanceId (Glance): names one app widget by its AppWidgetManager id.
package androidx.glance;

public final class GlanceId {
    public final int appWidgetId;

    public GlanceId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }
}
