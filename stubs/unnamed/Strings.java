// Stand-in for Kotlin's String.take(n).
package unnamed;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {
    }

    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }
}
