package unnamed;

/**
 * Ordering treats the byte as unsigned 0..255, so byte -1 sorts as 255, above byte 1.
 */
public final class dv0 implements Comparable {
    public final byte b;

    public dv0(byte b) {
        this.b = b;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        byte own = this.b;
        byte other = ((dv0) obj).b;
        return yx.o(own & 255, 255 & other);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof dv0)) {
            return false;
        }
        // Equal signed bytes are equal unsigned bytes, so this stays consistent with compareTo.
        byte own = this.b;
        byte other = ((dv0) obj).b;
        return own == other;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(this.b);
    }

    @Override
    public final String toString() {
        // Printed unsigned: byte -1 shows as "255".
        return String.valueOf(this.b & 255);
    }
}
