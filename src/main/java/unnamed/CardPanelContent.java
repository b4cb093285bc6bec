package unnamed;

import com.velvitix.pokerrecorder.service.DragonCardPolicy;
import com.velvitix.pokerrecorder.service.EagleCardPolicy;
import com.velvitix.pokerrecorder.service.ShishouCardPolicy;
import com.velvitix.pokerrecorder.service.WhiteboardCardPolicy;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Three lazy-list item bodies chosen by variant. Variant 0 calls PokerDeckComposables.c for the
 * current card mode, 1 shows DetailSection for sub-modes, and any other shows DeckCountSection.
 */
public final class CardPanelContent implements Function3 {
    public final int variant;
    public final GameRecordViewModel viewModel;

    public CardPanelContent(GameRecordViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.lazy.a scope = (androidx.compose.foundation.lazy.a) first;
                ep composer = (ep) second;
                int flags = ((Number) third).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Mask 17 keeps bits 0 and 4. Flags of 16 with composer.A() true skip through Q,
                // while 0, 1 or 17 always emit.
                if ((flags & 17) == 16 && composer.A()) {
                    composer.Q();
                } else {
                    ModifierCompanion companion = ModifierCompanion.b;
                    xm columnPolicy = MeasurePolicies.a(Arrangements.CenterVertical, RecordingTelemetry.p, composer, 0);
                    int keyHash = composer.P;
                    CompositionHandle localMap = composer.m();
                    Modifier modifier = Collect.A(composer, companion);
                    ComposableLambdaImpl factory = ComposeNodeTypes.b;
                    // composer.O picks l(factory) over aj(). Policy, local map, key hash and
                    // modifier are then applied in that order.
                    composer.Z();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.aj();
                    }
                    B6 setPolicy = ComposeNodeTypes.e;
                    ResultUtils.M(composer, setPolicy, columnPolicy);
                    B6 setLocalMap = ComposeNodeTypes.d;
                    ResultUtils.M(composer, setLocalMap, localMap);
                    B6 setKeyHash = ComposeNodeTypes.f;
                    // The key hash is written only when O is set or the stored value differs, so
                    // an unchanged hash costs no write.
                    if (composer.O || !Intrinsics.areEqual(composer.K(), keyHash)) {
                        ListModifierScope.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
                    }
                    B6 setModifier = ComposeNodeTypes.c;
                    ResultUtils.M(composer, setModifier, modifier);
                    CoroutineDispatchers.q(composer, Sizes.height(companion, 14));
                    GameRecordViewModel pokerState = this.viewModel;
                    String cardMode = ShishouCardPolicy.INSTANCE.deckModeKey(pokerState.resolveGameMode(), pokerState.isShishouEnabled());
                    // Closed by the p(false) after the if block, so the group stays balanced
                    // whether or not cardMode is empty.
                    composer.V(-1956551763);
                    // An empty deck-mode key leaves the column holding only the
                    // CoroutineDispatchers.q item, with no deck controls.
                    if (cardMode.length() > 0) {
                        int totalDecks = pokerState.getDeckCount2();
                        // Each joker and whiteboard flag is decided by platform and card mode
                        // together. supportsDrop follows the Shishou setting alone.
                        boolean supportsBigJoker = DragonCardPolicy.INSTANCE.isEnabled(pokerState.getGamePlatform2(), cardMode);
                        boolean supportsLittleJoker = EagleCardPolicy.INSTANCE.isEnabled(pokerState.getGamePlatform2(), cardMode);
                        boolean supportsWhiteboard = WhiteboardCardPolicy.INSTANCE.isEnabled(pokerState.getGamePlatform2(), cardMode);
                        boolean supportsDrop = pokerState.isShishouEnabled();
                        composer.V(5004770);
                        // The handler is rebuilt only when pokerState changed or the slot holds
                        // EmptyMarker2.a. Otherwise the stored instance is reused, so the callback
                        // identity stays stable across passes.
                        boolean changed = composer.i(pokerState);
                        Object remembered = composer.K();
                        if (changed || remembered == EmptyMarker2.a) {
                            remembered = new ContentActionHandler(pokerState, 0);
                            composer.ag(remembered);
                        }
                        ActionCallback onDeckCountChange = (ActionCallback) remembered;
                        // Closes the V(5004770) group around the remembered handler.
                        composer.p(false);
                        // Argument order differs from the local order: the little joker flag comes
                        // before the big joker flag.
                        PokerDeckComposables.c(cardMode, totalDecks, supportsLittleJoker, supportsBigJoker, supportsWhiteboard, supportsDrop, onDeckCountChange, null, composer, 0);
                    }
                    composer.p(false);
                    // Pairs with the single Z() above.
                    composer.p(true);
                }
                return cF0.a;
            case 1:
                androidx.compose.foundation.lazy.a scope2 = (androidx.compose.foundation.lazy.a) first;
                ep composer2 = (ep) second;
                int flags2 = ((Number) third).intValue();
                Intrinsics.checkNotNullParameter(scope2, "$this$item");
                if ((flags2 & 17) == 16 && composer2.A()) {
                    composer2.Q();
                } else {
                    ModifierCompanion companion2 = ModifierCompanion.b;
                    // This variant nests a column inside a box. The emission sequence therefore
                    // runs twice, and two p(true) calls close them, inner first.
                    Modifier wrapperModifier = Paddings.offset(companion2, 0.0F, -2, 1);
                    IntrinsicMeasurePolicy boxPolicy = ComposeRuntimeHelper.d(RecordingTelemetry.d, false);
                    int boxKeyHash = composer2.P;
                    CompositionHandle boxLocalMap = composer2.m();
                    Modifier boxModifier = Collect.A(composer2, wrapperModifier);
                    ComposableLambdaImpl factory2 = ComposeNodeTypes.b;
                    composer2.Z();
                    if (composer2.O) {
                        composer2.l(factory2);
                    } else {
                        composer2.aj();
                    }
                    B6 setPolicy2 = ComposeNodeTypes.e;
                    ResultUtils.M(composer2, setPolicy2, boxPolicy);
                    B6 setLocalMap2 = ComposeNodeTypes.d;
                    ResultUtils.M(composer2, setLocalMap2, boxLocalMap);
                    B6 setKeyHash2 = ComposeNodeTypes.f;
                    if (composer2.O || !Intrinsics.areEqual(composer2.K(), boxKeyHash)) {
                        ListModifierScope.writeIntAndPair(boxKeyHash, composer2, boxKeyHash, setKeyHash2);
                    }
                    B6 setModifier2 = ComposeNodeTypes.c;
                    ResultUtils.M(composer2, setModifier2, boxModifier);
                    // The column reuses the box's factory and setters; only policy, local map, key
                    // hash and modifier differ.
                    xm columnPolicy2 = MeasurePolicies.a(Arrangements.CenterVertical, RecordingTelemetry.p, composer2, 0);
                    int columnKeyHash = composer2.P;
                    CompositionHandle columnLocalMap = composer2.m();
                    Modifier columnModifier = Collect.A(composer2, companion2);
                    composer2.Z();
                    if (composer2.O) {
                        composer2.l(factory2);
                    } else {
                        composer2.aj();
                    }
                    ResultUtils.M(composer2, setPolicy2, columnPolicy2);
                    ResultUtils.M(composer2, setLocalMap2, columnLocalMap);
                    if (composer2.O || !Intrinsics.areEqual(composer2.K(), columnKeyHash)) {
                        ListModifierScope.writeIntAndPair(columnKeyHash, composer2, columnKeyHash, setKeyHash2);
                    }
                    ResultUtils.M(composer2, setModifier2, columnModifier);
                    CoroutineDispatchers.q(composer2, Sizes.height(companion2, 14));
                    GameRecordViewModel pokerState2 = this.viewModel;
                    List<String> subModes = pokerState2.getPlayMode2().getSubModes();
                    String subMode = pokerState2.getSubMode2();
                    composer2.V(5004770);
                    boolean changed2 = composer2.i(pokerState2);
                    Object remembered2 = composer2.K();
                    if (changed2 || remembered2 == EmptyMarker2.a) {
                        // Uses handler variant 3, where the deck panels use 0 and 6.
                        remembered2 = new ContentActionHandler(pokerState2, 3);
                        composer2.ag(remembered2);
                    }
                    ActionCallback onSubModeChange = (ActionCallback) remembered2;
                    composer2.p(false);
                    AiRecordScreenKt.DetailSection(subModes, subMode, onSubModeChange, composer2, 0);
                    composer2.p(true);
                    composer2.p(true);
                }
                return cF0.a;
            default:
                androidx.compose.foundation.lazy.a scope3 = (androidx.compose.foundation.lazy.a) first;
                ep composer3 = (ep) second;
                int flags3 = ((Number) third).intValue();
                Intrinsics.checkNotNullParameter(scope3, "$this$item");
                if ((flags3 & 17) == 16 && composer3.A()) {
                    composer3.Q();
                } else {
                    ModifierCompanion companion3 = ModifierCompanion.b;
                    xm columnPolicy3 = MeasurePolicies.a(Arrangements.CenterVertical, RecordingTelemetry.p, composer3, 0);
                    int keyHash3 = composer3.P;
                    CompositionHandle localMap3 = composer3.m();
                    Modifier modifier3 = Collect.A(composer3, companion3);
                    ComposableLambdaImpl factory3 = ComposeNodeTypes.b;
                    composer3.Z();
                    if (composer3.O) {
                        composer3.l(factory3);
                    } else {
                        composer3.aj();
                    }
                    B6 setPolicy3 = ComposeNodeTypes.e;
                    ResultUtils.M(composer3, setPolicy3, columnPolicy3);
                    B6 setLocalMap3 = ComposeNodeTypes.d;
                    ResultUtils.M(composer3, setLocalMap3, localMap3);
                    B6 setKeyHash3 = ComposeNodeTypes.f;
                    if (composer3.O || !Intrinsics.areEqual(composer3.K(), keyHash3)) {
                        ListModifierScope.writeIntAndPair(keyHash3, composer3, keyHash3, setKeyHash3);
                    }
                    B6 setModifier3 = ComposeNodeTypes.c;
                    ResultUtils.M(composer3, setModifier3, modifier3);
                    CoroutineDispatchers.q(composer3, Sizes.height(companion3, 14));
                    GameRecordViewModel pokerState3 = this.viewModel;
                    int totalDecks2 = pokerState3.getDeckCount2();
                    composer3.V(5004770);
                    boolean changed3 = composer3.i(pokerState3);
                    Object remembered3 = composer3.K();
                    if (changed3 || remembered3 == EmptyMarker2.a) {
                        remembered3 = new ContentActionHandler(pokerState3, 6);
                        composer3.ag(remembered3);
                    }
                    ActionCallback onDeckCountChange2 = (ActionCallback) remembered3;
                    composer3.p(false);
                    AiRecordScreenKt.DeckCountSection(totalDecks2, null, onDeckCountChange2, composer3, 0);
                    composer3.p(true);
                }
                return cF0.a;
        }
    }
}
