// Stand-in under the short name uh: F is Glance's LazyColumn (its items drawn in order, no scrolling
// collection); L cancels a coroutine scope with a cause (kotlinx.coroutines' CoroutineScope.cancel).
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class uh {
    private uh() {
    }

    public static void F(ModifierHolder modifier, ds content, UiComposer composer, int changed) {
        composer.openNode(UiNode.container(UiNode.LIST, modifier));
        content.items(composer);
        composer.closeNode();
    }

    public static void L(Object scope, Throwable cause) {
        CoroutineScopeKt.cancel((CoroutineScope) scope, (CancellationException) cause);
    }
}
