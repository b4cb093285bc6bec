package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransitionDispatcher implements Function2 {
    public final long delayMillis;
    public final Modifier modifier;
    public final ShapeSpec motionSpec;
    public final ComposableLambdaImpl onDismiss;
    public final float threshold;

    public TransitionDispatcher(long delayMillis, Modifier modifier, ShapeSpec motionSpec, float threshold, ComposableLambdaImpl onDismiss, int i) {
        this.delayMillis = delayMillis;
        this.modifier = modifier;
        this.motionSpec = motionSpec;
        this.threshold = threshold;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Calls render again with the captured arguments and this composer. The changed flags are
        // derived from the constant 196657, not from the second argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196657);
        long delayMillis = this.delayMillis;
        Modifier modifier2 = this.modifier;
        ShapeSpec shapeSpec = this.motionSpec;
        float threshold = this.threshold;
        ComposableLambdaImpl composableLambda4 = this.onDismiss;
        CoroutineDispatchers.render(delayMillis, modifier2, shapeSpec, threshold, composableLambda4, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
