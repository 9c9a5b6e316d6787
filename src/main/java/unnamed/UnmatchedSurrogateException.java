/*
 * Exception whose message TextJoiner.formatPair builds from the index, the length and two fixed
 * text pieces.
 */
package unnamed;

public final class UnmatchedSurrogateException extends IllegalArgumentException {
    public UnmatchedSurrogateException(int index, int length) {
        super(TextJoiner.formatPair(index, length, "Unpaired surrogate at index ", " of "));
    }
}
