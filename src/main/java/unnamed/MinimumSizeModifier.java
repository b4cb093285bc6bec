/*
 * Measures its child with the incoming constraints and reads a minimum size through
 * RecorderUiUtils.v. When n is set and that minimum is positive, it grows each dimension to at
 * least the minimum in pixels. For example, a 30 by 50 child with a 48-pixel minimum lays out as
 * 48 by 50.
 */
package unnamed;

public final class MinimumSizeModifier extends FocusNode implements qp, IntrinsicMeasurePolicy2 {
    @Override
    public final StatefulSource e(LayoutFactory measure, J20 measurable, long constraints) {
        int minSizePx;
        float minSize = ((FloatFormat) RecorderUiUtils.v(this, qR.a)).a;
        if (minSize < 0.0f) {
            minSize = 0.0f;
        }
        df0 placeable = measurable.a(constraints);
        // A negative or NaN minimum disables enlarging; the child is never re-measured, only the
        // reported size grows.
        boolean z = this.n && !Float.isNaN(minSize) && Float.compare(minSize, 0.0f) > 0;
        if (!Float.isNaN(minSize)) {
            minSizePx = measure.O(minSize);
        } else {
            minSizePx = 0;
        }
        int width;
        if (z) {
            width = Math.max(placeable.a, minSizePx);
        } else {
            width = placeable.a;
        }
        int height = z ? Math.max(placeable.b, minSizePx) : placeable.b;
        return measure.u(width, height, dD.a, new SQ(width, height, placeable));
    }
}
