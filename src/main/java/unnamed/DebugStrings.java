package unnamed;

/** Debug texts, as kotlinx-coroutines prints them. */
public final class DebugStrings {
    /** The object's identity hash in hex. */
    public static String hexAddress(Object o) {
        return kotlinx.coroutines.DebugStringsKt.getHexAddress(o);
    }
}
