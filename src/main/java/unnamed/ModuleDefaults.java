package unnamed;

import kotlinx.serialization.modules.SerializersModuleKt;

/** The empty serializers module. */
public final class ModuleDefaults {
    public static final SerializerRegistry EMPTY = new SerializerRegistry(SerializersModuleKt.getEmptySerializersModule());
}
