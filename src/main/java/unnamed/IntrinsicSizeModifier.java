/*
 * Base for a modifier node that chooses the constraints its one child is measured with. measure
 * gets constraints from the subclass through calculateMeasureSize. When isConstrainedAxis is true
 * it first passes them, with the incoming constraints, through ConstraintMath.constrain. It then
 * measures the child and takes the child's measured width and height as its own size. All four
 * intrinsic queries forward to the child unchanged.
 */
package unnamed;

public abstract class IntrinsicSizeModifier extends FocusNode implements IntrinsicMeasurePolicy2 {
    public final int variant;

    public IntrinsicSizeModifier(int i) {
        this.variant = i;
    }

    /**
     * Returns packed constraints for the child, derived by the subclass from the measurable and
     * the incoming constraints.
     */
    public abstract long calculateMeasureSize(IntrinsicMeasurable measurable, long constraints);

    public abstract boolean isConstrainedAxis();

    @Override // unnamed.IntrinsicMeasurePolicy2
    public StatefulSource measure(LayoutFactory layoutFactory, IntrinsicMeasurable intrinsicMeasurable, long j) {
        long jCalculateMeasureSize = calculateMeasureSize(intrinsicMeasurable, j);
        Placeable placeableA = intrinsicMeasurable.measure(isConstrainedAxis() ? ConstraintMath.constrain(j, jCalculateMeasureSize) : jCalculateMeasureSize);
        // No alignment lines are reported, and the placement block is a PlaceLambda over the
        // measured child.
        return layoutFactory.createLayoutDefault(placeableA.width, placeableA.height, Alignment.EMPTY, new PlaceLambda(placeableA, 6));
    }

    @Override // unnamed.IntrinsicMeasurePolicy2
    public int maxIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        // Both branches are the same, so variant has no effect on intrinsic sizes.
        switch (this.variant) {
            case 0:
                return intrinsicMeasurable.maxIntrinsicHeight(i);
            default:
                return intrinsicMeasurable.maxIntrinsicHeight(i);
        }
    }

    @Override // unnamed.IntrinsicMeasurePolicy2
    public int maxIntrinsicWidth(IntrinsicScope scope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        switch (this.variant) {
            case 0:
                return intrinsicMeasurable.maxIntrinsicWidth(i);
            default:
                return intrinsicMeasurable.maxIntrinsicWidth(i);
        }
    }

    @Override // unnamed.IntrinsicMeasurePolicy2
    public int minIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        switch (this.variant) {
            case 0:
                return intrinsicMeasurable.minIntrinsicHeight(i);
            default:
                return intrinsicMeasurable.minIntrinsicHeight(i);
        }
    }

    @Override // unnamed.IntrinsicMeasurePolicy2
    public int minIntrinsicWidth(IntrinsicScope scope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        switch (this.variant) {
            case 0:
                return intrinsicMeasurable.minIntrinsicWidth(i);
            default:
                return intrinsicMeasurable.minIntrinsicWidth(i);
        }
    }
}
