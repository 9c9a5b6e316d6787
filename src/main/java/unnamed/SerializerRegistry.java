package unnamed;

import kotlinx.serialization.modules.SerializersModule;

/** The serializers a codec finds classes' serializers in: a kotlinx SerializersModule. */
public final class SerializerRegistry {
    public final SerializersModule module;

    public SerializerRegistry(SerializersModule module) {
        this.module = module;
    }
}
