/*
 * Renders one of three composable bodies, chosen by mode, from state and callbacks captured at
 * construction. Modes 0 and 1 fill a card with the same layout: a padded, centred column holding
 * title and hint texts, then an inner column with a suggestion dropdown and an optional length
 * notice, then a row with a cancel button and a weighted confirm button. Mode 0 shows plain hints
 * and uses a length threshold of 15. Mode 1 shows a two-colour annotated hint and uses a threshold
 * of 25. Mode 2 fills a lazy-list item by reading several states and passing them, with remembered
 * callbacks, to CardItems.cardItem. The untyped fields hold different types per mode and are cast
 * inside each branch.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class RuleInputCard implements Function3 {
    /**
     * Selects the branch in invoke: 0 and 1 select the two card layouts, and any other value
     * selects the list-item layout. store, host, context and handler are typed Object because
     * their concrete types differ between those branches.
     */
    public final int mode;
    public final Object store;
    public final Object host;
    public final Object context;
    public final Object handler;
    public final Function0 content;
    public final MutableState items;
    /**
     * Holds a TextFieldValue for the card modes and a CardStatus for the list-item mode.
     */
    public final MutableState inputText;
    /**
     * In the card modes the confirm button is enabled only while this holds false. In mode 0 a
     * true value also colours the length notice with AppColors.WARNING. In the list-item mode it
     * holds a CardDetails.
     */
    public final MutableState submitEnabled;
    public final MutableState warning;
    public final MutableState expanded;
    public final MutableState visible;

    /**
     * Always sets mode 2, so the instance takes the list-item branch, which casts store, host,
     * context and handler back to the types accepted here.
     */
    public RuleInputCard(DataSource store, CoroutineScope host, Context context, ActionHandler handler, Function0 content, MutableState items, MutableState inputText, MutableState submitEnabled, MutableState warning, MutableState expanded, MutableState visible) {
        this.mode = 2;
        this.store = store;
        this.host = host;
        this.context = context;
        this.handler = handler;
        this.content = content;
        this.items = items;
        this.inputText = inputText;
        this.submitEnabled = submitEnabled;
        this.warning = warning;
        this.expanded = expanded;
        this.visible = visible;
    }

    /**
     * The mode is stored as given. context is a Function1 that the card branches use as the submit
     * callback. host is cast to LoginCardState in mode 0 and to GameNameInputViewModel in mode 1.
     */
    public RuleInputCard(MutableState items, RuleStore store, BaseState host, Function1 context, RuleHandlerState handler, MutableState inputText, MutableState submitEnabled, MutableState warning, MutableState expanded, MutableState visible, Function0 content, int mode) {
        this.mode = mode;
        this.items = items;
        this.store = store;
        this.host = host;
        this.context = context;
        this.handler = handler;
        this.inputText = inputText;
        this.submitEnabled = submitEnabled;
        this.warning = warning;
        this.expanded = expanded;
        this.visible = visible;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Comparing a remembered value with this marker detects a slot that has never been
        // written, which is how every remembered object below gets created on first composition.
        EmptyMarker emptyMarker = EmptyMarker2.instance;
        switch (this.mode) {
            case 0: {
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                ComposeHelpers.checkNotNullParameter(cardScope, "$this$Card");
                // With bit 4 set and bit 0 clear in the flags (flags & 17 == 16), and the composer
                // allowing skipping, the whole card body is skipped and the previous content is
                // kept.
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifierCompanion = Modifier.Companion.INSTANCE;
                    float padding = 16;
                    Modifier paddedModifier = Paddings.padding(modifierCompanion, padding);
                    VerticalArrangement verticalArrangement = Arrangements.CenterVertical;
                    HorizontalAlignment horizontal = Alignments.CENTER;
                    MeasurePolicy measurePolicy = MeasurePolicies.columnMeasurePolicy(verticalArrangement, horizontal, composer, 0);
                    // Key hash, local map and materialized modifier are captured before the node
                    // starts, because they are written into that node right after it is created or
                    // reused.
                    int keyHash = composer.compoundKeyHash;
                    CompositionContext localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = Collect.materializeModifier(composer, paddedModifier);
                    LayoutNode.Companion.getClass();
                    EmptyContext emptyContext = LayoutNodeCompanion.Constructor;
                    // The first composition inserts a new layout node, and later recompositions
                    // reuse the existing one. Either way, the setters below then update it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    EmptyKeyProvider setMeasurePolicy = LayoutNodeCompanion.SetMeasurePolicy;
                    ResultUtils.set(composer, setMeasurePolicy, measurePolicy);
                    EmptyKeyProvider setLocalMap = LayoutNodeCompanion.SetCompositionLocalMap;
                    ResultUtils.set(composer, setLocalMap, localMap);
                    EmptyKeyProvider setKeyHash = LayoutNodeCompanion.SetCompositeKeyHash;
                    // The key hash is written only while inserting or when it differs from the
                    // remembered one, so a recomposition that changes nothing does no node work.
                    if (composer.inserting || !ComposeHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                        ArgUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    EmptyKeyProvider setModifier = LayoutNodeCompanion.SetModifier;
                    ResultUtils.set(composer, setModifier, modifier);
                    long titleSize = TextUnits.sp(18);
                    FontWeight fontWeight = FontWeight.BOLD;
                    long titleColor = AppColors.TITLE;
                    // Bold 18 sp full-width title, followed by an 8-wide spacer, the grey hint
                    // line, another spacer and a note drawn in the theme's primary colour.
                    TextFactory.text("添加自定义玩法", SizeKt.fillMaxWidth(modifierCompanion, 1.0f), titleColor, titleSize, fontWeight, null, 0L, new TextTransform(3), 0L, 0, false, 0, 0, null, composer, 200118, 0, 130512);
                    float smallGap = 8;
                    Spacers.spacer(composer, Sizes.height(modifierCompanion, smallGap));
                    long hintSize = TextUnits.sp(14);
                    long hintColor = AppColors.HINT;
                    TextFactory.text("如：够级、保皇、打大A… 等", SizeKt.fillMaxWidth(modifierCompanion, 1.0f), hintColor, hintSize, null, null, 0L, new TextTransform(3), 0L, 0, false, 0, 0, null, composer, 3510, 0, 130544);
                    Spacers.spacer(composer, Sizes.height(modifierCompanion, smallGap));
                    long noteSize = TextUnits.sp(14);
                    SnapshotPolicy snapshotPolicy = ColorLocals.LocalColors;
                    long primaryColor = ((Color2) composer.consume(snapshotPolicy)).primary;
                    TextFactory.text("（先试，若不支持，可联系客服定制）", SizeKt.fillMaxWidth(modifierCompanion, 1.0f), primaryColor, noteSize, null, null, 0L, new TextTransform(3), 0L, 0, false, 0, 0, null, composer, 3126, 0, 130544);
                    // A 16-high gap separates the texts from the inner column that holds the input
                    // area.
                    Spacers.spacer(composer, Sizes.height(modifierCompanion, padding));
                    MeasurePolicy innerMeasurePolicy = MeasurePolicies.columnMeasurePolicy(verticalArrangement, horizontal, composer, 0);
                    int innerKeyHash = composer.compoundKeyHash;
                    CompositionContext innerLocalMap = composer.currentCompositionLocalMap();
                    Modifier innerModifier = Collect.materializeModifier(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, setMeasurePolicy, innerMeasurePolicy);
                    ResultUtils.set(composer, setLocalMap, innerLocalMap);
                    if (composer.inserting || !ComposeHelpers.areEqual(composer.rememberedValue(), innerKeyHash)) {
                        ArgUtils.applyCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
                    }
                    ResultUtils.set(composer, setModifier, innerModifier);
                    // The suggestion flag is remembered with no keys and starts at TRUE, so it
                    // keeps its value across recompositions of this group.
                    composer.startReplaceGroup(1849434622);
                    Object rememberedFlag = composer.rememberedValue();
                    if (rememberedFlag == emptyMarker) {
                        rememberedFlag = androidx.compose.runtime.d.j(Boolean.TRUE);
                        composer.updateRememberedValue(rememberedFlag);
                    }
                    MutableState showSuggestions = (MutableState) rememberedFlag;
                    composer.end(false);
                    MutableState items = this.items;
                    List list = (List) items.getValue();
                    composer.startReplaceGroup(-1633490746);
                    // The collector is rebuilt only when the items state object itself changes,
                    // and it receives both that state and the suggestion flag.
                    boolean itemsChanged = composer.changed(items);
                    Object rememberedCollector = composer.rememberedValue();
                    if (itemsChanged || rememberedCollector == emptyMarker) {
                        rememberedCollector = new ItemsCollector(items, showSuggestions, null);
                        composer.updateRememberedValue(rememberedCollector);
                    }
                    Function2 collector = (Function2) rememberedCollector;
                    composer.end(false);
                    // The collector is handed to Effects.launchedEffect along with the current
                    // list value.
                    Effects.launchedEffect(composer, collector, list);
                    // The menu opens only when there are suggestions and the flag is set. An empty
                    // list keeps it closed even with the flag TRUE.
                    boolean menuExpanded = !((Collection) (List) items.getValue()).isEmpty() && ((Boolean) showSuggestions.getValue()).booleanValue();
                    composer.startReplaceGroup(-1633490746);
                    boolean itemsChangedForDismiss = composer.changed(items);
                    Object rememberedDismiss = composer.rememberedValue();
                    // The dismiss handler is StateChangeHandler variant 1, bound to the same items
                    // state and suggestion flag, and is rebuilt under the same condition as the
                    // collector.
                    if (itemsChangedForDismiss || rememberedDismiss == emptyMarker) {
                        rememberedDismiss = new StateChangeHandler(items, showSuggestions, 1);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    Function1 function1 = (Function1) rememberedDismiss;
                    composer.end(false);
                    LoginCardState loginCardState = (LoginCardState) this.host;
                    MutableState inputText = this.inputText;
                    MutableState warning = this.warning;
                    RuleStore ruleStore = (RuleStore) this.store;
                    Function1 onSubmit = (Function1) this.context;
                    RuleHandlerState ruleHandlerState = (RuleHandlerState) this.handler;
                    MutableState submitEnabled = this.submitEnabled;
                    MutableState expanded = this.expanded;
                    MutableState visible = this.visible;
                    // The dropdown content is a lambda remembered under a fixed key. It wraps
                    // RuleFormContent variant 0, which receives the store, host, callbacks, menu
                    // state and every MutableState the form edits.
                    DropdownBox.show(menuExpanded, function1, null, ComposableLambdas.rememberLambda(910965683, new RuleFormContent(ruleStore, loginCardState, onSubmit, ruleHandlerState, menuExpanded, inputText, submitEnabled, showSuggestions, warning, items, expanded, visible, 0), composer), composer, 3072);
                    // showLimit is 0 only when the submitEnabled flag reads false and the text has
                    // 15 characters or fewer. For example, a 16-character input sets it to 1 and
                    // shows the notice.
                    int showLimit = !AtomicNodeBase.readFlag(submitEnabled) && ((TextFieldValue) inputText.getValue()).annotatedText.text.length() <= 15 ? 0 : 1;
                    composer.startReplaceGroup(1062214497);
                    if (showLimit != 0) {
                        long limitSize = TextUnits.sp(14);
                        composer.startReplaceGroup(1062219929);
                        // A true submitEnabled colours the notice with the warning colour.
                        // Otherwise the theme's muted colour is read from the colour local.
                        long limitColor = ((Boolean) submitEnabled.getValue()).booleanValue() ? AppColors.WARNING : ((Color2) composer.consume(snapshotPolicy)).muted;
                        composer.end(false);
                        TextFactory.text("最多支持20字", Paddings.PaddingValues(0.0f, 4, 0.0f, 0.0f, 13, modifierCompanion), limitColor, limitSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                    }
                    composer.end(false);
                    // The preceding end(false) closes the notice group, and this end(true) closes
                    // the inner column node opened above.
                    composer.end(true);
                    Spacers.spacer(composer, Sizes.height(modifierCompanion, 32));
                    // The button row is full width and 44 high, with children spaced 10 apart and
                    // centred vertically.
                    Modifier rowModifier = Sizes.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 44);
                    RowPolicy rowPolicy = BoxPolicy.rowMeasurePolicy(Arrangements.spacedBy(10), Alignments.CenterVertically, composer, 6);
                    int rowKeyHash = composer.compoundKeyHash;
                    CompositionContext rowLocalMap = composer.currentCompositionLocalMap();
                    Modifier rowMaterialized = Collect.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
                    ResultUtils.set(composer, setLocalMap, rowLocalMap);
                    if (composer.inserting || !ComposeHelpers.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        ArgUtils.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    ResultUtils.set(composer, setModifier, rowMaterialized);
                    // The cancel button is 66 wide and fills the row height. It has corner radius
                    // 12, a 1-wide border in AppColors.BORDER, and the content callback as its
                    // click action.
                    Modifier widthModifier = Sizes.width(modifierCompanion, 66);
                    FillElement fillElement = Sizes.FillWholeMaxSize;
                    Modifier cancelModifier = widthModifier.then(fillElement);
                    float cornerRadius = 12;
                    ShapeSpec shape = Shapes.rounded(cornerRadius);
                    PaddingValuesImpl contentPadding = Paddings.PaddingValues(0, 0.0f, 2);
                    Stroke border = Collect.borderStroke(1, AppColors.BORDER);
                    PaddingValuesImpl defaultPadding = ThemeDefaults.ContentPadding;
                    ButtonColorSet colors = ThemeDefaults.buttonColors(0L, Palette.BUTTON_CONTENT, 0L, 0L, composer, 13);
                    ComposableContent cancelLabel = ComposableSingletons.ruleCancelLabel;
                    ComposeHelpers.Button(this.content, cancelModifier, false, shape, colors, border, contentPadding, cancelLabel, composer, 819462192, 292);
                    composer.startReplaceGroup(-1746271574);
                    // The confirm action is rebuilt only when onSubmit changes. It captures the
                    // inputText and submitEnabled state objects themselves rather than their
                    // current values.
                    boolean onSubmitChanged = composer.changed(onSubmit);
                    Object rememberedAction = composer.rememberedValue();
                    if (onSubmitChanged || rememberedAction == emptyMarker) {
                        rememberedAction = new AddItemAction(onSubmit, inputText, submitEnabled, 0);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    Function0 onConfirm = (Function0) rememberedAction;
                    composer.end(false);
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    // With weight 1 the confirm button takes the row width left after the 66-wide
                    // cancel button and the 10 spacing. It is enabled only when the text is not
                    // blank and submitEnabled holds false, so an input of only spaces keeps it
                    // disabled.
                    ComposeHelpers.TextButton(onConfirm, new LayoutWeightElement(1.0f, true).then(fillElement), !StringsKt.isBlank(((TextFieldValue) inputText.getValue()).annotatedText.text) && !((Boolean) submitEnabled.getValue()).booleanValue(), Shapes.rounded(cornerRadius), null, null, null, null, null, ComposableSingletons.ruleConfirmLabel, composer, 805306368, 496);
                    // Closes the button row node, then the outer card column node, in reverse
                    // order of opening.
                    composer.end(true);
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                ComposeHelpers.checkNotNullParameter(cardScope, "$this$Card");
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifierCompanion = Modifier.Companion.INSTANCE;
                    float padding = 16;
                    Modifier paddedModifier = Paddings.padding(modifierCompanion, padding);
                    VerticalArrangement verticalArrangement = Arrangements.CenterVertical;
                    HorizontalAlignment horizontal = Alignments.CENTER;
                    MeasurePolicy measurePolicy = MeasurePolicies.columnMeasurePolicy(verticalArrangement, horizontal, composer, 0);
                    int keyHash = composer.compoundKeyHash;
                    CompositionContext localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = Collect.materializeModifier(composer, paddedModifier);
                    LayoutNode.Companion.getClass();
                    EmptyContext emptyContext = LayoutNodeCompanion.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    EmptyKeyProvider setMeasurePolicy = LayoutNodeCompanion.SetMeasurePolicy;
                    ResultUtils.set(composer, setMeasurePolicy, measurePolicy);
                    EmptyKeyProvider setLocalMap = LayoutNodeCompanion.SetCompositionLocalMap;
                    ResultUtils.set(composer, setLocalMap, localMap);
                    EmptyKeyProvider setKeyHash = LayoutNodeCompanion.SetCompositeKeyHash;
                    if (composer.inserting || !ComposeHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                        ArgUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    EmptyKeyProvider setModifier = LayoutNodeCompanion.SetModifier;
                    ResultUtils.set(composer, setModifier, modifier);
                    long titleSize = TextUnits.sp(18);
                    FontWeight fontWeight = FontWeight.BOLD;
                    long titleColor = AppColors.TITLE;
                    // Same outer column as mode 0, but the title asks for a game app or
                    // mini-program name and the hint that follows is a single annotated text.
                    TextFactory.text("输入游戏APP/小程序名称", SizeKt.fillMaxWidth(modifierCompanion, 1.0f), titleColor, titleSize, fontWeight, null, 0L, new TextTransform(3), 0L, 0, false, 0, 0, null, composer, 200118, 0, 130512);
                    Spacers.spacer(composer, Sizes.height(modifierCompanion, 8));
                    composer.startReplaceGroup(383395552);
                    // The hint is built as an annotated string with two spans: an example line in
                    // the hint colour, then a reminder in the theme's primary colour.
                    TextBuilder textBuilder = new TextBuilder();
                    long hintColor = AppColors.HINT;
                    int hintStyleIndex = textBuilder.pushStyle(new SpanStyle(hintColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                    // Each pushed style is popped in finally, so the builder's style stack stays
                    // balanced even if append throws.
                    try {
                        textBuilder.append("比如 \"xx麻将\"/\"xx斗地主\"\n");
                    } finally {
                        textBuilder.pop(hintStyleIndex);
                    }
                    long primaryColor = ((Color2) composer.consume(ColorLocals.LocalColors)).primary;
                    int primaryStyleIndex = textBuilder.pushStyle(new SpanStyle(primaryColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                    try {
                        textBuilder.append("输入完整，错误可能导致无法正常识别");
                    } finally {
                        textBuilder.pop(primaryStyleIndex);
                    }
                    AnnotatedText annotatedText = textBuilder.toAnnotatedString();
                    composer.end(false);
                    long hintSize = TextUnits.sp(14);
                    // The base colour and 14 sp size apply to the whole text, while the two pushed
                    // spans set the colour of their own ranges.
                    TextFactory.annotatedText(annotatedText, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), hintColor, hintSize, null, 0L, new TextTransform(3), 0L, 0, false, 0, 0, null, null, null, composer, 3504, 0, 261616);
                    Spacers.spacer(composer, Sizes.height(modifierCompanion, padding));
                    MeasurePolicy innerMeasurePolicy = MeasurePolicies.columnMeasurePolicy(verticalArrangement, horizontal, composer, 0);
                    int innerKeyHash = composer.compoundKeyHash;
                    CompositionContext innerLocalMap = composer.currentCompositionLocalMap();
                    Modifier innerModifier = Collect.materializeModifier(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, setMeasurePolicy, innerMeasurePolicy);
                    ResultUtils.set(composer, setLocalMap, innerLocalMap);
                    if (composer.inserting || !ComposeHelpers.areEqual(composer.rememberedValue(), innerKeyHash)) {
                        ArgUtils.applyCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
                    }
                    ResultUtils.set(composer, setModifier, innerModifier);
                    composer.startReplaceGroup(1849434622);
                    Object rememberedFlag = composer.rememberedValue();
                    if (rememberedFlag == emptyMarker) {
                        rememberedFlag = androidx.compose.runtime.d.j(Boolean.TRUE);
                        composer.updateRememberedValue(rememberedFlag);
                    }
                    MutableState showSuggestions = (MutableState) rememberedFlag;
                    composer.end(false);
                    MutableState items = this.items;
                    List list = (List) items.getValue();
                    composer.startReplaceGroup(-1633490746);
                    boolean itemsChanged = composer.changed(items);
                    Object rememberedCollector = composer.rememberedValue();
                    if (itemsChanged || rememberedCollector == emptyMarker) {
                        // Same collector wiring as mode 0, but built from ItemsCollector2.
                        rememberedCollector = new ItemsCollector2(items, showSuggestions, null);
                        composer.updateRememberedValue(rememberedCollector);
                    }
                    Function2 collector = (Function2) rememberedCollector;
                    composer.end(false);
                    Effects.launchedEffect(composer, collector, list);
                    boolean menuExpanded = !((Collection) (List) items.getValue()).isEmpty() && ((Boolean) showSuggestions.getValue()).booleanValue();
                    composer.startReplaceGroup(-1633490746);
                    boolean itemsChangedForDismiss = composer.changed(items);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (itemsChangedForDismiss || rememberedDismiss == emptyMarker) {
                        // The dismiss handler here is StateChangeHandler variant 2.
                        rememberedDismiss = new StateChangeHandler(items, showSuggestions, 2);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    Function1 function12 = (Function1) rememberedDismiss;
                    composer.end(false);
                    GameNameInputViewModel gameNameInputViewModel = (GameNameInputViewModel) this.host;
                    MutableState inputText = this.inputText;
                    MutableState warning = this.warning;
                    RuleStore ruleStore = (RuleStore) this.store;
                    Function1 onSubmit = (Function1) this.context;
                    RuleHandlerState ruleHandlerState = (RuleHandlerState) this.handler;
                    MutableState submitEnabled = this.submitEnabled;
                    MutableState expanded = this.expanded;
                    MutableState visible = this.visible;
                    // The dropdown content uses RuleFormContent variant 1 with the
                    // GameNameInputViewModel host, under its own fixed lambda key.
                    DropdownBox.show(menuExpanded, function12, null, ComposableLambdas.rememberLambda(651696038, new RuleFormContent(ruleStore, gameNameInputViewModel, onSubmit, ruleHandlerState, menuExpanded, inputText, submitEnabled, showSuggestions, warning, items, expanded, visible, 1), composer), composer, 3072);
                    // The threshold here is 25 characters and the flag is read with readBoolean.
                    // For example, a 26-character input shows the notice.
                    int showLimit = !AtomicNodeBase.readBoolean(submitEnabled) && ((TextFieldValue) inputText.getValue()).annotatedText.text.length() <= 25 ? 0 : 1;
                    composer.startReplaceGroup(-1728533000);
                    if (showLimit != 0) {
                        long limitSize = TextUnits.sp(14);
                        // Unlike mode 0, the notice colour does not depend on submitEnabled and is
                        // always AppColors.WARNING.
                        long limitColor = AppColors.WARNING;
                        TextFactory.text("最多支持30字", Paddings.PaddingValues(0.0f, 4, 0.0f, 0.0f, 13, modifierCompanion), limitColor, limitSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056);
                    }
                    composer.end(false);
                    composer.end(true);
                    Spacers.spacer(composer, Sizes.height(modifierCompanion, 32));
                    Modifier rowModifier = Sizes.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 44);
                    RowPolicy rowPolicy = BoxPolicy.rowMeasurePolicy(Arrangements.spacedBy(10), Alignments.CenterVertically, composer, 6);
                    int rowKeyHash = composer.compoundKeyHash;
                    CompositionContext rowLocalMap = composer.currentCompositionLocalMap();
                    Modifier rowMaterialized = Collect.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
                    ResultUtils.set(composer, setLocalMap, rowLocalMap);
                    if (composer.inserting || !ComposeHelpers.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        ArgUtils.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    ResultUtils.set(composer, setModifier, rowMaterialized);
                    Modifier widthModifier = Sizes.width(modifierCompanion, 66);
                    FillElement fillElement = Sizes.FillWholeMaxSize;
                    Modifier cancelModifier = widthModifier.then(fillElement);
                    float cornerRadius = 12;
                    ShapeSpec shape = Shapes.rounded(cornerRadius);
                    PaddingValuesImpl contentPadding = Paddings.PaddingValues(0, 0.0f, 2);
                    PaddingValuesImpl defaultPadding = ThemeDefaults.ContentPadding;
                    ButtonColorSet colors = ThemeDefaults.buttonColors(0L, Palette.BUTTON_CONTENT, 0L, 0L, composer, 13);
                    ComposableContent cancelLabel = ComposableSingletons.gameCancelLabel;
                    // Cancel button as in mode 0, but with no border, a different label and
                    // different flag values.
                    ComposeHelpers.Button(this.content, cancelModifier, false, shape, colors, null, contentPadding, cancelLabel, composer, 817889328, 356);
                    composer.startReplaceGroup(-1746271574);
                    boolean onSubmitChanged = composer.changed(onSubmit);
                    Object rememberedAction = composer.rememberedValue();
                    if (onSubmitChanged || rememberedAction == emptyMarker) {
                        // AddItemAction variant 1, rebuilt only when onSubmit changes.
                        rememberedAction = new AddItemAction(onSubmit, inputText, submitEnabled, 1);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    Function0 onConfirm = (Function0) rememberedAction;
                    composer.end(false);
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    ComposeHelpers.TextButton(onConfirm, new LayoutWeightElement(1.0f, true).then(fillElement), !StringsKt.isBlank(((TextFieldValue) inputText.getValue()).annotatedText.text) && !((Boolean) submitEnabled.getValue()).booleanValue(), Shapes.rounded(cornerRadius), null, null, null, null, null, ComposableSingletons.gameConfirmLabel, composer, 805306368, 496);
                    composer.end(true);
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The item scope is only checked for null and is otherwise unused.
                androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) obj;
                Composer composer = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                ComposeHelpers.checkNotNullParameter(itemScope, "$this$item");
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading these states during composition makes this item recompose whenever
                    // any of them changes. The casts require the states to hold these exact types.
                    CardData cardData = (CardData) this.items.getValue();
                    CardStatus cardStatus = (CardStatus) this.inputText.getValue();
                    CardDetails cardDetails = (CardDetails) this.submitEnabled.getValue();
                    Date startDate = (Date) this.warning.getValue();
                    Date endDate = (Date) this.expanded.getValue();
                    MutableState visible = this.visible;
                    boolean isVisible = ((Boolean) visible.getValue()).booleanValue();
                    composer.startReplaceGroup(-1224400529);
                    DataSource dataSource = (DataSource) this.store;
                    // The refresh action is rebuilt when the data source, coroutine scope or
                    // context instance changes. The visible state is passed in as an object and is
                    // not part of the key.
                    boolean sourceChanged = composer.changedInstance(dataSource);
                    CoroutineScope taskScope = (CoroutineScope) this.host;
                    boolean scopeChanged = sourceChanged | composer.changedInstance(taskScope);
                    Context context = (Context) this.context;
                    boolean refreshChanged = scopeChanged | composer.changedInstance(context);
                    Object rememberedRefresh = composer.rememberedValue();
                    if (refreshChanged || rememberedRefresh == emptyMarker) {
                        rememberedRefresh = new RefreshAction(dataSource, taskScope, context, visible, 5);
                        composer.updateRememberedValue(rememberedRefresh);
                    }
                    Function0 onRefresh = (Function0) rememberedRefresh;
                    composer.end(false);
                    composer.startReplaceGroup(-1633490746);
                    ActionHandler actionHandler = (ActionHandler) this.handler;
                    // The open action, ContextAction variant 0, depends only on the handler and
                    // the context instance.
                    boolean handlerChanged = composer.changedInstance(actionHandler) | composer.changedInstance(context);
                    Object rememberedOpen = composer.rememberedValue();
                    if (handlerChanged || rememberedOpen == emptyMarker) {
                        rememberedOpen = new ContextAction(actionHandler, context, 0);
                        composer.updateRememberedValue(rememberedOpen);
                    }
                    Function1 onOpen = (Function1) rememberedOpen;
                    composer.end(false);
                    composer.startReplaceGroup(5004770);
                    Function0 content = this.content;
                    // The content callback is wrapped in InvokeAction variant 11, which is rebuilt
                    // only when the callback changes.
                    boolean contentChanged = composer.changed(content);
                    Object rememberedInvoke = composer.rememberedValue();
                    if (contentChanged || rememberedInvoke == emptyMarker) {
                        rememberedInvoke = new InvokeAction(content, 11);
                        composer.updateRememberedValue(rememberedInvoke);
                    }
                    Function0 onContent = (Function0) rememberedInvoke;
                    composer.end(false);
                    // Hands the six read values and the three remembered callbacks to the card
                    // item, passing 0 as its flags.
                    CardItems.cardItem(cardData, cardStatus, cardDetails, startDate, endDate, isVisible, onRefresh, onOpen, onContent, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
