/*
 * Read-only random-access view of the range [start, end) of another ReadOnlyList, mapping each
 * index to offset + index in the source. Sublists of a view are built directly on the original
 * source with the offsets added, so views never stack.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends ReadOnlyList implements RandomAccess {
    public final ReadOnlyList source;
    public final int offset;
    public final int size;

    public SubList(ReadOnlyList source, int start, int end) {
        super(0);
        this.source = source;
        this.offset = start;
        // For start 2 and end 5, the view has size 3 and get(0) reads source index 2.
        CoreUtils.checkRange(this.offset, end, source.getSize());
        this.size = end - this.offset;
    }

    @Override
    public final int getSize() {return this.size;}

    @Override
    public final Object get(int index) {
        int count = this.size;
        if (index < 0 || index >= count) {
            IndexErrors.outOfBounds(TextJoiner.formatPair(index, count, "index: ", ", size: "));

            return null;
        }
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int start, int endIndex) {
        CoreUtils.checkRange(start, endIndex, this.size);
        int offset = this.offset;
        // subList(1, 3) of a view at offset 2 reads source indices 3 and 4.
        return new SubList(this.source, start + offset, endIndex + offset);
    }
}
