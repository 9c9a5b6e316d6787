/*
 * Base for JSON codecs that pairs settings with a serializers module and gives each instance its
 * own descriptor schema cache. decodeFromString tokenizes the text and decodes one value with a
 * streaming decoder in object mode, using the deserializer's descriptor. It then requires the
 * tokenizer to be at end of input, so trailing content after a complete value fails instead of
 * being ignored.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.internal.DescriptorSchemaCache;
import kotlinx.serialization.json.internal.WriteMode;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

public abstract class JsonCodec {

    /**
     * Shared codec built on an empty serializers module, so it has no contextual or polymorphic
     * registrations of its own.
     */
    public static final DefaultJsonCodec DEFAULT = new DefaultJsonCodec(
            new JsonSettings(false, true, "    ", false, "type", true, ClassDiscriminatorMode.POLYMORPHIC, true, 400),
            SerializersModuleKt.getEmptySerializersModule()
    );


    public final JsonSettings configuration;
    public final SerializersModule serializersModule;
    public final DescriptorSchemaCache schemaCache;


    public JsonCodec(
            JsonSettings configuration,
            SerializersModule serializersModule

    ) {
        super();
        this.configuration = configuration;
        this.serializersModule = serializersModule;
        // Each codec owns its own DescriptorSchemaCache.
        schemaCache = new DescriptorSchemaCache();
    }


    public final Object decodeFromString(String str, KSerializer deserializer) {
        Object value;
        // Calling getClass on both arguments makes a null deserializer or string fail before any
        // tokenizer is created.
        deserializer.getClass();
        str.getClass();
        JsonTokenizer tokenizer = new JsonTokenizer(str);
        StreamingDecoder decoder = new StreamingDecoder(
                this, WriteMode.OBJ,
                tokenizer,
                deserializer.getDescriptor()
        );
        value = decoder.decodeSerializableValue(
                deserializer
        );
        // token code 10 marks the end of input
        if (tokenizer.consumeNextToken() == 10) {
            return value;
        }
        // The character at position - 1 is the one just consumed as the unexpected token, and it
        // is named in the message.
        JsonTokenizer.fail(tokenizer, "Expected EOF after parsing, but had " + tokenizer.source.charAt(tokenizer.position - 1) + " instead", 0, 6);
        throw null;
    }
}
