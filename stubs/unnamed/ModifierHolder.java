// Stand-in for GlanceModifier: the tap, background and padding that the renderer applies to a column (its size
// element, FillSpec or SizeSpec, is not drawn, so it is not kept).
package unnamed;

import android.content.Intent;

public class ModifierHolder {
    public Intent tap;
    public Integer background;
    public float padding;

    public ModifierHolder(Object element) {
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
