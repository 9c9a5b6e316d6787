package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/** Frame of a restricted suspend function (no dispatcher in its context): Kotlin's RestrictedContinuationImpl. */
public abstract class RestrictedContinuationBase extends RestrictedContinuationImpl {
    public RestrictedContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
