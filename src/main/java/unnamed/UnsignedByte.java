/*
 * Wraps a byte read as 0..255 for ordering and text, while equals and hashCode use the raw byte;
 * this agrees because masking maps each byte to a distinct value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedByte implements Comparable {
    public final byte value;

    public UnsignedByte(byte value) {
        this.value = value;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        byte own = this.value;
        byte other = ((UnsignedByte) obj).value;
        // Masking with 255 makes (byte) -1 compare as 255, so it sorts above 1.
        return Intrinsics.compare(own & 255, 255 & other);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UnsignedByte)) {
            return false;
        }
        byte own = this.value;
        byte other = ((UnsignedByte) obj).value;
        return own == other;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value & 255);
    }
}
