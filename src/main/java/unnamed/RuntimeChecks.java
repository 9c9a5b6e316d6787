package unnamed;

import kotlin.text.CharsKt;

/** Argument checks of the Kotlin runtime, and the shared empty active job state. */
public final class RuntimeChecks {
    public static final EmptyState emptyActive = new EmptyState(true);

    /** Returns radix, or throws IllegalArgumentException when it is outside 2..36. */
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
