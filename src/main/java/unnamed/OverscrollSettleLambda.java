/*
 * A per-frame callback for an animation that scrolls an item list toward a target index. Each call
 * clamps the animated value to a limit, scrolls by the difference from the offset already applied,
 * and records that offset in a shared FloatHolder. It cancels the animation when scrolling is
 * blocked or goes past the offscreen limit, and snaps to the target once it is reached. When the
 * target is out of range, it throws ContinueScrollException carrying the remaining offset.
 */
package unnamed;

public final class OverscrollSettleLambda extends ArityLambda implements UnaryCallback {
    public final ItemScrollState $state;
    public final int $targetIndex;
    public final float $limit;
    public final FloatHolder $anchorOffsetFromTarget;
    public final BooleanFlag $isAnimating$delegate;
    public final boolean $isOneOhOrLess;
    public final float $offscreenLimitForScrolledState;
    public final IntHolder $overscrollDirectionOneOffs;
    public final int $maxGuaranteedItemsOffscreen;
    public final BooleanRef2 $couldntContinueMaskScroll$delegate;

    public OverscrollSettleLambda(ItemScrollState state, int targetIndex, float limit, FloatHolder anchorOffsetFromTarget, BooleanFlag isAnimating, boolean isOneOhOrLess, float offscreenLimit, IntHolder overscrollDirectionOneOffs, int maxGuaranteedItemsOffscreen, BooleanRef2 couldntContinueMaskScroll) {
        super(1);
        this.$state = state;
        this.$targetIndex = targetIndex;
        this.$limit = limit;
        this.$anchorOffsetFromTarget = anchorOffsetFromTarget;
        this.$isAnimating$delegate = isAnimating;
        this.$isOneOhOrLess = isOneOhOrLess;
        this.$offscreenLimitForScrolledState = offscreenLimit;
        this.$overscrollDirectionOneOffs = overscrollDirectionOneOffs;
        this.$maxGuaranteedItemsOffscreen = maxGuaranteedItemsOffscreen;
        this.$couldntContinueMaskScroll$delegate = couldntContinueMaskScroll;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimationStep animateTo = (AnimationStep) obj;
        if (!ScrollChecks.isOutOfRange(this.$state, this.$targetIndex)) {
            // Clamps the animated value: with a positive limit the result is min(current, limit),
            // otherwise max(current, limit); for example, limit 100 and current 130 give 100.
            float value = this.$limit;
            if (value > 0.0f) {
                float floatValue = ((Number) ((StateValue) animateTo.currentValue).getValue()).floatValue();
                if (!(floatValue > value)) {
                    value = floatValue;
                }
            } else {
                float floatValue2 = ((Number) ((StateValue) animateTo.currentValue).getValue()).floatValue();
                if (!(floatValue2 < value)) {
                    value = floatValue2;
                }
            }
            // Only the change since the last step is scrolled; for example, a clamped value of 100
            // with 60 already applied scrolls 40.
            float f = value - this.$anchorOffsetFromTarget.value;
            float a = this.$state.scrollBy(f);
            ItemScrollState state = this.$state;
            int i = this.$targetIndex;
            if (!ScrollChecks.isOutOfRange(state, i) && !ScrollChecks.hasReachedTarget(this.$isOneOhOrLess, state, i)) {
                // If scrollBy consumed less than was requested, the list hit an edge, so the
                // animation is cancelled and the step returns without the target checks below.
                if (f == a) {
                    // Only fully consumed deltas are accumulated, so the next step's difference
                    // stays correct.
                    this.$anchorOffsetFromTarget.value += f;
                    float f2 = this.$offscreenLimitForScrolledState;
                    boolean z = this.$isOneOhOrLess;
                    // Cancels once the animated value passes the offscreen limit in the scrolling
                    // direction: above it when isOneOhOrLess is set, below its negative otherwise.
                    if (z) {
                        if (((Number) ((StateValue) animateTo.currentValue).getValue()).floatValue() > f2) {
                            animateTo.cancelAnimation();
                        }
                    } else if (((Number) ((StateValue) animateTo.currentValue).getValue()).floatValue() < (-f2)) {
                        animateTo.cancelAnimation();
                    }
                    // Once the shared counter reaches 2, the list is snapped so that at most
                    // maxGuaranteedItemsOffscreen items lie between the visible edge and the
                    // target; for example, target 50, first visible 10 and max 5 snap to 45.
                    if (this.$overscrollDirectionOneOffs.value >= 2) {
                        if (this.$isOneOhOrLess) {
                            if (this.$targetIndex - this.$state.firstVisibleIndex() > this.$maxGuaranteedItemsOffscreen) {
                                this.$state.snapTo(this.$targetIndex - this.$maxGuaranteedItemsOffscreen);
                            }
                        } else if (this.$state.lastVisibleIndex() - this.$targetIndex > this.$maxGuaranteedItemsOffscreen) {
                            this.$state.snapTo(this.$maxGuaranteedItemsOffscreen + this.$targetIndex);
                        }
                    }
                } else {
                    animateTo.cancelAnimation();
                    this.$isAnimating$delegate.value = false;
                    return UnitValue.instance;
                }
            }
        }
        // Also runs when the target was out of range at the start. Reaching the target snaps
        // exactly to it, clears the animating flag and stops the animation.
        if (ScrollChecks.hasReachedTarget(this.$isOneOhOrLess, this.$state, this.$targetIndex)) {
            this.$state.snapTo(this.$targetIndex);
            this.$isAnimating$delegate.value = false;
            animateTo.cancelAnimation();
        } else if (ScrollChecks.isOutOfRange(this.$state, this.$targetIndex)) {
            // When the target is out of range, the remaining offset and the pending scroll are
            // thrown to the caller instead of being animated here.
            throw new ContinueScrollException(this.$state.offsetTo(this.$targetIndex), (PendingScroll) this.$couldntContinueMaskScroll$delegate.value);
        }
        return UnitValue.instance;
    }
}
