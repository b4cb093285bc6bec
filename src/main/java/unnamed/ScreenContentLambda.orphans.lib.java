// Cases of ScreenContentLambda.java that nothing in the tree constructs (0, 3, 5, 6, 7, 8, and the
// 2-arg constructor that always built case 7), moved verbatim out of its switch; not compiled. Case 4, whose only constructor site is itself an orphan, follows them, then case 1 (a repeat of SettingsPages.AboutUsPage).
    /**
     * Always caseId 7. The arguments land crosswise: the callback goes to secondArg and the int
     * state to firstArg, matching the casts in case 7.
     */
    public ScreenContentLambda(SuspendFunction2 suspendFunction2, MutableIntStateImpl mutableIntStateImpl) {
        // caseId is the value the switch dispatches on, so every instance from this constructor
        // runs the AnimatedVisibility body and no other.
        this.caseId = 7;
        this.secondArg = suspendFunction2;
        this.firstArg = mutableIntStateImpl;
    }
            /**
             * Lazy-list item body: emits one column node holding a subscription header and a
             * 10-high spacer. first is read as a GameRecordViewModel whose state feeds the header,
             * and second as the SuspendFunction2 click callback that is wrapped into the header's
             * Action.
             */
            case 0: {
                androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) receiver;
                UiComposer composer = (UiComposer) composerArg;
                // flagsArg arrives boxed as a Number; its int value carries the bits the skip test
                // below reads.
                int intValue = ((Number) flagsArg).intValue();
                KotlinChecks.checkNotNullParameter(itemScope, "$this$item");
                // Skips only when bit value 16 is set, bit value 1 is clear and the composer
                // allows skipping. Flags 16 may skip; flags 17 force the body to run. Cases 1, 3,
                // 4, 8 and the default use the same test.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    // Skipping leaves the column and its children as they were emitted on the last
                    // pass, and none of the remembered values below is touched.
                    composer.skipToGroupEnd();
                } else {
                    ColumnPolicy columnPolicy = ColumnMeasure.rememberColumnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    // The compound key hash and the current composition local map are read before
                    // the node starts. The setters below then write them into the node, so it
                    // carries this call site's key and locals.
                    int keyHash = composer.compoundKeyHash;
                    LocalMapSnapshot localMap = composer.getCurrentCompositionLocalMap();
                    // Materializing runs against this composer before startReusableNode. Its
                    // result, not the raw modifier, is what the modifier setter stores on the
                    // node.
                    UiModifier materialized = ComposeHelpers.materializeModifier(composer, modifier);
                    // getClass() discards its result here; the call only dereferences
                    // Constants3.holder, so a null holder would throw before any node is started.
                    Constants3.holder.getClass();
                    NodeConstructor nodeConstructor = ComposeNodeTypes.nodeConstructor;
                    // Node setup order: start the node, create it on first insertion or reuse the
                    // existing one, then apply measure policy, locals, key hash and modifier
                    // before any children. endReplaceableGroup(true) closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, ComposeNodeTypes.setMeasurePolicy, columnPolicy);
                    ResultUtils.set(composer, ComposeNodeTypes.setLocalMap, localMap);
                    KeyHashSetter keyHashSetter = ComposeNodeTypes.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the stored value
                    // differs, so an unchanged hash is not set again on every pass.
                    if (composer.inserting || !KotlinChecks.areEqual(composer.rememberedValue(), keyHash)) {
                        MiscUtils.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    ResultUtils.set(composer, ComposeNodeTypes.setModifier, materialized);
                    GameRecordViewModel gameRecordViewModel = (GameRecordViewModel) first;
                    // This group holds only the remembered Action. Its slot therefore sits at the
                    // same position on every pass, and rememberedValue reads back what
                    // updateRememberedValue stored last time.
                    composer.startReplaceableGroup(5004770);
                    SuspendFunction2 onClick = (SuspendFunction2) second;
                    boolean changed = composer.changed(onClick);
                    Object remembered = composer.rememberedValue();
                    // The Action is rebuilt only when onClick changes or nothing has been
                    // remembered yet; otherwise the same instance is reused across recompositions.
                    if (changed || remembered == empty) {
                        remembered = new Function0Lambda(onClick, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Action action = (Action) remembered;
                    // Closed with false because the group wrapped only the remembered slot, not a
                    // node, so the column node stays open for the header and spacer.
                    composer.endReplaceableGroup(false);
                    UiModifier paddedModifier = Paddings.padding(modifier, 0, 0.0F, 2);
                    // The view model's state is read on every run of this body, so the header gets
                    // the current value even when the action is reused. 384 is the header's
                    // changed-flag value.
                    SubscriptionComposables.header(gameRecordViewModel.state, action, paddedModifier, composer, 384);
                    // As a later child of the same column, the 10-high spacer sits below the
                    // header; the column node is closed right after it.
                    SpacerHelper.spacer(composer, Sizes.height(modifier, 10));
                    composer.endReplaceableGroup(true);
                }
                // unit is returned on both the skip path and the full path, so callers see the
                // same result either way.
                return unit;
            }
            /**
             * Card body: a centred column with a check image, a bold title, a secondary line and a
             * full-width button. first is the FeedbackViewModel and second the onDone Action; both
             * are keys of the button's remembered click.
             */
            case 3: {
                CardContentScope cardScope = (CardContentScope) receiver;
                UiComposer composer4 = (UiComposer) composerArg;
                int intValue4 = ((Number) flagsArg).intValue();
                KotlinChecks.checkNotNullParameter(cardScope, "$this$Card");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // 24 serves as both the vertical padding and the spacer above the button, so
                    // changing it changes both.
                    float verticalPadding = 24;
                    // The padded modifier is the one materialized into the column node, so the 20
                    // horizontal and 24 vertical padding surround every child below. The image,
                    // spacers and button each start from the bare modifier.
                    UiModifier paddedModifier = Paddings.padding(modifier, 20, verticalPadding);
                    HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                    // Centred horizontally, so the 56 image and both text lines sit on the
                    // column's centre line, while the button fills the width instead.
                    ColumnPolicy columnPolicy2 = ColumnMeasure.rememberColumnMeasurePolicy(Arrangements.top, centerHorizontally, composer4, 48);
                    int keyHash3 = composer4.compoundKeyHash;
                    LocalMapSnapshot localMap3 = composer4.getCurrentCompositionLocalMap();
                    UiModifier materialized3 = ComposeHelpers.materializeModifier(composer4, paddedModifier);
                    Constants3.holder.getClass();
                    NodeConstructor nodeConstructor3 = ComposeNodeTypes.nodeConstructor;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(nodeConstructor3);
                    } else {
                        composer4.useNode();
                    }
                    ResultUtils.set(composer4, ComposeNodeTypes.setMeasurePolicy, columnPolicy2);
                    ResultUtils.set(composer4, ComposeNodeTypes.setLocalMap, localMap3);
                    KeyHashSetter keyHashSetter3 = ComposeNodeTypes.setCompositeKeyHash;
                    if (composer4.inserting || !KotlinChecks.areEqual(composer4.rememberedValue(), keyHash3)) {
                        MiscUtils.updateCompositeKeyHash(keyHash3, composer4, keyHash3, keyHashSetter3);
                    }
                    ResultUtils.set(composer4, ComposeNodeTypes.setModifier, materialized3);
                    // The check_yes drawable is loaded through painterResource with this composer
                    // and drawn at size 56 on the bare modifier. 432 and 120 are the image call's
                    // own flag values.
                    EnumEntriesFactory.image(PainterResources.painterResource(R.drawable.check_yes, composer4, 0), null,
                            Sizes.size(modifier, 56), null, null, 0.0F, null, composer4, 432, 120);
                    // Vertical rhythm from here: 16 between image and title, 12 between title and
                    // secondary line, then 24 above the button.
                    SpacerHelper.spacer(composer4, Sizes.height(modifier, 16));
                    long titleSize = FontScaling.sp(28);
                    TextWeight bold = TextWeight.bold;
                    TextFactory.text("已提交", null, Color2.WHITE, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer4,
                            200070, 0, 131026);
                    // 12 serves as both this spacer's height and the button's corner radius.
                    float spacing = 12;
                    SpacerHelper.spacer(composer4, Sizes.height(modifier, spacing));
                    // The secondary line differs from the title in colour and in its 16 sp size. A
                    // TextConverter built with 3 and a 22 sp value go into further slots of the
                    // same text call.
                    TextFactory.text("感谢反馈，若问题紧急可直接联系客服", null, AppColors.secondaryText, FontScaling.sp(16), null, null, 0L,
                            new TextConverter(3), FontScaling.sp(22), 0, false, 0, 0, null, composer4, 3462, 6, 129522);
                    SpacerHelper.spacer(composer4, Sizes.height(modifier, verticalPadding));
                    // fillMaxWidth with fraction 1.0F takes the whole width the padded column
                    // offers, and height 50 fixes the button's height.
                    UiModifier buttonModifier = Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0F), 50);
                    ButtonPadding contentPadding = ButtonDefaultsHolder.contentPadding;
                    // Accent is passed as the first colour and black as the second; the two 0L
                    // values and 12 go to the colour call unchanged.
                    ButtonColorSet buttonColors = ButtonDefaultsHolder.buttonColors(AppColors.accent, Color2.BLACK, 0L, 0L, composer4, 12);
                    CornerShape shape = PaddingDefaults.roundedCorner(spacing);
                    // A separate remember group holds the click Action. It is closed with false
                    // before the button is emitted, so the button call sits outside it.
                    composer4.startReplaceableGroup(-1633490746);
                    FeedbackViewModel feedbackViewModel = (FeedbackViewModel) first;
                    boolean changedInstance4 = composer4.changedInstance(feedbackViewModel);
                    Action onDone = (Action) second;
                    // The non-short-circuit | always makes both changed calls, so the composer
                    // sees the same checks on every pass. The click action is rebuilt when either
                    // the view model instance or onDone changes.
                    boolean changed3 = changedInstance4 | composer4.changed(onDone);
                    Object rememberedValue6 = composer4.rememberedValue();
                    if (changed3 || rememberedValue6 == empty) {
                        // SwitchLambda with id 9 captures the view model and onDone together, so a
                        // rebuilt click always holds the current pair. When neither has changed,
                        // the instance stored on the last pass is reused.
                        rememberedValue6 = new SwitchLambda(9, feedbackViewModel, onDone);
                        composer4.updateRememberedValue(rememberedValue6);
                    }
                    Action onClick = (Action) rememberedValue6;
                    composer4.endReplaceableGroup(false);
                    // The button gets the remembered click, the 50-high full-width modifier, the
                    // 12 rounded shape and the accent colours. Its content comes from
                    // FeedbackSingletons.buttonContent, the same object for every instance.
                    KotlinChecks.button(onClick, buttonModifier, false, shape, buttonColors, null, null, null, null,
                            FeedbackSingletons.buttonContent, composer4, 805306416, 484);
                    composer4.endReplaceableGroup(true);
                }
                return unit;
            }
            /**
             * Image for one link: the factory in first resolves it, a remembered size state tracks
             * the painter's size, and an effect built from the LoaderHolder in second is keyed on
             * that size before the image is drawn.
             */
            case 5: {
                String link = (String) receiver;
                UiComposer composer6 = (UiComposer) composerArg;
                int intValue6 = ((Number) flagsArg).intValue();
                KotlinChecks.checkNotNullParameter(link, "link");
                // Same changed-bit logic as case 2, applied to the link string: the body runs
                // unless the masked flags equal 18 and skipping is allowed.
                if ((((intValue6 & 6) == 0 ? intValue6 | (composer6.changed(link) ? 4 : 2) : intValue6) & 19) == 18
                        && composer6.getSkipping()) {
                    // Example: flags 16 with an unchanged link become 16 | 2 = 18 and may skip
                    // here. A changed link gives 16 | 4 = 20, and 20 & 19 = 16, so the body runs.
                    composer6.skipToGroupEnd();
                } else {
                    AsyncImageFactory asyncImageFactory = (AsyncImageFactory) first;
                    // resolve runs on every pass that does not skip. Its result carries the
                    // painter and every display parameter used in the final image call.
                    PainterResult result = asyncImageFactory.resolve(link, composer6);
                    // A null result draws nothing and sets up no size effect.
                    if (result != null) {
                        AsyncPainter painter = result.painter;
                        asyncImageFactory.getClass();
                        KotlinChecks.checkNotNullParameter(painter, "painter");
                        // Two groups open here: the outer one spans the size bookkeeping and the
                        // inner one only the remembered size state. Both close before the effect's
                        // own group starts.
                        composer6.startReplaceableGroup(-1242787645);
                        composer6.startReplaceableGroup(5004770);
                        boolean painterChanged = composer6.changed(painter);
                        Object rememberedValue7 = composer6.rememberedValue();
                        // Seeded from the painter's intrinsic size and rebuilt only when the
                        // painter changes.
                        if (painterChanged || rememberedValue7 == empty) {
                            long intrinsicSize = painter.getIntrinsicSize();
                            rememberedValue7 = androidx.compose.runtime.d.j(new SizeValue(intrinsicSize));
                            composer6.updateRememberedValue(rememberedValue7);
                        }
                        MutableValue sizeState = (MutableValue) rememberedValue7;
                        composer6.endReplaceableGroup(false);
                        // The painter's sizeState is observed through this composer, and its
                        // DataHolder value yields the Transformer, which is null until one is
                        // available.
                        Transformer transformer = ((DataHolder) androidx.compose.runtime.d.b(painter.sizeState, composer6).getValue()).value();
                        SizeValue loadedSize;
                        if (transformer != null) {
                            long transformedSize = transformer.getIntrinsicSize();
                            loadedSize = new SizeValue(transformedSize);
                        } else {
                            loadedSize = null;
                        }
                        // When no transformer is available, the previously stored size is kept
                        // rather than reset.
                        if (loadedSize != null) {
                            // Example: a painter with intrinsic size A seeds the state with A.
                            // Once a transformer reports size B the state becomes B, and a later
                            // pass with no transformer still reads B.
                            sizeState.setValue(new SizeValue(loadedSize.packed));
                        }
                        // Read after the update, so the effect key and the LoaderContinuation see
                        // the newest size on the same pass that produced it.
                        long size = ((SizeValue) sizeState.getValue()).packed;
                        composer6.endReplaceableGroup(false);
                        SizeValue sizeKey = new SizeValue(size);
                        composer6.startReplaceableGroup(-1633490746);
                        LoaderHolder loaderHolder = (LoaderHolder) second;
                        // Both checks always run. The effect is recreated when the loader holder
                        // instance or the packed size changes, and the size is also passed as the
                        // effect key.
                        boolean changedInstance5 = composer6.changedInstance(loaderHolder) | composer6.changed(size);
                        Object rememberedValue8 = composer6.rememberedValue();
                        if (changedInstance5 || rememberedValue8 == empty) {
                            // The new LoaderContinuation captures the holder and the packed size,
                            // so a size change replaces it with one that holds the new size; the
                            // third argument is null.
                            rememberedValue8 = new LoaderContinuation(loaderHolder, size, null);
                            composer6.updateRememberedValue(rememberedValue8);
                        }
                        SuspendFunction2 effect = (SuspendFunction2) rememberedValue8;
                        composer6.endReplaceableGroup(false);
                        // sizeKey wraps the same packed size as the effect key, which pairs the
                        // remembered effect with the size it was built for.
                        Effects.runEffect(composer6, effect, sizeKey);
                        // Every display parameter comes from the resolved result, so nothing here
                        // overrides its description, modifier, alignment, scale or alpha.
                        EnumEntriesFactory.image(result.painter, result.contentDescription, result.modifier, result.alignment,
                                result.contentScale, result.alpha, null, composer6, 0, 0);
                    }
                }
                return unit;
            }
            /**
             * Decoration body of a text field: fills the available space with a box carrying a
             * remembered pointer handler and composes innerTextField inside it. first is the
             * InputState keyed for the handler, and second is the FocusTarget the handler
             * captures.
             */
            case 6: {
                SuspendFunction2 innerTextField = (SuspendFunction2) receiver;
                UiComposer composer7 = (UiComposer) composerArg;
                int intValue7 = ((Number) flagsArg).intValue();
                KotlinChecks.checkNotNullParameter(innerTextField, "innerTextField");
                // The receiver's change bits are filled in only when the caller left values 2 and
                // 4 unset: 4 if innerTextField changed, else 2.
                if ((intValue7 & 6) == 0) {
                    intValue7 |= composer7.changedInstance(innerTextField) ? 4 : 2;
                }
                // Example: flags 16 with the same innerTextField become 16 | 2 = 18 and may skip.
                // Flags 17 become 19, and 19 & 19 = 19, so the body runs. Flags 16 with a new
                // instance become 20, and 20 & 19 = 16, so it runs.
                if ((intValue7 & 19) == 18 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    FillElement fillMaxSize = Sizes.FillWholeMaxWidth;
                    composer7.startReplaceableGroup(-1633490746);
                    InputState inputState = (InputState) first;
                    boolean changed5 = composer7.changed(inputState);
                    Object rememberedValue9 = composer7.rememberedValue();
                    if (changed5 || rememberedValue9 == empty) {
                        // ModalClickListenerTask with id 3 captures the FocusTarget and
                        // inputState, and is stored as the PointerInputEventHandler that the
                        // modifier below installs.
                        rememberedValue9 = new ModalClickListenerTask(3, (FocusTarget) second, inputState);
                        composer7.updateRememberedValue(rememberedValue9);
                    }
                    PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue9;
                    composer7.endReplaceableGroup(false);
                    // Pointer handling covers the full size. Its handler is remembered while
                    // inputState is unchanged; the FocusTarget from secondArg is not a key.
                    UiModifier clickableModifier = DataHolder2.pointerInput(fillMaxSize, unit, handler);
                    // Top-start alignment places innerTextField at the box's top-start corner;
                    // false is passed as the policy's second argument.
                    BoxPolicy boxPolicy = BoxLayout.rememberBoxMeasurePolicy(Alignments.topStart, false);
                    int keyHash4 = composer7.compoundKeyHash;
                    LocalMapSnapshot localMap4 = composer7.getCurrentCompositionLocalMap();
                    UiModifier materialized4 = ComposeHelpers.materializeModifier(composer7, clickableModifier);
                    Constants3.holder.getClass();
                    NodeConstructor nodeConstructor4 = ComposeNodeTypes.nodeConstructor;
                    composer7.startReusableNode();
                    if (composer7.inserting) {
                        composer7.createNode(nodeConstructor4);
                    } else {
                        composer7.useNode();
                    }
                    ResultUtils.set(composer7, ComposeNodeTypes.setMeasurePolicy, boxPolicy);
                    ResultUtils.set(composer7, ComposeNodeTypes.setLocalMap, localMap4);
                    KeyHashSetter keyHashSetter4 = ComposeNodeTypes.setCompositeKeyHash;
                    if (composer7.inserting || !KotlinChecks.areEqual(composer7.rememberedValue(), keyHash4)) {
                        MiscUtils.updateCompositeKeyHash(keyHash4, composer7, keyHash4, keyHashSetter4);
                    }
                    ResultUtils.set(composer7, ComposeNodeTypes.setModifier, materialized4);
                    // Only the receiver bits (mask 14) are passed on, so flags 23 become 6.
                    innerTextField.invoke(composer7, intValue7 & 14);
                    // The node closes only after innerTextField has been composed, so the field is
                    // emitted as the box's child.
                    composer7.endReplaceableGroup(true);
                }
                return unit;
            }
            /**
             * Content of an AnimatedVisibility: a start-aligned column with a 13-high spacer above
             * an expandable section, whose Action is remembered against the callback in second.
             */
            case 7: {
                VisibilityScope visibilityScope = (VisibilityScope) receiver;
                UiComposer composer8 = (UiComposer) composerArg;
                ((Number) flagsArg).intValue();
                // Case 7 has no skip check: the flags are read and discarded, so this body runs on
                // every call.
                KotlinChecks.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                // The column uses the same start, reuse-or-create and setter order as case 0, over
                // the bare modifier.
                ColumnPolicy columnPolicy3 = ColumnMeasure.rememberColumnMeasurePolicy(Arrangements.top, Alignments.start, composer8, 0);
                int keyHash5 = composer8.compoundKeyHash;
                LocalMapSnapshot localMap5 = composer8.getCurrentCompositionLocalMap();
                UiModifier materialized5 = ComposeHelpers.materializeModifier(composer8, modifier);
                Constants3.holder.getClass();
                NodeConstructor nodeConstructor5 = ComposeNodeTypes.nodeConstructor;
                composer8.startReusableNode();
                if (composer8.inserting) {
                    composer8.createNode(nodeConstructor5);
                } else {
                    composer8.useNode();
                }
                ResultUtils.set(composer8, ComposeNodeTypes.setMeasurePolicy, columnPolicy3);
                ResultUtils.set(composer8, ComposeNodeTypes.setLocalMap, localMap5);
                KeyHashSetter keyHashSetter5 = ComposeNodeTypes.setCompositeKeyHash;
                if (composer8.inserting || !KotlinChecks.areEqual(composer8.rememberedValue(), keyHash5)) {
                    MiscUtils.updateCompositeKeyHash(keyHash5, composer8, keyHash5, keyHashSetter5);
                }
                ResultUtils.set(composer8, ComposeNodeTypes.setModifier, materialized5);
                // The spacer is the column's first child, so it sits above the expandable section.
                SpacerHelper.spacer(composer8, Sizes.height(modifier, 13));
                composer8.startReplaceableGroup(-1633490746);
                SuspendFunction2 callback = (SuspendFunction2) second;
                // Only the callback is a key, so a different int state in firstArg does not
                // rebuild the action.
                boolean changed6 = composer8.changed(callback);
                Object rememberedValue10 = composer8.rememberedValue();
                if (changed6 || rememberedValue10 == empty) {
                    // SwitchLambda with id 23 captures the callback and the int state cast from
                    // first at the moment it is built. For example, a pass where only first
                    // differs keeps the earlier instance and the state it captured.
                    rememberedValue10 = new SwitchLambda(23, callback, (MutableIntStateImpl) first);
                    composer8.updateRememberedValue(rememberedValue10);
                }
                Action action = (Action) rememberedValue10;
                composer8.endReplaceableGroup(false);
                // The section receives the remembered action with changed flags 0, and the column
                // node then closes with true.
                ExpandableSection.content(action, composer8, 0);
                composer8.endReplaceableGroup(true);
                return unit;
            }
            /**
             * Label inside a button row: builds the text from the selected SubscriptionProduct in
             * first and the MemberLevel in second, then draws it at 16 sp semibold in the
             * on-accent colour.
             */
            case 8: {
                ButtonRowScope rowScope = (ButtonRowScope) receiver;
                UiComposer composer9 = (UiComposer) composerArg;
                int intValue9 = ((Number) flagsArg).intValue();
                KotlinChecks.checkNotNullParameter(rowScope, "$this$Button");
                if ((intValue9 & 17) == 16 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    SubscriptionProduct subscriptionProduct = (SubscriptionProduct) first;
                    String label;
                    // With no product selected, a prompt label is shown instead of a price.
                    if (subscriptionProduct == null) {
                        label = "请选择会员套餐";
                    } else {
                        // VIP and SVIP each get their own prefix. Any other level, including null,
                        // gets the pay prefix, and the price is appended in every case.
                        MemberLevel vip = MemberLevel.VIP;
                        // second is read only on this path, so with no product selected its value
                        // is never cast or compared.
                        MemberLevel currentLevel = (MemberLevel) second;
                        if (currentLevel == vip) {
                            label = MiscUtils.concat("立即升级 ", subscriptionProduct.getPrice());
                        } else if (currentLevel == MemberLevel.SVIP) {
                            label = MiscUtils.concat("立即续费 ", subscriptionProduct.getPrice());
                        } else {
                            label = MiscUtils.concat("确认协议并支付 ", subscriptionProduct.getPrice());
                        }
                    }
                    long textSize = FontScaling.sp(16);
                    TextWeight semiBold = TextWeight.semiBold;
                    // Both branches reach this one text call, so the prompt and the priced labels
                    // share size, weight and colour. 200064 is its changed-flag value.
                    TextFactory.text(label, null, AppColors.onAccent, textSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer9, 200064, 0, 131026);
                }
                return unit;
            }
            /**
             * Lazy-list item that shows one CrashArrowButton with the string in first and the
             * Action in second. Unlike the other item bodies, it remembers nothing and opens no
             * node of its own.
             */
            case 4: {
                androidx.compose.foundation.lazy.a itemScope3 = (androidx.compose.foundation.lazy.a) receiver;
                UiComposer composer5 = (UiComposer) composerArg;
                int intValue5 = ((Number) flagsArg).intValue();
                KotlinChecks.checkNotNullParameter(itemScope3, "$this$item");
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    Action action = (Action) second;
                    // 0 is passed as the button's changed flags instead of the item's own bits.
                    RecorderUiUtils.CrashArrowButton((String) first, action, composer5, 0);
                }
                return unit;
            }
            /**
             * Lazy-list item listing four entries for showItems. Three use icons built here and
             * actions remembered against the Context in first; the fourth uses an info icon and
             * the Action in second.
             */
            case 1: {
                androidx.compose.foundation.lazy.a itemScope2 = (androidx.compose.foundation.lazy.a) receiver;
                UiComposer composer2 = (UiComposer) composerArg;
                int intValue2 = ((Number) flagsArg).intValue();
                KotlinChecks.checkNotNullParameter(itemScope2, "$this$item");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    VectorIcon descriptionIcon = ComposeHelpers.descriptionIcon;
                    // Built once on first use and kept in a static field, so later compositions
                    // reuse the same icon. The security and credit card icons below follow the
                    // same pattern.
                    if (descriptionIcon == null) {
                        // The path coordinates below all fall between 0 and 24, matching the four
                        // 24 sizes the builder is given.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Description", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidBrush brush = new SolidBrush(Color2.BLACK);
                        VectorPathBuilder pathBuilder = new VectorPathBuilder();
                        // Each moveTo starts a subpath and each close ends one. This icon has
                        // four: the outer shape, two 8-wide bars 2 high, and a triangle.
                        pathBuilder.moveTo(14.0F, 2.0F);
                        pathBuilder.lineTo(6.0F, 2.0F);
                        pathBuilder.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        pathBuilder.lineTo(4.0F, 20.0F);
                        pathBuilder.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                        pathBuilder.lineTo(18.0F, 22.0F);
                        pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.lineTo(20.0F, 8.0F);
                        pathBuilder.lineToRelative(-6.0F, -6.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(16.0F, 18.0F);
                        pathBuilder.lineTo(8.0F, 18.0F);
                        pathBuilder.verticalLineToRelative(-2.0F);
                        pathBuilder.horizontalLineToRelative(8.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(16.0F, 14.0F);
                        pathBuilder.lineTo(8.0F, 14.0F);
                        pathBuilder.verticalLineToRelative(-2.0F);
                        pathBuilder.horizontalLineToRelative(8.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(13.0F, 9.0F);
                        pathBuilder.lineTo(13.0F, 3.5F);
                        pathBuilder.lineTo(18.5F, 9.0F);
                        pathBuilder.lineTo(13.0F, 9.0F);
                        pathBuilder.close();
                        // The path is filled with the black SolidBrush and added before build, so
                        // the cached icon already holds every subpath.
                        VectorIconBuilder.addPath(builder, pathBuilder.nodes, brush);
                        descriptionIcon = builder.build();
                        ComposeHelpers.descriptionIcon = descriptionIcon;
                    }
                    // Each of the three remembered tasks is keyed only on the context instance.
                    // The index passed to ContextTask (0, 1, 2) is what tells the three actions
                    // apart.
                    composer2.startReplaceableGroup(5004770);
                    Context context = (Context) first;
                    boolean changedInstance = composer2.changedInstance(context);
                    Object rememberedValue = composer2.rememberedValue();
                    // The first pass stores a ContextTask with index 0. A later pass with a
                    // different Context instance replaces it, while the same instance keeps the
                    // stored one.
                    if (changedInstance || rememberedValue == empty) {
                        rememberedValue = new ContextTask(context, 0);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Action agreementAction = (Action) rememberedValue;
                    composer2.endReplaceableGroup(false);
                    ConfigItem configItem = new ConfigItem(descriptionIcon, "用户协议", agreementAction);
                    VectorIcon securityIcon = LayoutCombiner.securityIcon;
                    if (securityIcon == null) {
                        VectorIconBuilder builder2 = new VectorIconBuilder("Filled.Security", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType2 = VectorDefaults.fillType;
                        SolidBrush brush2 = new SolidBrush(Color2.BLACK);
                        VectorPathBuilder pathBuilder2 = new VectorPathBuilder();
                        pathBuilder2.moveTo(12.0F, 1.0F);
                        pathBuilder2.lineTo(3.0F, 5.0F);
                        pathBuilder2.verticalLineToRelative(6.0F);
                        pathBuilder2.curveToRelative(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
                        pathBuilder2.curveToRelative(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F);
                        pathBuilder2.lineTo(21.0F, 5.0F);
                        pathBuilder2.lineToRelative(-9.0F, -4.0F);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(12.0F, 11.99F);
                        pathBuilder2.horizontalLineToRelative(7.0F);
                        pathBuilder2.curveToRelative(-0.53F, 4.12F, -3.28F, 7.79F, -7.0F, 8.94F);
                        pathBuilder2.lineTo(12.0F, 12.0F);
                        pathBuilder2.lineTo(5.0F, 12.0F);
                        pathBuilder2.lineTo(5.0F, 6.3F);
                        pathBuilder2.lineToRelative(7.0F, -3.11F);
                        pathBuilder2.verticalLineToRelative(8.8F);
                        pathBuilder2.close();
                        VectorIconBuilder.addPath(builder2, pathBuilder2.nodes, brush2);
                        securityIcon = builder2.build();
                        LayoutCombiner.securityIcon = securityIcon;
                    }
                    composer2.startReplaceableGroup(5004770);
                    boolean changedInstance2 = composer2.changedInstance(context);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ContextTask(context, 1);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Action privacyAction = (Action) rememberedValue2;
                    composer2.endReplaceableGroup(false);
                    ConfigItem configItem2 = new ConfigItem(securityIcon, "隐私政策", privacyAction);
                    VectorIcon creditCardIcon = DrawUtils.creditCardIcon;
                    if (creditCardIcon == null) {
                        VectorIconBuilder builder3 = new VectorIconBuilder("Filled.CreditCard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType3 = VectorDefaults.fillType;
                        SolidBrush brush3 = new SolidBrush(Color2.BLACK);
                        VectorPathBuilder pathBuilder3 = new VectorPathBuilder();
                        // Three subpaths: the outer card with relative corner curves, a 16 by 6
                        // lower rectangle and a 16 by 2 stripe.
                        pathBuilder3.moveTo(20.0F, 4.0F);
                        pathBuilder3.lineTo(4.0F, 4.0F);
                        pathBuilder3.curveToRelative(-1.11F, 0.0F, -1.99F, 0.89F, -1.99F, 2.0F);
                        pathBuilder3.lineTo(2.0F, 18.0F);
                        pathBuilder3.curveToRelative(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
                        pathBuilder3.horizontalLineToRelative(16.0F);
                        pathBuilder3.curveToRelative(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
                        pathBuilder3.lineTo(22.0F, 6.0F);
                        pathBuilder3.curveToRelative(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
                        pathBuilder3.close();
                        pathBuilder3.moveTo(20.0F, 18.0F);
                        pathBuilder3.lineTo(4.0F, 18.0F);
                        pathBuilder3.verticalLineToRelative(-6.0F);
                        pathBuilder3.horizontalLineToRelative(16.0F);
                        pathBuilder3.verticalLineToRelative(6.0F);
                        pathBuilder3.close();
                        pathBuilder3.moveTo(20.0F, 8.0F);
                        pathBuilder3.lineTo(4.0F, 8.0F);
                        pathBuilder3.lineTo(4.0F, 6.0F);
                        pathBuilder3.horizontalLineToRelative(16.0F);
                        pathBuilder3.verticalLineToRelative(2.0F);
                        pathBuilder3.close();
                        VectorIconBuilder.addPath(builder3, pathBuilder3.nodes, brush3);
                        creditCardIcon = builder3.build();
                        DrawUtils.creditCardIcon = creditCardIcon;
                    }
                    composer2.startReplaceableGroup(5004770);
                    boolean changedInstance3 = composer2.changedInstance(context);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == empty) {
                        rememberedValue3 = new ContextTask(context, 2);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    // Array order is the order handed to showItems. The fourth item uses secondArg
                    // directly as its action, outside any remember group.
                    ConfigItem[] configItems = new ConfigItem[4];
                    configItems[0] = configItem;
                    configItems[1] = configItem2;
                    // The cast and the group close come after two array writes. This order does
                    // not change the result, since rememberedValue3 was already read inside the
                    // group.
                    Action paymentAction = (Action) rememberedValue3;
                    composer2.endReplaceableGroup(false);
                    configItems[2] = new ConfigItem(creditCardIcon, "付费服务协议", paymentAction);
                    // infoIcon() is called on every run of this body. second is cast to Action
                    // here, so a non-Action value throws ClassCastException at this point.
                    configItems[3] = new ConfigItem(RecorderUiUtils.infoIcon(), "产品原理声明", (Action) second);
                    // A new array, and the list built from it, are made on every run of this body;
                    // 6 is the changed-flag value passed to showItems.
                    ArrayHelper.showItems(CollectionUtils.listOf(configItems), composer2, 6);
                }
                return unit;
            }
