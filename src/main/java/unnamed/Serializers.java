package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Shared serializer values of the generated serializers.
 */
public final class Serializers {
    /** No type parameters. */
    public static final KSerializer[] EMPTY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private Serializers() {
    }

    /** The serializer of a String? field. */
    public static KSerializer nullableStringSerializer() {
        return BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    }
}
