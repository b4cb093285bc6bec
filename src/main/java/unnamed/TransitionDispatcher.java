package unnamed;

public final class TransitionDispatcher implements JL {
    public final long delayMillis;
    public final Modifier2 modifier;
    public final ShapeSpec motionSpec;
    public final ComposableLambda4 onDismiss;
    public final float threshold;

    public TransitionDispatcher(long delayMillis, Modifier2 modifier, ShapeSpec motionSpec, float threshold, ComposableLambda4 onDismiss, int i) {
        this.delayMillis = delayMillis;
        this.modifier = modifier;
        this.motionSpec = motionSpec;
        this.threshold = threshold;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ep composer = (ep) obj;
        ((Integer) obj2).intValue();
        // Calls render again with the captured arguments and this composer. The changed flags are
        // derived from the constant 196657, not from the second argument.
        int changedFlags = IdGenerator.updateChangedFlags(196657);
        long delayMillis = this.delayMillis;
        Modifier2 modifier2 = this.modifier;
        ShapeSpec shapeSpec = this.motionSpec;
        float threshold = this.threshold;
        ComposableLambda4 composableLambda4 = this.onDismiss;
        CoroutineDispatchers.render(delayMillis, modifier2, shapeSpec, threshold, composableLambda4, composer, changedFlags);
        return cF0.a;
    }
}
