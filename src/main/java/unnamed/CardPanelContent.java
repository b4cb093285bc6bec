/*
 * Emits one of three lazy-list item bodies, chosen by variant: 0 is a deck configuration panel
 * gated by the game mode and card policies, 1 is a sub-mode section inside an offset box, and any
 * other value is a deck count section. Each branch follows the same Compose node sequence: test
 * the skip flags, open a reusable layout node, set its measure policy, composition locals, key
 * hash and modifier, emit a spacer of height 14, emit the content, then close the node. The
 * callbacks handed to the content are ContentActionHandler instances built around the view model
 * and remembered in the composer, so they are rebuilt only when a different view model instance
 * arrives.
 */
package unnamed;

import com.velvitix.pokerrecorder.service.DragonCardPolicy;
import com.velvitix.pokerrecorder.service.EagleCardPolicy;
import com.velvitix.pokerrecorder.service.ShishouCardPolicy;
import com.velvitix.pokerrecorder.service.WhiteboardCardPolicy;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;

public final class CardPanelContent implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 and 1 have their own layouts, and every other value
     * takes the deck count branch.
     */
    public final int variant;
    /**
     * Supplies the mode, platform and deck data read during composition. It is also the object
     * each remembered ContentActionHandler is built around.
     */
    public final GameRecordViewModel viewModel;

    public CardPanelContent(GameRecordViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    /**
     * Called for one lazy item with the item scope, the composer and a changed-flags int. It
     * always returns Unit; its whole effect is the nodes it emits into the composer.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                LazyItemScope scope = (LazyItemScope) first;
                Composer composer = (Composer) second;
                // The flags arrive boxed, so they are read through Number rather than cast to
                // Integer.
                int flags = ((Number) third).intValue();
                // Throws when the scope is null, naming the Kotlin receiver in the message.
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Mask 17 keeps bits 0 and 4. Flags of 16 with composer.getSkipping() true skip through Q,
                // while 0, 1 or 17 always emit.
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    // Jumps past the whole group without emitting, so the nodes from the previous
                    // composition stay in place.
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    // Children are stacked from the top and aligned to the start edge.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The key hash and composition locals are captured here and written into the
                    // node after it opens, so the node carries the values of this call site.
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Must be balanced by the endNode at the bottom of this branch. A missing or
                    // extra end call misaligns the composer's node stack for everything emitted
                    // after it.
                    composer.startReusableNode();
                    // On first insertion a new node is built from the ComposeUiNode constructor;
                    // on recomposition the node already in this slot is reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ResultUtils.M(composer, setPolicy, columnPolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ResultUtils.M(composer, setLocalMap, localMap);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, so an unchanged hash is not written again on
                    // recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ListModifierScope.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ResultUtils.M(composer, setModifier, modifier);
                    SpacerKt.Spacer(Sizes.height(companion, 14), composer, 0);
                    GameRecordViewModel pokerState = this.viewModel;
                    // The key is derived from both the resolved game mode and the Shishou flag. An
                    // empty key means no card mode applies, and the panel is left out.
                    String cardMode = ShishouCardPolicy.INSTANCE.deckModeKey(pokerState.resolveGameMode(), pokerState.isShishouEnabled());
                    // The replace group brackets the conditional panel. Its endReplaceGroup sits
                    // outside the if, so the group is closed even when the key is empty.
                    composer.startReplaceGroup(-1956551763);
                    // Example: an empty key skips straight to the closing endReplaceGroup, so the
                    // item shows only the spacer.
                    if (cardMode.length() > 0) {
                        int totalDecks = pokerState.getDeckCount();
                        // The two joker options and the whiteboard option are each decided by
                        // their own policy object from the platform and the card mode.
                        boolean supportsBigJoker = DragonCardPolicy.INSTANCE.isEnabled(pokerState.getGamePlatform(), cardMode);
                        boolean supportsLittleJoker = EagleCardPolicy.INSTANCE.isEnabled(pokerState.getGamePlatform(), cardMode);
                        boolean supportsWhiteboard = WhiteboardCardPolicy.INSTANCE.isEnabled(pokerState.getGamePlatform(), cardMode);
                        // Drop support follows the Shishou flag directly, with no platform or mode
                        // check.
                        boolean supportsDrop = pokerState.isShishouEnabled();
                        // An inner group holds the remembered callback, separate from the group
                        // around the panel.
                        composer.startReplaceGroup(5004770);
                        // A new handler is stored when the view model instance differs from the
                        // one used last time, or when the slot still holds EmptyMarker2.a.
                        // Otherwise the handler from the previous composition is reused, so the
                        // panel receives the same callback object.
                        boolean changed = composer.changedInstance(pokerState);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == EmptyMarker2.a) {
                            // ContentActionHandler takes the view model and a variant number: 0 in
                            // this branch, 3 in the sub-mode branch and 6 in the deck count
                            // branch.
                            remembered = new ContentActionHandler(pokerState, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 onDeckCountChange = (Function1) remembered;
                        composer.endReplaceGroup();
                        // The little-joker flag is passed before the big-joker flag, the reverse
                        // of the order in which they were computed.
                        PokerDeckComposables.deckConfigPanel(cardMode, totalDecks, supportsLittleJoker, supportsBigJoker, supportsWhiteboard, supportsDrop, onDeckCountChange, null, composer, 0);
                    }
                    composer.endReplaceGroup();
                    // Closes the column node opened by startReusableNode above.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope scope2 = (LazyItemScope) first;
                Composer composer2 = (Composer) second;
                int flags2 = ((Number) third).intValue();
                Intrinsics.checkNotNullParameter(scope2, "$this$item");
                // Same skip test as in the first branch.
                if ((flags2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier.Companion companion2 = Modifier.Companion;
                    // The outer box takes its modifier from Paddings.offset, while the column
                    // nested inside it uses the plain Modifier.
                    Modifier wrapperModifier = Paddings.offset(companion2, 0.0F, -2, 1);
                    // Box content is aligned to the top-start corner and minimum constraints are
                    // not propagated to it.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int boxKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap boxLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(composer2, wrapperModifier);
                    // This constructor and the setter functions fetched below serve both the box
                    // and the nested column.
                    Function0 factory2 = ComposeUiNode.Companion.getConstructor();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setPolicy2 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ResultUtils.M(composer2, setPolicy2, boxPolicy);
                    Function2 setLocalMap2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ResultUtils.M(composer2, setLocalMap2, boxLocalMap);
                    Function2 setKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), boxKeyHash)) {
                        ListModifierScope.writeIntAndPair(boxKeyHash, composer2, boxKeyHash, setKeyHash2);
                    }
                    Function2 setModifier2 = ComposeUiNode.Companion.getSetModifier();
                    ResultUtils.M(composer2, setModifier2, boxModifier);
                    // The nested column repeats the node sequence with its own key hash, locals
                    // and modifier, all captured while the box node is open.
                    MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    int columnKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap columnLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer2, companion2);
                    // This second startReusableNode nests the column inside the box. The two
                    // endNode calls at the end close the column first and then the box.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    ResultUtils.M(composer2, setPolicy2, columnPolicy2);
                    ResultUtils.M(composer2, setLocalMap2, columnLocalMap);
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), columnKeyHash)) {
                        ListModifierScope.writeIntAndPair(columnKeyHash, composer2, columnKeyHash, setKeyHash2);
                    }
                    ResultUtils.M(composer2, setModifier2, columnModifier);
                    SpacerKt.Spacer(Sizes.height(companion2, 14), composer2, 0);
                    GameRecordViewModel pokerState2 = this.viewModel;
                    // Passes every sub-mode of the current play mode, together with the selected
                    // one, to DetailSection.
                    List<String> subModes = pokerState2.getPlayMode().getSubModes();
                    String subMode = pokerState2.getSubMode();
                    composer2.startReplaceGroup(5004770);
                    boolean changed2 = composer2.changedInstance(pokerState2);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == EmptyMarker2.a) {
                        // Variant 3 of the handler serves this section.
                        remembered2 = new ContentActionHandler(pokerState2, 3);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function1 onSubModeChange = (Function1) remembered2;
                    composer2.endReplaceGroup();
                    AiRecordScreenKt.DetailSection(subModes, subMode, onSubModeChange, composer2, 0);
                    // The first endNode closes the column and the second closes the box. Dropping
                    // or swapping either breaks the node nesting.
                    composer2.endNode();
                    composer2.endNode();
                }
                return Unit.INSTANCE;
            // Reached for any variant other than 0 and 1.
            default:
                LazyItemScope scope3 = (LazyItemScope) first;
                Composer composer3 = (Composer) second;
                int flags3 = ((Number) third).intValue();
                Intrinsics.checkNotNullParameter(scope3, "$this$item");
                if ((flags3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier.Companion companion3 = Modifier.Companion;
                    MeasurePolicy columnPolicy3 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer3, 0);
                    int keyHash3 = composer3.getCompoundKeyHash();
                    CompositionLocalMap localMap3 = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composer3, companion3);
                    Function0 factory3 = ComposeUiNode.Companion.getConstructor();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(factory3);
                    } else {
                        composer3.useNode();
                    }
                    Function2 setPolicy3 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ResultUtils.M(composer3, setPolicy3, columnPolicy3);
                    Function2 setLocalMap3 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ResultUtils.M(composer3, setLocalMap3, localMap3);
                    Function2 setKeyHash3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash3)) {
                        ListModifierScope.writeIntAndPair(keyHash3, composer3, keyHash3, setKeyHash3);
                    }
                    Function2 setModifier3 = ComposeUiNode.Companion.getSetModifier();
                    ResultUtils.M(composer3, setModifier3, modifier3);
                    SpacerKt.Spacer(Sizes.height(companion3, 14), composer3, 0);
                    GameRecordViewModel pokerState3 = this.viewModel;
                    // Only the deck count is read. Unlike the first branch, no mode or policy
                    // check gates the section, so it is emitted whenever the item is not skipped.
                    int totalDecks2 = pokerState3.getDeckCount();
                    composer3.startReplaceGroup(5004770);
                    boolean changed3 = composer3.changedInstance(pokerState3);
                    Object remembered3 = composer3.rememberedValue();
                    if (changed3 || remembered3 == EmptyMarker2.a) {
                        // Variant 6 of the handler serves this section.
                        remembered3 = new ContentActionHandler(pokerState3, 6);
                        composer3.updateRememberedValue(remembered3);
                    }
                    Function1 onDeckCountChange2 = (Function1) remembered3;
                    composer3.endReplaceGroup();
                    AiRecordScreenKt.DeckCountSection(totalDecks2, null, onDeckCountChange2, composer3, 0);
                    composer3.endNode();
                }
                return Unit.INSTANCE;
        }
    }
}
