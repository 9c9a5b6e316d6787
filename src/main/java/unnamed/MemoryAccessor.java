/*
 * Declares typed reads and writes of primitive fields at raw offsets, built on an Unsafe passed in
 * at construction. Subclasses supply each accessor and say whether raw memory access is possible.
 */
package unnamed;

import sun.misc.Unsafe;

/** Typed field access through Unsafe (kind: which accessor; not kept). */
public abstract class MemoryAccessor {
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe, byte kind) {
        this.unsafe = unsafe;
    }

    /**
     * Reads take the offset before the target object, while the writes below take the target
     * first.
     */
    public abstract boolean getBoolean(long offset, Object target);

    public abstract byte getByte(long offset, Object target);

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract boolean isMemoryAvailable();

    /** Whether there is an Unsafe to use. */
    public boolean isBulkAvailable() {
        // This is the only check made here: a null Unsafe makes bulk access unavailable.
        return unsafe != null;
    }
}
