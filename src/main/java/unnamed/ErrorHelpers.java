package unnamed;

/** Throwing helpers of compiled code. */
public class ErrorHelpers {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
