package unnamed;

import kotlinx.serialization.SerializationException;

/** Reads JSON text from position on; consumeNextToken gives 10 at the end of input and 0 for anything else. */
public final class JsonTokenizer {
    public final String source;
    public int position;

    public JsonTokenizer(String source) {
        this.source = source;
    }

    /** Skips whitespace, then steps over one character; 10 when none is left. */
    public int consumeNextToken() {
        while (position < source.length() && Character.isWhitespace(source.charAt(position))) {
            position++;
        }
        if (position == source.length()) {
            return 10;
        }
        position++;
        return 0;
    }

    /** Throws SerializationException; bit 2 of defaults means "at the tokenizer's position" instead of at. */
    public static void fail(JsonTokenizer tokenizer, String message, int at, int defaults) {
        int offset = (defaults & 2) != 0 ? tokenizer.position : at;
        throw new SerializationException("Unexpected JSON token at offset " + offset + ": " + message);
    }
}
