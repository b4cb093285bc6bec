/*
 * Draws a tutorial overlay that dims the whole screen except one highlighted rectangle, then
 * places a tooltip bubble, a pointing arrow and a footer around it. The highlight rectangle
 * arrives in pixels. It is converted to dp for the four scrim bands and the clickable highlight
 * box, and used as pixels for the bubble and arrow placement. The bubble is first composed
 * invisibly so its measured size can be stored in remembered state. Once that size is nonzero, a
 * remembered OffsetSource holding the bubble and arrow positions is computed and read by the
 * offset lambdas for the bubble and arrow.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.ui.unit.TextUnitKt;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.ZIndexElement;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * Composable body run with a BoxWithConstraintsScope receiver, a Composer and the changed-flags
 * int; caseIndex picks which body runs.
 */
public final class TutorialScreenLambda implements Function3 {
    /**
     * Branch selector for invoke; the shown constructor always sets it to 0, so only the overlay
     * branch runs.
     */
    public final int caseIndex;
    /**
     * Invoked when the transparent box over the highlight is clicked.
     */
    public final Object onClick;
    /**
     * Invoked when the second footer label is clicked.
     */
    public final Object payload;
    /**
     * Highlight rectangle in pixels, read as a Rect.
     */
    public final Object state;
    /**
     * String handed to showTutorialTitle as the bubble content.
     */
    public final Object title;

    /**
     * Arguments are, in order: the highlight rectangle, the highlight click action, the bubble
     * text and the footer label click action.
     */
    public TutorialScreenLambda(Rect paddingRect, Function0 function0, String str, Function0 function02) {
        this.caseIndex = 0;
        this.state = paddingRect;
        this.onClick = function0;
        this.title = str;
        this.payload = function02;
    }


    /**
     * Returns Unit for every branch.
     */
    @Override
    public final Object invoke(Object receiver, Object composerValue, Object changedValue) {
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object payloadValue = this.payload;
        Object onClickValue = this.onClick;
        Object stateValue = this.state;
        Object emptyMarker = Composer.Companion.getEmpty();
        Object titleValue = this.title;
        switch (this.caseIndex) {
            case 0: {
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) receiver;
                Composer composer = (Composer) composerValue;
                int intValue = ((Number) changedValue).intValue();
                Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                // If bits 1 and 2 of the flags are clear, the receiver's change state is computed
                // here: 4 when it changed, 2 when it did not. Masking with 0x13 and getting 18
                // means the receiver is unchanged. If the composer also allows skipping, the
                // previous output is kept and nothing below runs.
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(boxWithConstraintsScope) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The density is read from the composition, so a density change triggers
                    // recomposition of this body.
                    Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                    Rect uiUtils = (Rect) stateValue;
                    float left = uiUtils.getLeft();
                    float leftDp = Densities.toDp(density, left);
                    float top = uiUtils.getTop();
                    float topDp = Densities.toDp(density, top);
                    float width = uiUtils.getRight() - left;
                    float widthDp = Densities.toDp(density, width);
                    float bottom = uiUtils.getBottom();
                    float heightDp = Densities.toDp(density, bottom - top);
                    // Box constraints are already in dp, so they can be compared directly with the
                    // converted rectangle.
                    float maxWidth = BoxConstraints.maxWidth(boxWithConstraintsScope);
                    float maxHeight = BoxConstraints.maxHeight(boxWithConstraintsScope);
                    // The right band's width is whatever lies past the highlight's right edge,
                    // clamped to zero. For example, maxWidth 360, left 300 and width 80 give -20,
                    // which becomes 0.
                    Float rightWidth = Float.valueOf(maxWidth - leftDp - widthDp);
                    float zero = 0;
                    Float zeroWidth = Float.valueOf(zero);
                    if (rightWidth.compareTo(zeroWidth) < 0) {
                        rightWidth = zeroWidth;
                    }
                    // Same clamping for the band below the highlight.
                    Float bottomHeight = Float.valueOf(maxHeight - topDp - heightDp);
                    Float zeroHeight = Float.valueOf(zero);
                    if (bottomHeight.compareTo(zeroHeight) < 0) {
                        bottomHeight = zeroHeight;
                    }
                    composer.startReplaceGroup(1849434622);
                    // Holds the bubble's measured size packed into a long, with width in the high
                    // 32 bits and height in the low 32. Zero means not yet measured, and it
                    // survives recompositions.
                    Object sizeValue = composer.rememberedValue();
                    if (sizeValue == emptyMarker) {
                        sizeValue = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(sizeValue);
                    }
                    MutableState mutableValue = (MutableState) sizeValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(5004770);
                    boolean densityChanged = composer.changed(density);
                    Object arrowSizeValue = composer.rememberedValue();
                    // Recomputed only when density changes. An arrowSize that rounds to 24 px
                    // packs as 24 shifted left 32 bits, ORed with 24.
                    if (densityChanged || arrowSizeValue == emptyMarker) {
                        float arrowSize = TutorialOverlay.arrowSize;
                        int arrowWidth = Densities.roundToPx(density, arrowSize);
                        int arrowHeight = Densities.roundToPx(density, arrowSize);
                        // The height is masked to 32 bits so a negative int cannot sign-extend
                        // over the width half.
                        arrowSizeValue = Long.valueOf((long) arrowWidth << 32 | arrowHeight & 0xffffffffL);
                        composer.updateRememberedValue(arrowSizeValue);
                    }
                    long arrowPackedSize = (Long) arrowSizeValue;
                    composer.endReplaceGroup();
                    long bubblePackedSize = (Long) mutableValue.getValue();
                    float currentMaxWidth = BoxConstraints.maxWidth(boxWithConstraintsScope);
                    float currentMaxHeight = BoxConstraints.maxHeight(boxWithConstraintsScope);
                    composer.startReplaceGroup(-1224400529);
                    boolean rectChanged = composer.changed(uiUtils);
                    // The bounds are recomputed whenever the rectangle, bubble size, arrow size,
                    // density or box limits change. The changed calls are combined with a
                    // non-short-circuit OR, so every call runs, which keeps the composer's slot
                    // sequence the same on each pass.
                    boolean sizesChanged = composer.changed(bubblePackedSize) | rectChanged | composer.changed(arrowPackedSize) | composer.changed(density);
                    boolean anyChanged = composer.changed(currentMaxWidth) | sizesChanged | composer.changed(currentMaxHeight);
                    Object boundsValue = composer.rememberedValue();
                    if (anyChanged || boundsValue == emptyMarker) {
                        OffsetSource recordDetailUiState;
                        // With no measured bubble size yet, the layout stays null. The bubble is
                        // then drawn at alpha 0 and the arrow is left out.
                        if ((Long) mutableValue.getValue() == 0L) {
                            recordDetailUiState = null;
                        } else {
                            float horizontalMargin = Densities.toPx(density, TutorialOverlay.smallRadius);
                            float minTop = Densities.toPx(density, TutorialOverlay.tooltipRadius);
                            float bottomMargin = Densities.toPx(density, TutorialOverlay.largePadding);
                            float gapBelow = Densities.toPx(density, TutorialOverlay.padding);
                            float gapAbove = Densities.toPx(density, TutorialOverlay.spacing);
                            float arrowGap = Densities.toPx(density, TutorialOverlay.spotlightSize);
                            float screenWidth = Densities.toPx(density, BoxConstraints.maxWidth(boxWithConstraintsScope));
                            float screenHeight = Densities.toPx(density, BoxConstraints.maxHeight(boxWithConstraintsScope));
                            long bubbleSize = (Long) mutableValue.getValue();
                            float belowY = bottom + gapBelow;
                            // The low 32 bits give the bubble height; the high 32 bits, read
                            // below, give the width.
                            float bubbleHeight = (int) (bubbleSize & 0xffffffffL);
                            // maxY is the lowest top edge that still leaves bottomMargin under the
                            // bubble, but never above minTop.
                            float maxY = screenHeight - bottomMargin - bubbleHeight;
                            if (maxY < minTop) {
                                maxY = minTop;
                            }
                            float aboveY = top - gapAbove - bubbleHeight;
                            // Below the highlight if it fits, else above it, else as low as allowed
                            float bubbleY = belowY <= maxY ? belowY : aboveY >= minTop ? aboveY : maxY;
                            float bubbleWidth = (int) (bubbleSize >> 32);
                            // maxX is the largest left edge that keeps horizontalMargin on the
                            // right, floored at 0.
                            float maxX = screenWidth - horizontalMargin - bubbleWidth;
                            if (maxX < 0.0F) {
                                maxX = 0.0F;
                            }
                            float centeredX = (screenWidth - bubbleWidth) / 2.0F;
                            // If the margins cannot both be kept, the bubble is centered and only
                            // kept from going negative. Otherwise the centered x is clamped into
                            // [horizontalMargin, maxX]. For example, screenWidth 1080 and bubble
                            // 600 give maxX 448 and centeredX 240, so x is 240. A 1050-wide bubble
                            // gives maxX 0, so it is centered at 15.
                            float bubbleX = maxX <= horizontalMargin ? centeredX < 0.0F ? 0.0F : centeredX : RangesKt.coerceIn(centeredX, horizontalMargin, maxX);
                            float arrowTop = top - arrowGap;
                            // The arrow sits arrowGap above the highlight's top edge but never
                            // above minTop.
                            float arrowY = arrowTop < minTop ? minTop : arrowTop;
                            float arrowWidth = (int) (arrowPackedSize >> 32);
                            float maxArrowX = screenWidth - arrowWidth;
                            // Arrow centered horizontally over the highlight
                            float arrowX = RangesKt.coerceIn(width / 2.0F + left - arrowWidth / 2.0F, 0.0F, maxArrowX < 0.0F ? 0.0F : maxArrowX);
                            // The last argument is the arrow height, taken from the low 32 bits of
                            // the packed arrow size.
                            recordDetailUiState = new OffsetSource(bubbleX, bubbleY, bubbleWidth, bubbleHeight, arrowX, arrowY, arrowWidth, (int) (arrowPackedSize & 0xffffffffL));
                        }
                        composer.updateRememberedValue(recordDetailUiState);
                        boundsValue = recordDetailUiState;
                    }
                    OffsetSource recordDetailUiState2 = (OffsetSource) boundsValue;
                    composer.endReplaceGroup();
                    Modifier.Companion companion = Modifier.Companion;
                    // Scrim bands around the highlighted area
                    Modifier j = Sizes.height(SizeKt.fillMaxWidth(companion, 1.0F), topDp);
                    long b_21 = TutorialOverlay.scrimColor;
                    Shape a4 = RectangleShapeKt.getRectangleShape();
                    BoxKt.Box(Modifiers2.background(j, b_21, a4), composer, 0);
                    BoxKt.Box(Modifiers2.background(Sizes.height(SizeKt.fillMaxWidth(Paddings.offset(companion, 0.0F, topDp + heightDp, 1), 1.0F), bottomHeight), b_21, a4), composer, 0);
                    BoxKt.Box(Modifiers2.background(Sizes.height(Sizes.width(Paddings.offset(companion, 0.0F, topDp, 1), leftDp), heightDp), b_21, a4), composer, 0);
                    BoxKt.Box(Modifiers2.background(Sizes.height(Sizes.width(Paddings.offset(companion, leftDp + widthDp, topDp), rightWidth), heightDp), b_21, a4), composer, 0);
                    // Draws the spotlight over the same dp rectangle the bands leave open.
                    TutorialOverlay.showSpotlight(leftDp, topDp, widthDp, heightDp, companion, composer, 0);
                    // A box exactly over the highlight receives clicks and forwards them to
                    // onClick; the test tag identifies it.
                    BoxKt.Box(Modifiers2.clickable(TestTagKt.testTag(Sizes.height(Sizes.width(Paddings.offset(companion, leftDp, topDp), widthDp), heightDp), "ai_record_tutorial_overlay_highlight"), false, null, null, (Function0) onClickValue, 7), composer, 0);
                    // The bubble is always composed, even before its layout exists, so it can be
                    // measured. Alpha 0 hides it until the size is known, and zIndex 3 keeps it
                    // above the bands.
                    Modifier j2 = AlphaKt.alpha(new ZIndexElement(3.0F), recordDetailUiState2 == null ? 0.0F : 1.0F);
                    composer.startReplaceGroup(5004770);
                    boolean g3 = composer.changed(recordDetailUiState2);
                    Object K3 = composer.rememberedValue();
                    if (g3 || K3 == emptyMarker) {
                        // The offset lambda is rebuilt only when the layout object changes.
                        // Variant 0 is used for the bubble and variant 1 for the arrow below.
                        K3 = new OffsetLambda(recordDetailUiState2, 0);
                        composer.updateRememberedValue(K3);
                    }
                    Function1 hl = (Function1) K3;
                    composer.endReplaceGroup();
                    Modifier j3 = TestTagKt.testTag(OffsetKt.offset(j2, hl), "ai_record_tutorial_overlay_bubble");
                    composer.startReplaceGroup(5004770);
                    Object K4 = composer.rememberedValue();
                    // Remembered without keys, because the state it receives is itself remembered
                    // and never replaced.
                    if (K4 == emptyMarker) {
                        K4 = new SizeChangedLambda(1, mutableValue);
                        composer.updateRememberedValue(K4);
                    }
                    Function1 hl2 = (Function1) K4;
                    composer.endReplaceGroup();
                    // onSizeChanged is attached last in the bubble's modifier chain. Measured
                    // sizes handed to this lambda are the only path shown toward the remembered
                    // size state.
                    Modifier j4 = OnRemeasuredModifierKt.onSizeChanged(j3, hl2);
                    TutorialOverlay.showTutorialTitle((String) titleValue, j4, composer, 0);
                    composer.startReplaceGroup(2087192907);
                    // The arrow is emitted only after the bubble has a computed layout, so it
                    // never shows at an unplaced position. zIndex 4 puts it above the bubble.
                    if (recordDetailUiState2 != null) {
                        ZIndexElement modifier2 = new ZIndexElement(4.0F);
                        composer.startReplaceGroup(5004770);
                        boolean g4 = composer.changed(recordDetailUiState2);
                        Object K5 = composer.rememberedValue();
                        if (g4 || K5 == emptyMarker) {
                            K5 = new OffsetLambda(recordDetailUiState2, 1);
                            composer.updateRememberedValue(K5);
                        }
                        Function1 hl3 = (Function1) K5;
                        composer.endReplaceGroup();
                        TutorialOverlay.showTutorialArrow(TestTagKt.testTag(OffsetKt.offset(modifier2, hl3), "ai_record_tutorial_overlay_arrow"), composer, 0);
                    }
                    composer.endReplaceGroup();
                    ZIndexElement footerElement = new ZIndexElement(5.0F);
                    Alignment bottomAlignment = Alignment.Companion.getBottomCenter();
                    // The footer column is aligned to the bottom center of the outer box, with
                    // bottom padding, and sits on zIndex 5, above the bubble and arrow.
                    Modifier footerModifier = Paddings.padding(0.0F, 0.0F, 0.0F, 60, 7,
                            BoxScopeInstance.INSTANCE.align(footerElement, bottomAlignment));
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    // The column stacks from the top and centers its children horizontally.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                    int compositeKey = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // A new layout node is created on first insertion; on later passes the
                    // existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                    Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only when inserting or when it differs
                    // from the remembered one, which avoids redundant updates.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                        StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                    long white = Colors.White;
                    // First footer line: white at 45% alpha, 13 sp.
                    TextFactory.text("点击高亮区域进入教学视频", null, Colors.copy(0.45F, white), TextUnitKt.getSp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                    long skipColor = Colors.copy(0.55F, white);
                    long skipFontSize = TextUnitKt.getSp(14);
                    // Second footer label: white at 55% alpha, 14 sp, with top padding and a 10%
                    // white background with 24-radius rounded corners.
                    Modifier skipModifier = Paddings.padding(0.0F, 12, 0.0F, 0.0F, 13, companion);
                    long skipBackground = Colors.copy(0.1F, white);
                    float cornerRadius = 24;
                    Modifier skipBackgroundModifier = Modifiers2.background(skipModifier, skipBackground, Colors.roundedCorner(cornerRadius));
                    composer.startReplaceGroup(1849434622);
                    Object K9 = composer.rememberedValue();
                    if (K9 == emptyMarker) {
                        // A draw-behind lambda created once and reused across recompositions.
                        K9 = new IndexedDispatchLambda(4);
                        composer.updateRememberedValue(K9);
                    }
                    Function1 hl4 = (Function1) K9;
                    composer.endReplaceGroup();
                    // Padding is applied inside the background, so the rounded fill includes it,
                    // and clicks call the function passed as the constructor's fourth argument.
                    TextFactory.text("跳过引导",
                            Modifiers2.clickable(Paddings.padding(DrawModifierKt.drawBehind(skipBackgroundModifier, hl4), cornerRadius, 10), false, null, null, (Function0) payloadValue, 7),
                            skipColor, skipFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131056);
                    // Closes the footer column node opened with startReusableNode.
                    composer.endNode();
                }
                return unit;
            }
            // cases 1, 2 and 3 (default) moved to TutorialScreenLambda.orphans.lib.java: nothing constructs them
        }
        // Reached only when caseIndex is not 0, which the shown constructor never sets.
        return unit;
    }
}
