// Stands in for AndroidX activity's registry of back callbacks inside OnBackPressedDispatcher.
package unnamed;

import androidx.activity.OnBackPressedCallback;

import java.util.LinkedHashSet;

public final class HandlerRegistry {
    public final LinkedHashSet<OnBackPressedCallback> registered = new LinkedHashSet<>();
    public final HandlerQueue queue = new HandlerQueue();

    public void remove(OnBackPressedCallback handler) {
        registered.remove(handler);
        queue.entries.remove(handler);
        if (handler.registry == this) {
            handler.registry = null;
        }
    }
}
