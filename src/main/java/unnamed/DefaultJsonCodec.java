package unnamed;

/** A JSON codec with given settings and serializers. */
public final class DefaultJsonCodec extends JsonCodec {
    public DefaultJsonCodec(JsonSettings configuration, SerializerRegistry serializersModule) {
        super(configuration, serializersModule);
    }
}
