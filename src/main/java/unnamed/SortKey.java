/*
 * Compares CameraInfo values by id, then by facing, then by orientation; compareValues puts a null
 * before any non-null value, and compare never reads kind.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Kind 26 (the one built): orders cameras by id, then facing, then orientation. */
public final class SortKey implements Comparator {
    public final int kind;

    public SortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Comparing anything other than a CameraInfo throws ClassCastException.
        CameraInfo first = (CameraInfo) a;
        CameraInfo second = (CameraInfo) b;
        int byId = ComparisonsKt.compareValues(first.id, second.id);
        if (byId != 0) {
            return byId;
        }
        int byFacing = ComparisonsKt.compareValues(first.facing, second.facing);
        return byFacing != 0 ? byFacing : ComparisonsKt.compareValues(first.orientation, second.orientation);
    }
}
