// App code moved verbatim out of ScreenLambda.java (not compiled, not library code): cases 0 to 14 and 18 to 27
// with their constants. Uncalled: nothing in the tree reads those constants (only returnText, contactServiceIcon and
// orderHistoryIcon are used, by ModelRoutes); also cases 28 and the default (the equality comparisons), whose
// constants nameEquals and defaultEquals nothing reads and whose EqualityTarget exists nowhere in the tree.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Selects one fixed behavior by the integer index given to the constructor; invoke switches on it.
 * For the UI cases, 0 to 14 and 18 to 27, invoke casts the first argument to ep and tests the low
 * bits of the second. It then either calls Q() or emits one label, icon button or small laid-out
 * node, and returns Unit. Case 28 and the default branch instead compare the first argument with
 * the value of an EqualityTarget passed second. Two vector icons are built on first use and kept
 * in static fields, so every later call reads the same objects. The static ScreenLambda constants
 * carry indices that match the case labels.
 */
final class ScreenLambdaOrphans {
    /**
     * Each constant is built with the number of the case it pairs with. Indices 15, 16 and 17 get
     * no constant here.
     */
    public static final ScreenLambda closeButton = new ScreenLambda(0);
    public static final ScreenLambda deleteButton = new ScreenLambda(1);
    public static final ScreenLambda addCustomRule = new ScreenLambda(2);
    public static final ScreenLambda addPlatform = new ScreenLambda(3);
    public static final ScreenLambda deleteText = new ScreenLambda(4);
    public static final ScreenLambda copyButton = new ScreenLambda(5);
    public static final ScreenLambda inputQuantityField = new ScreenLambda(6);
    public static final ScreenLambda closeDialogButton = new ScreenLambda(7);
    public static final ScreenLambda deleteIconButton = new ScreenLambda(8);
    public static final ScreenLambda exitConfirmText = new ScreenLambda(9);
    public static final ScreenLambda enterPlayNameText = new ScreenLambda(10);
    public static final ScreenLambda clearIcon = new ScreenLambda(11);
    public static final ScreenLambda clearIconButton = new ScreenLambda(12);
    public static final ScreenLambda enterInputText = new ScreenLambda(13);
    public static final ScreenLambda closeTextButton = new ScreenLambda(14);
    public static final ScreenLambda debugInfoText = new ScreenLambda(18);
    public static final ScreenLambda closePreviewButton = new ScreenLambda(19);
    public static final ScreenLambda claimedText = new ScreenLambda(20);
    public static final ScreenLambda keypadDigits = new ScreenLambda(21);
    public static final ScreenLambda keypadDelete = new ScreenLambda(22);
    public static final ScreenLambda antiFraudExitText = new ScreenLambda(23);
    public static final ScreenLambda antiFraudExitTitle = new ScreenLambda(24);
    public static final ScreenLambda backArrowIcon = new ScreenLambda(25);
    public static final ScreenLambda backText = new ScreenLambda(26);
    public static final ScreenLambda returnButton = new ScreenLambda(27);

    /**
     * Indices 28 and 29 pair with the comparison branches of invoke, not with UI output.
     */
    public static final ScreenLambda nameEquals = new ScreenLambda(28);
    public static final ScreenLambda defaultEquals = new ScreenLambda(29);
    /**
     * The only instance field, set once in the constructor, so a given instance always takes the
     * same branch of invoke.
     */
    public final int index;

    /**
     * Any int is accepted. A value with no matching case label runs the default branch instead of
     * failing.
     */
    public ScreenLambdaOrphans(int index) {
        this.index = index;
    }

    /**
     * The argument types depend on the branch. UI cases need an ep first and a Number second, or a
     * cast throws ClassCastException, and a null second argument throws NullPointerException when
     * unboxed. Case 28 and the default need an EqualityTarget second.
     */
    public final Object invoke(Object obj, Object obj2) {
        // Read once per call so the size, padding and background chains below start from the empty
        // Modifier companion.
        Modifier.Companion companion = Modifier.Companion;
        // Every UI branch returns this same Unit, whether it drew anything or only called Q().
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // A first argument that is not an ep fails here, before any guard or drawing.
                ep composer = (ep) obj;
                // When the low two bits of obj2 equal 2 and A() is true, only Q() runs and nothing
                // is drawn. For example, obj2 = 6 gives 6 & 3 = 2 and can skip, while obj2 = 3
                // gives 3 and always draws. Every UI case repeats this guard.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.Q();
                } else {
                    // Passes null for the modifier slot with flags 48 and 12. Case 1 sizes the
                    // same icon to 20 instead.
                    TextField2.imageButton(Collect.closeIcon(), "关闭", null, 0L, composer, 48, 12);
                }
                return unit;
            case 1:
                // Same low-bit guard as case 0. Each UI case below repeats it with its own local.
                ep composer2 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.Q();
                } else {
                    // DeepRed at 40% alpha.
                    TextField2.imageButton(Collect.closeIcon(), "删除", Sizes.size(companion, 20), Colors.copy(0.4f, ColorPalette.DeepRed), composer2, 3504, 0);
                }
                return unit;
            case 2:
                ep composer3 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.A()) {
                    composer3.Q();
                } else {
                    // This case emits a node in a fixed sequence: Z(), then l() or aj(), then the
                    // QR.M setters, then the child button, then p(true).
                    FillElement fillElement = Sizes.FillWholeMaxWidth;
                    // Built before Z() so it is ready for the MEASURE_POLICY setter. Cases 2 and 3
                    // both align to RecordingTelemetry.topStart.
                    O20 boxMeasurePolicy = ComposeRuntimeHelper.boxMeasurePolicy(RecordingTelemetry.topStart, false);
                    // The field P is copied here, before Z() runs. The updater check below
                    // compares K() with this copy, not with a fresh read of P.
                    int currentCompoundKeyHash = composer3.P;
                    // Read before the node starts, then stored through the COMPOSITION_LOCALS
                    // setter.
                    ae0 currentCompositionLocalMap = composer3.m();
                    // Combines the full-width fill with the ep state. The result is set as
                    // MODIFIER only after the updater check.
                    J40 modifier = Collect.composedModifier(composer3, fillElement);
                    Uo.G.getClass();
                    EmptyContext function0 = ComposeNodeTypes.CONSTRUCTOR;
                    composer3.Z();
                    // O picks l() with CONSTRUCTOR, otherwise aj(); the setters below run in both
                    // branches.
                    if (composer3.O) {
                        composer3.l(function0);
                    } else {
                        composer3.aj();
                    }
                    // The setter order is MEASURE_POLICY, COMPOSITION_LOCALS, an optional updater
                    // call, then MODIFIER. Cases 3 and 21 keep the same order.
                    ResultUtils.set(composer3, ComposeNodeTypes.MEASURE_POLICY, boxMeasurePolicy);
                    ResultUtils.set(composer3, ComposeNodeTypes.COMPOSITION_LOCALS, currentCompositionLocalMap);
                    EmptyKeyProvider function2 = ComposeNodeTypes.UPDATER;
                    // The updater runs when O is set or K() differs from the hash read into
                    // currentCompoundKeyHash earlier. An equal hash skips it.
                    if (composer3.O || !Intrinsics.areEqual(composer3.K(), currentCompoundKeyHash)) {
                        // The same key-hash copy is passed in both hash positions, together with
                        // UPDATER.
                        NodeKeyHelper.updateKeyHash(currentCompoundKeyHash, composer3, currentCompoundKeyHash, function2);
                    }
                    ResultUtils.set(composer3, ComposeNodeTypes.MODIFIER, modifier);
                    // The button is emitted after the modifier is set and before p(true).
                    TextField2.imageButton(AtomicNodeBase.addIcon(), "添加自定义玩法", Sizes.size(companion, 25), ColorPalette.paletteColor19, composer3, 3504, 0);
                    // Every path that calls Z() reaches this p(true) before returning unit.
                    composer3.p(true);
                }
                return unit;
            case 3:
                ep composer4 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.A()) {
                    composer4.Q();
                } else {
                    // Same node sequence as case 2, with 20 instead of 25 passed to c.j and a
                    // different label.
                    FillElement fillElement2 = Sizes.FillWholeMaxWidth;
                    O20 boxMeasurePolicy2 = ComposeRuntimeHelper.boxMeasurePolicy(RecordingTelemetry.topStart, false);
                    // Same key-hash copy as case 2, taken before Z().
                    int currentCompoundKeyHash2 = composer4.P;
                    ae0 currentCompositionLocalMap2 = composer4.m();
                    J40 modifier2 = Collect.composedModifier(composer4, fillElement2);
                    Uo.G.getClass();
                    EmptyContext function02 = ComposeNodeTypes.CONSTRUCTOR;
                    composer4.Z();
                    if (composer4.O) {
                        composer4.l(function02);
                    } else {
                        composer4.aj();
                    }
                    ResultUtils.set(composer4, ComposeNodeTypes.MEASURE_POLICY, boxMeasurePolicy2);
                    ResultUtils.set(composer4, ComposeNodeTypes.COMPOSITION_LOCALS, currentCompositionLocalMap2);
                    EmptyKeyProvider function22 = ComposeNodeTypes.UPDATER;
                    if (composer4.O || !Intrinsics.areEqual(composer4.K(), currentCompoundKeyHash2)) {
                        NodeKeyHelper.updateKeyHash(currentCompoundKeyHash2, composer4, currentCompoundKeyHash2, function22);
                    }
                    // As in case 2, MODIFIER is set last, just before the child button and
                    // p(true).
                    ResultUtils.set(composer4, ComposeNodeTypes.MODIFIER, modifier2);
                    TextField2.imageButton(AtomicNodeBase.addIcon(), "添加平台", Sizes.size(companion, 20), ColorPalette.paletteColor19, composer4, 3504, 0);
                    composer4.p(true);
                }
                return unit;
            case 4:
                ep composer5 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.A()) {
                    composer5.Q();
                } else {
                    // Uses the close icon from case 0 with a different label, sized 20 and tinted
                    // with paletteColor17.
                    TextField2.imageButton(Collect.closeIcon(), "删除", Sizes.size(companion, 20), ColorPalette.paletteColor17, composer5, 3504, 0);
                }
                return unit;
            case 5:
                ep composer6 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.A()) {
                    composer6.Q();
                } else {
                    // The copy_icon drawable is resolved through painterResource with the current
                    // ep, not taken from a vector in Collect. It is sized 18 and tinted with
                    // AppColors.textColor.
                    TextField2.painterButton(RectUtils.painterResource(R.drawable.copy_icon, composer6, 0), "复制", Sizes.size(companion, 18), AppColors.textColor, composer6, 3504, 0);
                }
                return unit;
            case 6:
                ep composer7 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.A()) {
                    composer7.Q();
                } else {
                    // White at 70% alpha.
                    TextFactory.text("输入数量", null, Colors.copy(0.7f, Color2.White), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 390, 0, 131066);
                }
                return unit;
            case 7:
                ep composer8 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.A()) {
                    composer8.Q();
                } else {
                    // Same shape as case 4, with the close icon and a different label.
                    TextField2.imageButton(Collect.closeIcon(), "关闭", Sizes.size(companion, 20), ColorPalette.paletteColor17, composer8, 3504, 0);
                }
                return unit;
            case 8:
                ep composer9 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.A()) {
                    composer9.Q();
                } else {
                    // The icon is built on first use and stored in DrawableLoader.cancelIcon.
                    // Later calls reuse that object rather than rebuilding the path.
                    xP imageVector = DrawableLoader.cancelIcon;
                    // A null field means no icon has been built yet. Once set, every later call
                    // with index 8 skips this block.
                    if (imageVector == null) {
                        // The path coordinates below lie within the 24 by 24 values passed here.
                        wP builder = new wP("Filled.Cancel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = VectorDefaults.blendMode;
                        Qu0 solidColor = new Qu0(Color2.Black);
                        dd0 pathBuilder = new dd0();
                        pathBuilder.h(12.0f, 2.0f);
                        pathBuilder.b(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f);
                        pathBuilder.j(4.47f, 10.0f, 10.0f, 10.0f);
                        pathBuilder.j(10.0f, -4.47f, 10.0f, -10.0f);
                        pathBuilder.i(17.53f, 2.0f, 12.0f, 2.0f);
                        pathBuilder.a();
                        pathBuilder.h(17.0f, 15.59f);
                        pathBuilder.f(15.59f, 17.0f);
                        pathBuilder.f(12.0f, 13.41f);
                        pathBuilder.f(8.41f, 17.0f);
                        pathBuilder.f(7.0f, 15.59f);
                        pathBuilder.f(10.59f, 12.0f);
                        pathBuilder.f(7.0f, 8.41f);
                        pathBuilder.f(8.41f, 7.0f);
                        pathBuilder.f(12.0f, 10.59f);
                        pathBuilder.f(15.59f, 7.0f);
                        pathBuilder.f(17.0f, 8.41f);
                        pathBuilder.f(13.41f, 12.0f);
                        pathBuilder.f(17.0f, 15.59f);
                        pathBuilder.a();
                        // Runs after the last path call. It hands the collected path in
                        // pathBuilder.b, along with the black solidColor, to builder.
                        wP.a(builder, pathBuilder.b, solidColor);
                        xP build = builder.b();
                        // Stored before use, so the next call reads the cached icon.
                        DrawableLoader.cancelIcon = build;
                        imageVector = build;
                    }
                    xP imageVector2 = imageVector;
                    // The icon is tinted white over black at 50% alpha.
                    TextField2.imageButton(imageVector2, "删除", Paddings.padding(Modifiers2.background(Sizes.size(companion, 20), Colors.copy(0.5f, Color2.Black), PaddingDefaults.all(10)), 2), Color2.White, composer9, 3120, 0);
                }
                return unit;
            case 9:
                ep composer10 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.A()) {
                    composer10.Q();
                } else {
                    // Plain text with every optional parameter left at its zero, null or false
                    // value. Only 6 and 131070 are set as flags.
                    TextFactory.text("系统不会保存，确定要退出吗？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                }
                return unit;
            case 10:
                ep composer11 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.A()) {
                    composer11.Q();
                } else {
                    TextFactory.text("请输入玩法名称", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                return unit;
            case 11:
                ep composer12 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.A()) {
                    composer12.Q();
                } else {
                    // Cases 11 and 12 emit the same cross button, size 14 with color 0L and flags
                    // 432 and 8.
                    TextField2.painterButton(RectUtils.painterResource(R.drawable.cross, composer12, 0), "清除", Sizes.size(companion, 14), 0L, composer12, 432, 8);
                }
                return unit;
            case 12:
                ep composer13 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.A()) {
                    composer13.Q();
                } else {
                    // Identical to case 11, call for call.
                    TextField2.painterButton(RectUtils.painterResource(R.drawable.cross, composer13, 0), "清除", Sizes.size(companion, 14), 0L, composer13, 432, 8);
                }
                return unit;
            case 13:
                ep composer14 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.A()) {
                    composer14.Q();
                } else {
                    // Same defaulted text call as cases 9 and 10, with a shorter label.
                    TextFactory.text("请输入", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                }
                return unit;
            case 14:
                ep composer15 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.A()) {
                    composer15.Q();
                } else {
                    // Like case 7 but sized 24 instead of 20.
                    TextField2.imageButton(Collect.closeIcon(), "关闭", Sizes.size(companion, 24), ColorPalette.paletteColor17, composer15, 3504, 0);
                }
                return unit;
            case 18:
                ep composer19 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.A()) {
                    composer19.Q();
                } else {
                    // Same build-once pattern as case 8, cached in BackIconCache.arrowBack.
                    xP arrowBack = BackIconCache.arrowBack;
                    // Null only until the first call with index 18 builds the arrow. After that,
                    // calls go straight to the button.
                    if (arrowBack == null) {
                        wP arrowBuilder = new wP("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int arrowBlendMode = VectorDefaults.blendMode;
                        Qu0 arrowColor = new Qu0(Color2.Black);
                        dd0 arrowPath = new dd0();
                        arrowPath.h(20.0f, 11.0f);
                        arrowPath.d(7.83f);
                        arrowPath.g(5.59f, -5.59f);
                        arrowPath.f(12.0f, 4.0f);
                        arrowPath.g(-8.0f, 8.0f);
                        arrowPath.g(8.0f, 8.0f);
                        arrowPath.g(1.41f, -1.41f);
                        arrowPath.f(7.83f, 13.0f);
                        arrowPath.d(20.0f);
                        arrowPath.l(-2.0f);
                        arrowPath.a();
                        wP.a(arrowBuilder, arrowPath.b, arrowColor);
                        // The built vector is written to the cache and also kept in arrowBack for
                        // the button call below.
                        arrowBack = arrowBuilder.b();
                        BackIconCache.arrowBack = arrowBack;
                    }
                    // The tint is field q of the mm returned by composer19.k(om.a). The color
                    // follows that lookup instead of a fixed palette entry.
                    TextField2.imageButton(arrowBack, "返回", null, ((mm) composer19.k(om.a)).q, composer19, 48, 4);
                }
                return unit;
            case 19:
                ep composer20 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.A()) {
                    composer20.Q();
                } else {
                    // Defaulted text call with the same flags as cases 9, 10 and 13.
                    TextFactory.text("调试信息", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                }
                return unit;
            case 20:
                ep composer21 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.A()) {
                    composer21.Q();
                } else {
                    // No modifier; white tint with flags 3120 and 4.
                    TextField2.imageButton(Collect.closeIcon(), "关闭预览", null, Color2.White, composer21, 3120, 4);
                }
                return unit;
            case 21:
                ep composer22 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.A()) {
                    composer22.Q();
                } else {
                    // Children of this node are spaced 8 apart and centered vertically.
                    Jf centerVertically = RecordingTelemetry.centerVertically;
                    // Uses spacedBy(8) and centerVertically with flag 54, in place of the box
                    // policy of cases 2 and 3, for the MEASURE_POLICY setter below.
                    mn0 create = BoxPolicy.create(Arrangements.spacedBy(8), centerVertically, composer22, 54);
                    int currentCompoundKeyHash3 = composer22.P;
                    ae0 currentCompositionLocalMap3 = composer22.m();
                    // The plain companion is composed here, so this node gets no fill width,
                    // unlike cases 2 and 3.
                    J40 modifier3 = Collect.composedModifier(composer22, companion);
                    Uo.G.getClass();
                    EmptyContext function03 = ComposeNodeTypes.CONSTRUCTOR;
                    composer22.Z();
                    if (composer22.O) {
                        composer22.l(function03);
                    } else {
                        composer22.aj();
                    }
                    ResultUtils.set(composer22, ComposeNodeTypes.MEASURE_POLICY, create);
                    ResultUtils.set(composer22, ComposeNodeTypes.COMPOSITION_LOCALS, currentCompositionLocalMap3);
                    EmptyKeyProvider function23 = ComposeNodeTypes.UPDATER;
                    if (composer22.O || !Intrinsics.areEqual(composer22.K(), currentCompoundKeyHash3)) {
                        NodeKeyHelper.updateKeyHash(currentCompoundKeyHash3, composer22, currentCompoundKeyHash3, function23);
                    }
                    ResultUtils.set(composer22, ComposeNodeTypes.MODIFIER, modifier3);
                    // 16 sp text in AppColors.textColor.
                    TextFactory.text("已领取", null, AppColors.textColor, FontScaling.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 3462, 0, 131058);
                    // Closes the node opened by Z() after its single text child.
                    composer22.p(true);
                }
                return unit;
            case 22:
                ep composer23 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.A()) {
                    composer23.Q();
                } else {
                    // Between V() and p(false), IndexedDispatchLambda(8) is created and stored
                    // through ag() only when K() returns Wo.a. Otherwise the stored instance is
                    // reused, so UserIdRow receives the same Function1 on each call.
                    composer23.V(1849434622);
                    // K() is read right after V() with key 1849434622. p(false) then closes that
                    // V() before UserIdRow is emitted.
                    Object rememberedValue = composer23.K();
                    // Only a K() result identical to Wo.a triggers creation. Any other stored
                    // value, including the one saved earlier, is used as is.
                    if (rememberedValue == Wo.a) {
                        rememberedValue = new IndexedDispatchLambda(8);
                        composer23.ag(rememberedValue);
                    }
                    composer23.p(false);
                    // The remembered value must be an Function1 or this cast throws ClassCastException.
                    MembershipComponentsKt.UserIdRow("123456789", (Function1) rememberedValue, composer23, 54);
                }
                return unit;
            case 23:
                ep composer24 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer24.A()) {
                    composer24.Q();
                } else {
                    // Passes only 0 and the ep. Nothing from the second argument reaches
                    // VersionLabel.
                    MembershipComponentsKt.VersionLabel(0, composer24);
                }
                return unit;
            case 24:
                ep composer25 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer25.A()) {
                    composer25.Q();
                } else {
                    // Same 16 sp text style and flags as case 21, with a different label.
                    TextFactory.text("防闪退", null, AppColors.textColor, FontScaling.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 3462, 0, 131058);
                }
                return unit;
            case 25:
                ep composer26 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer26.A()) {
                    composer26.Q();
                } else {
                    // Emits exactly the same text call as case 24.
                    TextFactory.text("防闪退", null, AppColors.textColor, FontScaling.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 3462, 0, 131058);
                }
                return unit;
            case 26:
                ep composer27 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer27.A()) {
                    composer27.Q();
                } else {
                    // Arrow from the ic_arrow_back drawable through painterResource, sized 24 and
                    // tinted AppColors.accentColor. It does not use the cached vector of case 18.
                    TextField2.painterButton(RectUtils.painterResource(R.drawable.ic_arrow_back, composer27, 0), "返回", Sizes.size(companion, 24), AppColors.accentColor, composer27, 3504, 0);
                }
                return unit;
            case 27:
                ep composer28 = (ep) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer28.A()) {
                    composer28.Q();
                } else {
                    // Collect.backIcon() supplies the vector, with a null modifier and a white
                    // tint. The flags match case 20.
                    TextField2.imageButton(Collect.backIcon(), "返回", null, Color2.White, composer28, 3120, 4);
                }
                return unit;
            case 28:
                // obj2 must be an EqualityTarget. The result is FR.i of obj and its value,
                // returned as a boxed Boolean.
                EqualityTarget equalityTarget = (EqualityTarget) obj2;
                // A null second argument passes the cast but fails this check, so null never
                // reaches the comparison.
                Intrinsics.checkNotNullParameter(equalityTarget, "b");
                // The first argument may be null. areEqual is true when both values are null, and
                // otherwise uses the first argument's equals. For example, "a" against a value of
                // "a" gives true, and null against "a" gives false.
                return Intrinsics.areEqual(obj, equalityTarget.value);
            // Covers index 29 and any index outside 0 to 28, with the same comparison as case 28.
            default:
                // Also reached by indices 15, 16 and 17, which have no case labels, so they run
                // this comparison instead of any UI output.
                EqualityTarget equalityTarget2 = (EqualityTarget) obj2;
                Intrinsics.checkNotNullParameter(equalityTarget2, "b");
                return Intrinsics.areEqual(obj, equalityTarget2.value);
        }
    }
}
