// Stand-in for Glance's Spacer composable under the short name dw0 uses.
package unnamed;

public final class hj {
    private hj() {
    }

    public static void b(SpacerSpec spec, UiComposer composer, int changed) {
        WidgetSupport.spacer(spec, composer, changed);
    }
}
