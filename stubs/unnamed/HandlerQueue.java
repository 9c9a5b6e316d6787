// Stands in for AndroidX activity's ordered queue of back callbacks (newest first) and its enabled state.
package unnamed;

import java.util.ArrayDeque;

public final class HandlerQueue {
    public final ArrayDeque<BackHandler> entries = new ArrayDeque<>();
    public boolean anyEnabled;

    /** Recomputes whether any queued handler would take a back press. */
    public void update() {
        boolean any = false;
        for (BackHandler handler : entries) {
            any |= handler.enabled;
        }
        anyEnabled = any;
    }
}
