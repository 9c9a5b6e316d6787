// Stand-in for Glance's Column (a body inside a column with a modifier), LazyColumn (its items drawn in order, no
// scrolling collection), TextStyle and sp units.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class UiHelpers {
    private UiHelpers() {
    }

    public static void withModifier(ModifierHolder modifier, Function3 content, UiComposer composer, int changed) {
        composer.openNode(UiNode.container(UiNode.COLUMN, modifier));
        content.invoke(LayoutScope.INSTANCE, composer, 0);
        composer.closeNode();
    }

    public static void lazyColumn(ModifierHolder modifier, ListContent content, UiComposer composer, int changed) {
        composer.openNode(UiNode.container(UiNode.LIST, modifier));
        content.items(composer);
        composer.closeNode();
    }

    /** Bit 8 of defaults leaves the weight normal; otherwise the text is bold. */
    public static TextStyleSpec textStyle(float fontSize, Integer color, int defaults) {
        return new TextStyleSpec(fontSize, color, (defaults & 8) == 0);
    }

    public static float fontSize(int sp) {
        return sp;
    }
}
