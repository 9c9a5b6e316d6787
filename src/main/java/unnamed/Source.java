package unnamed;

/** Marks the source a SourcedElement is made from. */
public interface Source {
}
