/*
 * Yields first, then first + step, and so on, ending with last. If no step lands exactly on last,
 * a() keeps stepping past it.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SteppedIntIterator extends bR {
    public final int step;
    public final int last;
    public boolean hasMore;
    public int next;

    public SteppedIntIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean more = true;
        // A positive step is empty when first exceeds last, and a zero or negative step is empty
        // when first is below last. For example, (5, 1, 1) is empty, so next is set to last and
        // hasMore is false.
        if (step > 0) {
            if (first > last) {
                more = false;
            }
        } else if (first < last) {
            more = false;
        }
        this.hasMore = more;
        if (!more) {
            first = last;
        }
        this.next = first;
    }

    @Override
    public final int a() {
        int value = this.next;
        // last is returned exactly once, and hasMore is cleared at that point; any later call
        // throws. For example, (1, 5, 2) yields 1, 3 and 5.
        if (value == this.last) {
            if (this.hasMore) {
                this.hasMore = false;
                return value;
            }
            throw new NoSuchElementException();
        }
        this.next = this.step + value;
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }
}
