// Stand-in for Kotlin's listOf(vararg) and kotlinx.serialization's string reader factory.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class Builders {
    private Builders() {
    }

    public static List<Object> listOf(Object[] elements) {
        return ArraysKt.asList(elements.clone());
    }

    public static JsonTokenizer readerFor(JsonCodec codec, String text) {
        return new JsonTokenizer(text);
    }
}
