// Parts of MainScreenLambda.java that nothing in the tree constructs (variants 0, 1, 2, 3, 5, 6, 9, 10, the
// 3-arg constructor that always built variant 5, and the private bodies of 9 and 10), moved verbatim; not compiled. Case 4, whose only constructor site is itself an orphan, is at the end.
    /**
     * Always builds variant 5. The arguments are stored so that case 5 reads onClose from first,
     * qrState from second and context from third; reordering these assignments would break its
     * casts.
     */
    public MainScreenLambda(Context context, Function0 onClose, MutableState qrState) {
        variant = 5;
        third = context;
        this.first = onClose;
        this.second = qrState;
    }
    // Card with the customer service QR code and a save button.
    private final Object qrCodeCard(Object scopeArg, Object composerArg, Object changedArg) {
        // Variant 9. Draws a bordered gradient box with a glow strip and a centered column
        // containing the header, the QR image, a hint and the save button.
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        // The skip test needs bit 0x10 set and bit 0x01 clear. For example, changed = 16 gives 16
        // & 0x11 = 16, so composer.A() decides. changed = 17 or 0 always renders.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            float corner = 20;
            RoundedCornerShape shape = Colors.roundedCorner(corner);
            // first must be an HX. The same 20 corner is used for the border shape and the clip so
            // that the two outlines line up.
            Modifier clipped = ClipKt.clip(Modifiers2.border(fullWidth, 1, (Brush) first, shape), Colors.roundedCorner(corner));
            Color[] colors = new Color[2];
            long startColor = ColorKt.Color(4280294938L);
            colors[0] = Colors.box(startColor);
            long endColor = ColorKt.Color(4280690214L);
            colors[1] = Colors.box(endColor);
            Modifier background = Modifiers2.background(clipped, Colors.verticalGradient(CollectionsKt.listOf(colors), 0.0F, 14), null, 6);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // compositeKey and the local map are read before Z() opens the node, and are then
            // applied to it through QR.M.
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // The two branches of composer.O are exclusive. A node is either created through
            // factory or reused through aj(), never both.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ResultUtils.set(composer, setLocalMap, localMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key is written when composer.O is set or when the stored value differs from
            // compositeKey, so an unchanged key is not rewritten.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.set(composer, setModifier, materialized);
            // The glow strip is 89 high here and 112 in guideCard. Its colour fades from alpha 0.2
            // to 0.0 of the same base value.
            Modifier glow = Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0F), 89);
            Color[] glowColors = new Color[2];
            long glowStart = Colors.copy(0.2F, ColorKt.Color(4294960021L));
            glowColors[0] = Colors.box(glowStart);
            long glowEnd = Colors.copy(0.0F, ColorKt.Color(4294960021L));
            glowColors[1] = Colors.box(glowEnd);
            BoxKt.Box(Modifiers2.background(glow, Colors.verticalGradient(CollectionsKt.listOf(glowColors), 0.0F, 14), null, 6), composer, 6);
            Modifier contentWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            float padding = 16;
            // The top padding is 36 while the other three sides use padding (16), leaving room
            // under the glow strip.
            Modifier contentPadding = Paddings.padding(contentWidth, padding, 36, padding, padding);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, contentPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
            ResultUtils.set(composer, setLocalMap, columnLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                StringHelper.writeIntAndPair(columnKey, composer, columnKey, setCompositeKey);
            }
            ResultUtils.set(composer, setModifier, columnModifier);
            SharedWidgets.QrHeader(0, composer);
            float gap = 13;
            SpacerKt.Spacer(Sizes.height(modifier, gap), composer, 0);
            composer.startReplaceGroup(5004770);
            Object rememberedUpdater = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            MutableState qrState = (MutableState) this.second;
            // Remembered with no key, so StateUpdater 21 keeps the qrState from the first
            // composition. A different c60 passed later is not picked up.
            if (rememberedUpdater == emptyMarker) {
                rememberedUpdater = new StateUpdater(21, qrState);
                composer.updateRememberedValue(rememberedUpdater);
            }
            Function1 onUpdate = (Function1) rememberedUpdater;
            composer.endReplaceGroup();
            SharedWidgets.QrImage(onUpdate, composer, 6);
            SpacerKt.Spacer(Sizes.height(modifier, gap), composer, 0);
            long fontSize = TextUnitKt.getSp(16);
            // uz0(3) and the flags 3462 and 130546 are passed unchanged. They must agree with
            // which of the preceding arguments are left at their defaults.
            TextFactory.text("\u4fdd\u5b58\u540e\u5728\u5fae\u4fe1\u4e2d\u626b\u63cf\u4e8c\u7ef4\u7801", null, AppColors.hintText, fontSize, null, null,
                    0L, TextFactory.align(3), 0L, 0, false, 0, 0, null, composer, 3462, 0, 130546);
            SpacerKt.Spacer(Sizes.height(modifier, gap), composer, 0);
            composer.startReplaceGroup(-1633490746);
            Context context = (Context) third;
            boolean changedContext = composer.changedInstance(context);
            Object rememberedSave = composer.rememberedValue();
            // Rebuilt only when composer.i(context) returns true. qrState is captured from the
            // composition that built the listener. Code 1 here, while variant 5 uses 0.
            if (changedContext || rememberedSave == emptyMarker) {
                rememberedSave = new DialogDismissListener(context, qrState, 1);
                composer.updateRememberedValue(rememberedSave);
            }
            Function0 onSave = (Function0) rememberedSave;
            composer.endReplaceGroup();
            SharedWidgets.SaveButton(onSave, composer, 0);
            // Two p(true) calls, one for each Z() above: the column closes first, then the box.
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
    // Card with the guide pager and its animated indicator.
    private final Object guideCard(Object scopeArg, Object composerArg, Object changedArg) {
        // Variant 10. Uses the same bordered gradient box as qrCodeCard, but holds the guide
        // header, the pager and an indicator shown only past the first page.
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            float corner = 20;
            RoundedCornerShape shape = Colors.roundedCorner(corner);
            Modifier clipped = ClipKt.clip(Modifiers2.border(fullWidth, 1, (Brush) first, shape), Colors.roundedCorner(corner));
            Color[] colors = new Color[2];
            long startColor = ColorKt.Color(4280294938L);
            colors[0] = Colors.box(startColor);
            long endColor = ColorKt.Color(4280690214L);
            colors[1] = Colors.box(endColor);
            Modifier background = Modifiers2.background(clipped, Colors.verticalGradient(CollectionsKt.listOf(colors), 0.0F, 14), null, 6);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ResultUtils.set(composer, setLocalMap, localMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.set(composer, setModifier, materialized);
            Modifier glow = Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0F), 112);
            Color[] glowColors = new Color[2];
            long glowStart = Colors.copy(0.2F, ColorKt.Color(4294960021L));
            glowColors[0] = Colors.box(glowStart);
            long glowEnd = Colors.copy(0.0F, ColorKt.Color(4294960021L));
            glowColors[1] = Colors.box(glowEnd);
            BoxKt.Box(Modifiers2.background(glow, Colors.verticalGradient(CollectionsKt.listOf(glowColors), 0.0F, 14), null, 6), composer, 6);
            // corner (20) is reused as the bottom padding value. The top value is 36, matching
            // qrCodeCard.
            Modifier contentPadding = Paddings.padding(0.0F, 36, 0.0F, corner, 5,
                    SizeKt.fillMaxWidth(modifier, 1.0F));
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, contentPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
            ResultUtils.set(composer, setLocalMap, columnLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                StringHelper.writeIntAndPair(columnKey, composer, columnKey, setCompositeKey);
            }
            ResultUtils.set(composer, setModifier, columnModifier);
            GuideWidgets.Header(0, composer);
            SpacerKt.Spacer(Sizes.height(modifier, 16), composer, 0);
            MutableIntState pagerState = (MutableIntState) this.second;
            // The page index is read once for the pager and again for visibility, so both reads
            // come from the same pagerState.
            int pageIndex = pagerState.getIntValue();
            composer.startReplaceGroup(5004770);
            Object rememberedHandler = composer.rememberedValue();
            // Compared with Wo.a directly. The handler is created once with the first pagerState
            // and keeps it.
            if (rememberedHandler == Composer.Companion.getEmpty()) {
                rememberedHandler = new PageChangeHandler(21, pagerState);
                composer.updateRememberedValue(rememberedHandler);
            }
            Function1 onPageChange = (Function1) rememberedHandler;
            composer.endReplaceGroup();
            GuideWidgets.Pager(pageIndex, onPageChange, composer, 48);
            // On page 0 the indicator is hidden. From index 1 onward it is visible.
            boolean visible = pagerState.getIntValue() > 0;
            EnterTransition enter = Transitions.fadeIn(null, 3).plus(Transitions.expandVertically(null, 15));
            ExitTransition exit = Transitions.fadeOut(null, 3);
            AnimatedVisibilityKt.AnimatedVisibility(visible, null, enter,
                    exit.plus(Transitions.shrinkVertically(null, 15)), null,
                    ComposableLambdaKt.rememberComposableLambda(-440660644, true, new IndicatorContent((Function2) third, pagerState), composer, 54), composer, 1600518, 18);
            // Closes the column, then the box, in reverse order of opening.
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
            case 0:
                {
                    androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // The same skip test as the card methods: bit 0x10 set and bit 0x01 clear,
                    // with composer.A() deciding.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        SpacerKt.Spacer(Sizes.height(modifier, 14), composer, 0);
                        composer.startReplaceGroup(-1633490746);
                        UpdateMarker updateMarker = (UpdateMarker) secondValue;
                        boolean changedMarker = composer.changedInstance(updateMarker);
                        Context context = (Context) thirdValue;
                        // | rather than || so that composer.i runs for both updateMarker and
                        // context on every pass.
                        boolean changedAny = changedMarker | composer.changedInstance(context);
                        Object remembered = composer.rememberedValue();
                        if (changedAny || remembered == emptyMarker) {
                            remembered = new PermissionCallback(updateMarker, context, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        // The holder is remembered with no key, so SeatCalculatorHolder 3 is built
                        // once per slot.
                        Object rememberedHolder = px.e(1849434622, composer, false);
                        if (rememberedHolder == emptyMarker) {
                            rememberedHolder = new SeatCalculatorHolder(3);
                            composer.updateRememberedValue(rememberedHolder);
                        }
                        Function0 secondAction = (Function0) rememberedHolder;
                        composer.endReplaceGroup();
                        // firstValue is the row text and must be a String.
                        SettingsItems.Row((String) firstValue, action, secondAction, composer, 384);
                        // Closes the column opened by Z() above.
                        composer.endNode();
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        SpacerKt.Spacer(Sizes.height(modifier, 10), composer, 0);
                        VideoEntry entry;
                        // The title is read through MediaEntry. firstValue must be a VideoEntry or
                        // the cast throws.
                        String title = (((MediaEntry) (entry = (VideoEntry) firstValue)).title);
                        composer.startReplaceGroup(-1633490746);
                        Function2 callback = (Function2) secondValue;
                        // The click action is rebuilt when composer.g(callback) or
                        // composer.i(entry) returns true.
                        boolean changedAny = composer.changed(callback) | composer.changedInstance(entry);
                        Object remembered = composer.rememberedValue();
                        if (changedAny || remembered == emptyMarker) {
                            remembered = new EntryClickAction(0, callback, entry);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        // StateUpdater 0 is remembered without a key and keeps the first c60 from
                        // thirdValue.
                        Object rememberedUpdater = px.e(5004770, composer, false);
                        if (rememberedUpdater == emptyMarker) {
                            rememberedUpdater = new StateUpdater(0, (MutableState) thirdValue);
                            composer.updateRememberedValue(rememberedUpdater);
                        }
                        Function1 onUpdate = (Function1) rememberedUpdater;
                        composer.endReplaceGroup();
                        SharedWidgets.VideoItem(title, action, androidx.compose.ui.layout.a.d(modifier, onUpdate), composer, 384, 0);
                        composer.endNode();
                    }
                    return unit;
                }
            case 2:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier padded = Paddings.padding(SizeKt.fillMaxWidth(modifier, 1.0F),
                                16);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ResultUtils.set(composer, setLocalMap, localMap);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ResultUtils.set(composer, setModifier, materialized);
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // A weight of 1 with fill true gives the text column the width left over
                        // in the row, so the buttons follow it at the end.
                        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int columnKey = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, element);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
                        ResultUtils.set(composer, setLocalMap, columnLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                            StringHelper.writeIntAndPair(columnKey, composer, columnKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, setModifier, columnModifier);
                        FontWeight bold = FontWeight.Companion.getBold();
                        ProvidableCompositionLocal localColorScheme = ColorSchemeKt.getLocalColorScheme();
                        // The heading and the message both take their colour from the same scheme
                        // entry. Only the heading is bold.
                        TextFactory.text("\u9519\u8bef", null, ((mm) composer.consume(localColorScheme)).z, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 196614, 0, 131034);
                        long textColor = ((mm) composer.consume(localColorScheme)).z;
                        TextFactory.text((String) firstValue, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                131066);
                        // Closes the weighted column before the button row opens, so the buttons
                        // become its sibling inside the outer row rather than its child.
                        composer.endNode();
                        MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        int buttonRowKey = composer.getCompoundKeyHash();
                        CompositionLocalMap buttonRowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier buttonRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, buttonRowPolicy);
                        ResultUtils.set(composer, setLocalMap, buttonRowLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), buttonRowKey)) {
                            StringHelper.writeIntAndPair(buttonRowKey, composer, buttonRowKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, setModifier, buttonRowModifier);
                        ComposableLambda textButtonContent = ErrorSingletons.textButtonContent;
                        Function0 onAction = (Function0) secondValue;
                        // secondValue is the text button action and thirdValue the icon button
                        // action. Both must be FL.
                        ButtonKt.TextButton(onAction, null, false, null, null, null, null, null, null, textButtonContent, composer, 805306368, 510);
                        ComposableLambda iconButtonContent = ErrorSingletons.iconButtonContent;
                        IconButtonKt.IconButton((Function0) thirdValue, null, false, null, null, iconButtonContent, composer, 196608, 30);
                        composer.endNode();
                        // Closes the button row, then the outer row.
                        composer.endNode();
                    }
                    return unit;
                }
            case 3:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // The first row shows firstValue with no action.
                        Jj0.l("\u624b\u673a\u53f7", (String) firstValue, 0L, false, null, null, true, false, false, false, composer,
                                14155782, 828);
                        // The second row shows secondValue and takes thirdValue as its FL action.
                        // The flags differ from the first row to match.
                        Jj0.l("\u8d26\u53f7 ID", (String) secondValue, 0L, true, (Function0) thirdValue, null, false, true, false, false, composer,
                                14158854, 804);
                        composer.endNode();
                    }
                    return unit;
                }
            case 5:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // 20 is used both as the card padding and as the spacer height between
                        // sections.
                        float spacing = 20;
                        Modifier padded = Paddings.padding(modifier, spacing);
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ResultUtils.set(composer, setLocalMap, localMap);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ResultUtils.set(composer, setModifier, materialized);
                        Modifier headerWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int boxKey = composer.getCompoundKeyHash();
                        CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, headerWidth);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, boxPolicy);
                        ResultUtils.set(composer, setLocalMap, boxLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                            StringHelper.writeIntAndPair(boxKey, composer, boxKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, setModifier, boxModifier);
                        androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
                        long titleSize = TextUnitKt.getSp(18);
                        FontWeight semiBold = FontWeight.Companion.getMedium();
                        long titleColor = Colors.White;
                        TextFactory.text("\u8054\u7cfb\u5ba2\u670d", boxScope.a(modifier, Alignment.Companion.getCenter()), titleColor, titleSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 200070, 0, 131024);
                        Modifier closeModifier = Sizes.size(boxScope.a(modifier, Alignment.Companion.getCenterEnd()), 24);
                        ComposableLambda closeContent = ContactSingletons.closeIconContent;
                        IconButtonKt.IconButton((Function0) firstValue, closeModifier, false, null, null, closeContent, composer, 196608, 28);
                        composer.endNode();
                        SpacerKt.Spacer(Sizes.height(modifier, spacing), composer, 0);
                        composer.startReplaceGroup(5004770);
                        Object rememberedUpdater = composer.rememberedValue();
                        // secondValue is the same c60 that the first constructor stores as
                        // qrState. StateUpdater 6 is remembered without a key and keeps the first
                        // instance.
                        MutableState qrState = (MutableState) secondValue;
                        if (rememberedUpdater == emptyMarker) {
                            rememberedUpdater = new StateUpdater(6, qrState);
                            composer.updateRememberedValue(rememberedUpdater);
                        }
                        Function1 onUpdate = (Function1) rememberedUpdater;
                        composer.endReplaceGroup();
                        // The QR image is drawn at size 210.
                        G20.k(438, composer, onUpdate, Sizes.size(modifier, 210));
                        SpacerKt.Spacer(Sizes.height(modifier, spacing), composer, 0);
                        long subtitleSize = TextUnitKt.getSp(18);
                        FontWeight bold = FontWeight.Companion.getBold();
                        long primary = AppColors.primary;
                        TextFactory.text("\u5ba2\u670d\u5fae\u4fe1\u4e8c\u7ef4\u7801", null, primary, subtitleSize, bold, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 200070, 0, 131026);
                        SpacerKt.Spacer(Sizes.height(modifier, 16), composer, 0);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(8), centerVertically, composer, 54);
                        int rowKey = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
                        ResultUtils.set(composer, setLocalMap, rowLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                            StringHelper.writeIntAndPair(rowKey, composer, rowKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, setModifier, rowModifier);
                        long hintSize = TextUnitKt.getSp(16);
                        TextFactory.text("\u4fdd\u5b58/\u622a\u56fe\u540e\uff0c\u5728\u5fae\u4fe1\u4e2d\u626b\u7801\u8054\u7cfb",
                                null, AppColors.mutedText, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                        composer.endNode();
                        SpacerKt.Spacer(Sizes.height(modifier, spacing), composer, 0);
                        Modifier buttonModifier = Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0F),
                                44);
                        PaddingValues buttonDefaults = ButtonDefaults.INSTANCE.getContentPadding();
                        // The button colours use AppColors.primary, which also colours the
                        // subtitle above.
                        ButtonColors buttonColors = ButtonBridge.buttonColors(primary, AppColors.onPrimary, 0L, 0L, composer, 0, 12);
                        RoundedCornerShape shape = Colors.roundedCorner(12);
                        composer.startReplaceGroup(-1633490746);
                        Context context = (Context) thirdValue;
                        boolean changedContext = composer.changedInstance(context);
                        Object remembered = composer.rememberedValue();
                        // Rebuilt only when the context changes. Code 0 here, while qrCodeCard
                        // uses 1 with the same classes.
                        if (changedContext || remembered == emptyMarker) {
                            remembered = new DialogDismissListener(context, qrState, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onSave = (Function0) remembered;
                        composer.endReplaceGroup();
                        ButtonKt.Button(onSave, buttonModifier, false, shape, buttonColors, null, null, null, null, ContactSingletons.saveButtonContent, composer, 805306416, 484);
                        // Closes the outer column. The box and the row were each closed right
                        // after their content.
                        composer.endNode();
                    }
                    return unit;
                }
            case 6:
                {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                        Alignment.Horizontal start = Alignment.Companion.getStart();
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ResultUtils.set(composer, setLocalMap, localMap);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ResultUtils.set(composer, setModifier, materialized);
                        Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                        composer.startReplaceGroup(5004770);
                        Function0 onToggle = (Function0) firstValue;
                        boolean changedToggle = composer.changed(onToggle);
                        Object remembered = composer.rememberedValue();
                        // The click wrapper is rebuilt only when composer.g(onToggle) returns
                        // true. ClickAction 19 wraps the toggle.
                        if (changedToggle || remembered == emptyMarker) {
                            remembered = new ClickAction(onToggle, 19);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        Modifier clickable = Modifiers2.clickable(fullWidth, false, null, null, onClick, 7);
                        float padding = 16;
                        Modifier padded = Paddings.padding(clickable, padding);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                        int rowKey = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
                        ResultUtils.set(composer, setLocalMap, rowLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                            StringHelper.writeIntAndPair(rowKey, composer, rowKey, setCompositeKey);
                        }
                        ResultUtils.set(composer, setModifier, rowModifier);
                        ItemState item = (ItemState) secondValue;
                        String title = item.title;
                        nB0 textStyle = ((qE0) composer.consume(rE0.a)).h;
                        FontWeight weight = FontWeight.Companion.getSemiBold();
                        long titleColor = AppColors.primary;
                        // The title row uses weight 1 with fill true, so the arrow keeps its 20
                        // size at the end of the row.
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        TextFactory.text(title, new LayoutWeightElement(1.0F, true), titleColor, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0,
                                textStyle, composer, 196992, 0, 65496);
                        ImageVector arrowIcon = eq.S();
                        boolean expanded = item.expanded;
                        // The icon description follows item.expanded, so it switches together with
                        // the content below.
                        String description = expanded ? "\u6298\u53e0" : "\u5c55\u5f00";
                        long tint = Colors.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        IconFactory.icon(arrowIcon, description,
                                RotateKt.rotate(Sizes.size(modifier, 20),
                                ((Number) ((State) thirdValue).getValue()).floatValue()), tint, composer, 0, 0);
                        composer.endNode();
                        // V(-1050013632) and p(false) run whether or not the item is expanded, so
                        // the pairing stays the same in both states.
                        composer.startReplaceGroup(-1050013632);
                        if (expanded) {
                            // The expanded content has no top padding, so it sits directly under
                            // the title row's bottom padding.
                            Modifier contentPadding = Paddings.padding(modifier, padding, 0, padding, padding);
                            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                            int contentKey = composer.getCompoundKeyHash();
                            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier contentModifier = ComposedModifierKt.materializeModifier(composer, contentPadding);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ResultUtils.set(composer, setMeasurePolicy, contentPolicy);
                            ResultUtils.set(composer, setLocalMap, contentLocalMap);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentKey)) {
                                StringHelper.writeIntAndPair(contentKey, composer, contentKey, setCompositeKey);
                            }
                            ResultUtils.set(composer, setModifier, contentModifier);
                            WarningIcon.Render(item.content, null, null, false, composer, 0, 14);
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    return unit;
                }
            case 9:
                return qrCodeCard(scopeArg, composerArg, changedArg);
            case 10:
                return guideCard(scopeArg, composerArg, changedArg);
            case 4:
                {
                    androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // secondValue must be a c60. Its value may be null.
                        State userState = (MutableState) secondValue;
                        UserInfo value = (UserInfo) userState.getValue();
                        String idText = "";
                        String name;
                        // Falls back to "" when there is no user or no name. idText likewise stays
                        // "" when the user or id is null.
                        if (value == null || (name = value.name) == null) {
                            name = "";
                        }
                        // Reads the state a second time, so name and id can come from different
                        // values if the state changes between the reads.
                        UserInfo latest = (UserInfo) userState.getValue();
                        if (latest != null) {
                            String id = latest.id;
                            if (id != null) {
                                String text = id.toString();
                                if (text != null) {
                                    idText = text;
                                }
                            }
                        }
                        composer.startReplaceGroup(-1746271574);
                        AccountViewModel viewModel = (AccountViewModel) firstValue;
                        // Keyed on viewModel and userState only. The c60 from thirdValue is
                        // captured when the action is built and is not a key.
                        boolean changedAny = composer.changedInstance(viewModel) | composer.changed(userState);
                        Object remembered = composer.rememberedValue();
                        if (changedAny || remembered == emptyMarker) {
                            remembered = new CapturedAction((Object) viewModel, (Object) userState, (Object) (MutableState) thirdValue, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composer.endReplaceGroup();
                        Jj0.a(name, idText, action, composer, 0);
                    }
                    return unit;
                }

// Moved verbatim from MainScreenLambda.java, case 855629896 ("ai_record"): its screen ModeFlag.INSTANCE.Screen and
// CallbackAdapter exist nowhere in the tree; the route now shows an empty group.
                            // The scope is remembered with no key. It is created from
                            // EmptyCoroutineContext only while the slot holds emptyMarker and is
                            // then reused even when the navigator changes.
                            Object scopeValue = composer.rememberedValue();
                            if (scopeValue == emptyMarker) {
                                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                                composer.updateRememberedValue(scopeValue);
                            }
                            CoroutineScope scope = (CoroutineScope) scopeValue;
                            ModeFlag screen = ModeFlag.INSTANCE;
                            composer.startReplaceGroup(-1746271574);
                            // A non-short-circuit | is used so that composer.i runs for navigator,
                            // scope and authManager on every pass. With || the later calls would
                            // be skipped once an earlier one returned true.
                            boolean changedInputs = composer.changedInstance(navigator) | composer.changedInstance(scope);
                            // The AuthManager is read from second. This route is the only one that
                            // uses second or third.
                            AuthManager authManager = (AuthManager) this.second;
                            boolean changedAll = changedInputs | composer.changedInstance(authManager);
                            Object remembered = composer.rememberedValue();
                            if (changedAll || remembered == emptyMarker) {
                                remembered = new ActionRunner3(navigator, scope, authManager, 7);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 action = (Function0) remembered;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(5004770);
                            // Only this route casts third, so a non-JL third fails only when
                            // ai_record is shown.
                            Function2 callback = (Function2) third;
                            // The adapter is keyed by composer.g(callback), not composer.i, unlike
                            // the navigator keys above.
                            boolean changedCallback = composer.changed(callback);
                            Object rememberedAdapter = composer.rememberedValue();
                            if (changedCallback || rememberedAdapter == emptyMarker) {
                                rememberedAdapter = new CallbackAdapter(callback, 3);
                                composer.updateRememberedValue(rememberedAdapter);
                            }
                            Function0 secondAction = (Function0) rememberedAdapter;
                            composer.endReplaceGroup();
                            screen.Screen(null, action, secondAction, composer, 1573248);
