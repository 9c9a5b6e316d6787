package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.WriteMode;

/**
 * Decodes one value from the tokenizer's text with kotlinx's Json (the codec's settings), then moves to
 * its end; that Json works out mode and descriptor itself.
 */
public final class StreamingDecoder {
    private final JsonCodec codec;
    private final JsonTokenizer tokenizer;

    public StreamingDecoder(JsonCodec codec, WriteMode mode, JsonTokenizer tokenizer, SerialDescriptor descriptor) {
        this.codec = codec;
        this.tokenizer = tokenizer;
    }

    public Object decodeSerializableValue(DeserializationStrategy deserializer) {
        String text = tokenizer.source.substring(tokenizer.position);
        Object value = codec.configuration.toJson(codec.serializersModule).decodeFromString(deserializer, text);
        tokenizer.position = tokenizer.source.length();
        return value;
    }
}
