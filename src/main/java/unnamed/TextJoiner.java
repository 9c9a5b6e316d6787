package unnamed;

/** Joins text pieces. */
public final class TextJoiner {
    /** prefix + first + separator + second, e.g. "at 3 of 5". */
    public static String formatPair(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}
