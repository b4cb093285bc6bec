/*
 * Handles a tap on the record start/stop control. It first logs analytics events that describe the
 * current game setup and whether this is a start or a stop. It then either stops an active
 * recording or runs an access gate that decides whether recording may begin. The start path checks
 * login and subscription tier against the player count, then whether a game platform is chosen,
 * and only then builds a RecordStartFlow and hands it to TaskManager's game-start task as a
 * callback. Blocked starts write to the Compose state holders passed in (paywall, subscribe
 * trigger, platform picker) or show a toast. Every start-side event needs
 * AIRecordTutorialAttributionManager.tracker to be set first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.config.OverlayPermissionDialogConfig;
import com.velvitix.pokerrecorder.service.CardRecordingStateManager;
import com.velvitix.pokerrecorder.service.DragonCardPolicy;
import com.velvitix.pokerrecorder.service.EagleCardPolicy;
import com.velvitix.pokerrecorder.service.GameDeckManager;
import com.velvitix.pokerrecorder.service.PlayMode;
import com.velvitix.pokerrecorder.service.PokerCardLabel;
import com.velvitix.pokerrecorder.service.PokerGameState;
import com.velvitix.pokerrecorder.service.ShishouCardPolicy;
import com.velvitix.pokerrecorder.service.TaskManager;
import com.velvitix.pokerrecorder.service.WhiteboardCardPolicy;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A zero-argument callback over captured screen state; invoke always returns Unit, so all its work
 * is done through side effects on the states, analytics and services it holds.
 */
public final class AiRecordStartAction implements Function0 {
    public final GameRecordViewModel recordState;
    public final Context context;
    public final AuthManager scope;
    public final SourceCounter dataSource;
    public final int flowId;
    public final MutableState recordingActiveFlag;
    public final MutableState recordingFlag;
    public final CoroutineScope handler;
    public final MutableState deckCountState;
    public final OverlayPermissionDialogConfig permissionDialogConfig;
    public final ActivityResultLauncher permissionPresenter;
    public final MutableState dialogState;
    public final OverlayPermissionDialogConfig loginDialogConfig;
    public final MutableState loginState;
    public final MutableState platformPickerVisible;
    public final MutableState paywallState;
    public final MutableState subscribeTrigger;
    public final Function2 dialogInvoker;

    /**
     * Only stores references; nothing is read or run until invoke.
     */
    public AiRecordStartAction(GameRecordViewModel recordState, Context context, AuthManager scope, SourceCounter dataSource, int flowId, MutableState recordingActiveFlag, MutableState recordingFlag1, CoroutineScope handler, MutableState deckCountState, OverlayPermissionDialogConfig permissionDialogConfig1, ActivityResultLauncher permissionPresenter, MutableState dialogState1, OverlayPermissionDialogConfig loginDialogConfig, MutableState loginState, MutableState platformPickerVisible, MutableState paywallState, MutableState subscribeTrigger, Function2 dialogInvoker) {
        this.recordState = recordState;
        this.context = context;
        this.scope = scope;
        this.dataSource = dataSource;
        this.flowId = flowId;
        this.recordingActiveFlag = recordingActiveFlag;
        recordingFlag = recordingFlag1;
        this.handler = handler;
        this.deckCountState = deckCountState;
        this.permissionDialogConfig = permissionDialogConfig1;
        this.permissionPresenter = permissionPresenter;
        this.dialogState = dialogState1;
        this.loginDialogConfig = loginDialogConfig;
        this.loginState = loginState;
        this.platformPickerVisible = platformPickerVisible;
        this.paywallState = paywallState;
        this.subscribeTrigger = subscribeTrigger;
        this.dialogInvoker = dialogInvoker;
    }

    @Override
    public final Object invoke() {
        Map recordParams;
        AccessCheck accessResult;
        // baseParams feed both the start and the stop tracking events, and showPlayedCardRecord is
        // always sent as TRUE.
        Map baseParams = MapUtils.mapOf(new Pair("game", this.recordState.getGamePlatform()), new Pair("mode", this.recordState.getPlayMode().getDisplayName()), new Pair("subMode", this.recordState.getSubMode()), new Pair("playerCount", this.recordState.getPlayerCount()), new Pair("deckCount", this.recordState.getDeckCount()), new Pair("showPlayedCardRecord", Boolean.TRUE));
        MutableState recordingActiveState = this.recordingActiveFlag;
        boolean recordingActiveValue = ((Boolean) recordingActiveState.getValue()).booleanValue();
        Context context = this.context;
        // This reads recordingActiveFlag, which is a separate state from
        // recordState.isRecording() at the start-or-stop branch further down. The two can
        // disagree, so the event logged here may not match the action taken.
        if (recordingActiveValue) {
            Analytics.trackEvent("Home_StopTracking", baseParams);
        } else {
            // A mutable copy lets start-only keys be added without touching baseParams.
            Map startParams = MapUtils.toMutableMap(baseParams);
            // customModeName is added only for CUSTOM play mode with a non-empty custom name.
            if (this.recordState.getPlayMode() == PlayMode.CUSTOM && this.recordState.getCustomMode().length() > 0) {
                startParams.put("customModeName", this.recordState.getCustomMode());
            }
            // Any exception while reading the deck config is swallowed, so a failure there only
            // drops cardConfig from the event and never blocks the tap.
            try {
                // The same key drives hasDeckConfig, getDeckConfig and the Eagle, Dragon and
                // Whiteboard policy lookups, so the three policies are all judged for the same
                // resolved mode and shishou setting.
                String deckModeKey = ShishouCardPolicy.INSTANCE.deckModeKey(this.recordState.resolveGameMode(), this.recordState.isShishouEnabled());
                GameDeckManager deckManager = GameDeckManager.Companion.getInstance(context);
                if (deckManager.hasDeckConfig(deckModeKey)) {
                    Iterable deckEntries = (Iterable) deckManager.getDeckConfig(deckModeKey, this.recordState.getDeckCount(), EagleCardPolicy.INSTANCE.isEnabled(this.recordState.getGamePlatform(), deckModeKey), DragonCardPolicy.INSTANCE.isEnabled(this.recordState.getGamePlatform(), deckModeKey), WhiteboardCardPolicy.INSTANCE.isEnabled(this.recordState.getGamePlatform(), deckModeKey), this.recordState.isShishouEnabled()).entrySet();
                    // collectionSizeOrDefault gives the real size for a collection, or 10
                    // otherwise. Whatever capacityFor returns is then raised to at least 16.
                    int size = MapUtils.capacityFor(CollectionsKt.collectionSizeOrDefault(deckEntries, 10));
                    Map cardCounts = new LinkedHashMap(size < 16 ? 16 : size);
                    Iterator it = deckEntries.iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // Keys become PokerCardLabel.getValue(), so two labels with the same value
                        // collapse into one entry and the later one wins. LinkedHashMap keeps the
                        // deck's order.
                        cardCounts.put(((PokerCardLabel) entry.getKey()).getValue(), entry.getValue());
                    }
                    // Joins the entries as text formatted by EntryTextLambda(1), separated by
                    // commas and wrapped in braces, e.g. two entries X and Y give "{X,Y}". A limit
                    // of -1 means no truncation, so the "..." marker never appears.
                    startParams.put("cardConfig", "{" + CollectionsKt.joinToString(cardCounts.entrySet(), ",", "", "", -1, "...", new EntryTextLambda(1)) + "}");
                }
            } catch (Exception e) {
            }
            // The click time stamps the tutorial attribution params added just below.
            long timestamp = System.currentTimeMillis();
            AIRecordTutorialAttributionManager tutorialManager = AIRecordTutorialAttributionManager.tracker;
            // With no tracker, invoke throws after the card-config work but before
            // Home_StartTracking is logged, so that start event is lost.
            if (tutorialManager == null) {
                throw new IllegalArgumentException("AIRecordTutorialAttributionManager must be initialized with context first");
            }
            // putAll lets tutorial attribution keys overwrite any same-named key already in
            // startParams.
            startParams.putAll(AIRecordTutorialAttributionManager.buildTutorialParams(tutorialManager.store.read(), timestamp));
            Analytics.trackEvent("Home_StartTracking", startParams);
        }
        // Re-reads recordingActiveState instead of reusing recordingActiveValue. A null
        // recordParams marks the stop case for the next branch.
        if (!((Boolean) recordingActiveState.getValue()).booleanValue()) {
            boolean pipActive = false;
            // If reading the PiP state fails, pip_active is reported as false.
            try {
                kotlin.Lazy pipLazy = PipStateRegistry.lazyInstance;
                pipActive = ((Boolean) ((StateFlow) PipStateRegistry.getInstance().state.flow).getValue()).booleanValue();
            } catch (Exception e2) {
            }
            recordParams = MapUtils.singletonMap(new Pair("pip_active", Boolean.valueOf(pipActive)));
        } else {
            recordParams = null;
        }
        if (recordParams != null) {
            long timestamp2 = System.currentTimeMillis();
            Map trackingParams = recordParams;
            // The same tracker check guards this click event, so an uninitialized tracker also
            // throws here.
            AIRecordTutorialAttributionManager tutorialManager2 = AIRecordTutorialAttributionManager.tracker;
            if (tutorialManager2 == null) {
                throw new IllegalArgumentException("AIRecordTutorialAttributionManager must be initialized with context first");
            }
            Analytics.trackEvent("Game_StartTracking_Click", MapUtils.plusMap(trackingParams, AIRecordTutorialAttributionManager.buildTutorialParams(tutorialManager2.store.read(), timestamp2)));
        } else {
            // On the stop side, a failed statistics lookup leaves stats null, and the duration is
            // then reported as 0.
            CardRecordingStateManager.SessionStatistics stats = null;
            try {
                stats = CardRecordingStateManager.Companion.getInstance(context).getSessionStatistics();
            } catch (Exception e3) {
            }
            Number durationMillis = stats != null ? Long.valueOf(stats.getDuration()) : null;
            boolean gameStarted = false;
            try {
                gameStarted = PokerGameState.Companion.getInstance(context).canStartGame();
            } catch (Exception e4) {
            }
            // recording_duration is in whole seconds with the remainder truncated, e.g. 65,999 ms
            // gives 65. has_game_started is false when canStartGame throws.
            Analytics.trackEvent("Game_StopTracking_Click", MapUtils.mapOf(new Pair("recording_duration", Integer.valueOf(durationMillis != null ? (int) (durationMillis.longValue() / 1000) : 0)), new Pair("has_game_started", Boolean.valueOf(gameStarted))));
        }
        // The recording flag and deck count are snapshotted here and passed by value into
        // RecordStartFlow, so later changes to those states are not seen by that flow.
        boolean isCurrentlyRecording = ((Boolean) this.recordingFlag.getValue()).booleanValue();
        // QueueCallback(1, handler) wraps the coroutine scope and becomes RecordStartFlow's first
        // argument.
        QueueCallback queueCallback = new QueueCallback(1, this.handler);
        int deckCount = ((Number) this.deckCountState.getValue()).intValue();
        // Both DispatchLambda4 steps are built on every tap but reach use only through
        // RecordStartFlow, when access passes and a platform is set. The permission step holds the
        // overlay config, launcher and dialog state; the login step holds the login config,
        // recordState and login state.
        DispatchLambda4 permissionStep = new DispatchLambda4(this.permissionDialogConfig, context, this.permissionPresenter, this.dialogState, 1);
        DispatchLambda4 loginStep = new DispatchLambda4(this.loginDialogConfig, context, this.recordState, this.loginState);
        // This branch uses recordState.isRecording(). When it is false the checks run and
        // recording may start; when it is true recording is stopped.
        if (!this.recordState.isRecording()) {
            // Chosen in priority order. CUSTOM with a non-empty custom name gives gameConfigMode
            // joined with that name. FIVE_TEN_K or RED_TEN whose sub-mode equals the compared
            // literal gives that literal plus a per-mode suffix. A non-empty sub-mode on a mode
            // with sub-modes gives gameConfigMode joined with the sub-mode. Anything else gives
            // gameConfigMode alone.
            String displayMode = this.recordState.getPlayMode() != PlayMode.CUSTOM || this.recordState.getCustomMode().length() <= 0 ? ((this.recordState.getPlayMode() == PlayMode.FIVE_TEN_K || this.recordState.getPlayMode() == PlayMode.RED_TEN) && Intrinsics.areEqual(this.recordState.getSubMode(), "自定义")) ? "自定义" + (this.recordState.getPlayMode() == PlayMode.FIVE_TEN_K ? "510K子玩法自定义" : "红十子玩法自定义") : (this.recordState.getSubMode().length() <= 0 || !this.recordState.getPlayMode().getHasSubModes()) ? this.recordState.getPlayMode().getGameConfigMode() : StringUtils.concat2(this.recordState.getPlayMode().getGameConfigMode(), this.recordState.getSubMode()) : StringUtils.concat2(this.recordState.getPlayMode().getGameConfigMode(), this.recordState.getCustomMode());
            String subMode = this.recordState.getSubMode();
            String gameSubMode;
            // game_sub_mode falls back from sub-mode to custom mode, and to a fixed literal when
            // both are blank.
            if (!StringChecks.isBlankString(subMode)) {
                gameSubMode = subMode;
            } else if (!StringChecks.isBlankString(this.recordState.getCustomMode())) {
                gameSubMode = this.recordState.getCustomMode();
            } else {
                gameSubMode = "默认";
            }
            String platform = this.recordState.getGamePlatform();
            // A blank platform is reported as "unknown".
            String gameName = !StringChecks.isBlankString(platform) ? platform : "unknown";
            // blockedParams go into every logRecordingBlocked call below and also into
            // RecordStartFlow.
            LinkedHashMap blockedParams = MapUtils.linkedMapOf(new Pair("game_name", gameName), new Pair("game_mode", displayMode), new Pair("game_sub_mode", gameSubMode), new Pair("player_count", this.recordState.getPlayerCount()), new Pair("deck_count", this.recordState.getDeckCount()));
            MembershipInfo membershipInfo = this.recordState.getSubscriptionService().getCurrentMembershipInfo();
            context.getApplicationContext().getSharedPreferences("automation_test_overrides", 0).getBoolean("bypass_subscription_check", false);
            int current_players = this.recordState.getPlayerCount();
            boolean logged_in = membershipInfo.isLoggedIn;
            SubscriptionTier subscription_level = membershipInfo.status;
            Intrinsics.checkNotNullParameter(subscription_level, "subscriptionStatus");
            // Access rule: not logged in gives NEED_LOGIN. Up to 3 players, including zero or
            // negative counts, needs VIP or SVIP. 4 to 6 needs SVIP. For example, 5 players on VIP
            // gives NEED_SVIP, and 2 players on VIP passes.
            if (!logged_in) {
                accessResult = AccessCheck.NEED_LOGIN;
            } else if (current_players <= 3) {
                if (subscription_level == SubscriptionTier.VIP || subscription_level == SubscriptionTier.SVIP) {
                    accessResult = AccessCheck.PASS;
                } else {
                    accessResult = AccessCheck.NEED_VIP;
                }
            } else if (current_players <= 6) {
                if (subscription_level == SubscriptionTier.SVIP) {
                    accessResult = AccessCheck.PASS;
                } else {
                    accessResult = AccessCheck.NEED_SVIP;
                }
            } else {
                // Above six players, any logged-in tier passes, including expired ones.
                accessResult = AccessCheck.PASS;
            }
            // The cases are keyed by AccessCheck.ordinal(), so reordering that enum's constants
            // changes which branch runs. Any ordinal not listed throws.
            switch (accessResult.ordinal()) {
                // The case that logs svip_required. Either expired tier gets a timed warning
                // through dialogInvoker; any other tier sets paywallState and raises
                // subscribeTrigger.
                case 1:
                    AiRecordScreenKt.logRecordingBlocked("svip_required", blockedParams);
                    Alignments.logMessageDefault(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa41] \u274c \u9700\u8981SVIP\u6743\u9650\uff0c\u68c0\u67e5\u662f\u5426\u8fc7\u671f", "AIRecordScreen", 12);
                    if (subscription_level == SubscriptionTier.EXPIRED_VIP || subscription_level == SubscriptionTier.EXPIRED_SVIP) {
                        Alignments.logMessageDefault(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa41] \u4f1a\u5458\u5df2\u8fc7\u671f(status=" + subscription_level + ")\uff0c\u76f4\u63a5\u8df3\u8f6c\u8ba2\u9605\u5e76\u63d0\u793a", "AIRecordScreen", 12);
                        this.dialogInvoker.invoke(null, new ActivityArgs(true, "\u60a8\u7684\u4f1a\u5458\u5df2\u5230\u671f\uff0c\u7eed\u8d39\u540e\u53ef\u7ee7\u7eed\u4f7f\u7528", Integer.valueOf(R.drawable.warning_circle), 3500L));
                    } else {
                        // The second argument is false here and true in the vip_required case;
                        // that is the only difference between the two paywall requests.
                        this.paywallState.setValue(new UpgradePromptRequest(this.recordState.getPlayerCount(), false));
                        AiRecordScreenKt.setFlag(this.subscribeTrigger, true);
                    }
                    break;
                case 2:
                    AiRecordScreenKt.logRecordingBlocked("login_required", blockedParams);
                    // The login flow needs an Activity. With any other Context, only the blocked
                    // event is logged.
                    Activity activity2 = context instanceof Activity ? (Activity) context : null;
                    if (activity2 != null) {
                        Dispatchers dispatcherHolder = Dispatchers.INSTANCE;
                        // Runs LoginFlowBlock in a fresh main-dispatcher scope with its own job,
                        // not in handler, so cancelling handler does not cancel the login flow.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginFlowBlock(this.scope, activity2));
                    }
                    break;
                case 0:
                    AiRecordScreenKt.logRecordingBlocked("vip_required", blockedParams);
                    Alignments.logMessageDefault(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa41] \u274c \u9700\u8981VIP\u6743\u9650\uff0c\u68c0\u67e5\u662f\u5426\u8fc7\u671f", "AIRecordScreen", 12);
                    if (subscription_level == SubscriptionTier.EXPIRED_VIP || subscription_level == SubscriptionTier.EXPIRED_SVIP) {
                        Alignments.logMessageDefault(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa41] \u4f1a\u5458\u5df2\u8fc7\u671f(status=" + subscription_level + ")\uff0c\u76f4\u63a5\u8df3\u8f6c\u8ba2\u9605\u5e76\u63d0\u793a", "AIRecordScreen", 12);
                        this.dialogInvoker.invoke(null, new ActivityArgs(true, "\u60a8\u7684\u4f1a\u5458\u5df2\u5230\u671f\uff0c\u7eed\u8d39\u540e\u53ef\u7ee7\u7eed\u4f7f\u7528", Integer.valueOf(R.drawable.warning_circle), 3500L));
                    } else {
                        this.paywallState.setValue(new UpgradePromptRequest(this.recordState.getPlayerCount(), true));
                        AiRecordScreenKt.setFlag(this.subscribeTrigger, true);
                    }
                    break;
                // The passing case. Recording proceeds only when a game platform is already set.
                case 3:
                    Alignments.logMessageDefault(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa41] \u2705 \u767b\u5f55\u548c\u6743\u9650\u68c0\u67e5\u901a\u8fc7", "AIRecordScreen", 12);
                    Alignments.logMessageDefault(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa42] \u68c0\u67e5\u662f\u5426\u9009\u62e9\u4e86\u6e38\u620f\u5e73\u53f0", "AIRecordScreen", 12);
                    if (this.recordState.getGamePlatform().length() != 0) {
                        Alignments.logMessageDefault(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa42] \u2705 \u5df2\u9009\u62e9\u6e38\u620f\u5e73\u53f0: " + this.recordState.getGamePlatform(), "AIRecordScreen", 12);
                        // RecordStartFlow bundles everything the later start steps need. It runs
                        // only when TaskManager invokes the QueueCallback(2, flowState) wrapper.
                        RecordStartFlow flowState = new RecordStartFlow(queueCallback, this.dataSource, deckCount, this.flowId, context, blockedParams, isCurrentlyRecording, permissionStep, loginStep, this.recordState);
                        Alignments.logMessageDefault(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b] \u68c0\u67e5 game_start_pre \u4efb\u52a1", "AIRecordScreen", 12);
                        // gameDisplay is built from display names, unlike displayMode above, which
                        // uses gameConfigMode.
                        String gameDisplay = this.recordState.getPlayMode() != PlayMode.CUSTOM || this.recordState.getCustomMode().length() <= 0 ? this.recordState.getPlayMode().getDisplayName() : StringUtils.concat2(this.recordState.getPlayMode().getDisplayName(), this.recordState.getCustomMode());
                        Map startParam = MapUtils.mapOf(new Pair("playerCount", this.recordState.getPlayerCount()), new Pair("gameMode", gameDisplay), new Pair("subMode", this.recordState.getSubMode()));
                        // The start is deferred: triggerGameStartTask receives the callback and
                        // controls when it runs.
                        TaskManager.Companion.getInstance(context).triggerGameStartTask(this.recordState.getGamePlatform(), startParam, (Function0) new QueueCallback(2, flowState));
                    } else if (this.recordState.getPlatformList().isEmpty()) {
                        AiRecordScreenKt.logRecordingBlocked("missing_game_platform", blockedParams);
                        Alignments.logMessageDefault(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa42] \u274c \u6ca1\u6709\u6e38\u620f\u5e73\u53f0\u5386\u53f2\u8bb0\u5f55\uff0c\u663e\u793a\u8f93\u5165\u6846", "AIRecordScreen", 12);
                        this.platformPickerVisible.setValue(Boolean.TRUE);
                    } else {
                        AiRecordScreenKt.logRecordingBlocked("game_platform_not_selected", blockedParams);
                        Alignments.logMessageDefault(0, "\ud83c\udfaf [\u542f\u52a8\u6d41\u7a0b-\u6b65\u9aa42] \u274c \u6709\u5386\u53f2\u8bb0\u5f55\u4f46\u672a\u9009\u62e9\uff0c\u63d0\u793a\u7528\u6237\u9009\u62e9", "AIRecordScreen", 12);
                        Toast.makeText(context, "请先选择游戏平台", 0).show();
                    }
                    break;
                default:
                    // Reached for any AccessCheck ordinal outside 0 to 3.
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // Stopping goes through toggleRecording. A failure is logged and shown as a short
            // toast with the exception message, and is never rethrown.
            try {
                this.recordState.toggleRecording();
            } catch (Exception e5) {
                AppLogger.instance.error(e5, "\ud83c\udfae \u505c\u6b62\u8bb0\u724c\u5931\u8d25");
                String message = "停止记牌失败: " + e5.getMessage();
                Intrinsics.checkNotNullParameter(message, "message");
                Toast.makeText(context, message, 0).show();
            }
        }
        return Unit.INSTANCE;
    }
}
