// Stands in for AndroidX activity's OnBackPressedDispatcher: back goes to the newest enabled handler, else
// to the activity's default back behaviour.
package unnamed;

public final class BackDispatcher {
    public final HandlerRegistry handlers = new HandlerRegistry();
    private final Runnable fallback;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        for (BackHandler handler : handlers.queue.entries.toArray(new BackHandler[0])) {
            if (handler.enabled) {
                handler.handleBack();
                return;
            }
        }
        fallback.run();
    }
}
