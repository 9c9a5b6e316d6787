package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** The JVM's Unsafe, for compare-and-swap on fields by offset. */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = load();

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The offset of a declared field, for Unsafe's field operations. */
    public static long offset(Class<?> type, String field) {
        try {
            return UNSAFE.objectFieldOffset(type.getDeclaredField(field));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
