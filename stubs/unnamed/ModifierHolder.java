// Stand-in for GlanceModifier: a size element (FillSpec, SizeSpec) plus the tap, background and padding
// that the renderer applies to a column.
package unnamed;

import android.content.Intent;

public class ModifierHolder {
    public final Object element;
    public Intent tap;
    public Integer background;
    public float padding;

    public ModifierHolder(Object element) {
        this.element = element;
    }

    /** Tapping the column starts this activity intent (actionStartActivity). */
    public final ModifierHolder clickable(Intent intent) {
        this.tap = intent;
        return this;
    }

    public final ModifierHolder background(int color) {
        this.background = color;
        return this;
    }

    public final ModifierHolder padding(float dp) {
        this.padding = dp;
        return this;
    }
}
