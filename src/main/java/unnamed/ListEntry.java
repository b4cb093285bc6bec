/*
 * Entry that remembers its index and the list it belongs to; it counts as attached only while that
 * list still contains it, and its bound, value and anchors start null.
 */
package unnamed;

import java.util.ArrayList;

public final class ListEntry implements Attachable {
    public final int index;
    public final ArrayList entries;

    public Float upperBoundInclusive;

    public Float value;

    public Anchor lowerAnchor;

    public Anchor upperAnchor;

    public ListEntry(int index, ArrayList entries) {
        this.index = index;
        this.entries = entries;
        this.upperBoundInclusive = null;
        this.value = null;
        this.lowerAnchor = null;
        this.upperAnchor = null;
    }

    @Override
    public final boolean getIsAttached() {
        return this.entries.contains(this);
    }
}
