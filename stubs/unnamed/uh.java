// Stand-in under the short name uh: L cancels a coroutine scope with a cause (kotlinx.coroutines' CoroutineScope.cancel).
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class uh {
    private uh() {
    }

    public static void L(Object scope, Throwable cause) {
        CoroutineScopeKt.cancel((CoroutineScope) scope, (CancellationException) cause);
    }
}
