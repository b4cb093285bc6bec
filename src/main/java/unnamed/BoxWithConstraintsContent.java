package unnamed;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Lays out items in a vertically centred column. The layout narrows to threshold when the
 * available width is at most threshold; otherwise it fills the width.
 */
public final class BoxWithConstraintsContent implements Function3 {
    public final float threshold;
    public final TypedLayoutItem items;
    public final ComposableLambdaImpl itemContent;
    public final String title;
    public final TextStyle style;
    public final ComposableLambdaImpl altItemContent;

    public BoxWithConstraintsContent(float threshold, TypedLayoutItem items, ComposableLambdaImpl itemContent, String title, TextStyle style, ComposableLambdaImpl altItemContent) {
        this.threshold = threshold;
        this.items = items;
        this.itemContent = itemContent;
        this.title = title;
        this.style = style;
        this.altItemContent = altItemContent;
    }

    @Override
    public final Object invoke(Object $this$BoxWithConstraints, Object $composer, Object $changed) {
        Dg boxConstraintsScope = (Dg) $this$BoxWithConstraints;
        Composer composer = (Composer) $composer;
        int changedFlags = ((Number) $changed).intValue();
        Intrinsics.checkNotNullParameter(boxConstraintsScope, "$this$BoxWithConstraints");
        // When the caller passed no bits for the scope (bits 1-2 zero), they are computed here: 4
        // if g() reports it, else 2.
        if ((changedFlags & 6) == 0) {
            changedFlags |= (composer.changed(boxConstraintsScope) ? 4 : 2);
        }
        if ((changedFlags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Equal values count as narrow. Float.compare ranks NaN above every number, so a NaN
            // width is never narrow and a NaN threshold makes every real width narrow.
            boolean isNarrow = Float.compare(boxConstraintsScope.b(), this.threshold) <= 0;
            composer.startReplaceGroup(-1342602089);

            Modifier layoutModifier = isNarrow
                    ? androidx.compose.foundation.layout.c.i(LuaTables.G(LuaTables.V(composer)), this.threshold)
                    : androidx.compose.foundation.layout.c.c(ModifierCompanion.b, 1.0f);

            composer.endReplaceGroup();
            xm columnMeasurePolicy = MeasurePolicies.a(
                    Arrangements.CenterVertical,
                    RecordingTelemetry.p,
                    composer,
                    0);
            int compositionId = composer.getCompoundKeyHash();
            CompositionHandle compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = Collect.A(composer, layoutModifier);
            Constants3.defaults.getClass();
            EmptyContext constructor = ComposeNodeTypes.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.M(composer, ComposeNodeTypes.e, columnMeasurePolicy);
            ResultUtils.M(composer, ComposeNodeTypes.d, compositionLocalMap);
            EmptyKeyProvider compositeKeyHashCode = ComposeNodeTypes.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositionId)) {
                StringHelper.u(compositionId, composer, compositionId, compositeKeyHashCode);
            }
            ResultUtils.M(composer, ComposeNodeTypes.c, composedModifier);
            composer.startReplaceGroup(-1525570245);
            // Items are dispatched on their type. Both content lambdas receive the threshold
            // wrapped in FloatFormat, not the measured width. ItemTypes.b yields a spacer, and
            // unknown types render nothing.
            for (TypedLayoutItem layoutItem : (List<TypedLayoutItem>) this.items.items()) {
                RootNode type = layoutItem.type;
                boolean pokerTitle = Intrinsics.areEqual(type, AtomicNodeBase.e);
                String title = this.title;
                TextStyle style = this.style;
                if (pokerTitle) {
                    composer.startReplaceGroup(-395680056);
                    FloatFormat screenMetrics = new FloatFormat(this.threshold);
                    this.itemContent.a(title, layoutItem, screenMetrics, style, composer, 0);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(type, AtomicNodeBase.f)) {
                    composer.startReplaceGroup(-395677787);
                    FloatFormat screenMetrics = new FloatFormat(this.threshold);
                    this.altItemContent.a(title, layoutItem, screenMetrics, style, composer, 0);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(type, ItemTypes.b)) {
                    composer.startReplaceGroup(-395675250);
                    ComposeUiUtils.VerticalSpacer(0.0f, 0, 7, 0L, composer, null);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(619003333);
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        return Unit.a;
    }
}
