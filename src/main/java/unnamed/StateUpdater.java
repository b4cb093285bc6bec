/*
 * A no-argument callback whose kind picks one of two actions on four stored objects. Kind 0 pushes
 * a callback, DialogProperties and a Timeout to a Dispatcher. Any other kind restarts an
 * AnimatedRangeState's animation when its initial or target value has changed. The casts in invoke
 * rely on callers putting each argument in the slot that the chosen kind expects.
 */
package unnamed;

public final class StateUpdater extends ArityLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public StateUpdater(Object first, Object second, Object third, Object fourth, int kind) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Dispatcher) this.first).updateParameters((Function0) this.second, (DialogProperties) this.third, (Timeout) this.fourth);
                return Unit.INSTANCE;
            default:
                AnimatedRangeState animatedRangeState = (AnimatedRangeState) this.second;
                Number currentInitial = animatedRangeState.initialValue;
                Number initial = (Number) this.first;
                boolean sameInitial = initial.equals(currentInitial);
                Number target = (Number) this.third;
                // When both the initial and target values match, the running animation is left
                // alone. A change in either rebuilds the AnimationRunner from the spec and flags
                // the parent transition for refresh. It also marks the state unfinished so that it
                // starts on the next frame. The comparison uses equals, so Integer 1 and Float 1.0
                // count as different.
                if (!sameInitial || !target.equals(animatedRangeState.targetValue)) {
                    animatedRangeState.initialValue = initial;
                    animatedRangeState.targetValue = target;
                    AnimationSpec animationSpec = (AnimationSpec) this.fourth;
                    animatedRangeState.animation = new AnimationRunner(animationSpec, animatedRangeState.typeConverter, initial, target, null);
                    MutableValue refreshNeeded = animatedRangeState.transition.refreshNeeded;
                    Boolean value = Boolean.TRUE;
                    ((MutableStateImpl) refreshNeeded).setValue(value);
                    animatedRangeState.isFinished = false;
                    animatedRangeState.startOnNextFrame = true;
                }
                return Unit.INSTANCE;
        }
    }
}
