package unnamed;

/** Group records, five ints each (the fourth is the group's size); version changes on every write. */
public final class GroupTable {
    public int[] groups = new int[0];
    public int version;
    public boolean writerOpen;
}
