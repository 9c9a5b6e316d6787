// Part of the Glance stand-in (androidx.glance.appwidget's translation to RemoteViews): composes a widget's
// body once, turns the emitted nodes into nested RemoteViews (columns of TextViews) and hands them to
// AppWidgetManager.updateAppWidget.
package androidx.glance.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.widget.RemoteViews;

import ru.valbelor.R;
import unnamed.UiComposer;
import unnamed.UiNode;
import kotlin.jvm.functions.Function3;

final class RemoteViewsRenderer {
    private RemoteViewsRenderer() {
    }

    static void show(Context context, int appWidgetId, Function3 content) {
        // Composes the body once per call, unlike Glance, whose provideContent keeps a session
        // that recomposes whenever the widget's state changes; here a change appears only at the
        // next update.
        UiNode root = new UiComposer().compose(content);
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, toViews(context, appWidgetId, root));
    }

    static RemoteViews toViews(Context context, int appWidgetId, UiNode node) {
        String pkg = context.getPackageName();
        if (node.kind == UiNode.TEXT) {
            RemoteViews views = new RemoteViews(pkg, R.layout.glance_text);
            CharSequence text = node.text;
            if (node.style.bold) {
                SpannableString bold = new SpannableString(node.text);
                bold.setSpan(new StyleSpan(Typeface.BOLD), 0, bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text = bold;
            }
            views.setTextViewText(R.id.glance_text, text);
            views.setTextViewTextSize(R.id.glance_text, TypedValue.COMPLEX_UNIT_SP, node.style.fontSize);
            if (node.style.color != null) {
                views.setTextColor(R.id.glance_text, node.style.color);
            }
            if (node.maxLines > 0) {
                views.setInt(R.id.glance_text, "setMaxLines", node.maxLines);
            }
            return views;
        }
        RemoteViews views = new RemoteViews(pkg, R.layout.glance_column);
        if (node.kind == UiNode.SPACER) {
            views.setViewPadding(R.id.glance_column, 0, px(context, node.height), 0, 0);
            return views;
        }
        views.removeAllViews(R.id.glance_column);
        for (UiNode child : node.children) {
            views.addView(R.id.glance_column, toViews(context, appWidgetId, child));
        }
        if (node.padding > 0) {
            int padding = px(context, node.padding);
            views.setViewPadding(R.id.glance_column, padding, padding, padding, padding);
        }
        if (node.background != null) {
            views.setInt(R.id.glance_column, "setBackgroundColor", node.background);
        }
        if (node.tap != null) {
            PendingIntent tap = PendingIntent.getActivity(context, appWidgetId, node.tap,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.glance_column, tap);
        }
        return views;
    }

    private static int px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
