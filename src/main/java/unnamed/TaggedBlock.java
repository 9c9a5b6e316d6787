/*
 * Writes the allocator's key-to-index map into the SharedPreferences file named by the session
 * key, so that file ends up holding only the current map.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import kotlin.Unit;

/** Merged session block; variant 2 (the only one created) saves a LayoutIndexAllocator's indices under the session key. */
public final class TaggedBlock {
    public final Object owner;

    public TaggedBlock(Object owner, Object argument, byte variant) {
        this.owner = owner;
    }

    public Object run(Context context, String key) {
        LayoutIndexAllocator allocator = (LayoutIndexAllocator) owner;
        // clear() comes first, so keys the allocator no longer has do not survive in the file.
        SharedPreferences.Editor editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().clear();
        // The map is walked while holding the allocator's monitor.
        synchronized (allocator) {
            for (Object entry : allocator.indexByKey.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                // Keys are stored as their string form and values as ints.
                editor.putInt(String.valueOf(pair.getKey()), ((Number) pair.getValue()).intValue());
            }
        }
        // commit() writes synchronously, so the file is saved before run returns.
        editor.commit();
        return Unit.INSTANCE;
    }
}
