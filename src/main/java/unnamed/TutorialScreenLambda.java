package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.ui.unit.TextUnitKt;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.ZIndexElement;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * One lambda class serves four call sites. The constructor picks caseIndex, and invoke switches on
 * it. The four Object fields mean different things in each case, so a field may only be cast to
 * the type its own constructor stored there.
 */
public final class TutorialScreenLambda implements Function3 {
    public final int caseIndex;
    public final Object onClick;
    public final Object payload;
    public final Object state;
    public final Object title;

    /**
     * Case 2: onClick is the item click, state the ScreenState, payload the Context and title a
     * MutableState passed on to the item content.
     */
    public TutorialScreenLambda(Function0 function0, ScreenState screenState, Context context, MutableState mutableValue) {
        this.caseIndex = 2;
        this.onClick = function0;
        this.state = screenState;
        this.payload = context;
        this.title = mutableValue;
    }

    /**
     * Case 3, handled by the default branch. title is the page url. state, onClick and payload are
     * the page state, the loading flag and the failed flag.
     */
    public TutorialScreenLambda(String str, MutableState mutableValue, MutableState mutableValue2, MutableState mutableValue3) {
        this.caseIndex = 3;
        this.title = str;
        this.state = mutableValue;
        this.onClick = mutableValue2;
        this.payload = mutableValue3;
    }

    /**
     * Case 0: state is the highlight rect, onClick runs on a tap of the highlight, title is the
     * bubble text and payload runs on the skip button.
     */
    public TutorialScreenLambda(PaddingRect paddingRect, Function0 function0, String str, Function0 function02) {
        this.caseIndex = 0;
        this.state = paddingRect;
        this.onClick = function0;
        this.title = str;
        this.payload = function02;
    }

    /**
     * Case 1: state is the expanded flag, payload supplies the float for the arrow icon, title is
     * the answer text and onClick is the answer button action.
     */
    public TutorialScreenLambda(MutableState state, State payload, String text, Function0 event) {
        this.caseIndex = 1;
        this.state = state;
        this.payload = payload;
        this.title = text;
        this.onClick = event;
    }

    @Override
    public final Object invoke(Object receiver, Object composerValue, Object changedValue) {
        G40 modifierCompanion = G40.b;
        cF0 unit = cF0.a;
        Object payloadValue = this.payload;
        Object onClickValue = this.onClick;
        Object stateValue = this.state;
        xc emptyMarker = Wo.a;
        Object titleValue = this.title;
        switch (this.caseIndex) {
            case 0: {
                Dg boxWithConstraintsScope = (Dg) receiver;
                ep composer = (ep) composerValue;
                int intValue = ((Number) changedValue).intValue();
                Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                // When bit 6 is clear, the flags are first extended by whether the receiver
                // changed: 4 if g reports a change, else 2. With intValue 16 and no change this
                // gives 18, so the body is skipped when A() holds. If g reports a change it gives
                // 20, and 20 & 0x13 is 16, so the body runs.
                if ((((intValue & 6) == 0 ? intValue | (composer.g(boxWithConstraintsScope) ? 4 : 2) : intValue) & 0x13) == 18 && composer.A()) {
                    composer.Q();
                } else {
                    hx density = (hx) composer.k(up.h);
                    PaddingRect uiUtils = (PaddingRect) stateValue;
                    float left = uiUtils.left;
                    float leftDp = density.as(left);
                    float top = uiUtils.top;
                    float topDp = density.as(top);
                    float width = uiUtils.right - left;
                    float widthDp = density.as(width);
                    float bottom = uiUtils.bottom;
                    float heightDp = density.as(bottom - top);
                    float maxWidth = boxWithConstraintsScope.b();
                    float maxHeight = boxWithConstraintsScope.a();
                    // The space right of the highlight is clamped at zero. With maxWidth 360,
                    // leftDp 300 and widthDp 80 it would be -20, so the right band gets width 0
                    // and not a negative one.
                    zA rightWidth = new zA(maxWidth - leftDp - widthDp);
                    float zero = 0;
                    zA zeroWidth = new zA(zero);
                    if (rightWidth.compareTo(zeroWidth) < 0) {
                        rightWidth = zeroWidth;
                    }
                    // The same zero clamp is applied to the space below the highlight.
                    zA bottomHeight = new zA(maxHeight - topDp - heightDp);
                    zA zeroHeight = new zA(zero);
                    if (bottomHeight.compareTo(zeroHeight) < 0) {
                        bottomHeight = zeroHeight;
                    }
                    composer.V(1849434622);
                    Object sizeValue = composer.K();
                    if (sizeValue == emptyMarker) {
                        // The bubble size starts as packed 0L, meaning not measured yet. It
                        // becomes nonzero only after SizeChangedLambda writes into it. Until then
                        // the bounds are null and no arrow is composed.
                        sizeValue = androidx.compose.runtime.d.j(new nR(0L));
                        composer.ag(sizeValue);
                    }
                    MutableState mutableValue = (MutableState) sizeValue;
                    composer.p(false);
                    composer.V(5004770);
                    boolean densityChanged = composer.g(density);
                    Object arrowSizeValue = composer.K();
                    if (densityChanged || arrowSizeValue == emptyMarker) {
                        float arrowSize = TutorialOverlay.arrowSize;
                        int arrowWidth = density.O(arrowSize);
                        int arrowHeight = density.O(arrowSize);
                        // Width goes in the high 32 bits and height in the low 32. Masking the
                        // height stops a negative int from sign-extending over the width. Width 24
                        // and height 24 pack to 0x0000001800000018.
                        arrowSizeValue = new nR((long) arrowWidth << 32 | arrowHeight & 0xffffffffL);
                        composer.ag(arrowSizeValue);
                    }
                    long arrowPackedSize = ((nR) arrowSizeValue).a;
                    composer.p(false);
                    long bubblePackedSize = ((nR) mutableValue.getValue()).a;
                    float currentMaxWidth = boxWithConstraintsScope.b();
                    float currentMaxHeight = boxWithConstraintsScope.a();
                    composer.V(-1224400529);
                    boolean rectChanged = composer.g(uiUtils);
                    // The bounds are recomputed whenever any input they read changes: the rect,
                    // bubble size, arrow size, density or the box limits. Dropping one of these
                    // checks would leave the bubble at a stale position.
                    boolean sizesChanged = composer.f(bubblePackedSize) | rectChanged | composer.f(arrowPackedSize) | composer.g(density);
                    boolean anyChanged = composer.d(currentMaxWidth) | sizesChanged | composer.d(currentMaxHeight);
                    Object boundsValue = composer.K();
                    if (anyChanged || boundsValue == emptyMarker) {
                        SpotlightBounds recordDetailUiState;
                        // A packed size of 0 means the bubble has not reported its size yet. The
                        // null bounds then keep the arrow out and put 0 into the f00.k call.
                        if (nR.a(((nR) mutableValue.getValue()).a, 0L)) {
                            recordDetailUiState = null;
                        } else {
                            float horizontalMargin = density.y(TutorialOverlay.smallRadius);
                            float minTop = density.y(TutorialOverlay.tooltipRadius);
                            float bottomMargin = density.y(TutorialOverlay.largePadding);
                            float gapBelow = density.y(TutorialOverlay.padding);
                            float gapAbove = density.y(TutorialOverlay.spacing);
                            float arrowGap = density.y(TutorialOverlay.spotlightSize);
                            float screenWidth = density.y(boxWithConstraintsScope.b());
                            float screenHeight = density.y(boxWithConstraintsScope.a());
                            long bubbleSize = ((nR) mutableValue.getValue()).a;
                            // From here the rect fields are used without the as conversion that
                            // the scrim bands apply. Margins and screen limits go through y, so
                            // they must end up in the same units as the rect.
                            float belowY = bottom + gapBelow;
                            float bubbleHeight = (int) (bubbleSize & 0xffffffffL);
                            // This is the lowest top edge that still leaves bottomMargin below the
                            // bubble. It never goes above minTop. Screen 2000, margin 100 and
                            // bubble 300 give 1600.
                            float maxY = screenHeight - bottomMargin - bubbleHeight;
                            if (maxY < minTop) {
                                maxY = minTop;
                            }
                            // Worked case: maxY 1600, highlight bottom 1700 and gap 20 give belowY
                            // 1720, which does not fit. With top 1500, gap 20 and bubble 300,
                            // aboveY is 1180; at or above minTop it is used.
                            float aboveY = top - gapAbove - bubbleHeight;
                            // Below the highlight if it fits, else above it, else as low as allowed
                            float bubbleY = belowY <= maxY ? belowY : aboveY >= minTop ? aboveY : maxY;
                            float bubbleWidth = (int) (bubbleSize >> 32);
                            float maxX = screenWidth - horizontalMargin - bubbleWidth;
                            // A bubble wider than the screen minus the margin would make maxX
                            // negative, so it is floored at 0.
                            if (maxX < 0.0F) {
                                maxX = 0.0F;
                            }
                            // A bubble 600 wide on a screen 1080 wide is centered at x 240.
                            float centeredX = (screenWidth - bubbleWidth) / 2.0F;
                            // When maxX is at most horizontalMargin, the bubble has no room for
                            // margins on both sides. The centered x is then used, floored at 0.
                            float bubbleX = maxX <= horizontalMargin ? centeredX < 0.0F ? 0.0F : centeredX : NR.w(centeredX, horizontalMargin, maxX);
                            float arrowTop = top - arrowGap;
                            // The arrow sits arrowGap above the highlight top, but never above
                            // minTop.
                            float arrowY = arrowTop < minTop ? minTop : arrowTop;
                            float arrowWidth = (int) (arrowPackedSize >> 32);
                            // The arrow's center x is the highlight center: left 100, width 200
                            // and arrow 40 give 180. Its upper bound is floored at 0 for screens
                            // narrower than the arrow.
                            float maxArrowX = screenWidth - arrowWidth;
                            // Arrow centered horizontally over the highlight
                            float arrowX = NR.w(width / 2.0F + left - arrowWidth / 2.0F, 0.0F, maxArrowX < 0.0F ? 0.0F : maxArrowX);
                            // Arrow height comes from the low 32 bits of the packed arrow size.
                            // The bubble's own width and height come from the halves of its
                            // measured size.
                            recordDetailUiState = new SpotlightBounds(bubbleX, bubbleY, bubbleWidth, bubbleHeight, arrowX, arrowY, arrowWidth, (int) (arrowPackedSize & 0xffffffffL));
                        }
                        composer.ag(recordDetailUiState);
                        boundsValue = recordDetailUiState;
                    }
                    SpotlightBounds recordDetailUiState2 = (SpotlightBounds) boundsValue;
                    composer.p(false);
                    G40 companion = G40.b;
                    // Scrim bands around the highlighted area
                    J40 j = Sizes.height(SizeKt.fillMaxWidth(companion, 1.0F), topDp);
                    long b_21 = TutorialOverlay.scrimColor;
                    z50 a4 = Nk0.a;
                    zg.a(Modifiers2.background(j, b_21, a4), composer, 0);
                    // The bottom band starts at topDp + heightDp and is bottomHeight tall. The
                    // left band is leftDp wide and the right band starts at leftDp + widthDp and
                    // is rightWidth wide; both are heightDp tall. With the top band, the four
                    // leave only the highlight rect uncovered.
                    zg.a(Modifiers2.background(Sizes.height(SizeKt.fillMaxWidth(Paddings.offset(companion, 0.0F, topDp + heightDp, 1), 1.0F), bottomHeight.a), b_21, a4), composer, 0);
                    zg.a(Modifiers2.background(Sizes.height(Sizes.width(Paddings.offset(companion, 0.0F, topDp, 1), leftDp), heightDp), b_21, a4), composer, 0);
                    zg.a(Modifiers2.background(Sizes.height(Sizes.width(Paddings.offset(companion, leftDp + widthDp, topDp), rightWidth.a), heightDp), b_21, a4), composer, 0);
                    // The frame is drawn before the clickable box. The box covers exactly the
                    // highlight rect, and a tap on it runs onClick.
                    TutorialOverlay.HighlightFrame(leftDp, topDp, widthDp, heightDp, null, composer, 0);
                    zg.a(Modifiers2.clickable(androidx.compose.ui.platform.a.a(Sizes.height(Sizes.width(Paddings.offset(companion, leftDp, topDp), widthDp), heightDp), "ai_record_tutorial_overlay_highlight"), false, null, null, (Function0) onClickValue, 7), composer, 0);
                    // Z indices 3, 4 and 5 stack the bubble, the arrow and the footer in that
                    // order above the scrim and the highlight.
                    J40 j2 = f00.k(new ZIndexElement(3.0F), recordDetailUiState2 == null ? 0.0F : 1.0F);
                    composer.V(5004770);
                    // The offset lambda captures the bounds, so it is rebuilt whenever they
                    // change. Otherwise the bubble would stay at its old place.
                    boolean g3 = composer.g(recordDetailUiState2);
                    Object K3 = composer.K();
                    if (g3 || K3 == emptyMarker) {
                        K3 = new OffsetLambda(recordDetailUiState2, 0);
                        composer.ag(K3);
                    }
                    Function1 hl = (Function1) K3;
                    composer.p(false);
                    J40 j3 = androidx.compose.ui.platform.a.a(OffsetKt.offset(j2, hl), "ai_record_tutorial_overlay_bubble");
                    composer.V(5004770);
                    Object K4 = composer.K();
                    // Built only once with no key, because mutableValue is itself created once
                    // above and always read from the same slot.
                    if (K4 == emptyMarker) {
                        K4 = new SizeChangedLambda(1, mutableValue);
                        composer.ag(K4);
                    }
                    Function1 hl2 = (Function1) K4;
                    composer.p(false);
                    J40 j4 = androidx.compose.ui.layout.a.d(j3, hl2);
                    TutorialOverlay.TutorialBubble((String) titleValue, j4, composer, 0);
                    composer.V(2087192907);
                    // The arrow is composed only after the bubble has a measured size. The group
                    // opened just before is closed with p(false) below on both paths.
                    if (recordDetailUiState2 != null) {
                        ZIndexElement modifier2 = new ZIndexElement(4.0F);
                        composer.V(5004770);
                        boolean g4 = composer.g(recordDetailUiState2);
                        Object K5 = composer.K();
                        if (g4 || K5 == emptyMarker) {
                            K5 = new OffsetLambda(recordDetailUiState2, 1);
                            composer.ag(K5);
                        }
                        Function1 hl3 = (Function1) K5;
                        composer.p(false);
                        TutorialOverlay.TutorialArrow(androidx.compose.ui.platform.a.a(OffsetKt.offset(modifier2, hl3), "ai_record_tutorial_overlay_arrow"), composer, 0);
                    }
                    composer.p(false);
                    ZIndexElement footerElement = new ZIndexElement(5.0F);
                    Kf bottomAlignment = kC.k;
                    J40 footerModifier = Paddings.PaddingValues(0.0F, 0.0F, 0.0F, 60, 7,
                            androidx.compose.foundation.layout.a.a.a(footerElement, bottomAlignment));
                    If centerHorizontally = kC.q;
                    xm columnPolicy = vm.a(Fc.c, centerHorizontally, composer, 48);
                    int compositeKey = composer.P;
                    ae0 locals = composer.m();
                    J40 materialized = Jj0.A(composer, footerModifier);
                    Uo.G.getClass();
                    tp factory = To.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.aj();
                    }
                    ResultUtils.set(composer, To.e, columnPolicy);
                    ResultUtils.set(composer, To.d, locals);
                    B6 setCompositeKey = To.f;
                    // The composite key is written on first insertion, or when the stored one
                    // differs from compositeKey. Every nested node below repeats this pattern.
                    if (composer.O || !Intrinsics.areEqual(composer.K(), compositeKey)) {
                        nm.u(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    ResultUtils.set(composer, To.c, materialized);
                    long white = gm.d;
                    TextFactory.text("点击高亮区域进入教学视频", null, Colors.copy(0.45F, white), TextUnitKt.getSp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                    long skipColor = Colors.copy(0.55F, white);
                    long skipFontSize = TextUnitKt.getSp(14);
                    // The skip button sits 12 below the hint text. Its background and corner
                    // radius of 24 are set before the click, so the whole rounded pill reacts.
                    J40 skipModifier = Paddings.PaddingValues(0.0F, 12, 0.0F, 0.0F, 13, companion);
                    long skipBackground = Colors.copy(0.1F, white);
                    float cornerRadius = 24;
                    J40 skipBackgroundModifier = Modifiers2.background(skipModifier, skipBackground, Colors.roundedCorner(cornerRadius));
                    composer.V(1849434622);
                    Object K9 = composer.K();
                    if (K9 == emptyMarker) {
                        K9 = new DrawBehindLambda(4);
                        composer.ag(K9);
                    }
                    Function1 hl4 = (Function1) K9;
                    composer.p(false);
                    // The skip text runs the payload function and is separate from the highlight
                    // tap.
                    TextFactory.text("跳过引导",
                            Modifiers2.clickable(Paddings.padding(androidx.compose.ui.draw.a.a(skipBackgroundModifier, hl4), cornerRadius, 10), false, null, null, (Function0) payloadValue, 7),
                            skipColor, skipFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131056);
                    composer.p(true);
                }
                return unit;
            }
            case 1: {
                ym cardScope = (ym) receiver;
                ep composer2 = (ep) composerValue;
                int intValue2 = ((Number) changedValue).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // Cases 1 and 2 skip on the flags alone. Unlike cases 0 and 3, they do not fold in
                // a change check on the receiver.
                if ((intValue2 & 0x11) == 16 && composer2.A()) {
                    composer2.Q();
                } else {
                    zc topArrangement = Fc.c;
                    If startAlignment = kC.p;
                    xm columnPolicy = vm.a(topArrangement, startAlignment, composer2, 0);
                    int compositeKey = composer2.P;
                    ae0 locals = composer2.m();
                    J40 materialized = Jj0.A(composer2, modifierCompanion);
                    Uo.G.getClass();
                    tp factory = To.b;
                    composer2.Z();
                    if (composer2.O) {
                        composer2.l(factory);
                    } else {
                        composer2.aj();
                    }
                    B6 setMeasurePolicy = To.e;
                    ResultUtils.set(composer2, setMeasurePolicy, columnPolicy);
                    B6 setLocals = To.d;
                    ResultUtils.set(composer2, setLocals, locals);
                    B6 setCompositeKey = To.f;
                    if (composer2.O || !Intrinsics.areEqual(composer2.K(), compositeKey)) {
                        nm.u(compositeKey, composer2, compositeKey, setCompositeKey);
                    }
                    B6 setModifier = To.c;
                    ResultUtils.set(composer2, setModifier, materialized);
                    J40 fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    composer2.V(5004770);
                    Object toggleValue = composer2.K();
                    MutableState expanded = (MutableState) stateValue;
                    if (toggleValue == emptyMarker) {
                        toggleValue = new ToggleLambda(29, expanded);
                        composer2.ag(toggleValue);
                    }
                    Function0 onToggle = (Function0) toggleValue;
                    composer2.p(false);
                    // The whole header row is clickable and flips the expanded flag through the
                    // cached ToggleLambda.
                    J40 clickable = Modifiers2.clickable(fullWidth, false, null, null, onToggle, 7);
                    float rowPadding = 16;
                    J40 rowModifier = Paddings.padding(clickable, rowPadding, rowPadding, rowPadding, rowPadding);
                    mn0 rowPolicy = ln0.a(Fc.g, kC.n, composer2, 54);
                    int rowKey = composer2.P;
                    ae0 rowLocals = composer2.m();
                    J40 rowMaterialized = Jj0.A(composer2, rowModifier);
                    composer2.Z();
                    if (composer2.O) {
                        composer2.l(factory);
                    } else {
                        composer2.aj();
                    }
                    ResultUtils.set(composer2, setMeasurePolicy, rowPolicy);
                    ResultUtils.set(composer2, setLocals, rowLocals);
                    if (composer2.O || !Intrinsics.areEqual(composer2.K(), rowKey)) {
                        nm.u(rowKey, composer2, rowKey, setCompositeKey);
                    }
                    ResultUtils.set(composer2, setModifier, rowMaterialized);
                    fw0 typographyLocal = rE0.a;
                    nB0 titleStyle = ((qE0) composer2.k(typographyLocal)).h;
                    wK fontWeight = wK.h;
                    long titleColor = AppColors.titleText;
                    if (!(1.0F > 0.0)) {
                        sQ.a("invalid weight; must be greater than zero");
                    }
                    // The weight element lets the question text take the row width that the arrow
                    // icon leaves.
                    TextFactory.text("\u203c\ufe0f 总是闪退怎么办？",
                            new LayoutWeightElement(1.0F, true), titleColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                            composer2, 196998, 0, 65496);
                    xP arrowIcon = eq.S();
                    // The icon description follows the current expanded value, so it is read on
                    // every composition.
                    String description = ((Boolean) expanded.getValue()).booleanValue() ? "折叠" : "展开";
                    long contentColor = ((mm) composer2.k(om.a)).a;
                    IconFactory.icon(arrowIcon, description,
                            JS.T(Sizes.size(modifierCompanion, 20),
                                    ((Number) ((State) payloadValue).getValue()).floatValue()), contentColor, composer2, 0, 0);
                    composer2.p(true);
                    composer2.V(988033673);
                    // The answer, spacer and button are composed only while expanded. The
                    // V(988033673) group closes with p(false) on both paths.
                    if ((Boolean) expanded.getValue()) {
                        float answerPadding = 12;
                        J40 answerModifier = Paddings.padding(modifierCompanion, answerPadding, 0, answerPadding, answerPadding);
                        xm answerPolicy = vm.a(topArrangement, startAlignment, composer2, 0);
                        int answerKey = composer2.P;
                        ae0 answerLocals = composer2.m();
                        J40 answerMaterialized = Jj0.A(composer2, answerModifier);
                        composer2.Z();
                        if (composer2.O) {
                            composer2.l(factory);
                        } else {
                            composer2.aj();
                        }
                        ResultUtils.set(composer2, setMeasurePolicy, answerPolicy);
                        ResultUtils.set(composer2, setLocals, answerLocals);
                        if (composer2.O || !Intrinsics.areEqual(composer2.K(), answerKey)) {
                            nm.u(answerKey, composer2, answerKey, setCompositeKey);
                        }
                        ResultUtils.set(composer2, setModifier, answerMaterialized);
                        nB0 bodyStyle = ((qE0) composer2.k(typographyLocal)).k;
                        long bodyColor = ColorPalette.bodyText;
                        long lineHeight = TextUnitKt.getSp(26);
                        long fontSize = TextUnitKt.getSp(16);
                        TextFactory.text((String) titleValue, null, bodyColor, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, bodyStyle, composer2, 3456,
                                6, 64498);
                        JS.q(composer2, Sizes.height(modifierCompanion, 6));
                        HorizontalAlignElement element = new HorizontalAlignElement(startAlignment);
                        bc0 defaultPadding = yh.a;
                        vh buttonColors = ButtonBridge.buttonColors(AppColors.buttonContainer, gm.d, 0L, 0L, composer2, 0, 12);
                        float verticalPadding = 7;
                        bc0 buttonPadding = new bc0(answerPadding, verticalPadding, answerPadding, verticalPadding);
                        qg border = Jj0.e(1, AppColors.buttonBorder);
                        Zm0 zm = Colors.roundedCorner(10);
                        composer2.V(5004770);
                        Function0 onAction = (Function0) onClickValue;
                        // The click wrapper is rebuilt only when a different onAction arrives. If
                        // it were cached without a key, it would keep calling the first action.
                        boolean actionChanged = composer2.g(onAction);
                        Object clickValue = composer2.K();
                        if (actionChanged || clickValue == emptyMarker) {
                            clickValue = new ClickLambda(onAction, 18);
                            composer2.ag(clickValue);
                        }
                        Function0 onButtonClick = (Function0) clickValue;
                        composer2.p(false);
                        FR.b(onButtonClick, element, false, zm, buttonColors, null, border, buttonPadding, null, FaqSingletons.buttonContent, composer2, 819462144, 292);
                        composer2.p(true);
                    }
                    composer2.p(false);
                    composer2.p(true);
                }
                return unit;
            }
            case 2: {
                androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) receiver;
                ep composer3 = (ep) composerValue;
                int intValue3 = ((Number) changedValue).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue3 & 0x11) == 16 && composer3.A()) {
                    composer3.Q();
                } else {
                    xP icon = G20.w();
                    MutableState state = (MutableState) titleValue;
                    ScreenState screenState = (ScreenState) stateValue;
                    Context context3 = (Context) payloadValue;
                    // The item content lambda is recreated on every pass under the fixed key
                    // -962447509, so it always captures the current screenState, context and
                    // state.
                    vn content = f00.L(-962447509, new AccountSettingsContent(screenState, context3, state), composer3);
                    composer3.V(5004770);
                    Function0 onItemClick = (Function0) onClickValue;
                    boolean g12 = composer3.g(onItemClick);
                    Object K12 = composer3.K();
                    // The click wrapper is rebuilt only when onItemClick changes.
                    if (g12 || K12 == emptyMarker) {
                        K12 = new ItemClickLambda(onItemClick, 18);
                        composer3.ag(K12);
                    }
                    Function0 itemClick = (Function0) K12;
                    composer3.p(false);
                    SettingsList.ItemGroup(gL0.ap(new SettingsItem(icon, null, "账号设置", 0L, 0L, null, false, 0L, content, itemClick,
                            378)), composer3, 0);
                }
                return unit;
            }
            default: {
                ac0 paddingValues = (ac0) receiver;
                ep composer4 = (ep) composerValue;
                int intValue4 = ((Number) changedValue).intValue();
                Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                // The same receiver-change fold as in case 0, here applied to paddingValues.
                if ((((intValue4 & 6) == 0 ? intValue4 | (composer4.g(paddingValues) ? 4 : 2) : intValue4) & 0x13) == 18 && composer4.A()) {
                    composer4.Q();
                } else {
                    FillElement fillMaxSize = Sizes.FillWholeMaxWidth;
                    J40 modifier26 = PaddingKt.padding(fillMaxSize, paddingValues);
                    O20 boxPolicy = zg.d(kC.d, false);
                    int compositeKey = composer4.P;
                    ae0 locals = composer4.m();
                    J40 materialized = Jj0.A(composer4, modifier26);
                    Uo.G.getClass();
                    tp factory = To.b;
                    composer4.Z();
                    if (composer4.O) {
                        composer4.l(factory);
                    } else {
                        composer4.aj();
                    }
                    B6 setMeasurePolicy = To.e;
                    ResultUtils.set(composer4, setMeasurePolicy, boxPolicy);
                    B6 setLocals = To.d;
                    ResultUtils.set(composer4, setLocals, locals);
                    B6 setCompositeKey = To.f;
                    if (composer4.O || !Intrinsics.areEqual(composer4.K(), compositeKey)) {
                        nm.u(compositeKey, composer4, compositeKey, setCompositeKey);
                    }
                    B6 setModifier = To.c;
                    ResultUtils.set(composer4, setModifier, materialized);
                    composer4.V(-1224400529);
                    String url = (String) titleValue;
                    // The view factory is rebuilt only when the url changes. The three MutableState flags
                    // are captured but are not keys, so swapping them alone keeps the old factory.
                    boolean g13 = composer4.g(url);
                    Object K13 = composer4.K();
                    MutableState pageState = (MutableState) stateValue;
                    MutableState loading = (MutableState) onClickValue;
                    MutableState failed = (MutableState) payloadValue;
                    if (g13 || K13 == emptyMarker) {
                        K13 = new WebViewFactory(url, pageState, loading, failed, 5);
                        composer4.ag(K13);
                    }
                    Function1 viewFactory = (Function1) K13;
                    composer4.p(false);
                    androidx.compose.ui.viewinterop.a.b(viewFactory, fillMaxSize, null, composer4, 48);
                    composer4.V(-339873214);
                    // While loading is true, a centered progress indicator and text are drawn
                    // above the page view.
                    boolean booleanValue = (Boolean) loading.getValue();
                    If centerHorizontally = kC.q;
                    Kf center = kC.h;
                    if (booleanValue) {
                        O20 overlayPolicy = zg.d(center, false);
                        int overlayKey = composer4.P;
                        ae0 overlayLocals = composer4.m();
                        J40 overlayModifier = Jj0.A(composer4, fillMaxSize);
                        composer4.Z();
                        if (composer4.O) {
                            composer4.l(factory);
                        } else {
                            composer4.aj();
                        }
                        ResultUtils.set(composer4, setMeasurePolicy, overlayPolicy);
                        ResultUtils.set(composer4, setLocals, overlayLocals);
                        if (composer4.O || !Intrinsics.areEqual(composer4.K(), overlayKey)) {
                            nm.u(overlayKey, composer4, overlayKey, setCompositeKey);
                        }
                        ResultUtils.set(composer4, setModifier, overlayModifier);
                        xm columnPolicy = vm.a(Fc.e, centerHorizontally, composer4, 54);
                        int columnKey = composer4.P;
                        ae0 columnLocals = composer4.m();
                        J40 columnModifier = Jj0.A(composer4, modifierCompanion);
                        composer4.Z();
                        if (composer4.O) {
                            composer4.l(factory);
                        } else {
                            composer4.aj();
                        }
                        ResultUtils.set(composer4, setMeasurePolicy, columnPolicy);
                        ResultUtils.set(composer4, setLocals, columnLocals);
                        if (composer4.O || !Intrinsics.areEqual(composer4.K(), columnKey)) {
                            nm.u(columnKey, composer4, columnKey, setCompositeKey);
                        }
                        ResultUtils.set(composer4, setModifier, columnModifier);
                        long indicatorColor = ColorPalette.primary;
                        Yi0.a(Sizes.size(modifierCompanion, 48), indicatorColor, 0.0F, 0L, 0, composer4, 54, 28);
                        JS.q(composer4, Sizes.height(modifierCompanion, 16));
                        TextFactory.text("加载中...", null, ColorPalette.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer4, 390, 0, 131066);
                        composer4.p(true);
                        composer4.p(true);
                    }
                    composer4.p(false);
                    composer4.V(-339842293);
                    // The failure overlay needs failed set and loading clear, so it never appears
                    // together with the loading overlay.
                    if ((Boolean) failed.getValue() && !(Boolean) loading.getValue()) {
                        O20 overlayPolicy = zg.d(center, false);
                        int overlayKey = composer4.P;
                        ae0 overlayLocals = composer4.m();
                        J40 overlayModifier = Jj0.A(composer4, fillMaxSize);
                        composer4.Z();
                        if (composer4.O) {
                            composer4.l(factory);
                        } else {
                            composer4.aj();
                        }
                        ResultUtils.set(composer4, setMeasurePolicy, overlayPolicy);
                        ResultUtils.set(composer4, setLocals, overlayLocals);
                        if (composer4.O || !Intrinsics.areEqual(composer4.K(), overlayKey)) {
                            nm.u(overlayKey, composer4, overlayKey, setCompositeKey);
                        }
                        ResultUtils.set(composer4, setModifier, overlayModifier);
                        xm columnPolicy = vm.a(Fc.e, centerHorizontally, composer4, 54);
                        int columnKey = composer4.P;
                        ae0 columnLocals = composer4.m();
                        J40 columnModifier = Jj0.A(composer4, modifierCompanion);
                        composer4.Z();
                        if (composer4.O) {
                            composer4.l(factory);
                        } else {
                            composer4.aj();
                        }
                        ResultUtils.set(composer4, setMeasurePolicy, columnPolicy);
                        ResultUtils.set(composer4, setLocals, columnLocals);
                        if (composer4.O || !Intrinsics.areEqual(composer4.K(), columnKey)) {
                            nm.u(columnKey, composer4, columnKey, setCompositeKey);
                        }
                        ResultUtils.set(composer4, setModifier, columnModifier);
                        TextFactory.text("加载失败", null, ColorPalette.errorText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((qE0) composer4.k(rE0.a)).f, composer4, 390, 0, 65530);
                        JS.q(composer4, Sizes.height(modifierCompanion, 8));
                        TextFactory.text("请检查网络连接后重试", null, ColorPalette.secondaryText, 0L, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 390, 0, 131066);
                        JS.q(composer4, Sizes.height(modifierCompanion, 16));
                        composer4.V(-1224400529);
                        // The retry action is keyed on url only. It receives the failed, loading
                        // and page state flags so it can reset them before reloading.
                        boolean g14 = composer4.g(url);
                        Object K14 = composer4.K();
                        if (g14 || K14 == emptyMarker) {
                            // The argument order here is url, failed, loading, pageState, which
                            // differs from the order used for WebViewFactory above.
                            K14 = new RetryLambda(url, failed, loading, pageState);
                            composer4.ag(K14);
                        }
                        Function0 function02 = (Function0) K14;
                        composer4.p(false);
                        bc0 defaultPadding = yh.a;
                        FR.b(function02, null, false, null, ButtonBridge.buttonColors(ColorPalette.primary, gm.b, 0L, 0L, composer4, 0, 12), null, null, null, null,
                                WebPageSingletons.retryButtonContent, composer4, 805306368, 494);
                        composer4.p(true);
                        composer4.p(true);
                    }
                    composer4.p(false);
                    composer4.p(true);
                }
                return unit;
            }
        }
    }
}
