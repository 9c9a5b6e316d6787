package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** A suspend function's state machine frame: Kotlin's ContinuationImpl. */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
