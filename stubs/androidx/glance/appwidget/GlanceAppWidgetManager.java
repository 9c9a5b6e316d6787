// Stand-in for androidx.glance.appwidget.GlanceAppWidgetManager (Glance): the ids of the widgets of one
// GlanceAppWidget class, found through the app's receivers declared in the manifest.
package androidx.glance.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.glance.GlanceId;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Answers on the calling thread, whereas the library's getGlanceIds is a suspend function.
 */
public final class GlanceAppWidgetManager {
    private final Context context;

    public GlanceAppWidgetManager(Context context) {
        this.context = context;
    }

    public List<GlanceId> getGlanceIds(Class<? extends GlanceAppWidget> provider) {
        List<GlanceId> ids = new ArrayList<>();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (Class<?> receiver : receiversOf(provider)) {
            for (int id : manager.getAppWidgetIds(new ComponentName(context, receiver))) {
                ids.add(new GlanceId(id));
            }
        }
        return ids;
    }

    public GlanceId getGlanceIdBy(int appWidgetId) {
        return new GlanceId(appWidgetId);
    }

    /** The app's GlanceAppWidgetReceiver classes whose widget is of class provider. */
    private Set<Class<?>> receiversOf(Class<? extends GlanceAppWidget> provider) {
        Set<Class<?>> found = new LinkedHashSet<>();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            return found;
        }
        for (ActivityInfo receiver : info.receivers) {
            try {
                Class<?> type = Class.forName(receiver.name);
                if (GlanceAppWidgetReceiver.class.isAssignableFrom(type)) {
                    GlanceAppWidgetReceiver instance = (GlanceAppWidgetReceiver) type.getDeclaredConstructor().newInstance();
                    if (instance.getGlanceAppWidget().getClass() == provider) {
                        found.add(type);
                    }
                }
            } catch (ReflectiveOperationException e) {
                // Not a receiver this process can create: not one of ours.
            }
        }
        return found;
    }
}
