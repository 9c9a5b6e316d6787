package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's coroutine suspension marker. */
public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineState() {
    }
}
