/*
 * Yields the boxed ints of an inclusive progression from start toward endInclusive in steps of
 * step, counting up for a positive step and down otherwise. Iteration ends only when nextValue
 * equals endInclusive, so the end must be reachable from start in whole steps.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntRangeIterator implements Iterator, KMappedMarker {

    public boolean hasMore;
    public final int last;
    public int nextValue;
    public final int step;

    public IntRangeIterator(int start, int endInclusive, int step) {
        this.step = step;
        this.last = endInclusive;
        // Start 1, end 5, step 2 gives 1, 3, 5; start 5, end 1, step 2 is empty.
        this.hasMore = this.step > 0 ? start <= endInclusive :
                start >= endInclusive;

        // An empty range parks nextValue on last, so the first next call throws
        // NoSuchElementException.
        this.nextValue = !hasMore ? endInclusive : start;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        int value = this.nextValue;
        if (value == this.last) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.nextValue = value + this.step;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
