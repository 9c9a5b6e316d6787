/*
 * Hands out stable layout indices per layout key. A key already in indexByKey gets its stored
 * index back, and a new key takes the next slot not in reservedIndices, searching a ring of
 * LayoutLimits.slotCount slots. All lookups and updates in allocateIndex happen under the instance
 * lock, and every index returned, new or reused, is also added to usedIndices. awaitReady runs a
 * session keyed by maxIndex through SessionRunner.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

public final class LayoutIndexAllocator {

    public final Context context;
    public final LinkedHashMap indexByKey;
    public int nextIndex;
    public final int maxIndex;
    public final LinkedHashSet usedIndices;
    public final Set reservedIndices;

    public LayoutIndexAllocator(Context context,
            LinkedHashMap indexByKey,
            int nextIndex,
            int maxIndex,
            Set reservedIndices) {
        this.context = context;
        this.indexByKey = indexByKey;
        this.nextIndex = nextIndex;
        this.maxIndex = maxIndex;
        this.usedIndices = new LinkedHashSet();
        this.reservedIndices = reservedIndices;
    }

    public static final TaggedValue INDEX_MARKER = new TaggedValue((byte) 28);

    public final int allocateIndex(LayoutSpec layout) {
        LayoutKey key = WidgetSupport.layoutKey(layout);
        int intValue;
        synchronized (this) {
            Number number = (Number) this.indexByKey.get(key);
            if (number == null) {
                int nextIndex = this.nextIndex;
                // With slotCount 4, nextIndex 2 and reserved {2, 3}, the search tries 3, wraps to
                // 0 and takes it, leaving nextIndex at 1. If the search comes back to its starting
                // slot, every slot is reserved and it throws.
                while (this.reservedIndices.contains(nextIndex)) {
                    nextIndex = (nextIndex + 1) % LayoutLimits.slotCount;
                    if (nextIndex == this.nextIndex) {
                        throw new IllegalArgumentException(
                            "Cannot assign a valid layout index to the new layout: no free index left.");
                    }
                }
                this.nextIndex = (nextIndex + 1) % LayoutLimits.slotCount;
                this.usedIndices.add(Integer.valueOf(nextIndex));
                // Reserving the slot keeps later new keys from landing on it.
                this.reservedIndices.add(nextIndex);
                this.indexByKey.put(key, Integer.valueOf(nextIndex));

                return nextIndex;
            }
            intValue = number.intValue();
            this.usedIndices.add(Integer.valueOf(intValue));
        }
        return intValue;
    }

    public final Object awaitReady(Continuation<Object> continuation) {
        Object result = SessionRunner.INSTANCE.run(this.context, SessionType.standard, WidgetSupport.sessionKey(this.maxIndex), new TaggedBlock(this, null, (byte) 2), continuation);
        // A suspended result is returned unchanged so the caller suspends; any other completion
        // yields Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
