package unnamed;

/** Error message texts. */
public final class Messages {
    /** prefix + first + separator + second, e.g. "index: 7, size: 5". */
    public static String pairMessage(int first, int second, String prefix, String separator) {
        return TextJoiner.formatPair(first, second, prefix, separator);
    }
}
