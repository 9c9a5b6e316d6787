package unnamed;

/** Marks an event handed to a callback. */
public interface CallbackEvent {
}
