// Library code (not compiled): the BoxWithConstraints content lambda of com.mikepenz markdown-renderer's MarkdownTable
// (org.intellij.markdown AST children: header block, row block, a divider for the table separator; horizontal scroll
// with requiredWidth when maxWidth <= the table width). Nothing in the app constructs it; the real library is built.
package unnamed;

import androidx.compose.foundation.layout.SizeKt;

import java.util.List;

/**
 * Holds the values that a BoxWithConstraints content block needs; invoke emits one column node,
 * then one child for each entry of items.items(), chosen by that entry's type.
 */
public final class BoxWithConstraintsContent implements KL {
    public final float threshold;
    public final TypedLayoutItem items;
    public final ComposableLambda4 itemContent;
    public final String title;
    public final TextStyleSpec style;
    public final ComposableLambda4 altItemContent;

    public BoxWithConstraintsContent(float threshold, TypedLayoutItem items, ComposableLambda4 itemContent, String title, TextStyleSpec style, ComposableLambda4 altItemContent) {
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
        ep composer = (ep) $composer;
        int changedFlags = ((Number) $changed).intValue();
        FR.r(boxConstraintsScope, "$this$BoxWithConstraints");
        // When $changed carries neither bit of mask 6, the scope's own change state is folded in:
        // 4 if composer.g reports it, otherwise 2.
        if ((changedFlags & 6) == 0) {
            changedFlags |= (composer.g(boxConstraintsScope) ? 4 : 2);
        }
        // The test needs bits 1 and 4 set and bit 0 clear. For example, $changed 16 with an
        // unchanged scope gives 16|2 = 18, and when composer.A() also holds, the block only calls
        // composer.Q().
        if ((changedFlags & 19) == 18 && composer.A()) {
            composer.Q();
        } else {
            // Float.compare ranks NaN above every value, so a NaN from b() never counts as narrow,
            // while a value equal to threshold does.
            boolean isNarrow = Float.compare(boxConstraintsScope.b(), this.threshold) <= 0;
            composer.V(-1342602089);

            // In the narrow case threshold is passed to c.i; otherwise the column takes the full
            // width with fraction 1.0.
            Modifier2 layoutModifier = isNarrow
                    ? androidx.compose.foundation.layout.c.i(LuaTables.G(LuaTables.V(composer)), this.threshold)
                    : SizeKt.fillMaxWidth(ModifierCompanion.b, 1.0f);

            // This p(false) pairs with V(-1342602089), so the modifier choice sits in its own
            // group.
            composer.p(false);
            xm columnMeasurePolicy = MeasurePolicies.a(
                    Arrangements.CenterVertical,
                    RecordingTelemetry.p,
                    composer,
                    0);
            int compositionId = composer.P;
            CompositionHandle compositionLocalMap = composer.m();
            Modifier2 composedModifier = Collect.A(composer, layoutModifier);
            Constants3.defaults.getClass();
            EmptyContext constructor = ComposeNodeTypes.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.aj();
            }
            ResultUtils.M(composer, ComposeNodeTypes.e, columnMeasurePolicy);
            ResultUtils.M(composer, ComposeNodeTypes.d, compositionLocalMap);
            EmptyKeyProvider compositeKeyHashCode = ComposeNodeTypes.f;
            // The key-hash setter runs only while composer.O is set or when K() differs from
            // compositionId, so an unchanged id is not written again.
            if (composer.O || !FR.i(composer.K(), compositionId)) {
                StringHelper.u(compositionId, composer, compositionId, compositeKeyHashCode);
            }
            ResultUtils.M(composer, ComposeNodeTypes.c, composedModifier);
            composer.V(-1525570245);
            // Each branch opens its own keyed group and closes it with p(false) before the next
            // item, so the group calls stay balanced in all four cases.
            for (TypedLayoutItem layoutItem : (List<TypedLayoutItem>) this.items.items()) {
                RootNode type = layoutItem.type;
                boolean pokerTitle = FR.i(type, AtomicNodeBase.e);
                String title = this.title;
                TextStyleSpec style = this.style;
                if (pokerTitle) {
                    composer.V(-395680056);
                    // A new FloatFormat wrapping threshold is made for each matching item; both
                    // content lambdas receive the same title and style and a zero changed mask.
                    FloatFormat screenMetrics = new FloatFormat(this.threshold);
                    this.itemContent.a(title, layoutItem, screenMetrics, style, composer, 0);
                    composer.p(false);
                } else if (FR.i(type, AtomicNodeBase.f)) {
                    composer.V(-395677787);
                    FloatFormat screenMetrics = new FloatFormat(this.threshold);
                    this.altItemContent.a(title, layoutItem, screenMetrics, style, composer, 0);
                    composer.p(false);
                } else if (FR.i(type, ItemTypes.b)) {
                    composer.V(-395675250);
                    ComposeUiUtils.VerticalSpacer(0.0f, 0, 7, 0L, composer, null);
                    composer.p(false);
                } else {
                    // Items of any other type still open and close an empty group, so the group
                    // structure keeps the same shape whatever the list holds.
                    composer.V(619003333);
                    composer.p(false);
                }
            }
            // This p(false) pairs with V(-1525570245) above the loop, the same way each item
            // branch pairs V with p(false).
            composer.p(false);
            composer.p(true);
        }
        return Unit.a;
    }
}
