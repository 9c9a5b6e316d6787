// Stands in for AndroidX activity's OnBackPressedDispatcherOwner role: owns the activity's back dispatcher.
package unnamed;

public final class BackPressOwner {
    private final BackDispatcher dispatcher;

    public BackPressOwner(Runnable fallback) {
        dispatcher = new BackDispatcher(fallback);
    }

    public BackDispatcher getDispatcher() {
        return dispatcher;
    }
}
