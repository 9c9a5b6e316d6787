// Stands in for AndroidX activity's OnBackPressedCallback: an enabled flag, the registry it is in, and the
// action it runs on back.
package androidx.activity;

import unnamed.HandlerRegistry;
import unnamed.WebBackNavigator;

public final class OnBackPressedCallback {
    public final WebBackNavigator navigator;
    public final Runnable action;
    public boolean enabled;
    public HandlerRegistry registry;

    public OnBackPressedCallback(WebBackNavigator navigator, Runnable action) {
        this.navigator = navigator;
        this.action = action;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void handleOnBackPressed() {
        action.run();
    }

    /** Takes the handler out of its dispatcher. */
    public void remove() {
        if (registry != null) {
            registry.remove(this);
        }
    }
}
