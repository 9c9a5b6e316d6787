package unnamed;

import kotlinx.serialization.modules.SerializersModule;

/** A JSON codec with given settings and serializers. */
public final class DefaultJsonCodec extends JsonCodec {
    public DefaultJsonCodec(JsonSettings configuration, SerializersModule serializersModule) {
        super(configuration, serializersModule);
    }
}
