package unnamed;

import androidx.compose.foundation.layout.SizeKt;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * One SuspendFunction3 that runs one of several composable bodies. Each body casts receiver,
 * firstArg and secondArg to its own types, so a caseId paired with arguments of other types fails
 * with ClassCastException only when invoked.
 */
public final class ScreenContentLambda implements kotlin.jvm.functions.Function3 {
    public final int caseId;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * firstArg and secondArg are untyped, and caseId fixes what they hold: a view model and click
     * callback for 0, or a tab list and current destination for 2.
     */
    public ScreenContentLambda(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    /**
     * Always caseId 7. The arguments land crosswise: the callback goes to secondArg and the int
     * state to firstArg, matching the casts in case 7.
     */
    public ScreenContentLambda(SuspendFunction2 suspendFunction2, MutableIntStateImpl mutableIntStateImpl) {
        this.caseId = 7;
        this.secondArg = suspendFunction2;
        this.firstArg = mutableIntStateImpl;
    }

    /**
     * composerArg must be a UiComposer and flagsArg a Number holding the changed bits; every
     * branch returns unit.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        // Stays null unless the default branch finds a subscription to read the SVIP expiry from.
        Date date = null;
        ModifierCompanion modifier = ModifierCompanion.instance;
        ComposeValues empty = ComposerDefaults.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        Object first = this.firstArg;
        Object second = this.secondArg;
        // caseId selects which composable body this lambda runs
        switch (this.caseId) {
            case 0: {
                androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) receiver;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                KotlinChecks.checkNotNullParameter(itemScope, "$this$item");
                // Skips only when bit value 16 is set, bit value 1 is clear and the composer
                // allows skipping. Flags 16 may skip; flags 17 force the body to run. Cases 1, 3,
                // 4, 8 and the default use the same test.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ColumnPolicy columnPolicy = ColumnMeasure.rememberColumnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int keyHash = composer.compoundKeyHash;
                    LocalMapSnapshot localMap = composer.getCurrentCompositionLocalMap();
                    UiModifier materialized = ComposeHelpers.materializeModifier(composer, modifier);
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
                    composer.endReplaceableGroup(false);
                    UiModifier paddedModifier = Paddings.padding(modifier, 0, 0.0F, 2);
                    SubscriptionComposables.header(gameRecordViewModel.state, action, paddedModifier, composer, 384);
                    SpacerHelper.spacer(composer, Sizes.height(modifier, 10));
                    composer.endReplaceableGroup(true);
                }
                return unit;
            }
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
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Description", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidBrush brush = new SolidBrush(Color2.BLACK);
                        VectorPathBuilder pathBuilder = new VectorPathBuilder();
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
                    Action paymentAction = (Action) rememberedValue3;
                    composer2.endReplaceableGroup(false);
                    configItems[2] = new ConfigItem(creditCardIcon, "付费服务协议", paymentAction);
                    configItems[3] = new ConfigItem(RecorderUiUtils.infoIcon(), "产品原理声明", (Action) second);
                    ArrayHelper.showItems(CollectionUtils.listOf(configItems), composer2, 6);
                }
                return unit;
            }
            case 2: {
                BoxConstraintsScope constraintsScope = (BoxConstraintsScope) receiver;
                UiComposer composer3 = (UiComposer) composerArg;
                int intValue3 = ((Number) flagsArg).intValue();
                KotlinChecks.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
                // The receiver's change state is computed only when the flags leave values 2 and 4
                // unset. The body is skipped only when the result masked with 19 equals 18 and the
                // composer allows skipping.
                if ((((intValue3 & 6) == 0 ? intValue3 | (composer3.changed(constraintsScope) ? 4 : 2) : intValue3) & 19) != 18
                        || !composer3.getSkipping()) {
                    float maxWidth = constraintsScope.maxWidth();
                    List list = (List) first;
                    // Tabs share the width equally. An empty list makes this a float division by
                    // zero, which gives Infinity rather than an exception.
                    float tabWidth = maxWidth / list.size();
                    Iterator iterator = list.iterator();
                    int selectedIndex = 0;
                    // Find the first tab whose route matches the current destination or one of its parents
                    while (true) {
                        // No tab matched, so the index becomes -1 and is reset to 0 below, leaving
                        // the first tab highlighted. A null destination always ends here.
                        if (!iterator.hasNext()) {
                            selectedIndex = -1;
                            break;
                        }
                        TabItem tabItem = (TabItem) iterator.next();
                        RouteNode destination = (RouteNode) second;
                        search: {
                            if (destination != null) {
                                int defaultId = RouteNode.defaultId;
                                Iterator ancestors = IdGenerator.ancestors(destination).iterator();
                                do {
                                    if (!ancestors.hasNext()) {
                                        // This tab's route is not among the destination's
                                        // ancestors, so fall through and count it.
                                        break search;
                                    }
                                } while (!KotlinChecks.areEqual((String) ((RouteNode) ancestors.next()).entry.route, tabItem.route));
                                // A match leaves the outer loop with selectedIndex equal to this
                                // tab's position.
                                break;
                            }
                        }
                        selectedIndex++;
                    }
                    if (selectedIndex < 0) {
                        selectedIndex = 0;
                    }
                    int lastIndex = list.size() - 1;
                    float startOffset = 0;
                    float inset = 6;
                    float factor = 2;
                    // startOffset is still 0 here, so the three operands are tabWidth - 6,
                    // tabWidth - 6 and tabWidth - 12. With tabWidth 100 they are 94, 94 and 88.
                    float highlightWidth = ((DpValue) KotlinChecks.coerceValue(new DpValue(tabWidth - startOffset - inset),
                            KotlinChecks.coerceValue(new DpValue(tabWidth - inset - startOffset), new DpValue(tabWidth - inset * factor)))).value;
                    // The first tab sits at 0, the last is flush with the right edge, and the
                    // others are centred in their slot. With maxWidth 400, four tabs and
                    // highlightWidth 94, index 1 gives 3 + 100 = 103 and index 3 gives 306.
                    if (selectedIndex != 0) {
                        if (selectedIndex == lastIndex) {
                            startOffset = constraintsScope.maxWidth() - highlightWidth;
                        } else {
                            startOffset = (tabWidth - highlightWidth) / factor + selectedIndex * tabWidth;
                        }
                    }
                    // Offset changes animate over 250 ms instead of jumping.
                    AnimatedState animatedOffset = AnimationEffects.animateDpAsState(startOffset, ComposeHelpers.tween(250, 0, EasingNames.standard, 2),
                            "TabBarHighlightOffset", composer3, 384, 8);
                    float maxHeight = constraintsScope.maxHeight();
                    float highlightHeight = 50;
                    // The 50-high highlight is centred vertically: maxHeight 64 gives a top offset
                    // of 7.
                    UiModifier highlightModifier = Sizes.size(Paddings.offset(modifier,
                            ((DpValue) animatedOffset.getValue()).value, (maxHeight - highlightHeight) / factor), highlightWidth, highlightHeight);
                    float cornerRadius = 40;
                    UiModifier clippedModifier = EnumEntriesFactory.clip(highlightModifier, PaddingDefaults.roundedCorner(cornerRadius));
                    // The border gradient is white at 10% alpha at both ends and fully transparent
                    // in the middle.
                    Color2[] colors = new Color2[3];
                    long white = Color2.WHITE;
                    long edgeColor = Colors.copy(0.1F, white);
                    colors[0] = new Color2(edgeColor);
                    long centerColor = Colors.copy(0.0F, white);
                    colors[1] = new Color2(centerColor);
                    long edgeColor2 = Colors.copy(0.1F, white);
                    colors[2] = new Color2(edgeColor2);
                    BoxLayout.box(Modifiers2.background(DrawUtils.border(clippedModifier, 1, ComposeValues.gradientOf(CollectionUtils.listOf(colors)),
                            PaddingDefaults.roundedCorner(cornerRadius)), Colors.copy(0.05F, AppColors.accent), ShapeSpec.rectangle), composer3, 0);
                    return unit;
                }
                composer3.skipToGroupEnd();
                return unit;
            }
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
                    UiModifier paddedModifier = Paddings.padding(modifier, 20, verticalPadding);
                    HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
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
                    EnumEntriesFactory.image(PainterResources.painterResource(R.drawable.check_yes, composer4, 0), null,
                            Sizes.size(modifier, 56), null, null, 0.0F, null, composer4, 432, 120);
                    SpacerHelper.spacer(composer4, Sizes.height(modifier, 16));
                    long titleSize = FontScaling.sp(28);
                    TextWeight bold = TextWeight.bold;
                    TextFactory.text("已提交", null, Color2.WHITE, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer4,
                            200070, 0, 131026);
                    // 12 serves as both this spacer's height and the button's corner radius.
                    float spacing = 12;
                    SpacerHelper.spacer(composer4, Sizes.height(modifier, spacing));
                    TextFactory.text("感谢反馈，若问题紧急可直接联系客服", null, AppColors.secondaryText, FontScaling.sp(16), null, null, 0L,
                            new TextConverter(3), FontScaling.sp(22), 0, false, 0, 0, null, composer4, 3462, 6, 129522);
                    SpacerHelper.spacer(composer4, Sizes.height(modifier, verticalPadding));
                    UiModifier buttonModifier = Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0F), 50);
                    ButtonPadding contentPadding = ButtonDefaultsHolder.contentPadding;
                    ButtonColorSet buttonColors = ButtonDefaultsHolder.buttonColors(AppColors.accent, Color2.BLACK, 0L, 0L, composer4, 12);
                    CornerShape shape = PaddingDefaults.roundedCorner(spacing);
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
                        rememberedValue6 = new SwitchLambda(9, feedbackViewModel, onDone);
                        composer4.updateRememberedValue(rememberedValue6);
                    }
                    Action onClick = (Action) rememberedValue6;
                    composer4.endReplaceableGroup(false);
                    KotlinChecks.button(onClick, buttonModifier, false, shape, buttonColors, null, null, null, null,
                            FeedbackSingletons.buttonContent, composer4, 805306416, 484);
                    composer4.endReplaceableGroup(true);
                }
                return unit;
            }
            case 4: {
                androidx.compose.foundation.lazy.a itemScope3 = (androidx.compose.foundation.lazy.a) receiver;
                UiComposer composer5 = (UiComposer) composerArg;
                int intValue5 = ((Number) flagsArg).intValue();
                KotlinChecks.checkNotNullParameter(itemScope3, "$this$item");
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    Action action = (Action) second;
                    RecorderUiUtils.CrashArrowButton((String) first, action, composer5, 0);
                }
                return unit;
            }
            case 5: {
                String link = (String) receiver;
                UiComposer composer6 = (UiComposer) composerArg;
                int intValue6 = ((Number) flagsArg).intValue();
                KotlinChecks.checkNotNullParameter(link, "link");
                // Same changed-bit logic as case 2, applied to the link string: the body runs
                // unless the masked flags equal 18 and skipping is allowed.
                if ((((intValue6 & 6) == 0 ? intValue6 | (composer6.changed(link) ? 4 : 2) : intValue6) & 19) == 18
                        && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    AsyncImageFactory asyncImageFactory = (AsyncImageFactory) first;
                    PainterResult result = asyncImageFactory.resolve(link, composer6);
                    // A null result draws nothing and sets up no size effect.
                    if (result != null) {
                        AsyncPainter painter = result.painter;
                        asyncImageFactory.getClass();
                        KotlinChecks.checkNotNullParameter(painter, "painter");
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
                            sizeState.setValue(new SizeValue(loadedSize.packed));
                        }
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
                            rememberedValue8 = new LoaderContinuation(loaderHolder, size, null);
                            composer6.updateRememberedValue(rememberedValue8);
                        }
                        SuspendFunction2 effect = (SuspendFunction2) rememberedValue8;
                        composer6.endReplaceableGroup(false);
                        Effects.runEffect(composer6, effect, sizeKey);
                        EnumEntriesFactory.image(result.painter, result.contentDescription, result.modifier, result.alignment,
                                result.contentScale, result.alpha, null, composer6, 0, 0);
                    }
                }
                return unit;
            }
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
                if ((intValue7 & 19) == 18 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    FillElement fillMaxSize = Sizes.FillWholeMaxWidth;
                    composer7.startReplaceableGroup(-1633490746);
                    InputState inputState = (InputState) first;
                    boolean changed5 = composer7.changed(inputState);
                    Object rememberedValue9 = composer7.rememberedValue();
                    if (changed5 || rememberedValue9 == empty) {
                        rememberedValue9 = new ModalClickListenerTask(3, (FocusTarget) second, inputState);
                        composer7.updateRememberedValue(rememberedValue9);
                    }
                    PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue9;
                    composer7.endReplaceableGroup(false);
                    // Pointer handling covers the full size. Its handler is remembered while
                    // inputState is unchanged; the FocusTarget from secondArg is not a key.
                    UiModifier clickableModifier = DataHolder2.pointerInput(fillMaxSize, unit, handler);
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
                    composer7.endReplaceableGroup(true);
                }
                return unit;
            }
            case 7: {
                VisibilityScope visibilityScope = (VisibilityScope) receiver;
                UiComposer composer8 = (UiComposer) composerArg;
                ((Number) flagsArg).intValue();
                // Case 7 has no skip check: the flags are read and discarded, so this body runs on
                // every call.
                KotlinChecks.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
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
                SpacerHelper.spacer(composer8, Sizes.height(modifier, 13));
                composer8.startReplaceableGroup(-1633490746);
                SuspendFunction2 callback = (SuspendFunction2) second;
                // Only the callback is a key, so a different int state in firstArg does not
                // rebuild the action.
                boolean changed6 = composer8.changed(callback);
                Object rememberedValue10 = composer8.rememberedValue();
                if (changed6 || rememberedValue10 == empty) {
                    rememberedValue10 = new SwitchLambda(23, callback, (MutableIntStateImpl) first);
                    composer8.updateRememberedValue(rememberedValue10);
                }
                Action action = (Action) rememberedValue10;
                composer8.endReplaceableGroup(false);
                ExpandableSection.content(action, composer8, 0);
                composer8.endReplaceableGroup(true);
                return unit;
            }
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
                    TextFactory.text(label, null, AppColors.onAccent, textSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer9, 200064, 0, 131026);
                }
                return unit;
            }
            default: {
                androidx.compose.foundation.lazy.a itemScope4 = (androidx.compose.foundation.lazy.a) receiver;
                UiComposer composer10 = (UiComposer) composerArg;
                int intValue10 = ((Number) flagsArg).intValue();
                KotlinChecks.checkNotNullParameter(itemScope4, "$this$item");
                if ((intValue10 & 17) == 16 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    UserSubscription userSubscription = (UserSubscription) second;
                    // A null subscription leaves both expiry dates null. firstArg is passed
                    // through as the member level without a null check.
                    Date vipExpireTime = userSubscription != null ? userSubscription.getVipExpireTime() : null;
                    if (userSubscription != null) {
                        date = userSubscription.getSvipExpireTime();
                    }
                    MembershipComposables.memberStatus((MemberLevel) first, vipExpireTime, date, null, null, composer10, 0, 49);
                }
                return unit;
            }
        }
    }
}
