/*
 * Measures a wrapped Android View inside Compose layout by turning Compose constraints into
 * View.MeasureSpec values. measure sets the minimum constraints on the view's first child. It then
 * measures the view with specs built by MeasureSpecs.childMeasureSpec from the constraints and the
 * view's LayoutParams, and returns that size with a PlacementBlock. The four intrinsic queries
 * also measure the view for real: the queried axis is unspecified and the other axis gets a spec
 * from the given size. Min and max intrinsics therefore return the same value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class IntrinsicSizeMeasurePolicy implements IntrinsicMeasurePolicy {
    public final InteropView view;
    public final LayoutNode measureStrategy;

    public IntrinsicSizeMeasurePolicy(InteropView interopView, LayoutNode layoutNode) {
        this.view = interopView;
        this.measureStrategy = layoutNode;
    }

    /**
     * Each intrinsic query overwrites the view's last measured size. LayoutParams must be set, or
     * checkNotNull throws.
     */
    @Override
    public final int maxIntrinsicHeight(MeasureScope MeasureScope, List list, int width) {
        InteropView interopViewHolder = this.view;
        // makeMeasureSpec(0, 0) is an UNSPECIFIED spec, so the height is whatever the view wants
        // for the given width.
        int size = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup.LayoutParams layoutParams = interopViewHolder.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams);
        interopViewHolder.measure(MeasureSpecs.childMeasureSpec(interopViewHolder, 0, width, layoutParams.width), size);
        return interopViewHolder.getMeasuredHeight();
    }

    @Override
    public final int maxIntrinsicWidth(MeasureScope MeasureScope, List list, int height) {
        int childMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        InteropView interopViewHolder = this.view;
        ViewGroup.LayoutParams layoutParams = interopViewHolder.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams);
        interopViewHolder.measure(childMeasureSpec, MeasureSpecs.childMeasureSpec(interopViewHolder, 0, height, layoutParams.height));
        return interopViewHolder.getMeasuredWidth();
    }

    @Override
    public final StatefulSource measure(LayoutFactory MeasureScope3, List list, long constraints) {
        InteropView interopViewHolder = this.view;
        // With no child view, the view is not measured; the layout takes the minimum constraint
        // size, with ComposeLambda3.INSTANCE as its placement block.
        if (interopViewHolder.getChildCount() == 0) {
            return MeasureScope3.createLayoutDefault(Constraints.minWidth(constraints), Constraints.minHeight(constraints), Alignment.EMPTY, ComposeLambda3.INSTANCE);
        }
        // A zero minimum is skipped, so only non-zero minimums reach the first child as its
        // minimum width or height.
        if (Constraints.minWidth(constraints) != 0) {
            interopViewHolder.getChildAt(0).setMinimumWidth(Constraints.minWidth(constraints));
        }
        if (Constraints.minHeight(constraints) != 0) {
            interopViewHolder.getChildAt(0).setMinimumHeight(Constraints.minHeight(constraints));
        }
        ViewGroup.LayoutParams layoutParams = interopViewHolder.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams);
        // Each axis spec combines that axis's constraint min and max with the matching
        // LayoutParams size.
        int childMeasureSpec = MeasureSpecs.childMeasureSpec(interopViewHolder, Constraints.minWidth(constraints), Constraints.maxWidth(constraints), layoutParams.width);
        ViewGroup.LayoutParams layoutParams2 = interopViewHolder.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams2);
        int childMeasureSpec2 = MeasureSpecs.childMeasureSpec(interopViewHolder, Constraints.minHeight(constraints), Constraints.maxHeight(constraints), layoutParams2.height);
        interopViewHolder.measure(childMeasureSpec, childMeasureSpec2);
        // The reported size is exactly the view's measured size, and PlacementBlock receives the
        // view and the layout node for placement.
        return MeasureScope3.createLayoutDefault(interopViewHolder.getMeasuredWidth(), interopViewHolder.getMeasuredHeight(), Alignment.EMPTY, new PlacementBlock(interopViewHolder, this.measureStrategy, 1));
    }

    @Override
    public final int minIntrinsicHeight(MeasureScope MeasureScope, List list, int width) {
        InteropView interopViewHolder = this.view;
        int childMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup.LayoutParams layoutParams = interopViewHolder.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams);
        interopViewHolder.measure(MeasureSpecs.childMeasureSpec(interopViewHolder, 0, width, layoutParams.width), childMeasureSpec);
        return interopViewHolder.getMeasuredHeight();
    }

    @Override
    public final int minIntrinsicWidth(MeasureScope MeasureScope, List list, int height) {
        int childMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        InteropView interopViewHolder = this.view;
        ViewGroup.LayoutParams layoutParams = interopViewHolder.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams);
        interopViewHolder.measure(childMeasureSpec, MeasureSpecs.childMeasureSpec(interopViewHolder, 0, height, layoutParams.height));
        return interopViewHolder.getMeasuredWidth();
    }
}
