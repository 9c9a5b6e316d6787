/*
 * Reads and writes single bytes by loading the aligned 4-byte word containing them with
 * Unsafe.getInt and shifting. The big- and little-endian entry points differ only in which end of
 * the word byte 0 sits. It also looks up Buffer's address field and logs missing Unsafe methods.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Byte access through Unsafe's int access, for either byte order, and probing what Unsafe offers. */
public final class UnsafeSupport {
    public static final boolean isBigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private static int shift(long offset, boolean bigEndian) {
        // Byte position within the word times 8. Offset 5: little-endian gives 5&3=1, shift 8;
        // big-endian gives ~5&3=2, shift 16.
        return (int) ((bigEndian ? ~offset : offset) & 3) << 3;
    }

    private static byte getByte(long offset, Object target, boolean bigEndian) {
        // offset & ~3 rounds down to the word start (5 gives 4); the byte cast keeps the low 8
        // bits after shifting.
        return (byte) (UnsafeAccess.UNSAFE.getInt(target, offset & ~3) >>> shift(offset, bigEndian));
    }

    private static void putByte(Object target, long offset, byte value, boolean bigEndian) {
        int shift = shift(offset, bigEndian);
        int word = UnsafeAccess.UNSAFE.getInt(target, offset & ~3);
        // The mask clears just the target byte, and value & 0xFF stops sign extension from
        // overwriting the word's other three bytes.
        UnsafeAccess.UNSAFE.putInt(target, offset & ~3, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    public static byte getByteBigEndian(long offset, Object target) {
        return getByte(offset, target, true);
    }

    public static byte getByteLittleEndian(long offset, Object target) {
        return getByte(offset, target, false);
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, true);
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, false);
    }

    /** java.nio.Buffer's address field, or null where there is none. */
    public static Field bufferAddressField() {
        try {
            return Buffer.class.getDeclaredField("address");
        } catch (NoSuchFieldException e) {
            // Returns null when Buffer has no such field.
            return null;
        }
    }

    public static void logMissingMethod(Throwable e) {
        Logger.getLogger(UnsafeSupport.class.getName()).log(Level.WARNING, "Unsafe method missing: " + e);
    }
}
