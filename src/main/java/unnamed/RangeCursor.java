/*
 * Steps through a list of gR ranges, each checked in p() as inclusive on both ends from a to b.
 * e() builds a new cursor with b + 1 while the current range continues. At the end of a range it
 * moves to the next range's a, or, after the last range, to the size of source.b's list. It
 * returns itself once rangeIndex has passed the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RangeCursor extends U4 {
    public final ty0 source;
    public final List ranges;
    public final int rangeIndex;

    public RangeCursor(ty0 source, List ranges, int rangeIndex, int spanCount) {
        super(spanCount, 11, source);
        this.source = source;
        this.ranges = ranges;
        this.rangeIndex = rangeIndex;
    }

    public RangeCursor(ty0 source, List ranges) {
        // Starts at index 0 with the first range's a, or with -1 when Yl.e0 yields null.
        this(source, ranges, 0, startOfFirstRange(ranges));
    }

    private static int startOfFirstRange(List ranges) {
        gR it = (iR) Yl.e0(ranges);
        return it != null ? it.a : -1;
    }

    @Override
    public final F10 p() {
        List ranges = this.ranges;
        gR range = (iR) Yl.f0(this.rangeIndex, ranges);
        // Non-null only when b + 1 still lies within the current range; for example, with range
        // a=3, b=5 and the cursor's b at 5, this returns null.
        return range != null && ((range.a <= (this.b + 1)) && ((this.b + 1) <= range.b)) ? this.o(1).a : null;
    }

    @Override
    public final RangeCursor e() {
        List nodes = this.ranges;
        int size = nodes.size();
        int matchValue = this.rangeIndex;
        // A rangeIndex at or past the list size means the cursor is finished, so it returns itself
        // unchanged.
        if (matchValue >= size) {
            return this;
        }
        gR range = (iR) nodes.get(matchValue);
        // Example: with ranges 2..4 and 7..9, b=4 moves to index 1 at 7. At b=9 on the last range,
        // Yl.f0 yields null, so the new start is the size of source.b's list.
        if (this.b == range.b) {
            range = (iR) Yl.f0(matchValue + 1, this.ranges);
            return new RangeCursor(this.source, this.ranges, matchValue + 1, range != null ? range.a : ((ArrayList) this.source.b).size());
        } else {
            return new RangeCursor(this.source, this.ranges, matchValue, this.b + 1);
        }
    }
}
