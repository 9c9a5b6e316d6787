/*
 * Reads and writes primitive values at raw offsets through sun.misc.Unsafe, with behaviour
 * selected by variant. Variants 0 and 1 behave identically: byte and boolean access goes through
 * UnsafeSupport's byte-order-specific helpers, and doubles and floats move as their long and int
 * bit patterns via Unsafe.getLong/getInt and putLong/putInt. Any other variant calls the matching
 * Unsafe accessor directly. isBulkAvailable and isMemoryAvailable probe the Unsafe class by
 * reflection for the methods those paths need, and log any failure through
 * UnsafeSupport.logMissingMethod.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {

    /**
     * Selects the access path. 0 and 1 use byte helpers and bit-pattern transfers, any other value
     * uses Unsafe's typed accessors, and only 2 runs the reflective probe in isBulkAvailable.
     */
    public final byte variant;


    public UnsafeMemoryAccessor(Unsafe unsafe, byte variant) {
        // The superclass always receives variant 0; the methods overridden here switch on this
        // field alone.
        super(unsafe, (byte) 0);
        this.variant = variant;
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        byte value;
        switch (variant) {
            case 0:
                // The helper matching the platform byte order is chosen from
                // UnsafeSupport.isBigEndian. Any non-zero byte reads as true, so a stored 2 or -1
                // also gives true.
                if (UnsafeSupport.isBigEndian) value = UnsafeSupport.getByteBigEndian(offset, target);
                else value = UnsafeSupport.getByteLittleEndian(offset, target);
                return value != 0;
            case 1:
                if (UnsafeSupport.isBigEndian) value = UnsafeSupport.getByteBigEndian(offset, target);
                else value = UnsafeSupport.getByteLittleEndian(offset, target);
                return value != 0;
            default:
                // Variants other than 0 and 1 rely on Unsafe's own boolean read at the object
                // offset.
                return this.unsafe.getBoolean(target, offset);

        }

    }

    @Override
    public final byte getByte(long offset, Object target) {
        switch (variant) {
            case 0:
                // Uses the same byte-order dispatch as getBoolean and returns the raw byte.
                return UnsafeSupport.isBigEndian ? UnsafeSupport.getByteBigEndian(offset, target) : UnsafeSupport.getByteLittleEndian(offset, target);
            case 1:
                return UnsafeSupport.isBigEndian ? UnsafeSupport.getByteBigEndian(offset, target) : UnsafeSupport.getByteLittleEndian(offset, target);
            default:
                return this.unsafe.getByte(target, offset);

        }
    }

    @Override
    public final double getDouble(long offset, Object target) {
        switch (variant) {
            case 0:
                // getLong fetches all 8 bytes and longBitsToDouble reinterprets them without
                // numeric conversion, so 0x3FF0000000000000 reads as 1.0.
                return java.lang.Double.longBitsToDouble(this.unsafe.getLong(target, offset));
            case 1:
                return java.lang.Double.longBitsToDouble(this.unsafe.getLong(target, offset));
            default:
                return this.unsafe.getDouble(target, offset);

        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (variant) {
            case 0:
                // The int bits are reinterpreted the same way: 0x3F800000 reads as 1.0f.
                return java.lang.Float.intBitsToFloat(this.unsafe.getInt(target, offset));
            case 1:
                return java.lang.Float.intBitsToFloat(this.unsafe.getInt(target, offset));
            default:
                return this.unsafe.getFloat(target, offset);

        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        byte stored;
        switch (variant) {
            case 0:
                // true is stored as 1 and false as 0, matching the non-zero test in getBoolean.
                stored = value ? (byte) 1 : (byte) 0;
                if (UnsafeSupport.isBigEndian) UnsafeSupport.putByteBigEndian(target, offset, stored);
                else UnsafeSupport.putByteLittleEndian(target, offset, stored);
                return;
            case 1:
                stored = value ? (byte) 1 : (byte) 0;
                if (UnsafeSupport.isBigEndian) UnsafeSupport.putByteBigEndian(target, offset, stored);
                else UnsafeSupport.putByteLittleEndian(target, offset, stored);
                return;
            default:
                this.unsafe.putBoolean(target, offset, value);
                return;

        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        switch (variant) {
            case 0:
                if (UnsafeSupport.isBigEndian) UnsafeSupport.putByteBigEndian(target, offset, value);
                else UnsafeSupport.putByteLittleEndian(target, offset, value);
                return;
            case 1:
                if (UnsafeSupport.isBigEndian) UnsafeSupport.putByteBigEndian(target, offset, value);
                else UnsafeSupport.putByteLittleEndian(target, offset, value);
                return;
            default:
                this.unsafe.putByte(target, offset, value);
                return;

        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (variant) {
            case 0: {
                // doubleToLongBits maps every NaN to one canonical pattern, so a NaN written on
                // this path reads back as that canonical NaN rather than with its original bits.
                this.unsafe.putLong(target, offset, java.lang.Double.doubleToLongBits(value));
                return;
            }
            case 1: {
                this.unsafe.putLong(target, offset, java.lang.Double.doubleToLongBits(value));
                return;
            }
            default:
                this.unsafe.putDouble(target, offset, value);
                return;

        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (variant) {
            case 0: {
                // floatToIntBits likewise canonicalizes NaN, and 1.0f is stored as 0x3F800000.
                this.unsafe.putInt(target, offset, java.lang.Float.floatToIntBits(value));
                return;
            }
            case 1: {
                this.unsafe.putInt(target, offset, java.lang.Float.floatToIntBits(value));
                return;
            }
            default:
                this.unsafe.putFloat(target, offset, value);
                return;
        }
    }

    @Override
    public boolean isBulkAvailable() {
        boolean bulk;
        switch (variant) {
            // Only variant 2 probes; 0, 1 and any other value return the superclass answer
            // unchanged.
            case 2:
                bulk = super.isBulkAvailable();
                // The probe runs only when the superclass already allows bulk access. bulk is
                // reset first, so a single missing method leaves the result false.
                if (bulk) {
                    bulk = false;
                    try {
                        Class unsafeClass = this.unsafe.getClass();
                        // getMethod throws NoSuchMethodException for an absent overload, which
                        // jumps to the catch and skips the remaining probes.
                        unsafeClass.getMethod("getByte", new Class[]{
                                Object.class,
                                java.lang.Long.TYPE
                        });
                        unsafeClass.getMethod("putByte", new Class[]{
                                Object.class,
                                java.lang.Long.TYPE,
                                Byte.TYPE
                        });
                        unsafeClass.getMethod("getBoolean", new Class[]{
                                Object.class,
                                java.lang.Long.TYPE
                        });
                        unsafeClass.getMethod("putBoolean", new Class[]{
                                Object.class,
                                java.lang.Long.TYPE,
                                Boolean.TYPE
                        });
                        unsafeClass.getMethod("getFloat", new Class[]{Object.class,
                                java.lang.Long.TYPE
                        });
                        unsafeClass.getMethod("putFloat", new Class[]{
                                Object.class,
                                java.lang.Long.TYPE,
                                Float.TYPE
                        });
                        unsafeClass.getMethod("getDouble", new Class[]{
                                Object.class,
                                java.lang.Long.TYPE
                        });
                        unsafeClass.getMethod("putDouble", new Class[]{
                                Object.class,
                                java.lang.Long.TYPE,
                                Double.TYPE
                        });
                        // Reached only after all eight object-and-offset accessors were found.
                        bulk = true;

                    } catch (Throwable e) {
                        // Any throwable from the probe is logged and the method answers false.
                        UnsafeSupport.logMissingMethod(e);
                    }
                }
                return bulk;
            default:
                return super.isBulkAvailable();

        }
    }

    @Override
    public final boolean isMemoryAvailable() {
        boolean ok;
        switch (variant) {
            // Variants 0 and 1 report no raw memory support without probing.
            case 0:
                return false;
            case 1:
                return false;
            default:
                // Without an Unsafe instance there is nothing to probe.
                if (this.unsafe == null) {
                    return false;
                }
                try {

                    Class unsafeClass = this.unsafe.getClass();
                    // These two methods locate a field's offset and read a long at it; if either
                    // is absent, control ends in the catch.
                    unsafeClass.getMethod("objectFieldOffset", new Class[]{
                            Field.class
                    });
                    unsafeClass.getMethod("getLong", new Class[]{
                            Object.class,
                            java.lang.Long.TYPE
                    });
                    // A null buffer address field returns false even when the offset methods
                    // exist, and skips the address probes below.
                    if (UnsafeSupport.bufferAddressField() == null) {
                        return false;
                    }

                    Class memoryClass = this.unsafe.getClass();
                    // From here the probes look for overloads that take a raw long address instead
                    // of an object and offset.
                    memoryClass.getMethod("getByte",
                            Long.TYPE);
                    memoryClass.getMethod("putByte", new Class[]{
                            Long.TYPE, Byte.TYPE
                    });

                    memoryClass.getMethod("getInt", new Class[]{
                            java.lang.Long.TYPE
                    });
                    memoryClass.getMethod("putInt", new Class[]{
                            Long.TYPE,
                            Integer.TYPE
                    });

                    memoryClass.getMethod("getLong", new Class[]{
                            java.lang.Long.TYPE
                    });
                    memoryClass.getMethod("putLong", new Class[]{
                            Long.TYPE,
                            Long.TYPE
                    });

                    // Both copyMemory forms are required: address to address, and
                    // object-and-offset to object-and-offset.
                    memoryClass.getMethod("copyMemory", new Class[]{
                            Long.TYPE,
                            Long.TYPE,
                            Long.TYPE
                    });
                    memoryClass.getMethod("copyMemory", new Class[]{
                            Object.class,
                            java.lang.Long.TYPE,
                            Object.class,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                    });
                    ok = true;

                } catch (Throwable e) {
                    ok = false;
                    UnsafeSupport.logMissingMethod(e);
                }

                return ok;
        }
    }
}
