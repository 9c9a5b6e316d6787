// Part of the Compose/Glance stand-in: one node of the tree a widget body emits (a text with its style, a
// spacer, a column or a list, a column's tap intent); RemoteViewsRenderer turns the tree into RemoteViews.
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class UiNode {
    public static final int TEXT = 0;
    public static final int SPACER = 1;
    public static final int COLUMN = 2;
    public static final int LIST = 3;

    public final int kind;
    public final String text;
    public final TextStyleSpec style;
    /** 0: no limit. */
    public final int maxLines;
    /** A spacer's height in dp. */
    public final float height;
    public final Intent tap;
    public final Integer background;
    public final float padding;
    public final List<UiNode> children = new ArrayList<>();

    private UiNode(int kind, String text, TextStyleSpec style, int maxLines, float height, ModifierHolder modifier) {
        this.kind = kind;
        this.text = text;
        this.style = style;
        this.maxLines = maxLines;
        this.height = height;
        this.tap = modifier == null ? null : modifier.tap;
        this.background = modifier == null ? null : modifier.background;
        this.padding = modifier == null ? 0 : modifier.padding;
    }

    public static UiNode text(String text, TextStyleSpec style, int maxLines) {
        return new UiNode(TEXT, text, style, maxLines, 0, null);
    }

    public static UiNode spacer(float height) {
        return new UiNode(SPACER, null, null, 0, height, null);
    }

    public static UiNode container(int kind, ModifierHolder modifier) {
        return new UiNode(kind, null, null, 0, 0, modifier);
    }
}
