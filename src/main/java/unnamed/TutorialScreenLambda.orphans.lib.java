// App code moved verbatim out of TutorialScreenLambda.java (not compiled, not library code): cases 1, 2 and 3
// (default branch) with their constructors. Nothing in the tree constructs them, and their targets
// (ScreenState, SettingsItem, SettingsList, AccountSettingsContent, ToggleLambda, ClickLambda, WebViewFactory) exist nowhere.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Holds the bodies of three composable lambdas in one class. The constructor used fixes caseIndex,
 * and invoke branches on it. Each branch casts the four Object fields, the receiver, the composer
 * and the flag int to what it expects. The fields carry no per-case type, so a value placed in the
 * wrong field fails only at that cast, with a ClassCastException.
 */
final class TutorialScreenLambdaOrphans {
    /**
     * The constructors set 1, 2 or 3. invoke sends 1 and 2 to their own branches and every other
     * value, 3 included, to the default branch.
     */
    public final int caseIndex;
    public final Object onClick;
    /**
     * The four Object fields change meaning with the case, as the constructor comments describe,
     * and each branch of invoke casts them back for its case. A new case needs a constructor and a
     * branch that agree field by field.
     */
    public final Object payload;
    public final Object state;
    public final Object title;

    /**
     * Case 2: onClick is the item click, state the ScreenState, payload the Context and title a
     * MutableState passed on to the item content.
     */
    public TutorialScreenLambdaOrphans(Function0 function0, ScreenState screenState, Context context, MutableState mutableValue) {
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
    public TutorialScreenLambdaOrphans(String str, MutableState mutableValue, MutableState mutableValue2, MutableState mutableValue3) {
        this.caseIndex = 3;
        this.title = str;
        this.state = mutableValue;
        this.onClick = mutableValue2;
        this.payload = mutableValue3;
    }

    /**
     * Case 1: state is the expanded flag, payload supplies the float for the arrow icon, title is
     * the answer text and onClick is the answer button action.
     */
    public TutorialScreenLambdaOrphans(MutableState state, State payload, String text, Function0 event) {
        this.caseIndex = 1;
        this.state = state;
        this.payload = payload;
        this.title = text;
        this.onClick = event;
    }

    /**
     * Called with the receiver scope, the composer and the changed flags, all as Object; every
     * branch returns Unit. Each branch first checks its receiver for null. It then either calls
     * Q() when its flag test holds and A() returns true, or builds its layout.
     */
    public final Object invoke(Object receiver, Object composerValue, Object changedValue) {
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object payloadValue = this.payload;
        Object onClickValue = this.onClick;
        Object stateValue = this.state;
        // Compared with the value each K() call returns. A match, or a true key test, is the only
        // case in which a new lambda is built and passed to ag(); otherwise the returned value is
        // used as it is.
        Object emptyMarker = Composer.Companion.getEmpty();
        Object titleValue = this.title;
        // caseIndex picks the content: 1 the expandable question card, 2 the account settings
        // item, and any other value the web page.
        switch (this.caseIndex) {
            case 1: {
                ym cardScope = (ym) receiver;
                ep composer2 = (ep) composerValue;
                // The flag test of cases 1 and 2 with numbers: 0x11 is 17, so flags of 16 or 18
                // give 16 and go on to the A() check. Flags of 17 or 0 fail the test, and the card
                // is built.
                int intValue2 = ((Number) changedValue).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // Cases 1 and 2 skip on the flags alone. Unlike cases 0 and 3, they do not fold in
                // a change check on the receiver.
                if ((intValue2 & 0x11) == 16 && composer2.A()) {
                    composer2.Q();
                } else {
                    // Kept in locals because the answer column further down is built with the same
                    // arrangement and alignment.
                    zc topArrangement = Fc.c;
                    If startAlignment = kC.p;
                    xm columnPolicy = vm.a(topArrangement, startAlignment, composer2, 0);
                    int compositeKey = composer2.P;
                    ae0 locals = composer2.m();
                    J40 materialized = Jj0.A(composer2, modifierCompanion);
                    Uo.G.getClass();
                    tp factory = To.b;
                    // Every layout node opened in this method uses this sequence. First Z(), then
                    // l(factory) when O is true or aj() when it is false. Then ResultUtils.set
                    // stores the measure policy and the locals, the composite key goes through
                    // nm.u, and ResultUtils.set stores the modifier last.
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
                    // nm.u runs when O is true or when K() returns something other than the key.
                    // For example, key 42 with O false and K() returning 42 skips it.
                    if (composer2.O || !Intrinsics.areEqual(composer2.K(), compositeKey)) {
                        nm.u(compositeKey, composer2, compositeKey, setCompositeKey);
                    }
                    B6 setModifier = To.c;
                    ResultUtils.set(composer2, setModifier, materialized);
                    J40 fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    // V and p(false) appear in matched pairs. V(5004770) closes at the p(false)
                    // after onToggle, and V(988033673) at the p(false) after the expanded block.
                    // Each Z() likewise has one later p(true). Adding or removing a call must keep
                    // both pairings balanced.
                    composer2.V(5004770);
                    Object toggleValue = composer2.K();
                    MutableState expanded = (MutableState) stateValue;
                    if (toggleValue == emptyMarker) {
                        // Built only when K() returns the empty marker, with no key test, so it
                        // keeps the expanded state object it captured the first time.
                        toggleValue = new ToggleLambda(29, expanded);
                        composer2.ag(toggleValue);
                    }
                    Function0 onToggle = (Function0) toggleValue;
                    composer2.p(false);
                    // The whole header row is clickable and flips the expanded flag through the
                    // cached ToggleLambda.
                    J40 clickable = Modifiers2.clickable(fullWidth, false, null, null, onToggle, 7);
                    // The same 16 is passed for all four sides, so the order of Paddings.padding's
                    // parameters makes no difference to this row.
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
                    // 1.0F > 0.0 is constant-true, so sQ.a is never called. The same 1.0F is the
                    // weight handed to LayoutWeightElement next.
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
                    // payload's float is read during this composition and passed with the 20 dp
                    // size to JS.T. A change in that State therefore recomposes this content.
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
                        // The answer column reuses the outer column's arrangement and alignment.
                        // Its modifier pads 12 on three sides and 0 on the remaining one.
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
                        // A 26 sp line height over 16 sp text gives a line spacing ratio of 26 /
                        // 16 = 1.625.
                        long lineHeight = TextUnitKt.getSp(26);
                        long fontSize = TextUnitKt.getSp(16);
                        // title holds the answer text in case 1. It is drawn with the body style
                        // and the palette's body color, not the question's weight.
                        TextFactory.text((String) titleValue, null, bodyColor, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, bodyStyle, composer2, 3456,
                                6, 64498);
                        JS.q(composer2, Sizes.height(modifierCompanion, 6));
                        HorizontalAlignElement element = new HorizontalAlignElement(startAlignment);
                        bc0 defaultPadding = yh.a;
                        vh buttonColors = ButtonBridge.buttonColors(AppColors.buttonContainer, gm.d, 0L, 0L, composer2, 0, 12);
                        float verticalPadding = 7;
                        // The button padding repeats answerPadding's 12 in its first and third
                        // positions and uses 7 in its second and fourth.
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
                        // The label comes from FaqSingletons.buttonContent, not from this lambda's
                        // fields, so the button text is changed there.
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
                    // The account item is built mostly from constant texts and flags. Only its
                    // icon, content and click come from the values prepared above, and gL0.ap is
                    // given this one item.
                    SettingsList.ItemGroup(gL0.ap(new SettingsItem(icon, null, "账号设置", 0L, 0L, null, false, 0L, content, itemClick,
                            378)), composer3, 0);
                }
                return unit;
            }
            default: {
                ac0 paddingValues = (ac0) receiver;
                ep composer4 = (ep) composerValue;
                int intValue4 = ((Number) changedValue).intValue();
                // The fold with numbers: with flags 16, g(paddingValues) returning false gives 16
                // | 2 = 18, and 18 & 0x13 = 18 passes to the A() check. g returning true gives 20,
                // and 20 & 0x13 = 16, so the page is composed. Flags 18 already have bit 1 set, so
                // they skip the fold.
                Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                // The same receiver-change fold as in case 0, here applied to paddingValues.
                if ((((intValue4 & 6) == 0 ? intValue4 | (composer4.g(paddingValues) ? 4 : 2) : intValue4) & 0x13) == 18 && composer4.A()) {
                    composer4.Q();
                } else {
                    // The same fill modifier sizes the page view and both overlays, so each
                    // overlay covers the whole view. paddingValues only pads the outer box.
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
                    // The retry lambda below opens a V with this same number. Each one closes at
                    // its own p(false).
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
                    // The page view is composed first in the box, and the overlays that follow
                    // come after it in the same box.
                    androidx.compose.ui.viewinterop.a.b(viewFactory, fillMaxSize, null, composer4, 48);
                    composer4.V(-339873214);
                    // While loading is true, a centered progress indicator and text are drawn
                    // above the page view.
                    boolean booleanValue = (Boolean) loading.getValue();
                    If centerHorizontally = kC.q;
                    Kf center = kC.h;
                    // A true loading flag opens two nodes, the centered box and the column inside
                    // it. The two p(true) calls at the end of the block close the column first and
                    // then the box.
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
                        // A 48 dp indicator in the primary color, then a 16 dp gap before the
                        // text.
                        Yi0.a(Sizes.size(modifierCompanion, 48), indicatorColor, 0.0F, 0L, 0, composer4, 54, 28);
                        JS.q(composer4, Sizes.height(modifierCompanion, 16));
                        TextFactory.text("加载中...", null, ColorPalette.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer4, 390, 0, 131066);
                        composer4.p(true);
                        composer4.p(true);
                    }
                    // Closes V(-339873214) on both paths, whether or not the loading block ran.
                    composer4.p(false);
                    composer4.V(-339842293);
                    // The failure overlay needs failed set and loading clear, so it never appears
                    // together with the loading overlay.
                    if ((Boolean) failed.getValue() && !(Boolean) loading.getValue()) {
                        // Cases with numbers: failed true and loading false draw this overlay.
                        // Failed true and loading true draw only the loading overlay. Failed false
                        // draws neither.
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
                        // The title uses the error color and a style read from the same typography
                        // local as the card text above. It is followed by an 8 dp gap, the hint
                        // text and a 16 dp gap before the button.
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
                        // Closes the V(-1224400529) opened before the retry lambda.
                        composer4.p(false);
                        bc0 defaultPadding = yh.a;
                        // The retry button gets ColorPalette.primary as its first color argument,
                        // the same color as the loading indicator. Its label is
                        // WebPageSingletons.retryButtonContent.
                        FR.b(function02, null, false, null, ButtonBridge.buttonColors(ColorPalette.primary, gm.b, 0L, 0L, composer4, 0, 12), null, null, null, null,
                                WebPageSingletons.retryButtonContent, composer4, 805306368, 494);
                        composer4.p(true);
                        composer4.p(true);
                    }
                    // This p(false) closes V(-339842293), and the final p(true) closes the box
                    // opened at the top of this branch.
                    composer4.p(false);
                    composer4.p(true);
                }
                return unit;
            }
        }
    }
}
