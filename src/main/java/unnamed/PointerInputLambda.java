/*
 * A composable lambda that emits a surface container: it resolves a colour from tint and sizeDp,
 * converts padding using the current Density, builds a styled modifier from the shape and stroke
 * specs, adds semantics and a pointer-input element, and then emits one layout node. The content
 * dispatcher is composed inside that node with flags 0. All values are fixed at construction.
 */
package unnamed;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

public final class PointerInputLambda extends ArityLambda implements SuspendFunction2 {
    public final Modifier2 modifier;
    public final ShapeSpec state;
    public final long tint;
    public final float sizeDp;
    public final StrokeSpec alignment;
    public final float padding;
    public final EventDispatcher content;

    public PointerInputLambda(Modifier2 modifier, ShapeSpec shapeSpec, long tint, float sizeDp, StrokeSpec strokeSpec, float padding, EventDispatcher eventDispatcher) {
        super(2);
        this.modifier = modifier;
        this.state = shapeSpec;
        this.tint = tint;
        this.sizeDp = sizeDp;
        this.alignment = strokeSpec;
        this.padding = padding;
        this.content = eventDispatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body is skipped only when the two low change bits equal 2 and composer.A() allows
        // it.
        if ((changed & 3) == 2 && composer.A()) {
            composer.Q();
        } else {
            long resolvedTint = SurfaceSupport.d(this.tint, this.sizeDp, composer);
            Density density = (Density) composer.k(UiLocals.h);
            float paddingDp = this.padding;
            // The padding is passed through the composition's Density before it reaches the
            // surface modifier.
            float paddingPx = density.y(paddingDp);
            Modifier2 surface = Semantics.a(SurfaceSupport.c(this.modifier, this.state, resolvedTint, this.alignment, paddingPx), false, SemanticsLambdas.h);
            // A new PointerConsumer is built on every run and wrapped in a
            // SuspendPointerInputElement keyed on Unit.a, which is added last to the modifier
            // chain.
            PointerConsumer consumer = new PointerConsumer(2, null);
            PointerInputConfig config = PointerInputSupport.a;
            Modifier2 withPointerInput = surface.f(new SuspendPointerInputElement(Unit.a, null, new PointerHandlerAdapter(consumer), 6));
            MeasurePolicy3 measurePolicy = ComposeRuntimeHelper.d(RecordingTelemetry.d, true);
            int compoundKey = composer.P;
            CompositionHandle localMap = composer.m();
            Modifier2 materialized = Collect.A(composer, withPointerInput);
            Constants3.defaults.getClass();
            EmptyContext factory = ComposeNodeTypes.b;
            composer.Z();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }
            // The node receives its measure policy, its locals and its materialized modifier
            // through the same ComposeNodeTypes setters that CardContent uses.
            ResultUtils.M(composer, ComposeNodeTypes.e, measurePolicy);
            ResultUtils.M(composer, ComposeNodeTypes.d, localMap);
            EmptyKeyProvider callback = ComposeNodeTypes.f;
            // The key setter runs only under composer.O or when the stored value differs from
            // compoundKey.
            if (composer.O || !RuntimeHelpers.areEqual(composer.K(), compoundKey)) {
                StringHelper.u(compoundKey, composer, compoundKey, callback);
            }
            ResultUtils.M(composer, ComposeNodeTypes.c, materialized);
            // The content is composed after the node is fully set up, so it becomes that node's
            // children.
            this.content.invoke(composer, 0);
            composer.p(true);
        }
        return Unit.a;
    }
}
