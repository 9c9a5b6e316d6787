package unnamed;

import java.util.LinkedHashMap;

/** The map a message's data is kept in: keys in insertion order. */
public final class ArrayMap extends LinkedHashMap<String, String> {
    public ArrayMap(int capacity) {
        super(capacity);
    }
}
