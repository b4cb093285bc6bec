/*
 * Compose UI for setting how many of each card label a deck holds. deckConfigPanel loads the
 * current counts from GameDeckManager into remembered state and lays out one cardCountItem tile
 * per listed label in a single row. It also keeps a nullable selected label in a second state, and
 * while that label is non-null it shows cardLabelSelector, a dialog whose maximum count depends on
 * the label. countSlider is a lazy column that starts at a value within a range. Each function
 * follows the Compose restart-group pattern: compute change bits, skip when nothing changed, and
 * register a scope that can rerun it with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.service.GameDeckManager;
import com.velvitix.pokerrecorder.service.PokerCardLabel;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;
import java.util.Map;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;

public abstract class PokerDeckComposables {
    /**
     * Draws one tile: a header showing displayName and, below it, the count with a dropdown arrow,
     * and a tap runs onClick. label is not drawn; it only goes to the restart scope.
     */
    public static final void cardCountItem(PokerCardLabel label, String displayName, int count, int deckCount,
            Function0 onClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-564405212);
        int dirty;
        // Each parameter owns a three-bit slot in changed. When the caller left a slot at zero,
        // the value is compared here, and the slot gets 'different' (32 for displayName) or 'same'
        // (16).
        if ((changed & 0x30) == 0) {
            dirty = (composer.changed(displayName) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(count) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(deckCount) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        // 0x12491 keeps bit 0 and the low bit of each slot from displayName through modifier. The
        // body is skipped only when all of those report unchanged and the composer allows
        // skipping.
        if ((0x12491 & dirty) == 74896 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The outer tile is 72 high, with the accent colour at 0.1 alpha as a background
            // rounded to radius 4, and is made clickable over that area.
            Modifier sized = Sizes.height(modifier, 72);
            long background = Colors.copy(0.1F, AppColors.accent);
            float smallSpacing = 4;
            Modifier withBackground = Modifiers2.background(sized, background,
                    CornerShapes.rounded(smallSpacing));
            composer.startReplaceableGroup(5004770);
            // The click wrapper is rebuilt only when the onClick slot reads 16384, meaning onClick
            // changed, or on first composition; otherwise the remembered wrapper is reused.
            int onClickChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (onClickChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionRunner2(onClick, 11);
                composer.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.endReplaceableGroup();
            Modifier clickable = Modifiers2.clickable(withBackground, false, null, null, clickAction, 7);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measureHelper = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(),
                    centerHorizontally, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
            ComposeUiNode.Companion.getClass();
            // The node setup below must keep this order. Start the reusable node, create it when
            // inserting or reuse it otherwise, then set the measure policy, locals, key hash and
            // modifier, and close it with endNode.
            Function0 constructor = ComposeNodeTypes.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeTypes.setMeasurePolicy;
            ResultUtils.set(composer, setMeasurePolicy, measureHelper);
            Function2 setCompositionLocals = ComposeNodeTypes.setLocalMap;
            ResultUtils.set(composer, setCompositionLocals, currentCompositionLocalMap);
            Function2 setCompositeKeyHash = ComposeNodeTypes.setCompositeKeyHash;
            // The key hash is written only on insert, or when the stored value differs from the
            // current hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringHelper.writeIntAndPair(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodeTypes.setModifier;
            ResultUtils.set(composer, setModifier, materialized);
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            float labelHeight = 28;
            // The header strip is 28 high and full width, with a thin outline, and shows
            // displayName through a remembered lambda.
            SurfaceBox.draw(Sizes.height(fullWidth, labelHeight),
                    CornerShapes.rounded(smallSpacing), AppColors.cardBackground, 0L, 0.0F, 0.0F,
                    Modifiers2.borderStroke(0.5F, AppColors.outline),
                    ComposableLambdas.rememberLambda(-558065229, new LabelTextContent(displayName, 0), composer),
                    composer, 14156166, 56);
            Modifier weightBase = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Inside the column, weight 1 makes this inner column take the height left under the
            // header.
            Modifier weighted = weightBase.then(new LayoutWeightElement(1.0F, true));
            MeasurePolicy measureHelper2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerHorizontally,
                    composer, 54);
            int keyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, weighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, measureHelper2);
            ResultUtils.set(composer, setCompositionLocals, currentCompositionLocalMap2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                StringHelper.writeIntAndPair(keyHash2, composer, keyHash2, setCompositeKeyHash);
            }
            ResultUtils.set(composer, setModifier, materialized2);
            String valueOf = String.valueOf(count);
            // The count text shrinks to 12 sp when deckCount is above 2 and is 14 sp otherwise;
            // deckCount 3 gives 12 sp.
            long sp = TextUnits.sp(deckCount > 2 ? 12 : 14);
            FontFamily font = FontFamily.Companion.getDefault();
            FontWeight weight = FontWeight.Companion.getNormal();
            long textColor = Colors.White;
            TextFactory.text(valueOf,
                    Paddings.padding(0.0F, smallSpacing, 0.0F, 0.0F, 13, emptyModifier),
                    textColor, sp, weight, font, 0L, TextBridge.align(3), 0L, 0, false, 0, 0, null, composer,
                    1769904, 0, 130448);
            IconFactory.icon(ArrowDropDownKt.getArrowDropDown(Icons.Filled.INSTANCE), "选择数量",
                    Sizes.size(emptyModifier, labelHeight, 20), textColor, composer,
                    3504, 0);
            // The first endNode closes the inner weighted column and the second closes the outer
            // tile column.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // A null scope means nothing in the body can trigger a rerun. Otherwise the scope gets an
        // object holding the original arguments and changed flags, so the runtime can call this
        // function again.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CardLabelRecomposer(label, displayName, count, deckCount, onClick,
                    modifier, changed));
        }
    }

    /**
     * Dialog for choosing a count for one label, from 0 up to a maximum that depends on the label.
     * Typed text lives in remembered state and is parsed on every composition.
     */
    public static final void cardLabelSelector(PokerCardLabel label, int count, Function1 onCountSelected,
            Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(772079344);
        // The label is compared by ordinal. label, count and onCountSelected fill slots 0 to 2,
        // and onDismiss is not compared here.
        boolean labelChanged = composer.changed(label.ordinal());
        int maxCount = 4;
        int dirty = changed | (labelChanged ? 4 : 2) | (composer.changed(count) ? 32 : 16)
                | (composer.changedInstance(onCountSelected) ? 256 : 128);
        // The body is skipped when bit 0 is clear and the first three slots all report unchanged.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The selectable upper bound depends on the card label
            switch (label) {
                // SHISHOU_LAIZI keeps the starting bound of 4, EAGLE and DRAGON allow 6, and every
                // other label allows 99. The range always starts at 0.
                case SHISHOU_LAIZI:
                    break;
                case EAGLE:
                case DRAGON:
                    maxCount = 6;
                    break;
                default:
                    maxCount = 99;
                    break;
            }
            IntRange intRange = new IntRange(0, maxCount);
            composer.startReplaceableGroup(5004770);
            // The text state is rebuilt only when count changed or on first composition, so typed
            // text survives other recompositions.
            int countChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object rememberedValue = composer.rememberedValue();
            int last = intRange.getLast();
            if (countChanged != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                if (intRange.isEmpty()) {
                    throw new IllegalArgumentException("Cannot coerce value to an empty range: " + intRange + ".");
                }
                // The starting text is count clamped into 0..last. For an EAGLE with count 8 it
                // reads "6", and a negative count reads "0".
                rememberedValue = SnapshotStateKt.mutableStateOf(String.valueOf(count < 0 ? 0 : count > last ? last : count), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState textState = (MutableState) rememberedValue;
            composer.endReplaceableGroup();
            Integer intOrNull = StringsKt.toIntOrNull((String) textState.getValue());
            int intValue;
            // Text that is not an integer, or that falls outside 0..last, becomes null, so the
            // dialog content gets either a valid count or null.
            if (intOrNull == null || (intValue = intOrNull.intValue()) > last || intValue < 0) {
                intOrNull = null;
            }
            // The dialog can be closed by back press or by a tap outside it, both routed to
            // onDismiss, and it does not use the platform default width.
            AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(true, true, false),
                    (Function2) ComposableLambdas.rememberLambda(-890912441, new LabelSelectorLambda(label, textState, intOrNull,
                            intRange, onDismiss, onCountSelected, 1), composer),
                    composer, 438, 0);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeRetryAction(label, count, onCountSelected, onDismiss, changed));
        }
    }

    /**
     * Shows the per-label counts for modeKey and deckCount, with four optional special labels, and
     * opens the count dialog for the selected label.
     */
    public static final void deckConfigPanel(String modeKey, int deckCount, boolean includeEagle,
            boolean includeDragon, boolean includeWhiteboard, boolean includeLaizi, Function1 onConfigChanged,
            Modifier.Companion modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modeKey, "modeKey");
        Intrinsics.checkNotNullParameter(onConfigChanged, "onConfigChanged");
        composer.startRestartGroup(-147409123);
        // The slots are, in order: modeKey, deckCount, the four flags, onConfigChanged and
        // modifier. The modifier slot is preset through 0xc00000 instead of being compared.
        int dirty = 0xc00000 | (changed | (composer.changed(modeKey) ? 4 : 2) | (composer.changed(deckCount) ? 32 : 16)
                | (composer.changed(includeEagle) ? 256 : 128)
                | (composer.changed(includeDragon) ? 2048 : 1024)
                | (composer.changed(includeWhiteboard) ? 16384 : 8192)
                | (composer.changed(includeLaizi) ? 131072 : 65536)
                | (composer.changedInstance(onConfigChanged) ? 1048576 : 524288));
        Modifier.Companion actualModifier;
        // Skipping needs bit 0 clear and every slot, including the preset modifier slot, to read
        // unchanged.
        if ((0x492493 & dirty) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        } else {
            // Outside the skip path the layout is built on the empty Modifier, and that Modifier
            // is also what goes to the restart scope.
            actualModifier = Modifier.Companion;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceableGroup(1849434622);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The manager is fetched once through getInstance with the local Context, then reused
            // on later recompositions.
            if (rememberedValue == empty) {
                rememberedValue = GameDeckManager.Companion.getInstance(context);
                composer.updateRememberedValue(rememberedValue);
            }
            GameDeckManager gameDeckManager = (GameDeckManager) rememberedValue;
            composer.endReplaceableGroup();
            PokerCardLabel laizi = PokerCardLabel.SHISHOU_LAIZI;
            PokerCardLabel laiziOrNull = includeLaizi ? laizi : null;
            PokerCardLabel whiteboard = PokerCardLabel.WHITEBOARD;
            PokerCardLabel whiteboardOrNull = includeWhiteboard ? whiteboard : null;
            PokerCardLabel dragon = PokerCardLabel.DRAGON;
            PokerCardLabel dragonOrNull = includeDragon ? dragon : null;
            PokerCardLabel eagle = PokerCardLabel.EAGLE;
            // The optional labels come first and appear only when their flag is true;
            // filterNotNull drops the rest. The two jokers and the ranks from TWO down to THREE
            // always follow. With all four flags false the row holds 15 labels, and with all true
            // it holds 19.
            List labels = ArraysKt.filterNotNull(new PokerCardLabel[]{laiziOrNull, whiteboardOrNull,
                    dragonOrNull, includeEagle ? eagle : null, PokerCardLabel.JOKER_BIG, PokerCardLabel.JOKER_SMALL,
                    PokerCardLabel.TWO, PokerCardLabel.ACE, PokerCardLabel.KING, PokerCardLabel.QUEEN,
                    PokerCardLabel.JACK, PokerCardLabel.TEN, PokerCardLabel.NINE, PokerCardLabel.EIGHT,
                    PokerCardLabel.SEVEN, PokerCardLabel.SIX, PokerCardLabel.FIVE, PokerCardLabel.FOUR,
                    PokerCardLabel.THREE});
            composer.startReplaceableGroup(-1224400529);
            int modeKeyBits = dirty & 0xe;
            // Each term tests whether one slot reads 'different': modeKey 4, deckCount 32, eagle
            // 256, dragon 2048, whiteboard 16384, laizi 131072. Any hit reloads the config from
            // the manager. onConfigChanged is not among these terms.
            int configInputsChanged = ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((modeKeyBits == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0))
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0)
                    | ((0x70000 & dirty) == 131072 ? 1 : 0);
            Object rememberedConfig = composer.rememberedValue();
            if (configInputsChanged != 0 || rememberedConfig == empty) {
                // The state holds the value returned by getDeckConfig, which is read below as a
                // map from label to count.
                rememberedConfig = SnapshotStateKt.mutableStateOf(gameDeckManager.getDeckConfig(modeKey, deckCount,
                        includeEagle, includeDragon, includeWhiteboard, includeLaizi), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedConfig);
            }
            MutableState configState = (MutableState) rememberedConfig;
            Object rememberedSelection = GroupHelper.switchGroup(1849434622, composer, false);
            if (rememberedSelection == empty) {
                // The selected label starts as null, so no dialog shows until it is set.
                rememberedSelection = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedSelection);
            }
            MutableState selectedState = (MutableState) rememberedSelection;
            composer.endReplaceableGroup();
            Modifier columnModifier = SizeKt.fillMaxWidth(actualModifier, 1.0F);
            MeasurePolicy measureHelper = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getStart(),
                    composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeNodeTypes.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeTypes.setMeasurePolicy;
            ResultUtils.set(composer, setMeasurePolicy, measureHelper);
            Function2 setCompositionLocals = ComposeNodeTypes.setLocalMap;
            ResultUtils.set(composer, setCompositionLocals, currentCompositionLocalMap);
            Function2 setCompositeKeyHash = ComposeNodeTypes.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringHelper.writeIntAndPair(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodeTypes.setModifier;
            ResultUtils.set(composer, setModifier, materialized);
            // The tiles sit in one full-width row with spacing 3, centred vertically. Each tile
            // gets weight 1, so 19 tiles split the width equally.
            Arrangement.HorizontalOrVertical spacedBy = ArrangementBridge.spacedBy(3);
            Modifier rowModifier = SizeKt.fillMaxWidth(actualModifier, 1.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacedBy, Alignment.Companion.getCenterVertically(), composer, 6);
            int keyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
            ResultUtils.set(composer, setCompositionLocals, currentCompositionLocalMap2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                StringHelper.writeIntAndPair(keyHash2, composer, keyHash2, setCompositeKeyHash);
            }
            ResultUtils.set(composer, setModifier, materialized2);
            composer.startReplaceableGroup(1134856085);
            for (Object item : labels) {
                PokerCardLabel cardLabel = (PokerCardLabel) item;
                String displayName = cardLabel == PokerCardLabel.JOKER_BIG ? "大"
                        : cardLabel == PokerCardLabel.JOKER_SMALL ? "小" : cardLabel.getDisplayName();
                Integer num = (Integer) ((Map) configState.getValue()).get(cardLabel);
                // A label missing from the config map shows as 0.
                int intValue = num != null ? num.intValue() : 0;
                composer.startReplaceableGroup(-1633490746);
                // The click lambda is keyed by the label's ordinal, so each tile keeps its own
                // remembered lambda built with its label and the shared selectedState.
                boolean ordinalChanged = composer.changed(cardLabel.ordinal());
                Object rememberedClick = composer.rememberedValue();
                if (ordinalChanged || rememberedClick == empty) {
                    rememberedClick = new SwitchLambda(2, cardLabel, selectedState);
                    composer.updateRememberedValue(rememberedClick);
                }
                Function0 onClick = (Function0) rememberedClick;
                composer.endReplaceableGroup();
                if (!(1.0F > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // dirty << 6 & 0x1c00 moves the deckCount slot from bits 4–6 to bits 10–12, which
                // is cardCountItem's deckCount slot. An unchanged deckCount therefore reaches the
                // tiles as known, and cardCountItem compares its other slots itself.
                cardCountItem(cardLabel, displayName, intValue, deckCount, onClick,
                        new LayoutWeightElement(1.0F, true), composer, dirty << 6 & 0x1c00);
            }
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endNode();
            // Reading selectedState here subscribes this scope, so setting or clearing it
            // recomposes the panel and shows or hides the dialog.
            PokerCardLabel selected = (PokerCardLabel) selectedState.getValue();
            if (selected != null) {
                Integer num = (Integer) ((Map) configState.getValue()).get(selected);
                int selectedCount = num != null ? num.intValue() : 0;
                composer.startReplaceableGroup(-1224400529);
                // The handler is rebuilt when configState, the selected label, the manager,
                // modeKey (4) or onConfigChanged (1048576) changed. deckCount and the flags reach
                // it only through configState.
                boolean handlerChanged = composer.changed(configState) | composer.changed(selected.ordinal())
                        | composer.changedInstance(gameDeckManager) | modeKeyBits == 4
                        | ((dirty & 0x380000) == 1048576);
                Object rememberedHandler = composer.rememberedValue();
                if (handlerChanged || rememberedHandler == empty) {
                    CountChangeHandler handler = new CountChangeHandler(selected, gameDeckManager, modeKey,
                            onConfigChanged, configState, selectedState);
                    composer.updateRememberedValue(handler);
                    rememberedHandler = handler;
                }
                Function1 onCountSelected = (Function1) rememberedHandler;
                Object rememberedDismiss = GroupHelper.switchGroup(5004770, composer, false);
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new IndexedAction(19, selectedState);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                composer.endReplaceableGroup();
                // 3072 presets the onDismiss slot, which cardLabelSelector does not compare.
                cardLabelSelector(selected, selectedCount, onCountSelected, onDismiss, composer, 3072);
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DeckConfigPanelRecomposer(modeKey, deckCount, includeEagle,
                    includeDragon, includeWhiteboard, includeLaizi, onConfigChanged, actualModifier, changed));
        }
    }

    /**
     * Vertical lazy list for picking a value in intRange, starting scrolled to the current value.
     */
    public static final void countSlider(Integer value, IntRange intRange, Function1 onValueChange,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-2130802320);
        // The slots are value, intRange, onValueChange and modifier. intRange and onValueChange
        // are compared as instances.
        int dirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changedInstance(intRange) ? 32 : 16)
                | (composer.changedInstance(onValueChange) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int first = intRange.getFirst();
            // The list starts with the current value's item first: for range 1..10 and value 4 the
            // first visible index is 3. A null value starts at index 0.
            LazyListState listState = LazyListStateKt.rememberLazyListState((value != null ? value.intValue() : first) - first, 0, composer, 0, 2);
            composer.startReplaceableGroup(-1746271574);
            int valueBits = dirty & 0xe;
            // The sync effect object is rebuilt when value changed, the list state changed, or a
            // different range instance arrives.
            boolean syncChanged = valueBits == 4 | composer.changed(listState) | composer.changedInstance(intRange);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (syncChanged || rememberedValue == empty) {
                rememberedValue = new ValueSyncEffect(value, listState, intRange, null);
                composer.updateRememberedValue(rememberedValue);
            }
            Function2 syncEffect = (Function2) rememberedValue;
            composer.endReplaceableGroup();
            // The effect is keyed on value and intRange, so it restarts whenever either one
            // changes.
            Effects.launchedEffect(value, intRange, syncEffect, composer);
            Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            composer.startReplaceableGroup(-1746271574);
            boolean contentChanged = valueBits == 4 | composer.changedInstance(intRange) | ((dirty & 0x380) == 256);
            Object rememberedValue2 = composer.rememberedValue();
            if (contentChanged || rememberedValue2 == empty) {
                // The item content is rebuilt when value, the range instance or onValueChange
                // changed.
                rememberedValue2 = new SwitchCallback(intRange, value, onValueChange, 6);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 content = (Function1) rememberedValue2;
            composer.endReplaceableGroup();
            // dirty >> 9 & 0xe moves the modifier slot from bits 10–12 into bits 1–3, which is
            // LazyColumn's first slot. 0x36000 presets the slots of the constant arrangement and
            // alignment.
            LazyDslKt.LazyColumn(modifier, listState, null, false, center, centerHorizontally, null, false, null, content,
                    composer, dirty >> 9 & 0xe | 0x36000, 460);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope gets the same arguments and changed flags, so the runtime can
            // rerun the slider.
            endRestartGroup.updateScope(new DispatchingLambda(changed, 1, value, intRange, onValueChange, modifier));
        }
    }
}
