package unnamed;

/** Receives callback events. */
public abstract class CallbackBase {
    public abstract void onEvent(CallbackEvent event);
}
