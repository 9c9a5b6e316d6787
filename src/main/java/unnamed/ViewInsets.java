package unnamed;

import android.view.View;

/** Sets a view's window-insets listener and asks for the insets to be applied. */
public final class ViewInsets {
    private ViewInsets() {
    }

    public static void setListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
        view.requestApplyInsets();
    }
}
