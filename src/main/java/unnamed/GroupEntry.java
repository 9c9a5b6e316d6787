package unnamed;

/** One group of a GroupTable, as seen at the table's version (nothing reads its parts back). */
public final class GroupEntry {
    public GroupEntry(GroupTable table, int group, int version) {
    }
}
