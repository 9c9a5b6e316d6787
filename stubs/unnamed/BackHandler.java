// Stands in for AndroidX activity's OnBackPressedCallback: an enabled flag, the registry it is in, and the
// action it runs on back.
package unnamed;

public final class BackHandler {
    public final WebBackNavigator navigator;
    public final Runnable action;
    public boolean enabled;
    public HandlerRegistry registry;

    public BackHandler(WebBackNavigator navigator, Runnable action) {
        this.navigator = navigator;
        this.action = action;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void handleBack() {
        action.run();
    }

    /** Takes the handler out of its dispatcher. */
    public void remove() {
        if (registry != null) {
            registry.remove(this);
        }
    }
}
