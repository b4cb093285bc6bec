package unnamed;

import android.content.Context;

import com.velvitix.pokerrecorder.di.CommonConfigEntryPoint;
import com.velvitix.pokerrecorder.network.model.config.CommonConfigData;
import com.velvitix.pokerrecorder.service.PokerGameState;
import com.velvitix.pokerrecorder.service.UserPreferencesManager;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds the floating window's state and keeps it in step with the game state through one
 * coroutine, launched at the end of construction.
 */
public final class FloatingWindowViewModel {
    public final PokerGameState gameState;
    public final boolean overlayEnabled;
    public final Context appContext;
    public final CoroutineScope scope;
    public final DiagnosticCollector floatingWindowHelper;
    public final ConfigRepository2 configManager;
    public final MutableStateFlow<Object> adjustmentsState;
    public final StateFlow<Object> adjustmentsFlow;
    public final MutableStateFlow<Object> cardOrdersState;
    public final MutableStateFlow<Object> selectedCardsState;
    public final MutableStateFlow<Object> activeRegionState;
    public final StateFlow<Object> activeRegionFlow;
    public final MutableStateFlow<Object> visibilityState;
    public final MutableStateFlow<Object> pendingCardState;
    public final StateFlow<Object> pendingCardFlow;
    public Object lastValue;

    public FloatingWindowViewModel(Context context, boolean z) {
        this(context, PokerGameState.Companion.getInstance(context), z);
    }

    private FloatingWindowViewModel(Context context, PokerGameState pokerGameState, boolean z) {
        ConfigState configState;
        FR.r(context, "context");
        FR.r(pokerGameState, "gameState");
        this.gameState = pokerGameState;
        this.overlayEnabled = z;
        // Only the application context is stored here, never the passed context itself.
        this.appContext = context.getApplicationContext();
        Ix0 job = JS.r();
        CoroutineDispatcher2 coroutineDispatcher2 = fA.a;
        this.scope = CoroutineScopeUtils.createScope(CoroutineContext.Element.DefaultImpls.plus(job, b10.a));
        FR.q(this.appContext, "appContext");
        this.floatingWindowHelper = DiagnosticCollector.lock.createHelper(this.appContext);
        Object configManagerResult;
        // Any throw during the lookup is caught, and a result of type um0 is replaced by null.
        // configManager may therefore be null and is null-checked before use below.
        try {
            configManagerResult = EntryPointAccessors.fromApplication(this.appContext, CommonConfigEntryPoint.class).commonConfigManager();
        } catch (Throwable th) {
            configManagerResult = ResultUtils.wrapFailure(th);
        }
        this.configManager = (ConfigRepository2) (configManagerResult instanceof um0 ? null : configManagerResult);
        Object preferencesResult;
        // Same pattern for preferences: a failing lookup leaves userPreferencesManager null, and
        // the local defaults built below are used instead.
        try {
            UserPreferencesManager.Companion companion = UserPreferencesManager.Companion;
            Context appContext = this.appContext;
            FR.q(appContext, "appContext");
            preferencesResult = companion.getInstance(appContext);
        } catch (Throwable th) {
            preferencesResult = ResultUtils.wrapFailure(th);
        }
        UserPreferencesManager userPreferencesManager = (UserPreferencesManager) (preferencesResult instanceof um0 ? null : preferencesResult);
        // This fallback config is used when there is no config manager or its commonConfigState is
        // null.
        ConfigState stateOf = CoroutineLauncher.stateOf(new CommonConfigData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null));
        ConfigState defaultAdjustmentsState = CoroutineLauncher.stateOf(dD.a);
        BooleanFlow cardOrdersFlow = CoroutineLauncher.stateOf(dD.a);
        HandLayout handLayout = LayoutPresets.standard;
        boolean applyBottomInset = handLayout.settings.applyBottomInset;
        // without the bottom inset the geometry drops its bottom offset
        boolean z2 = !applyBottomInset;
        this.adjustmentsState = CoroutineLauncher.stateOf(new WindowGeometry(handLayout.getWidth(), handLayout.getHeight() + handLayout.insets.left, handLayout.getSpacing(), handLayout.getHeight(), handLayout.getPadding(), z2 ? 0.0f : handLayout.insets.bottom, handLayout, z2, false, handLayout.insets.left, handLayout.insets.top, handLayout.insets.right));
        this.cardOrdersState = CoroutineLauncher.stateOf(cD.a);
        this.selectedCardsState = CoroutineLauncher.stateOf(cD.a);
        this.activeRegionState = CoroutineLauncher.stateOf(null);
        this.visibilityState = CoroutineLauncher.stateOf(Boolean.FALSE);
        this.pendingCardState = CoroutineLauncher.stateOf(null);
        this.adjustmentsFlow = new ParserWrapper(this.adjustmentsState);
        this.activeRegionFlow = new ParserWrapper(this.activeRegionState);
        this.pendingCardFlow = new ParserWrapper(this.pendingCardState);
        ConfigRepository2 configRepository2 = this.configManager;
        if (configRepository2 != null && (configState = configRepository2.commonConfigState) != null) {
            stateOf = configState;
        }
        // Both preference flows fall back to local defaults when the manager or its flow is
        // missing, so the sync block always receives non-null flows.
        BooleanFlow floatingWindowAdjustmentsFlow = userPreferencesManager != null ? userPreferencesManager.getFloatingWindowAdjustmentsFlow() : null;
        if (floatingWindowAdjustmentsFlow == null) {
            floatingWindowAdjustmentsFlow = defaultAdjustmentsState;
        }
        if (userPreferencesManager != null) {
            BooleanFlow floatingWindowCardOrdersFlow = userPreferencesManager.getFloatingWindowCardOrdersFlow();
            if (floatingWindowCardOrdersFlow != null) {
                cardOrdersFlow = floatingWindowCardOrdersFlow;
            }
        }
        PokerGameState pokerGameState2 = this.gameState;
        // This is launched last, after every field is assigned, because the block is handed this
        // and could otherwise read unassigned fields. Each of the two combined flows merges five
        // game state flows.
        CoroutineLauncher.launch(this.scope, null, null, new FloatingWindowSyncBlock(new CombineFlow(new Flow2[]{pokerGameState2.isRecording(), pokerGameState2.getPlayerInitHands(), pokerGameState2.getScreenRecordBlocked(), pokerGameState2.getRemainingCards(), pokerGameState2.getPlayedCards()}, new StateBuilderLambda(null)), new CombineFlow(new Flow2[]{pokerGameState2.getPlayerCount(), pokerGameState2.getAvailableCardLabels(), pokerGameState2.getDeckCount(), pokerGameState2.getGameName(), pokerGameState2.getGameMode()}, new CardLabelsBuilder(null)), stateOf, floatingWindowAdjustmentsFlow, cardOrdersFlow, this, null), 3);
    }
}
