/*
 * Lays out children at the largest child's size and publishes that size into the owner's offset
 * state. Each intrinsic query returns the maximum of the children's answers, or 0 when there are
 * no children. measure sizes the layout to the widest and tallest child, records that size packed
 * into one long, and places the measured children through a MeasureBlock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SizeTrackingMeasurePolicy implements IntrinsicMeasurePolicy {
    /**
     * Set by the first lookahead measure and never cleared; after that, regular passes stop
     * writing the size.
     */
    public boolean placed;
    public final OffsetStateHolder state;

    public SizeTrackingMeasurePolicy(OffsetStateHolder offsetStateHolder) {
        this.state = offsetStateHolder;
    }

    @Override
    public final int maxIntrinsicHeight(
            IntrinsicSizeScope scope, List list, int i) {
        // The first child seeds the maximum and the rest are compared against it. The other three
        // intrinsic methods follow the same pattern.
        if (list.isEmpty()) {
            return 0;
        }
        int max = ((MeasurableItem) list.get(0)).maxIntrinsicHeight(i);
        int lastIndex = StdlibHelpers.lastIndex(list);
        for (int index = 1; index <= lastIndex; index++) {
            int candidate = ((MeasurableItem) list.get(index)).maxIntrinsicHeight(i);
            if (candidate > max) {
                max = candidate;
            }
        }
        return max;
    }

    @Override
    public final int maxIntrinsicWidth(
            IntrinsicSizeScope scope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int max = ((MeasurableItem) list.get(0)).maxIntrinsicWidth(i);
        int lastIndex = StdlibHelpers.lastIndex(list);
        for (int index = 1; index <= lastIndex; index++) {
            int candidate = ((MeasurableItem) list.get(index)).maxIntrinsicWidth(i);
            if (candidate > max) {
                max = candidate;
            }
        }
        return max;
    }

    @Override
    public final MeasureOutcome measure(
            MeasuringScope measureScope, List list, long constraints) {
        // Each child gets the same incoming constraints, and the layout takes the largest width
        // and height: children of 100x40 and 60x80 give 100x80. An empty list gives 0x0.
        ArrayList arrayList = new ArrayList(list.size());
        int size = ((Collection) list).size();
        int width = 0;
        int height = 0;
        for (int index = 0; index < size; index++) {
            PlaceableItem placeable = ((MeasurableItem) list.get(index)).measure(constraints);
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
            arrayList.add(placeable);
        }
        // A lookahead pass always publishes the size and sets placed. A regular pass publishes
        // only while no lookahead has run. Example: width 100 and height 80 pack to (100L << 32) |
        // 80, and masking the height keeps a negative value from filling the high bits.
        OffsetStateHolder state = this.state;
        // the size is packed with the width in the high 32 bits and the height in the low 32 bits
        if (measureScope.isLookingAhead()) {
            this.placed = true;
            ((SnapshotMutableValue) state.offsetState).setValue(
                    new PackedSize(0xffffffffL & height | (long) width << 32));
        } else if (!this.placed) {
            ((SnapshotMutableValue) state.offsetState).setValue(
                    new PackedSize(0xffffffffL & height | (long) width << 32));
        }
        // No alignment lines are reported, and MeasureBlock receives the placeables in child
        // order.
        return measureScope.layout(width, height, EmptyMaps.EMPTY_MAP, new MeasureBlock(2, arrayList));
    }

    @Override
    public final int minIntrinsicHeight(
            IntrinsicSizeScope scope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int max = ((MeasurableItem) list.get(0)).minIntrinsicHeight(i);
        int lastIndex = StdlibHelpers.lastIndex(list);
        for (int index = 1; index <= lastIndex; index++) {
            int candidate = ((MeasurableItem) list.get(index)).minIntrinsicHeight(i);
            if (candidate > max) {
                max = candidate;
            }
        }
        return max;
    }

    @Override
    public final int minIntrinsicWidth(
            IntrinsicSizeScope scope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int max = ((MeasurableItem) list.get(0)).minIntrinsicWidth(i);
        int lastIndex = StdlibHelpers.lastIndex(list);
        for (int index = 1; index <= lastIndex; index++) {
            int candidate = ((MeasurableItem) list.get(index)).minIntrinsicWidth(i);
            if (candidate > max) {
                max = candidate;
            }
        }
        return max;
    }
}
