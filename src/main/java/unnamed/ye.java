package unnamed;

/** Marks the element a te is made with. */
public interface ye {
}
