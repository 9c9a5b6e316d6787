package unnamed;

/** Marks a filter over group entries. */
public interface EntryFilter {
}
