package unnamed;

import kotlin.coroutines.Continuation;

/** A suspend operation on one input (continuation last). */
public interface SuspendingOperation {
    Object run(Object input, Continuation<Object> continuation);
}
