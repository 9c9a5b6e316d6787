// Stands in for AndroidX activity's ordered queue of back callbacks (newest first).
package unnamed;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayDeque;

public final class HandlerQueue {
    public final ArrayDeque<OnBackPressedCallback> entries = new ArrayDeque<>();

    /** Nothing here keeps a summary of the enabled state: a back press asks each handler in turn. */
    public void update() {
    }
}
