/*
 * Derives the four intrinsic sizes from the single abstract measure. Each default wraps every
 * measurable in an IntrinsicMeasurableAdapter tagged with the bound (Min or Max) and the dimension
 * asked for. It then builds constraints from the one known size and measures within a
 * DirectionalMeasureScope that keeps the caller's layout direction. Height queries read
 * getPriority() from the result, and width queries read getCount().
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {

    public default int maxIntrinsicHeight(MeasureScope scope, List measurables, int width) {
        // Pre-sized to the child count and filled in the same order; an empty list still reaches
        // measure as an empty list.
        List intrinsic = new ArrayList(measurables.size());

        for (int i = 0; i < measurables.size(); i++) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(i);
            intrinsic.add(new IntrinsicMeasurableAdapter(measurable, IntrinsicBound.Max, IntrinsicDimension.Height, 0));
        }

        // The known width goes in as the first argument with 0 as the second. The width queries
        // below instead pass 0 first and the height second, with a different third argument.
        long constraints = ConstraintsFactory.create(width, 0, 13);
        DirectionalMeasureScope layout = new DirectionalMeasureScope(scope, scope.getLayoutDirection());
        return this.measure(layout, intrinsic, constraints).getPriority();
    }

    public default int maxIntrinsicWidth(MeasureScope scope, List measurables, int height) {
        List intrinsic = new ArrayList(measurables.size());

        for (int i = 0; i < measurables.size(); i++) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(i);
            intrinsic.add(new IntrinsicMeasurableAdapter(measurable, IntrinsicBound.Max, IntrinsicDimension.Width, 0));
        }

        long constraints = ConstraintsFactory.create(0, height, 7);
        DirectionalMeasureScope layout = new DirectionalMeasureScope(scope, scope.getLayoutDirection());
        return this.measure(layout, intrinsic, constraints).getCount();
    }

    public default int minIntrinsicHeight(MeasureScope scope, List measurables, int width) {
        List intrinsic = new ArrayList(measurables.size());

        for (int i = 0; i < measurables.size(); i++) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(i);
            intrinsic.add(new IntrinsicMeasurableAdapter(measurable, IntrinsicBound.Min, IntrinsicDimension.Height, 0));
        }

        long constraints = ConstraintsFactory.create(width, 0, 13);
        DirectionalMeasureScope layout = new DirectionalMeasureScope(scope, scope.getLayoutDirection());
        return this.measure(layout, intrinsic, constraints).getPriority();
    }

    public default int minIntrinsicWidth(MeasureScope scope, List measurables, int height) {
        List intrinsic = new ArrayList(measurables.size());

        for (int i = 0; i < measurables.size(); i++) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(i);
            intrinsic.add(new IntrinsicMeasurableAdapter(measurable, IntrinsicBound.Min, IntrinsicDimension.Width, 0));
        }

        long constraints = ConstraintsFactory.create(0, height, 7);
        DirectionalMeasureScope layout = new DirectionalMeasureScope(scope, scope.getLayoutDirection());
        return this.measure(layout, intrinsic, constraints).getCount();
    }

    /**
     * The only abstract method; it receives the adapters in place of real children whenever one of
     * the intrinsic defaults calls it.
     */
    public StatefulSource measure(LayoutFactory scope, List measurables, long constraints);
}
