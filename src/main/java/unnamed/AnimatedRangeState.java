/*
 * Tracks a number moving from startValue to endValue. The constructor seeds a value state with the
 * start value and builds an fz0 animation from the converter, the spec and both endpoints.
 * getValue reads that state back.
 */
package unnamed;

public final class AnimatedRangeState implements Mv0 {
    public Number endValue;
    public fz0 animation;
    public final c60 valueState;
    public final kQ owner;
    public final bE0 animationSpec;
    public long startTimeNanos;
    public Number startValue;
    public boolean isAnimating;
    public boolean isFinished;

    public AnimatedRangeState(kQ owner, Number startValue, Number endValue, bE0 animationSpec, gQ converter) {
        this.owner = owner;
        this.startValue = startValue;
        this.endValue = endValue;
        this.animationSpec = animationSpec;
        // The state begins at startValue, so getValue returns the start until some other code
        // writes to valueState.
        this.valueState = androidx.compose.runtime.d.j(startValue);
        this.animation = new fz0(converter, animationSpec, this.startValue, this.endValue, null);
    }

    @Override
    public final Object getValue() {
        return ((uu0) this.valueState).getValue();
    }
}
