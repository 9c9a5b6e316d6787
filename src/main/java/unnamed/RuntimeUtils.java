package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Starts coroutines as kotlinx's launch does when called with default arguments. */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    /**
     * Starts a coroutine in the scope, as kotlinx's launch does; bit 1 of the mask means "default context",
     * bit 2 "default start". The block is a suspend lambda: invoke(scope, continuation).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart how = (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, ctx, how, block);
    }
}
