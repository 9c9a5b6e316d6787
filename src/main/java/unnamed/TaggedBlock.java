package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** Merged session block; variant 2 (the only one created) saves a LayoutIndexAllocator's indices under the session key. */
public final class TaggedBlock {
    public final Object owner;
    public final Object argument;
    public final byte variant;

    public TaggedBlock(Object owner, Object argument, byte variant) {
        this.owner = owner;
        this.argument = argument;
        this.variant = variant;
    }

    public Object run(Context context, String key) {
        if (variant != 2) {
            throw new IllegalStateException("TaggedBlock variant " + variant);
        }
        LayoutIndexAllocator allocator = (LayoutIndexAllocator) owner;
        SharedPreferences.Editor editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().clear();
        synchronized (allocator) {
            for (Object entry : allocator.indexByKey.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                editor.putInt(String.valueOf(pair.getKey()), ((Number) pair.getValue()).intValue());
            }
        }
        editor.commit();
        return Done.INSTANCE;
    }
}
