// Stands in for AndroidX activity's OnBackPressedDispatcherOwner role: owns the activity's back dispatcher.
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public final class BackPressOwner {
    private final OnBackPressedDispatcher dispatcher;

    public BackPressOwner(Runnable fallback) {
        dispatcher = new OnBackPressedDispatcher(fallback);
    }

    public OnBackPressedDispatcher getDispatcher() {
        return dispatcher;
    }
}
