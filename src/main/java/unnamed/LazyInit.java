/*
 * Builds a kotlinx list serializer each time it is invoked, chosen by the variant byte fixed at
 * construction. Variants 1, 8, 9 and 10 give lists of Notice, Lesson, Cancelled and Day, and any
 * other byte throws.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import ru.valbelor.push.Notice;
import ru.valbelor.widget.Cancelled;
import ru.valbelor.widget.Day;
import ru.valbelor.widget.Lesson;

/**
 * The list serializers that the serializers build lazily, one variant per list field.
 */
public final class LazyInit implements Function0<Object> {
    private final byte variant;

    public LazyInit(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 1:
                return BuiltinSerializersKt.ListSerializer(Notice.$serializer.INSTANCE);
            case 8:
                return BuiltinSerializersKt.ListSerializer(Lesson.$serializer.INSTANCE);
            case 9:
                return BuiltinSerializersKt.ListSerializer(Cancelled.$serializer.INSTANCE);
            case 10:
                return BuiltinSerializersKt.ListSerializer(Day.$serializer.INSTANCE);
            // Any other variant, such as 0 or 2, fails with the variant in the message.
            default:
                throw new IllegalArgumentException("variant " + variant);
        }
    }
}
