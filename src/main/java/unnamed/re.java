package unnamed;

/** Marks the source a te is made from. */
public interface re {
}
