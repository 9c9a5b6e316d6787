/*
 * Wraps an int read as an unsigned 32-bit number, with equality and hash based on the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object o) {
        // Flipping the sign bit turns unsigned order into signed order: -1 becomes 0x7FFFFFFF and
        // sorts above 1, which becomes 0x80000001.
        return Intrinsics.compare(this.value ^ Integer.MIN_VALUE, ((UnsignedInt) o).value ^ Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof UnsignedInt) && this.value == ((UnsignedInt) o).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Masking to the low 32 bits of a long prints -1 as 4294967295.
        return String.valueOf(((long) this.value) & 4294967295L);
    }
}
