// Stands in for AndroidX activity's OnBackPressedDispatcher: back goes to the newest enabled handler, else
// to the activity's default back behaviour.
package androidx.activity;

import unnamed.HandlerRegistry;

public final class OnBackPressedDispatcher {
    public final HandlerRegistry handlers = new HandlerRegistry();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        for (OnBackPressedCallback handler : handlers.queue.entries.toArray(new OnBackPressedCallback[0])) {
            if (handler.enabled) {
                handler.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
