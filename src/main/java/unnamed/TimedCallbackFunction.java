/*
 * Forwards each long it receives to AnimationKt.runTimed, together with the captured duration
 * values and end callback. The call runs against the ObservedState held in val$isFirstFrame.
 */
package unnamed;

public final class TimedCallbackFunction extends ArityLambda implements Function1 {
    public final BooleanRef2 val$isFirstFrame;
    public final float val$cycleDuration;
    public final Timer val$duration;
    public final Deferred val$completedDuration;
    public final Function1 val$onAnimationEnd;

    public TimedCallbackFunction(BooleanRef2 booleanRef2, float cycleDuration, Timer timer, Deferred deferred, Function1 function1) {
        super(1);
        this.val$isFirstFrame = booleanRef2;
        this.val$cycleDuration = cycleDuration;
        this.val$duration = timer;
        this.val$completedDuration = deferred;
        this.val$onAnimationEnd = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        Object value = this.val$isFirstFrame.value;
        // The holder must be filled before the first call: a null value throws here, and a value
        // that is not an ObservedState fails the cast.
        Intrinsics.checkNotNull(value);
        AnimationKt.runTimed((ObservedState) value, longValue, this.val$cycleDuration, this.val$duration, this.val$completedDuration, this.val$onAnimationEnd);
        return Unit.INSTANCE;
    }
}
