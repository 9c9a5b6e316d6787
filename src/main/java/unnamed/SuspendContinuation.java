package unnamed;

/** A continuation of a suspended call. */
public interface SuspendContinuation extends kotlin.coroutines.Continuation<Object> {
}
