/*
 * Walks the group records of a GroupTable from a start index up to an exclusive end, returning one
 * GroupEntry per group and advancing by each group's size rather than by one. The table version
 * captured when iteration starts is compared on every next call. A mismatch, like a writer being
 * open at creation, is reported through TableErrors.concurrentModification. Removal is always
 * rejected.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class EntryIterator implements Iterator, KMappedMarker {

    public final GroupTable table;
    public final int end;
    /**
     * Index of the next group record; hasNext is true while it is below end.
     */
    public int cursor;
    public int version;
    public final byte state;


    public EntryIterator(GroupTable table, int start, int end) {
        this.state = 0;
        this.table = table;
        this.end = end;
        this.cursor = start;
        this.version = table.version;
        if (table.writerOpen) {
            TableErrors.concurrentModification();
        }
    }

    public EntryIterator(GroupTable table, int size, EntryFilter filter, EntryContext context) {
        this.state = 1;
        this.table = table;
        this.end = size;
        this.cursor = table.version;
    }


    @Override
    public final Object next() {
        if (this.state != 0) {
            throw null;
        }

        GroupTable table = this.table;
        int group = this.cursor;
        if (table.version != this.version) {
            TableErrors.concurrentModification();
        }

        // each group record spans five ints; the fourth holds the group size
        this.cursor = group + table.groups[group * 5 + 3];
        // The entry receives the version captured by this iterator, not the table's current one.
        return new GroupEntry(table, group, this.version);
    }

    @Override
    public final boolean hasNext() {
        if (this.state != 0) {
            throw null;
        }
        return this.cursor < this.end;
    }

    @Override
    public final void remove() {
        if (this.state == 0) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
