package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** A suspend function's frame (Kotlin's ContinuationImpl): each resumption calls resume with the result. */
public abstract class ContinuationFrame extends ContinuationImpl {
    public ContinuationFrame(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object resume(Object result) throws Exception;

    @Override
    protected final Object invokeSuspend(Object result) {
        try {
            return resume(result);
        } catch (Exception e) {
            throw ContinuationFrame.<RuntimeException>rethrow(e);
        }
    }

    /** Rethrows e unchanged, checked or not, as Kotlin code does. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
