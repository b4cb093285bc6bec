/*
 * Derives all four intrinsic sizes from the one abstract measure call. Each default method builds
 * an IntrinsicRequest tagged Min or Max and Height or Width, and turns the one known dimension
 * into packed constraints. It then wraps the scope together with its layout direction, measures,
 * and reads back only the queried dimension.
 */
package unnamed;

public interface IntrinsicMeasurePolicy2 extends MeasurePolicyBase {
    default int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        IntrinsicRequest request = new IntrinsicRequest(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Height, 2);
        // For height queries the given width goes in as the first argument and the other is left
        // at 0; the width queries mirror this with height as the second argument.
        long constraints = ConstraintsUtils.create(width, 0, 13);
        // Only the height of the measured result is read; its width is ignored.
        return measure(new LayoutDirectionScope(scope, scope.getLayoutDirection()), request, constraints).getHeight();
    }

    default int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        IntrinsicRequest request = new IntrinsicRequest(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Width, 2);
        long constraints = ConstraintsUtils.create(0, height, 7);
        return measure(new LayoutDirectionScope(scope, scope.getLayoutDirection()), request, constraints).getWidth();
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        IntrinsicRequest request = new IntrinsicRequest(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Height, 2);
        long constraints = ConstraintsUtils.create(width, 0, 13);
        return measure(new LayoutDirectionScope(scope, scope.getLayoutDirection()), request, constraints).getHeight();
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        IntrinsicRequest request = new IntrinsicRequest(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Width, 2);
        long constraints = ConstraintsUtils.create(0, height, 7);
        return measure(new LayoutDirectionScope(scope, scope.getLayoutDirection()), request, constraints).getWidth();
    }

    /**
     * The implementor must honour the request passed in place of a measurable, because every
     * intrinsic query is routed through this method.
     */
    StatefulSource measure(LayoutFactory measurePolicy, IntrinsicMeasurable measurable, long constraints);
}
