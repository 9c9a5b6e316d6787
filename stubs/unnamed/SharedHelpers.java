// Stand-in for Glance's Text composable (as the title calls it) and Kotlin's lateinit check failure.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static void text(String text, ModifierHolder modifier, TextStyleSpec style, int maxLines, UiComposer composer, int changed, int defaults) {
        CoreUtils.text(text, modifier, style, maxLines, composer, changed, defaults);
    }

    /** Throws UninitializedPropertyAccessException("lateinit property NAME has not been initialized"). */
    public static void throwLateinitNotInitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
