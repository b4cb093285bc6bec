/*
 * Holds the floating overlay's state: six mutable state flows, three of them also exposed through
 * ParserWrapper as StateFlows. The constructor resolves a config manager and user preferences, and
 * any lookup that throws becomes null and falls back to a local default flow. It then launches one
 * coroutine on an IO supervisor scope. That coroutine combines two five-way groups of game-state
 * flows with the config, saved adjustments and card-order flows, and receives this instance so it
 * can update the state.
 */
package unnamed;

import android.content.Context;

import com.velvitix.pokerrecorder.di.CommonConfigEntryPoint;
import com.velvitix.pokerrecorder.network.model.config.CommonConfigData;
import com.velvitix.pokerrecorder.service.PokerGameState;
import com.velvitix.pokerrecorder.service.UserPreferencesManager;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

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

    /**
     * Uses the process-wide game state obtained from the context.
     */
    public FloatingWindowViewModel(Context context, boolean z) {
        this(context, PokerGameState.Companion.getInstance(context), z);
    }

    private FloatingWindowViewModel(Context context, PokerGameState pokerGameState, boolean z) {
        MutableStateFlow configState;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pokerGameState, "gameState");
        this.gameState = pokerGameState;
        this.overlayEnabled = z;
        // Keeps only the application context, so the singletons and long-lived scope never hold
        // the context that was passed in, such as an activity.
        this.appContext = context.getApplicationContext();
        // A supervisor job stops one failing child coroutine from cancelling the others; the work
        // runs on the IO dispatcher.
        CompletableJob job = SupervisorKt.SupervisorJob((Job) null);
        CoroutineDispatcher coroutineDispatcher2 = Dispatchers.getIO();
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(coroutineDispatcher2));
        Intrinsics.checkNotNullExpressionValue(this.appContext, "appContext");
        this.floatingWindowHelper = DiagnosticCollector.getInstance(this.appContext);
        Object configManagerResult;
        // Works like runCatching: any Throwable, including a missing Hilt entry point, becomes a
        // Failure that is mapped to null below.
        try {
            configManagerResult = EntryPointAccessors.fromApplication(this.appContext, CommonConfigEntryPoint.class).commonConfigManager();
        } catch (Throwable th) {
            configManagerResult = ResultKt.createFailure(th);
        }
        this.configManager = (ConfigRepository2) (configManagerResult instanceof Result.Failure ? null : configManagerResult);
        Object preferencesResult;
        try {
            UserPreferencesManager.Companion companion = UserPreferencesManager.Companion;
            Context appContext = this.appContext;
            Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
            preferencesResult = companion.getInstance(appContext);
        } catch (Throwable th) {
            preferencesResult = ResultKt.createFailure(th);
        }
        UserPreferencesManager userPreferencesManager = (UserPreferencesManager) (preferencesResult instanceof Result.Failure ? null : preferencesResult);
        // These three are fallbacks: a default config and empty adjustment and card-order maps,
        // used when the managers or their flows are unavailable.
        MutableStateFlow stateOf = CoroutineLauncher.stateOf(new CommonConfigData());
        MutableStateFlow defaultAdjustmentsState = CoroutineLauncher.stateOf(MapsKt.emptyMap());
        Flow cardOrdersFlow = CoroutineLauncher.stateOf(MapsKt.emptyMap());
        HandLayout handLayout = LayoutPresets.standard;
        boolean applyBottomInset = handLayout.record.enabled;
        // without the bottom inset the geometry drops its bottom offset
        boolean z2 = !applyBottomInset;
        // The initial adjustments come from the standard hand layout preset until the sync block
        // writes saved values.
        this.adjustmentsState = CoroutineLauncher.stateOf(FloatingWindowPreviewKt.previewLayoutOf(new FloatingWindowLayoutPreset(handLayout)));
        this.cardOrdersState = CoroutineLauncher.stateOf(CollectionsKt.emptyList());
        this.selectedCardsState = CoroutineLauncher.stateOf(CollectionsKt.emptyList());
        this.activeRegionState = CoroutineLauncher.stateOf(null);
        this.visibilityState = CoroutineLauncher.stateOf(Boolean.FALSE);
        this.pendingCardState = CoroutineLauncher.stateOf(null);
        this.adjustmentsFlow = new ParserWrapper(this.adjustmentsState);
        this.activeRegionFlow = new ParserWrapper(this.activeRegionState);
        this.pendingCardFlow = new ParserWrapper(this.pendingCardState);
        ConfigRepository2 configRepository2 = this.configManager;
        // The manager's config flow is used only when both the manager and its flow are non-null;
        // otherwise the default-config flow stays.
        if (configRepository2 != null && (configState = configRepository2.getCommonConfig()) != null) {
            stateOf = configState;
        }
        Flow floatingWindowAdjustmentsFlow = userPreferencesManager != null ? userPreferencesManager.getFloatingWindowAdjustmentsFlow() : null;
        if (floatingWindowAdjustmentsFlow == null) {
            floatingWindowAdjustmentsFlow = defaultAdjustmentsState;
        }
        if (userPreferencesManager != null) {
            Flow floatingWindowCardOrdersFlow = userPreferencesManager.getFloatingWindowCardOrdersFlow();
            if (floatingWindowCardOrdersFlow != null) {
                cardOrdersFlow = floatingWindowCardOrdersFlow;
            }
        }
        PokerGameState pokerGameState2 = this.gameState;
        // Every field is assigned before this launch, so the block sees a fully built instance.
        // The first combine groups recording, initial hands, screen-record block, remaining and
        // played cards; the second groups player count, card labels, deck count, game name and
        // game mode.
        CoroutineLauncher.launch(this.scope, null, null, new FloatingWindowSyncBlock(new CombineFlow(new Flow[]{pokerGameState2.isRecording(), pokerGameState2.getPlayerInitHands(), pokerGameState2.getScreenRecordBlocked(), pokerGameState2.getRemainingCards(), pokerGameState2.getPlayedCards()}, new StateBuilderLambda(null)), new CombineFlow(new Flow[]{pokerGameState2.getPlayerCount(), pokerGameState2.getAvailableCardLabels(), pokerGameState2.getDeckCount(), pokerGameState2.getGameName(), pokerGameState2.getGameMode()}, new CardLabelsBuilder(null)), stateOf, floatingWindowAdjustmentsFlow, cardOrdersFlow, this, null), 3);
    }
}
