/*
 * Layout modifier that animates a child's size toward the size found in the lookahead pass. The
 * lookahead measure stores its constraints and size, the main measure reuses them and drives a
 * SizeAnimation kept in animatedValue, and resetState and clearValue discard that state.
 */
package unnamed;

public final class OffsetAnimatorLayout extends IntrinsicSizeModifier {

    public AnimSpec scrollState;
    public boolean firstPassDone;
    public final MutableValue animatedValue;
    public long constraints;
    public long offset;

    public OffsetAnimatorLayout(AnimSpec scrollState) {
        super(1);
        this.scrollState = scrollState;
        // offset starts at the sentinel c.a, meaning no lookahead size is known yet.
        this.offset = androidx.compose.animation.c.a;
        this.constraints = ConstraintUtils.create(0, 0, 15);
        this.animatedValue = androidx.compose.runtime.d.j(null);
    }

    @Override
    public final void resetState() {
        this.offset = androidx.compose.animation.c.a;
        this.firstPassDone = false;
    }

    @Override
    public final void clearValue() {
        this.animatedValue.setValue(null);
    }

    @Override
    public final StatefulSource measure(LayoutFactory layoutFactory, IntrinsicMeasurable measurable, long constraints) {
        MeasuredItem placeable;
        if (layoutFactory.isLookingAhead()) {
            this.constraints = constraints;
            this.firstPassDone = true;
            placeable = measurable.measure(constraints);
        } else {
            // After a lookahead pass, the main pass measures with the lookahead constraints so the
            // child matches the target layout.
            placeable = measurable.measure(this.firstPassDone ? this.constraints : constraints);
        }
        // Width sits in the high 32 bits and height in the low 32; width 200 and height 100 give
        // (200 << 32) | 100.
        long size = (placeable.height & 4294967295L) | ((long) placeable.width << 32);
        long measuredSize;
        if (layoutFactory.isLookingAhead()) {
            // The lookahead pass records the target size without animating.
            this.offset = size;
            measuredSize = size;
        } else {
            // With no recorded lookahead size, the child's own measured size serves as target.
            long target = !PackedSize.sizeEquals(this.offset, androidx.compose.animation.c.a) ? this.offset : size;
            MutableValue mutableState = this.animatedValue;
            SizeAnimation animation = (SizeAnimation) mutableState.getValue();
            if (animation != null) {
                PendingQueue animatable = animation.animatable;
                PackedSize current = (PackedSize) animatable.currentValue();
                measuredSize = size;
                // A job starts when the target moved, or when the value stopped short of it and
                // nothing is running; it animates from the current value.
                boolean restart = !PackedSize.sizeEquals(target, current.value) && !((Boolean) animatable.running.getValue()).booleanValue();
                if (!PackedSize.sizeEquals(target, ((PackedSize) animatable.target.getValue()).value) || restart) {
                    animation.startSize = ((PackedSize) animatable.currentValue()).value;
                    CoroutineLauncher.launch(coroutineScope(), null, null, new SizeAnimationJob(animation, target, this, null), 3);
                }
            } else {
                measuredSize = size;
                long one = 1;
                // The first measure creates the animation already at the target, so nothing
                // animates until the target changes.
                animation = new SizeAnimation(new PendingQueue(new PackedSize(target), VectorConverters.sizeConverter, new PackedSize(one << 32 | one & 4294967295L), 8), target);
            }
            mutableState.setValue(animation);
            // The reported size is the current animated value clamped to the incoming constraints.
            size = ConstraintUtils.constrain(constraints, ((PackedSize) animation.animatable.currentValue()).value);
        }
        int width = (int) (size >> 32);
        int height = (int) (size & 4294967295L);
        PopupPositionFunction placement = new PopupPositionFunction(this, measuredSize, width, height, layoutFactory, placeable);
        return layoutFactory.layout(width, height, EmptyMaps.EMPTY, placement);
    }
}
