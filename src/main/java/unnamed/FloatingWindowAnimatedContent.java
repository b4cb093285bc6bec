/*
 * Supplies the body of an animated-visibility block for a floating window. It emits, by hand
 * through the Composer, one row node centered on both axes. It then fills that row with a
 * padding-width element and the main content. When floatingState is a DiscardInfo, it also adds a
 * second padding element and a reset button. All inputs are captured in final fields at
 * construction, and visibleState is read afresh on each invocation.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FloatingWindowAnimatedContent implements MetricSink {
    public final boolean isVisibleFlag;
    public final Callback onReset;
    public final OverlayMessage contentLambda;
    public final SeatResult modifier;
    public final SeatLayout windowState;
    public final ActionInfo floatingState;
    public final VisibilityState visibilityState;
    public final BooleanState visibleState;

    public FloatingWindowAnimatedContent(
            SeatLayout seatLayout,
            SeatResult seatResult,
            OverlayMessage overlayMessage,
            ActionInfo actionInfo,
            VisibilityState visibilityState,
            boolean isVisible,
            Callback callback,
            BooleanState booleanState) {
        this.windowState = seatLayout;
        this.modifier = seatResult;
        this.contentLambda = overlayMessage;
        this.floatingState = actionInfo;
        this.visibilityState = visibilityState;
        this.isVisibleFlag = isVisible;
        this.onReset = callback;
        this.visibleState = booleanState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The three arguments are the animation scope, the Composer and an integer of change
        // flags. The scope must be non-null.
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) p1;
        Composer composer = (Composer) p2;
        ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");

        VerticalBias verticalBias = Alignment.Companion.getCenterVertically();
        Modifier alignment = Modifier.Companion;
        RowPolicy rowPolicy = BoxPolicy.createPolicy(Arrangement.CenterHorizontal, verticalBias, composer, 48);
        int currentCompositeKeyHash = composer.compositeKeyHash;
        CompositionLocals compositionLocals = composer.getCompositionLocals();
        Modifier modifier = SegmentParser.materialize(composer, alignment);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Node setup order is fixed. A reusable node is opened, then created when the composer is
        // inserting or reused otherwise. Its measure policy, composition locals, key hash and
        // modifier are applied before any child is emitted.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
        ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocals);
        Function2 couldUpdater = ComposeNodeFactories.UPDATE;
        // The composite key hash is written only on first insertion or when the remembered value
        // differs, so an unchanged hash causes no write.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
            StringHelper.writeIntAndPair(currentCompositeKeyHash, composer, currentCompositeKeyHash, couldUpdater);
        }
        ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);

        Modifier paddingModifier = Sizes.width(alignment, this.windowState.handLayout.rule.padding);
        ModeFlag.emit(composer, paddingModifier);

        boolean visible = (Boolean) this.visibleState.getValue();
        Modifier targetModifier = androidx.compose.ui.platform.a.a(alignment, "floating_window_content");
        OverlayMessage content = this.contentLambda;
        ColorUtils.renderContent(this.modifier, this.windowState, content, targetModifier, visible, composer, 3072);

        // This replaceable group must be closed by the endReplaceGroup after the if block whether
        // or not the branch runs, keeping the composer's group stack balanced.
        composer.startReplaceableGroup(-810345139);
        if (this.floatingState instanceof DiscardInfo) {
            Modifier paddingModifier2 = Sizes.width(alignment, this.windowState.handLayout.rule.padding);
            ModeFlag.emit(composer, paddingModifier2);

            Modifier targetModifier2 = androidx.compose.ui.platform.a.a(alignment, "floating_window_reset_button");

            composer.startReplaceableGroup(5004770);
            Callback callbackVal = this.onReset;
            boolean resetChanged = composer.changed(callbackVal);
            Object rememberedObj = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // The click wrapper is rebuilt only when onReset changed or nothing was remembered
            // yet. The button therefore receives the same object across recompositions while the
            // callback is unchanged.
            if (resetChanged || rememberedObj == emptyMarker) {
                rememberedObj = new ActionRunner2(callbackVal, 17);
                composer.updateRememberedValue(rememberedObj);
            }
            Callback onResetClick = (Callback) rememberedObj;
            composer.endReplaceGroup();

            ChannelUtils.resetButton(
                    "\u91CD\u7F6E",
                    this.visibilityState,
                    this.isVisibleFlag,
                    targetModifier2,
                    onResetClick,
                    composer,
                    3126);
        }
        composer.endReplaceGroup();
        // Closes the row node opened by startReusableNode.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
