/*
 * Pads the view it listens to by the insets of the system bars, so content stays clear of them. On
 * API 30 and later it reads the systemBars type. On older versions it falls back to the deprecated
 * system-window insets.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** Listeners of MainActivity. Variant 27: pads the root view by the system bars' insets. */
public final class Callbacks implements View.OnApplyWindowInsetsListener {
    /**
     * The variant number is accepted but not kept.
     */
    public Callbacks(byte variant) {
    }

    /** Throws IllegalArgumentException with the message prefix + value + suffix. */
    public static void throwWithMessage(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    @Override
    @SuppressWarnings("deprecation")
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Build.VERSION_CODES.R is API 30. Both branches set all four paddings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        } else {
            view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        // The insets are returned unconsumed, so they also reach the view's children.
        return insets;
    }
}
