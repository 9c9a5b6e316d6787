package unnamed;

/** Marks the context of a group entry walk. */
public interface EntryContext {
}
