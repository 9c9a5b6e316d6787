package unnamed;

/** Marks the element a SourcedElement is made with. */
public interface Element {
}
