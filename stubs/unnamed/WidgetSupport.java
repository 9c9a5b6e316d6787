// Stand-in for Glance's Spacer composable and the layout keys of its RemoteViews translation.
package unnamed;

public final class WidgetSupport {
    private WidgetSupport() {
    }

    public static void spacer(SpacerSpec spec, UiComposer composer, int changed) {
        composer.emit(UiNode.spacer(spec.height));
    }

    public static LayoutKey layoutKey(LayoutSpec spec) {
        return new LayoutKey(spec);
    }

    /** The name of the session that keeps one widget's layout indices. */
    public static String sessionKey(int appWidgetId) {
        return "appWidgetLayout-" + appWidgetId;
    }
}
