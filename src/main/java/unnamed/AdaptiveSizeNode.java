/*
 * Lays out one child that can scroll along one axis, chosen by vertical, and keeps scrollState in
 * step with the result. measure lets the child grow without limit along that axis and clamps its
 * own size to the incoming constraints. It then writes the overflow as the scroll maximum and the
 * clamped size as the viewport size. The intrinsic methods forward to the child, and
 * applySemantics exposes a scroll range under a vertical or horizontal key.
 */
package unnamed;

public final class AdaptiveSizeNode extends FocusNode implements IntrinsicMeasurePolicy2, SemanticsProvider {
    public ScrollPosition scrollState;
    public boolean vertical;

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, J20 measurable, int i) {
        if (!this.vertical) {
            i = Integer.MAX_VALUE;
        }
        return measurable.U(i);
    }

    @Override
    public final void applySemantics(Fq0 receiver) {
        Pq0.f(receiver);
        // The two providers wrap this same node and differ only by 0 and 1. They are passed to
        // ScrollRange in this order.
        ScrollValueProvider valueProvider = new ScrollValueProvider(this, 0);
        ScrollValueProvider maxValueProvider = new ScrollValueProvider(this, 1);
        ScrollRange range = new ScrollRange(valueProvider, maxValueProvider);
        if (this.vertical) {
            SemanticsKey key = Nq0.t;
            PropertyRef property = Pq0.a[11];
            key.assign(receiver, range);
        } else {
            SemanticsKey key = Nq0.s;
            PropertyRef property = Pq0.a[10];
            key.assign(receiver, range);
        }
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, J20 measurable, int i) {
        return measurable.P(this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, J20 measurable, int i) {
        return measurable.b(!this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final StatefulSource measure(LayoutFactory layoutFactory, J20 measurable, long j) {
        boolean z = this.vertical;
        CoroutineLauncher.checkConstraints(j, z ? LayoutAxis.Vertical : LayoutAxis.Horizontal);
        // The child gets a minimum of zero on both axes and no maximum along the scroll axis, so
        // it can end up taller or wider than the viewport.
        int maxHeight = z ? Integer.MAX_VALUE : ConstraintValues.maxHeight(j);
        df0 placeable = measurable.a(ConstraintValues.copy(j, 0, z ? ConstraintValues.maxWidth(j) : Integer.MAX_VALUE, 0, maxHeight, 5));
        int min = Math.min(placeable.a, ConstraintValues.maxWidth(j));
        int min2 = Math.min(placeable.b, ConstraintValues.maxHeight(j));
        // This is the overflow along the scroll axis. For a vertical node with a 1500-pixel child
        // and a maxHeight of 1000, min2 is 1000 and i is 500.
        int i = z ? placeable.b - min2 : placeable.a - min;
        ScrollPosition scrollPosition = this.scrollState;
        scrollPosition.maxValueState.set(i);
        StateSnapshot current = ResultUtils.currentSnapshot();
        HL observer = null;
        if (current != null) {
            observer = current.getObserver();
        }
        // The clamp below runs with the current snapshot made current, and finally restores the
        // previous one even if the read or write throws.
        StateSnapshot previous = ResultUtils.makeCurrent(current);
        try {
            // A stored position past the new maximum is pulled back to it. For example, 700
            // becomes 500 after the child shrinks.
            if (scrollPosition.currentValue() > i) {
                scrollPosition.valueState.set(i);
            }
        } finally {
            ResultUtils.restoreCurrent(current, previous, observer);
        }
        int i2 = z ? min2 : min;
        this.scrollState.viewportSizeState.set(i2);
        // Reports the clamped size. Placement is deferred to the lambda, which receives the
        // overflow, this node and the measured child.
        return layoutFactory.createLayoutDefault(min, min2, dD.a, new ReplaceLambda(i, 1, this, placeable));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, J20 measurable, int i) {
        return measurable.S(this.vertical ? Integer.MAX_VALUE : i);
    }
}
