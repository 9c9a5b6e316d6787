package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Values a codec works out once per key and keeps; variant tells which kind of cache it is. */
public final class VariantCache {
    public final byte variant;
    public final Map<Object, Object> entries = new ConcurrentHashMap<>();

    public VariantCache(byte variant) {
        this.variant = variant;
    }
}
