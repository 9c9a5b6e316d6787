package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import kotlin.coroutines.Continuation;

/** A suspend task over app widget ids (continuation last). */
public interface SuspendTask {
    Object run(Context context, AppWidgetManager manager, int[] appWidgetIds, Continuation<Object> continuation);
}
