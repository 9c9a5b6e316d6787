// Stand-in for Compose's composableLambda (a body run inside its own group).
package unnamed;

import kotlin.jvm.functions.Function3;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static Function3 composableLambda(int key, Function3 block, UiComposer composer) {
        return (scope, composerArg, flags) -> {
            UiComposer c = (UiComposer) composerArg;
            c.startGroup(key);
            Object result = block.invoke(scope, c, flags);
            c.endGroup(false);
            return result;
        };
    }
}
