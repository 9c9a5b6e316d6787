package unnamed;

/**
 * Callback that ignores every event; use it where a CallbackBase is required.
 */
public class NoOpCallback extends CallbackBase {
    /**
     * Do nothing with the event
     */
    @Override
    public void onEvent(CallbackEvent event) {
    }
}
