/*
 * Builds Compose UI content for two kinds of screen: a dropdown list that filters and highlights
 * items and draws its own scrollbar (variants 0 and 1), and a card with a title, a message and one
 * or two buttons (the default branch). The first constructor fills the fields with MutableState
 * holders and a TitleState. The second fills them with strings and Function0 callbacks. invoke
 * casts each field by the variant it switches on. In the dropdown branches, each composition reads
 * the loading flag, the item list and the query state. Every item is split into styled segments
 * and gets a remembered click action that captures the target and the three extra states. In every
 * branch, each startReplaceGroup must meet a matching end(false) and each startReusableNode an
 * end(true), in nested order.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The composer calls this as a three-argument function: the layout scope receiver, the Composer,
 * and an int of change flags. Every branch returns Unit.INSTANCE, so callers get no result beyond
 * the emitted UI.
 */
public final class ExposedMenuContent implements Function3 {
    /**
     * Picks the branch in invoke. 0 and 1 run the dropdown body; any other value runs the card
     * body. The second constructor always stores 2.
     */
    public final int variant;
    /**
     * Each of the seven Object fields holds a different type depending on the constructor that
     * filled it. For example, this one is a MutableState of Boolean for the dropdown and a String
     * for the card. Reading one with the other branch's cast throws ClassCastException, so the
     * variant and the field contents must stay paired.
     */
    public final Object loadingOrTitle;
    public final Object itemsOrMessage;
    public final Object queryOrSecondaryLabel;
    public final Object targetOrPrimaryLabel;
    public final Object firstStateOrSecondaryAction;
    public final Object secondStateOrPrimaryAction;
    public final Object thirdStateOrDismiss;

    /**
     * Dropdown form. The caller chooses the variant, and the cases coded in invoke are 0 and 1.
     * The firstState, secondState and thirdState holders are not read while composing; they are
     * only handed to each item's ItemClickAction.
     */
    public ExposedMenuContent(MutableState loading, MutableState items, MutableState query, TitleState target,
            MutableState firstState, MutableState secondState, MutableState thirdState, int variant) {
        this.variant = variant;
        loadingOrTitle = loading;
        itemsOrMessage = items;
        queryOrSecondaryLabel = query;
        targetOrPrimaryLabel = target;
        firstStateOrSecondaryAction = firstState;
        secondStateOrPrimaryAction = secondState;
        thirdStateOrDismiss = thirdState;
    }

    /**
     * Card form. The parameter order differs from the field order: primaryLabel comes last but is
     * stored in targetOrPrimaryLabel. secondaryLabel and secondaryAction may be null, which leaves
     * the card with a single button.
     */
    public ExposedMenuContent(String title, String message, String secondaryLabel, Function0 secondaryAction,
            Function0 primaryAction, Function0 dismiss, String primaryLabel) {
        variant = 2;
        this.loadingOrTitle = title;
        this.itemsOrMessage = message;
        this.queryOrSecondaryLabel = secondaryLabel;
        this.firstStateOrSecondaryAction = secondaryAction;
        this.secondStateOrPrimaryAction = primaryAction;
        this.thirdStateOrDismiss = dismiss;
        this.targetOrPrimaryLabel = primaryLabel;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object firstStateOrSecondaryAction = this.firstStateOrSecondaryAction;
        Object thirdStateOrDismiss = this.thirdStateOrDismiss;
        Object secondStateOrPrimaryAction = this.secondStateOrPrimaryAction;
        Object queryOrSecondaryLabel = this.queryOrSecondaryLabel;
        Object targetOrPrimaryLabel = this.targetOrPrimaryLabel;
        // A remembered slot that still equals this marker has never been filled. Each remember
        // block below compares against it to build its value on the first composition only.
        EmptyMarker empty = ComposerDefaults.EMPTY;
        Object itemsOrMessage = this.itemsOrMessage;
        Object loadingOrTitle = this.loadingOrTitle;
        ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
        // Cases 0 and 1 differ only in group keys and in the variant ints given to SizeCallback,
        // HighlightedTextContent and ItemClickAction.
        switch (variant) {
            case 0:
                {
                    ContentScope scope = (ContentScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Helpers.checkParameter(scope, "$this$ExposedDropdownMenu");
                    // When the masked change flags equal 16 and the composer reports it may skip,
                    // the whole body is skipped and the previously emitted nodes stay as they are.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // This group closes at the end(false) after the if, whether or not the
                        // loading row is emitted. The slot table therefore keeps the same group
                        // around the optional row on every recomposition.
                        composer.startReplaceGroup(1567064613);
                        // Loading row with a progress indicator
                        if ((Boolean) ((MutableState) loadingOrTitle).getValue()) {
                            // Full-width row padded 12 on all sides, centring its content both
                            // ways.
                            Modifier rowModifier = Paddings.padding(SizeKt.fillMaxWidth(modifierRoot,
                                    1.0F), 12);
                            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.CENTER, Alignments.CENTER_VERTICALLY, composer, 6);
                            int rowKeyHash = composer.compoundKeyHash;
                            LocalValues rowLocals = composer.currentLocals();
                            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                            UiNode.COMPANION.getClass();
                            NodeFactory rowFactory = NodeOps.CONSTRUCTOR;
                            // Standard node emission: a new node is created on the first insert
                            // and the existing one is reused afterwards. Measure policy, locals,
                            // key hash and modifier are then pushed onto it in that order.
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            ResultUtils.set(composer, NodeOps.SET_MEASURE_POLICY, rowPolicy);
                            ResultUtils.set(composer, NodeOps.SET_LOCALS, rowLocals);
                            NodeSetter rowKeySetter = NodeOps.SET_KEY_HASH;
                            // The key hash is applied only when inserting or when the remembered
                            // value differs from it, so an unchanged node is not rewritten.
                            if (composer.inserting || !Helpers.areEqual(composer.rememberedValue(), rowKeyHash)) {
                                KeyHashUtil.applyKeyHash(rowKeyHash, composer, rowKeyHash, rowKeySetter);
                            }
                            ResultUtils.set(composer, NodeOps.SET_MODIFIER, rowMaterialized);
                            // A 20-unit spinner is the row's only child. The following end(true)
                            // closes the row node.
                            CircularProgress.indicator(Sizes.size(modifierRoot, 20), 0L, 0.0F, 0L, 0, composer, 6, 30);
                            composer.end(true);
                        }
                        composer.end(false);
                        // The scroll position is remembered across recompositions. Both the
                        // scrolling column and the scrollbar read it, which keeps the thumb in
                        // step with the list.
                        ScrollPosition scrollPosition = Scrolling.rememberScrollPosition(composer);
                        composer.startReplaceGroup(1849434622);
                        Object heightSlot = composer.rememberedValue();
                        // The holder is created on the first composition only. Later passes get
                        // the same object, so the height written into it survives recomposition.
                        if (heightSlot == empty) {
                            heightSlot = androidx.compose.runtime.d.j(0);
                            composer.updateRememberedValue(heightSlot);
                        }
                        // Viewport height that the scrollbar reads as its visible height. It is in
                        // pixels, since it is combined below with a value from density.toPx.
                        MutableState viewportHeight = (MutableState) heightSlot;
                        composer.end(false);
                        // Density is read from the composition locals once and then used to
                        // convert the scrollbar sizes between pixels and dp.
                        Density density = (Density) composer.consume(CompositionLocals.DENSITY);
                        // The same cap is applied to the outer box and to the scrolling column, so
                        // the column's viewport can never be taller than the box that holds the
                        // scrollbar.
                        float maxHeight = 239;
                        Modifier boxModifier = Sizes.heightIn(modifierRoot, 0.0F, maxHeight, 1);
                        composer.startReplaceGroup(5004770);
                        Object sizeSlot = composer.rememberedValue();
                        // The callback object is remembered once and captures viewportHeight.
                        // Because it is never rebuilt, it keeps pointing at the same holder the
                        // scrollbar reads.
                        if (sizeSlot == empty) {
                            sizeSlot = new SizeCallback(17, viewportHeight);
                            composer.updateRememberedValue(sizeSlot);
                        }
                        Function1 onSizeChanged = (Function1) sizeSlot;
                        composer.end(false);
                        Modifier measuredBox = androidx.compose.ui.layout.a.d(boxModifier, onSizeChanged);
                        // The box stacks its children from the top start, so the list and the
                        // scrollbar track overlap in the same area.
                        BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false);
                        int boxKeyHash = composer.compoundKeyHash;
                        LocalValues boxLocals = composer.currentLocals();
                        Modifier boxMaterialized = ModifierMaterializer.materialize(composer, measuredBox);
                        UiNode.COMPANION.getClass();
                        NodeFactory factory = NodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                        ResultUtils.set(composer, setMeasurePolicy, boxPolicy);
                        NodeSetter setLocals = NodeOps.SET_LOCALS;
                        ResultUtils.set(composer, setLocals, boxLocals);
                        NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                        if (composer.inserting || !Helpers.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            KeyHashUtil.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeOps.SET_MODIFIER;
                        ResultUtils.set(composer, setModifier, boxMaterialized);
                        androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
                        // The column scrolls vertically by scrollPosition, with its own height
                        // capped as well. Content beyond the cap raises the scroll maximum instead
                        // of growing the box.
                        Modifier columnModifier = Scrolling.verticalScroll(Sizes.heightIn(modifierRoot, 0.0F, maxHeight, 1), scrollPosition, true);
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                        int columnKeyHash = composer.compoundKeyHash;
                        LocalValues columnLocals = composer.currentLocals();
                        Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                        composer.startReusableNode();
                        // Same object as viewportHeight, held under its readable type for the
                        // scrollbar code after the column closes.
                        ReadableState heightState = viewportHeight;
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
                        ResultUtils.set(composer, setLocals, columnLocals);
                        if (composer.inserting || !Helpers.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            KeyHashUtil.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        ResultUtils.set(composer, setModifier, columnMaterialized);
                        // One group wraps the whole item loop and closes after it. Items are
                        // emitted in list order.
                        composer.startReplaceGroup(1518261029);
                        // The list is read from state on each composition, so changing that state
                        // recomposes the rows. An empty list emits no rows.
                        for (String item : (List<String>) ((MutableState) itemsOrMessage).getValue()) {
                            StyledTextBuilder builder = new StyledTextBuilder();
                            MutableState query = (MutableState) queryOrSecondaryLabel;
                            // Looks for the first occurrence of the query text in the item,
                            // starting at index 0. A negative result means no match and selects
                            // the plain branch below.
                            int matchStart = TextSearch.indexOf(item, ((InputValue) query.getValue()).content.text, 0, true, 2);
                            if (matchStart >= 0) {
                                // Split the item around the matched query and highlight the match
                                long defaultColor;
                                // Worked example: item "Paris", query "ar". matchStart is 1, so
                                // the segments are "P" in the default colour, "ar" in the match
                                // colour and "is" in the default colour. Only the first occurrence
                                // is highlighted.
                                int beforeStyle = builder.pushStyle(new TextSpanStyle(defaultColor = Palette.TEXT_DEFAULT, 0L, null, null, null, null, null, 0L, null, null,
                                        null, 0L, null, null, 65534));
                                // Popping in finally keeps the builder's style stack balanced even
                                // if substring throws, so later segments never inherit this style.
                                try {
                                    String before = item.substring(0, matchStart);
                                    Helpers.checkExpression(before, "substring(...)");
                                    builder.append(before);
                                } finally {
                                    builder.pop(beforeStyle);
                                }
                                int matchStyle = builder.pushStyle(new TextSpanStyle(HighlightColors.MATCH, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65534));
                                try {
                                    // The match ends at matchStart plus the query length. The
                                    // query is read again from state here rather than taken from
                                    // the value used in the search.
                                    String match = item.substring(matchStart, ((InputValue) query.getValue()).content.text.length() + matchStart);
                                    Helpers.checkExpression(match, "substring(...)");
                                    builder.append(match);
                                } finally {
                                    builder.pop(matchStyle);
                                }
                                int afterStyle = builder.pushStyle(new TextSpanStyle(defaultColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65534));
                                try {
                                    // Everything after the match, up to the end of the item. With
                                    // a match at the very end this is the empty string.
                                    String after = item.substring(matchStart + ((InputValue) query.getValue()).content.text.length());
                                    Helpers.checkExpression(after, "substring(...)");
                                    builder.append(after);
                                } finally {
                                    builder.pop(afterStyle);
                                }
                            } else {
                                // No match: the whole item goes in as one segment in the default
                                // colour.
                                int plainStyle = builder.pushStyle(new TextSpanStyle(Palette.TEXT_DEFAULT, 0L, null, null, null, null, null, 0L, null, null, null,
                                        0L, null, null, 65534));
                                try {
                                    builder.append(item);
                                } finally {
                                    builder.pop(plainStyle);
                                }
                            }
                            StyledText text = builder.toStyledText();
                            // The styled text is wrapped in a remembered composable lambda with a
                            // fixed key and used as the item's label.
                            ComposableContent itemContent = UiFunctions.rememberLambda(668915641, new HighlightedTextContent(text, 0), composer);
                            composer.startReplaceGroup(-1224400529);
                            // The click action is rebuilt only when this item string changes or
                            // the slot is still empty. The state holders it captures are the same
                            // objects on each pass, so they are not part of the key.
                            boolean itemChanged = composer.changed(item);
                            Object clickSlot = composer.rememberedValue();
                            if (itemChanged || clickSlot == empty) {
                                clickSlot = new ItemClickAction(item, (TitleState) targetOrPrimaryLabel, (MutableState) firstStateOrSecondaryAction, query, (MutableState) secondStateOrPrimaryAction, (MutableState) thirdStateOrDismiss, 0);
                                composer.updateRememberedValue(clickSlot);
                            }
                            Function0 onClick = (Function0) clickSlot;
                            composer.end(false);
                            // Each row is 36 tall. With the cap above, only a limited number of
                            // rows fit before the column scrolls.
                            DropdownItem.item(itemContent, onClick, Sizes.height(modifierRoot, 36), false, null, null, composer, 390);
                        }
                        composer.end(false);
                        // Closes the column node. The box stays open so the scrollbar is drawn as
                        // a later child of the box, on top of the list.
                        composer.end(true);
                        composer.startReplaceGroup(-194269762);
                        // Scrollbar: thumb sized by the visible fraction, offset by the scroll position
                        if (scrollPosition.getMaxValue() > 0) {
                            int visibleHeight = ((Number) heightState.getValue()).intValue();
                            // Total content height is the scrollable distance plus the visible
                            // part, e.g. 600 + 200 = 800 pixels.
                            int totalHeight = scrollPosition.getMaxValue() + visibleHeight;
                            // Share of the content that is visible: 200 / 800 = 0.25. The fallback
                            // of 1 applies only if the total is not positive.
                            float visibleFraction = totalHeight > 0 ? (float) ((Number) heightState.getValue()).intValue() / totalHeight : 1.0F;
                            // Smallest thumb height, 24 dp in pixels; at density 2 this is 48.
                            float thumbHeight = density.toPx(24);
                            float scaledHeight = ((Number) heightState.getValue()).intValue() * visibleFraction;
                            // The thumb takes the larger of the scaled height and the minimum.
                            // From 200 × 0.25 = 50 against 48, the thumb is 50 pixels tall.
                            if (!(scaledHeight < thumbHeight)) {
                                thumbHeight = scaledHeight;
                            }
                            float freeSpace = ((Number) heightState.getValue()).intValue() - thumbHeight;
                            // Room left for the thumb to travel. Here 200 − 50 = 150. It is
                            // clamped to 0 when the thumb is taller than the viewport, so the
                            // thumb then stays at the top.
                            float trackSpace = freeSpace < 0.0F ? 0.0F : freeSpace;
                            // Thumb offset in proportion to the scroll: with offset 300 of 600,
                            // 150 × 0.5 = 75 pixels down the track.
                            float thumbOffset = scrollPosition.getMaxValue() == 0 ? 0.0F : trackSpace * ((float) scrollPosition.getOffset() / scrollPosition.getMaxValue());
                            BoxAlignment topEnd = Alignments.TOP_END;
                            Modifier aligned = boxScope.a(modifierRoot, topEnd);
                            float verticalPadding = 0;
                            Modifier padded = Paddings.padding(aligned, 0.0F, verticalPadding, 1);
                            float barWidth = 3;
                            // Track is 3 wide and takes the box's full size in the other
                            // direction, running the whole height of the list.
                            Modifier trackModifier = Sizes.width(padded, barWidth)
                                    .then(Sizes.FillWholeMaxSize);
                            float cornerRadius = 2;
                            Modifier clippedTrack = UiFunctions.clip(trackModifier, Shapes.rounded(cornerRadius));
                            // The track uses a 0.2 alpha on the track colour. The thumb below uses
                            // 0.9 alpha of the highlight colour, so it stands out against the
                            // track.
                            long trackColor = ColorUtil.withAlpha(0.2F, Palette.TRACK);
                            OutlineShape rectangle = ShapeDefaults.RECTANGLE;
                            // The track is emitted first so the thumb, emitted next, is drawn over
                            // it.
                            Boxes.box(Modifiers2.background(clippedTrack, trackColor, rectangle), composer, 0);
                            // The thumb gets the same alignment, padding and width as the track.
                            // The pixel offset and height from above are converted to dp with the
                            // same density.
                            Boxes.box(Modifiers2.background(UiFunctions.clip(Sizes.height(Paddings.offset(Sizes.width(Paddings.padding(boxScope.a(modifierRoot,
                                    topEnd), 0.0F, verticalPadding, 1), barWidth), 0.0F, density.toDp(thumbOffset), 1), density.toDp(thumbHeight)), Shapes.rounded(cornerRadius)),
                                    ColorUtil.withAlpha(0.9F, HighlightColors.MATCH), rectangle), composer, 0);
                        }
                        // Closes the scrollbar group. The end(true) after it closes the outer box
                        // node.
                        composer.end(false);
                        composer.end(true);
                    }
                    // Unit is returned both when the body is skipped and when it runs.
                    return unit;
                }
            // Same layout, highlight rules and scrollbar arithmetic as case 0. It uses its own
            // group keys and passes 19 to SizeCallback and 1 to HighlightedTextContent and
            // ItemClickAction.
            case 1:
                {
                    ContentScope scope = (ContentScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Helpers.checkParameter(scope, "$this$ExposedDropdownMenu");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Like case 0, this group encloses the optional loading row and closes
                        // right after it.
                        composer.startReplaceGroup(-124319528);
                        // Loading row with a progress indicator
                        if ((Boolean) ((MutableState) loadingOrTitle).getValue()) {
                            Modifier rowModifier = Paddings.padding(SizeKt.fillMaxWidth(modifierRoot,
                                    1.0F), 12);
                            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.CENTER, Alignments.CENTER_VERTICALLY, composer, 6);
                            int rowKeyHash = composer.compoundKeyHash;
                            LocalValues rowLocals = composer.currentLocals();
                            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                            UiNode.COMPANION.getClass();
                            NodeFactory rowFactory = NodeOps.CONSTRUCTOR;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            ResultUtils.set(composer, NodeOps.SET_MEASURE_POLICY, rowPolicy);
                            ResultUtils.set(composer, NodeOps.SET_LOCALS, rowLocals);
                            NodeSetter rowKeySetter = NodeOps.SET_KEY_HASH;
                            if (composer.inserting || !Helpers.areEqual(composer.rememberedValue(), rowKeyHash)) {
                                KeyHashUtil.applyKeyHash(rowKeyHash, composer, rowKeyHash, rowKeySetter);
                            }
                            ResultUtils.set(composer, NodeOps.SET_MODIFIER, rowMaterialized);
                            CircularProgress.indicator(Sizes.size(modifierRoot, 20), 0L, 0.0F, 0L, 0, composer, 6, 30);
                            composer.end(true);
                        }
                        composer.end(false);
                        ScrollPosition scrollPosition = Scrolling.rememberScrollPosition(composer);
                        composer.startReplaceGroup(1849434622);
                        Object heightSlot = composer.rememberedValue();
                        if (heightSlot == empty) {
                            heightSlot = androidx.compose.runtime.d.j(0);
                            composer.updateRememberedValue(heightSlot);
                        }
                        MutableState viewportHeight = (MutableState) heightSlot;
                        composer.end(false);
                        Density density = (Density) composer.consume(CompositionLocals.DENSITY);
                        float maxHeight = 239;
                        Modifier boxModifier = Sizes.heightIn(modifierRoot, 0.0F, maxHeight, 1);
                        composer.startReplaceGroup(5004770);
                        Object sizeSlot = composer.rememberedValue();
                        if (sizeSlot == empty) {
                            // Created once per slot and bound to this branch's viewportHeight. The
                            // scrollbar below reads that same holder.
                            sizeSlot = new SizeCallback(19, viewportHeight);
                            composer.updateRememberedValue(sizeSlot);
                        }
                        Function1 onSizeChanged = (Function1) sizeSlot;
                        composer.end(false);
                        Modifier measuredBox = androidx.compose.ui.layout.a.d(boxModifier, onSizeChanged);
                        BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false);
                        int boxKeyHash = composer.compoundKeyHash;
                        LocalValues boxLocals = composer.currentLocals();
                        Modifier boxMaterialized = ModifierMaterializer.materialize(composer, measuredBox);
                        UiNode.COMPANION.getClass();
                        NodeFactory factory = NodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        // Alias of viewportHeight for the scrollbar, taken before the box node is
                        // opened.
                        ReadableState heightState = viewportHeight;
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                        ResultUtils.set(composer, setMeasurePolicy, boxPolicy);
                        NodeSetter setLocals = NodeOps.SET_LOCALS;
                        ResultUtils.set(composer, setLocals, boxLocals);
                        NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                        if (composer.inserting || !Helpers.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            KeyHashUtil.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeOps.SET_MODIFIER;
                        ResultUtils.set(composer, setModifier, boxMaterialized);
                        androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
                        Modifier columnModifier = Scrolling.verticalScroll(Sizes.heightIn(modifierRoot, 0.0F, maxHeight, 1), scrollPosition, true);
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                        int columnKeyHash = composer.compoundKeyHash;
                        LocalValues columnLocals = composer.currentLocals();
                        Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
                        ResultUtils.set(composer, setLocals, columnLocals);
                        if (composer.inserting || !Helpers.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            KeyHashUtil.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        ResultUtils.set(composer, setModifier, columnMaterialized);
                        composer.startReplaceGroup(-890638120);
                        for (String item : (List<String>) ((MutableState) itemsOrMessage).getValue()) {
                            StyledTextBuilder builder = new StyledTextBuilder();
                            MutableState query = (MutableState) queryOrSecondaryLabel;
                            // Same first-occurrence search as case 0. A negative index sends the
                            // item to the plain-text branch.
                            int matchStart = TextSearch.indexOf(item, ((InputValue) query.getValue()).content.text, 0, true, 2);
                            if (matchStart >= 0) {
                                // Split the item around the matched query and highlight the match
                                long defaultColor;
                                // The three segments follow the same split as case 0: text before
                                // the match, the match in the highlight colour, then the rest.
                                // Each style is popped in finally.
                                int beforeStyle = builder.pushStyle(new TextSpanStyle(defaultColor = Palette.TEXT_DEFAULT, 0L, null, null, null, null, null, 0L, null, null,
                                        null, 0L, null, null, 65534));
                                try {
                                    String before = item.substring(0, matchStart);
                                    Helpers.checkExpression(before, "substring(...)");
                                    builder.append(before);
                                } finally {
                                    builder.pop(beforeStyle);
                                }
                                int matchStyle = builder.pushStyle(new TextSpanStyle(HighlightColors.MATCH, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65534));
                                try {
                                    String match = item.substring(matchStart, ((InputValue) query.getValue()).content.text.length() + matchStart);
                                    Helpers.checkExpression(match, "substring(...)");
                                    builder.append(match);
                                } finally {
                                    builder.pop(matchStyle);
                                }
                                int afterStyle = builder.pushStyle(new TextSpanStyle(defaultColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65534));
                                try {
                                    String after = item.substring(matchStart + ((InputValue) query.getValue()).content.text.length());
                                    Helpers.checkExpression(after, "substring(...)");
                                    builder.append(after);
                                } finally {
                                    builder.pop(afterStyle);
                                }
                            } else {
                                int plainStyle = builder.pushStyle(new TextSpanStyle(Palette.TEXT_DEFAULT, 0L, null, null, null, null, null, 0L, null, null, null,
                                        0L, null, null, 65534));
                                try {
                                    builder.append(item);
                                } finally {
                                    builder.pop(plainStyle);
                                }
                            }
                            StyledText text = builder.toStyledText();
                            ComposableContent itemContent = UiFunctions.rememberLambda(726558252, new HighlightedTextContent(text, 1), composer);
                            composer.startReplaceGroup(-1224400529);
                            // The click action is rebuilt only when the item string changes or the
                            // slot is empty.
                            boolean itemChanged = composer.changed(item);
                            Object clickSlot = composer.rememberedValue();
                            if (itemChanged || clickSlot == empty) {
                                clickSlot = new ItemClickAction(item, (TitleState) targetOrPrimaryLabel, (MutableState) firstStateOrSecondaryAction, query, (MutableState) secondStateOrPrimaryAction, (MutableState) thirdStateOrDismiss, 1);
                                composer.updateRememberedValue(clickSlot);
                            }
                            Function0 onClick = (Function0) clickSlot;
                            composer.end(false);
                            DropdownItem.item(itemContent, onClick, Sizes.height(modifierRoot, 36), false, null, null, composer, 390);
                        }
                        composer.end(false);
                        // Closes the column node, leaving the box open for the scrollbar children.
                        composer.end(true);
                        composer.startReplaceGroup(547492421);
                        // Scrollbar: thumb sized by the visible fraction, offset by the scroll position
                        if (scrollPosition.getMaxValue() > 0) {
                            int visibleHeight = ((Number) heightState.getValue()).intValue();
                            int totalHeight = scrollPosition.getMaxValue() + visibleHeight;
                            float visibleFraction = totalHeight > 0 ? (float) ((Number) heightState.getValue()).intValue() / totalHeight : 1.0F;
                            float thumbHeight = density.toPx(24);
                            float scaledHeight = ((Number) heightState.getValue()).intValue() * visibleFraction;
                            if (!(scaledHeight < thumbHeight)) {
                                thumbHeight = scaledHeight;
                            }
                            float freeSpace = ((Number) heightState.getValue()).intValue() - thumbHeight;
                            float trackSpace = freeSpace < 0.0F ? 0.0F : freeSpace;
                            float thumbOffset = scrollPosition.getMaxValue() == 0 ? 0.0F : trackSpace * ((float) scrollPosition.getOffset() / scrollPosition.getMaxValue());
                            BoxAlignment topEnd = Alignments.TOP_END;
                            Modifier aligned = boxScope.a(modifierRoot, topEnd);
                            float verticalPadding = 0;
                            Modifier padded = Paddings.padding(aligned, 0.0F, verticalPadding, 1);
                            float barWidth = 3;
                            Modifier trackModifier = Sizes.width(padded, barWidth)
                                    .then(Sizes.FillWholeMaxSize);
                            float cornerRadius = 2;
                            Modifier clippedTrack = UiFunctions.clip(trackModifier, Shapes.rounded(cornerRadius));
                            long trackColor = ColorUtil.withAlpha(0.2F, Palette.TRACK);
                            OutlineShape rectangle = ShapeDefaults.RECTANGLE;
                            Boxes.box(Modifiers2.background(clippedTrack, trackColor, rectangle), composer, 0);
                            Boxes.box(Modifiers2.background(UiFunctions.clip(Sizes.height(Paddings.offset(Sizes.width(Paddings.padding(boxScope.a(modifierRoot,
                                    topEnd), 0.0F, verticalPadding, 1), barWidth), 0.0F, density.toDp(thumbOffset), 1), density.toDp(thumbHeight)), Shapes.rounded(cornerRadius)),
                                    ColorUtil.withAlpha(0.9F, HighlightColors.MATCH), rectangle), composer, 0);
                        }
                        composer.end(false);
                        // Closes the outer box node opened before the column.
                        composer.end(true);
                    }
                    return unit;
                }
            // Card body, reached for variant 2 and for any other variant without a case of its
            // own.
            default:
                {
                    ContentScope scope = (ContentScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Helpers.checkParameter(scope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // 24 is both the padding around the card's column and the spacer height
                        // before the buttons.
                        float cardPadding = 24;
                        Modifier columnModifier = Paddings.padding(modifierRoot, cardPadding);
                        HorizontalAlignment centered = Alignments.CENTER_HORIZONTALLY;
                        // Children are stacked from the top and centred horizontally.
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, centered, composer, 48);
                        int columnKeyHash = composer.compoundKeyHash;
                        LocalValues columnLocals = composer.currentLocals();
                        Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                        UiNode.COMPANION.getClass();
                        NodeFactory factory = NodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                        ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = NodeOps.SET_LOCALS;
                        ResultUtils.set(composer, setLocals, columnLocals);
                        NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                        if (composer.inserting || !Helpers.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            KeyHashUtil.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeOps.SET_MODIFIER;
                        ResultUtils.set(composer, setModifier, columnMaterialized);
                        long titleSize = TextUnits.sp(18);
                        TextWeight titleWeight = TextWeight.TITLE;
                        long titleColor = ColorUtil.TITLE;
                        TextAlignment titleAlign = new TextAlignment(3);
                        // Title at 18 sp in the title weight and colour. The field is cast to
                        // String here, so it must not be a state holder in this branch.
                        TextComponent.text((String) loadingOrTitle, null, titleColor, titleSize, titleWeight, null, 0L, titleAlign, 0L, 0, false, 0, 0, null, composer, 200064, 0,
                                130514);
                        // Fixed 16 gap between the title and the message.
                        Spacers.spacer(composer, Sizes.height(modifierRoot, 16));
                        long messageSize = TextUnits.sp(16);
                        long messageColor = Palette.TEXT_SECONDARY;
                        long lineHeight = TextUnits.sp(22);
                        TextAlignment messageAlign = new TextAlignment(3);
                        // Message at 16 sp with a 22 sp line height in the secondary text colour.
                        TextComponent.text((String) itemsOrMessage, null, messageColor, messageSize, null, null, 0L, messageAlign, lineHeight, 0, false, 0, 0, null, composer, 3456, 6,
                                129522);
                        Spacers.spacer(composer, Sizes.height(modifierRoot, cardPadding));
                        // The fields are read back under the names they have in the card form.
                        String primaryLabel = (String) targetOrPrimaryLabel;
                        String secondaryLabel = (String) queryOrSecondaryLabel;
                        Function0 primaryAction = (Function0) secondStateOrPrimaryAction;
                        Function0 dismiss = (Function0) thirdStateOrDismiss;
                        Function0 secondaryAction;
                        // Two buttons appear only when both the secondary label and the secondary
                        // action are non-null. If either is null, only the primary button is
                        // shown, spanning the full width.
                        if (secondaryLabel != null && (secondaryAction = (Function0) firstStateOrSecondaryAction) != null) {
                            // Two buttons side by side
                            composer.startReplaceGroup(-1560572199);
                            Modifier rowModifier = SizeKt.fillMaxWidth(modifierRoot, 1.0F);
                            // A 12 gap separates the two buttons in a full-width row.
                            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(12), Alignments.CENTER_VERTICALLY, composer, 6);
                            int rowKeyHash = composer.compoundKeyHash;
                            LocalValues rowLocals = composer.currentLocals();
                            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
                            ResultUtils.set(composer, setLocals, rowLocals);
                            if (composer.inserting || !Helpers.areEqual(composer.rememberedValue(), rowKeyHash)) {
                                KeyHashUtil.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                            }
                            ResultUtils.set(composer, setModifier, rowMaterialized);
                            composer.startReplaceGroup(-1633490746);
                            // The wrapper is rebuilt when either the secondary action or dismiss
                            // changes. Both are combined with a non-short-circuit OR, so the
                            // composer records both checks each time.
                            boolean secondaryChanged = composer.changed(secondaryAction) | composer.changed(dismiss);
                            Object secondarySlot = composer.rememberedValue();
                            if (secondaryChanged || secondarySlot == empty) {
                                // The wrapped click receives both the button's own action and the
                                // dismiss callback.
                                secondarySlot = new ThenDismissAction(secondaryAction, dismiss, 0);
                                composer.updateRememberedValue(secondarySlot);
                            }
                            Function0 onSecondaryClick = (Function0) secondarySlot;
                            composer.end(false);
                            // Both buttons carry weight 1, so they take equal shares of the row
                            // after the gap.
                            Modifier secondaryModifier = RowWeights.weight(modifierRoot, 1.0F);
                            ButtonColorSet defaultColors = ButtonColorDefaults.DEFAULTS;
                            long accent = Palette.ACCENT;
                            // The outlined secondary button comes first in the row, with its text
                            // in the accent colour.
                            Helpers.outlinedButton(onSecondaryClick, secondaryModifier, false, null, ButtonColorDefaults.outlinedButtonColors(0L, accent, 0L, 0L, composer, 13), null, null,
                                    UiFunctions.rememberLambda(-896782361, new LabelContent(secondaryLabel, 4), composer), composer, 805306368, 492);
                            composer.startReplaceGroup(-1633490746);
                            boolean primaryChanged = composer.changed(primaryAction) | composer.changed(dismiss);
                            Object primarySlot = composer.rememberedValue();
                            if (primaryChanged || primarySlot == empty) {
                                primarySlot = new ThenDismissAction(primaryAction, dismiss, 1);
                                composer.updateRememberedValue(primarySlot);
                            }
                            Function0 onPrimaryClick = (Function0) primarySlot;
                            composer.end(false);
                            // The filled primary button comes second, with an accent background
                            // and the on-accent content colour.
                            Helpers.button(onPrimaryClick, RowWeights.weight(modifierRoot, 1.0F), false, null, ButtonColorDefaults.buttonColors(accent, ColorUtil.ON_ACCENT, 0L, 0L, composer, 12), null, null, null,
                                    null, UiFunctions.rememberLambda(775134761, new LabelContent(primaryLabel, 5), composer), composer, 805306368, 492);
                            // Closes the row node, then the replace group that wraps the
                            // two-button layout.
                            composer.end(true);
                            composer.end(false);
                        } else {
                            // Single full-width button
                            composer.startReplaceGroup(-1559209470);
                            // The same remember pattern as in the two-button layout, keyed on the
                            // primary action and dismiss, builds the single button's click.
                            composer.startReplaceGroup(-1633490746);
                            boolean primaryChanged = composer.changed(primaryAction) | composer.changed(dismiss);
                            Object primarySlot = composer.rememberedValue();
                            if (primaryChanged || primarySlot == empty) {
                                primarySlot = new ThenDismissAction(primaryAction, dismiss, 2);
                                composer.updateRememberedValue(primarySlot);
                            }
                            Function0 onPrimaryClick = (Function0) primarySlot;
                            composer.end(false);
                            // The single button spans the card's width.
                            Modifier buttonModifier = SizeKt.fillMaxWidth(modifierRoot, 1.0F);
                            ButtonColorSet defaultColors = ButtonColorDefaults.DEFAULTS;
                            Helpers.button(onPrimaryClick, buttonModifier, false, null, ButtonColorDefaults.buttonColors(Palette.ACCENT, ColorUtil.ON_ACCENT, 0L, 0L, composer, 12), null, null, null, null,
                                    UiFunctions.rememberLambda(-710348316, new LabelContent(primaryLabel, 6), composer), composer, 805306416, 492);
                            // Closes the single-button group, so the column below is closed in
                            // both cases.
                            composer.end(false);
                        }
                        // Closes the card's column node, matching the startReusableNode at the top
                        // of this branch.
                        composer.end(true);
                    }
                    // Unit is returned in this branch as in the dropdown branches.
                    return unit;
                }
        }
    }
}
