package unnamed;

/**
 * The steps of a generated hashCode: the running hash plus the next field's hash, times 31.
 */
public final class Hashing {
    private Hashing() {
    }

    public static int combine(int hash, Object field, int factor) {
        return (hash + field.hashCode()) * factor;
    }

    public static int combineInt(int field, int hash, int factor) {
        return (hash + Integer.hashCode(field)) * factor;
    }
}
