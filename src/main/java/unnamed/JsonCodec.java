package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

public abstract class JsonCodec {

    public static final DefaultJsonCodec DEFAULT = new DefaultJsonCodec(
            new JsonSettings(false, true, "    ", false, "type", true, ClassDiscriminatorMode.POLYMORPHIC, true, 400),
            SerializersModuleKt.getEmptySerializersModule()
    );


    public final JsonSettings configuration;
    public final SerializersModule serializersModule;
    public final VariantCache buffer;


    public JsonCodec(
            JsonSettings configuration,
            SerializersModule serializersModule

    ) {
        super();
        this.configuration = configuration;
        this.serializersModule = serializersModule;
        // Each codec owns its own VariantCache.
        buffer = new VariantCache((byte) 6);
    }


    /**
     * Decodes exactly one value; anything but end of input after it fails.
     */
    public final Object decodeFromString(String str, KSerializer deserializer) {
        Object decodeSerializableValue;
        // getClass on each argument throws NullPointerException early for a null deserializer or
        // string.
        deserializer.getClass();
        str.getClass();
        JsonTokenizer composer = Builders.readerFor(this, str);
        StreamingDecoder decoder = new StreamingDecoder(
                this, JsonMode.OBJ,
                composer,
                deserializer.getDescriptor()
        );
        decodeSerializableValue = decoder.decodeSerializableValue(
                deserializer
        );
        // token code 10 marks the end of input
        if (composer.consumeNextToken() == 10) {
            return decodeSerializableValue;
        }
        // The message shows the character just before position, the one that was read instead of
        // EOF.
        JsonTokenizer.fail(composer, "Expected EOF after parsing, but had " + composer.source.charAt(composer.position - 1) + " instead", 0, 6);
        // throw null ends the method if fail returns.
        throw null;
    }
}
