package unnamed;

/** A protobuf-lite message: mutable until makeImmutable; dynamicMethod serves the type's generated operations. */
public abstract class LiteMessage {
    private boolean mutable = true;
    /** -1 unknown, else 1 or 0: the remembered answer of isInitialized. */
    private byte initialized = -1;

    public final boolean isMutable() {
        return mutable;
    }

    public final void makeImmutable() {
        mutable = false;
    }

    public abstract LiteMessage newMutableInstance();

    public abstract Object dynamicMethod(int method);

    /** Whether the message has all its required fields, by its schema; remembered when memoize is set. */
    public static boolean isInitialized(LiteMessage message, boolean memoize) {
        if (message.initialized != -1) {
            return message.initialized == 1;
        }
        boolean ok = SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
        if (memoize) {
            message.initialized = (byte) (ok ? 1 : 0);
        }
        return ok;
    }
}
