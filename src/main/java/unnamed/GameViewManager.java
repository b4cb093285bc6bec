/*
 * Keeps one process-wide overlay manager that opens and closes the floating game windows, starts
 * and stops screen capture, and publishes overlay and recording flags as state flows.
 * InstanceHolder creates it lazily. The constructor gathers the shared game state, overlay
 * coordinator and direction config, then launches three sync coroutines in its own main-thread
 * scope. showOverlay opens one game window, and showSixPlayerOverlay opens a main window plus one
 * small window per seat, placed from the active screen anchors. hideOverlay closes all of these
 * windows, whichever method opened them, and every show or hide call first resets the registry's
 * pendingWindowIds.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.velvitix.pokerrecorder.service.AndroidOrigin;
import com.velvitix.pokerrecorder.service.DirectionConfigProcessor;
import com.velvitix.pokerrecorder.service.DynamicShowCardSnapshot;
import com.velvitix.pokerrecorder.service.DynamicShowCards;
import com.velvitix.pokerrecorder.service.PlayerPosition;
import com.velvitix.pokerrecorder.service.PokerGameController;
import com.velvitix.pokerrecorder.service.PokerGameState;
import com.velvitix.pokerrecorder.service.ScreenCaptureManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Owns the game overlay windows and the overlay and recording flags. Its coroutines run in its own
 * scope, built from a fresh job plus the main dispatcher.
 */
public final class GameViewManager {
    /**
     * Single access point for the manager. getInstance fills the static field below, and later
     * calls return that same object and ignore the context they pass.
     */
    public static final InstanceHolder scopeCache = new InstanceHolder();
    /**
     * Volatile so the unsynchronized first read in getInstance sees either null or a fully built
     * manager, never a partly initialised one.
     */
    public static volatile GameViewManager instance;

    /**
     * Hands out the one GameViewManager of the process, built on first use from the application
     * context.
     */
    public static final class InstanceHolder {
        public GameViewManager getInstance(Context context) {
            GameViewManager manager = instance;
            if (manager == null) {
                synchronized (this) {
                    // Reads again under the lock so that two threads that both saw null still
                    // construct only one manager.
                    manager = instance;
                    if (manager == null) {
                        // Uses the application context so the long-lived manager keeps no
                        // reference to the caller's own context.
                        manager = new GameViewManager(context.getApplicationContext());
                        instance = manager;
                    }
                }
            }
            return manager;
        }
    }

    public final Context appContext;

    public final OverlayCoordinator coordinator;

    public final DirectionConfigProcessor directionConfig;

    public final PokerGameState gameState;
    public int counter;
    public final MutableStateFlow<Boolean> overlayStarted;
    /**
     * Read by logOverlayStart, which returns early while this is false; hideOverlay sets it back
     * to false.
     */
    public final MutableStateFlow<Boolean> overlayVisible;
    /**
     * Set true by startRecording and onRecordingActive, and false by stopRecording and
     * closeFloatingWindow.
     */
    public final MutableStateFlow<Boolean> recordingActive;
    /**
     * Pairs the direction config's dynamic show cards with a fresh target map; hideOverlay pushes
     * an empty snapshot through it when the overlay closes.
     */
    public final DataStore showCardsHolder;
    public final MutableStateFlow<Object> stateFlow;
    /**
     * Read-only view of stateFlow for outside readers; both start at null.
     */
    public final StateFlow<Object> stateFlowReader;
    public final MutableStateFlow<GameViewStatus> viewState;
    /**
     * Built from a parentless Job plus the main dispatcher, so the launched coroutines run on the
     * main thread and no other scope's job cancels them.
     */
    public final CoroutineScope scope;

    /**
     * Insertion-ordered map from five seats to their small-window ids. Its order sets the fallback
     * offsets and the order in which showSixPlayerOverlay shows windows, and hideOverlay hides
     * every value.
     */
    public final LinkedHashMap positionViewIds;
    /**
     * Id of the main window in six-player mode; hideOverlay hides it alongside "game_view".
     */
    public final String sixPlayerViewId = "game_view_six";

    public GameViewManager(Context appContext) {
        super();
        this.appContext = appContext;
        // The shared game state, coordinator and direction config are fetched first, because the
        // show-cards holder below reads the direction config and the coroutines launched at the
        // end receive this manager.
        this.gameState = PokerGameState.Companion.getInstance(appContext);
        this.coordinator = OverlayCoordinator.instance;
        this.directionConfig = DirectionConfigProcessor.Companion.getInstance(appContext);
        this.viewState = StateFlowKt.MutableStateFlow(GameViewStatus.IDLE);
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
        this.stateFlowReader = FlowKt.asStateFlow(this.stateFlow);
        DynamicShowCards dsc = this.directionConfig.getDynamicShowCards();
        final DataStore holder = new DataStore();
        holder.source = dsc;
        holder.target = new LinkedHashMap();
        this.showCardsHolder = holder;
        this.overlayVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.recordingActive = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.overlayStarted = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        CompletableJob job = JobKt.Job(null);
        MainCoroutineDispatcher md = Dispatchers.getMain();
        CoroutineContext ctx = CoroutineContext.Element.DefaultImpls.plus(job, md);

        scope = CoroutineScopeKt.CoroutineScope(ctx);
        LinkedHashMap map = new LinkedHashMap();
        // Two parallel arrays paired by index, so seat k maps to window id k; the LinkedHashMap
        // keeps this order.
        PlayerPosition[] posEntries = new PlayerPosition[] {
                PlayerPosition.LEFT2,
                PlayerPosition.LEFT1,
                PlayerPosition.OPPOSITE,
                PlayerPosition.RIGHT1,
                PlayerPosition.RIGHT2
        };
        String[] idEntries = new String[] {
                "six_player_left2",
                "six_player_left1",
                "six_player_opposite",
                "six_player_right1",
                "six_player_right2"
        };
        for (int i = 0; i < posEntries.length; i++) {
            map.put(posEntries[i], idEntries[i]);
        }
        this.positionViewIds = map;

        // Launched last, after every field is assigned, because each coroutine receives this
        // manager. They are dispatched through the main dispatcher, so none of them runs inside
        // this constructor.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCardsRecordingSync(this, null));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GameStateSyncLambda(this, null));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OverlayStateSync(this, null));

        Logger2 log = AppLogger.logger;
        log.info("🎮 [GameViewManager] 已初始化");
    }

    /**
     * Static manual reset. The analytics event is best effort, then the diagnostic collector marks
     * the reset and PokerGameController resets the game. If marking or the controller reset
     * throws, gameState.resetGameState runs instead, so a failure in markReset also skips the
     * controller reset.
     */
    public static final void resetGame2(GameViewManager gvManager, Context context) {
        try {
            Analytics.trackEvent("Game_Manual_Reset", null);
        } catch (Exception _ignored) {
        }
        try {
            DiagnosticCollector rc = DiagnosticCollector.forContext(context);
            rc.markReset("manual_game_reset");
            PokerGameController pgController = PokerGameController.Companion.getInstance(context);
            pgController.resetGame();
        } catch (Exception _fallback) {
            gvManager.gameState.resetGameState();
        }
    }

    /**
     * Sends the overlay-start analytics event only when all of these hold: the overlay is visible,
     * at least one floating window is visible, the capture state is "recording_active", a session
     * id exists, and the session's stored host mode differs from the current one. Example: on a
     * first call with usesAccessibility still null and no accessibility host, null differs from
     * false, so false is stored, the state is persisted and the event goes out. A repeat call
     * finds false equal to false and returns.
     */
    public final void logOverlayStart() {
        boolean visible = ((Boolean) overlayVisible.getValue()).booleanValue();
        if (!visible) return;
        int total = FloatingWindowRegistry.countVisibleWindows();
        if (total == 0) return;
        boolean a11yActive = FloatingWindowRegistry.accessibilityHost != null;
        // Name and mode are read before any lock is taken, so the locked section touches only the
        // capture and session state.
        String gameName = (String) gameState.getGameName().getValue();
        String gameMode = (String) gameState.getGameMode().getValue();
        String sessionId;
        // Takes CaptureStateStore.lock first and the session lock second. Other code taking both must
        // use the same order.
        synchronized (CaptureStateStore.lock) {
            if (!"recording_active".equals(CaptureStateStore.state)) {
                return;
            }
            ObservabilityContextStore rs = CaptureStateStore.sessionTracker;
            if (rs == null) {
                return;
            }
            Object mutex = rs.lock;
            synchronized (mutex) {
                sessionId = rs.recordingSessionId;
                if (sessionId == null) {
                    return;
                }
                // The boxed a11yActive is compared with Objects.equals, so a stored null always
                // counts as a change.
                Object prevA11y = rs.usesAccessibility;
                if (!Objects.equals(prevA11y, a11yActive)) {
                    rs.usesAccessibility = a11yActive;
                } else {
                    // Clearing sessionId marks that nothing changed, and the check after the inner
                    // lock turns this into an early return.
                    sessionId = null;
                }
            }
            if (sessionId == null) {
                return;
            }
            // Persisted before CaptureStateStore.lock is released, so the saved state already
            // holds the new usesAccessibility value when other holders of that lock proceed.
            CaptureStateStore.persistState();
        }
        // The event is sent outside both locks, and any analytics exception is dropped so it never
        // reaches the caller.
        try {
            String hostMode = a11yActive ? "accessibility" : "application";
            Analytics.trackEvent(
                    "Recorder_Overlay_Start_Success",
                    MapsKt.mapOf(
                            new Pair("recording_session_id", sessionId),
                            new Pair("recording_overlay_host", hostMode),
                            new Pair("game_name", gameName),
                            new Pair("game_mode", gameMode)));
        } catch (Exception _ignored) {
        }
    }

    /**
     * Overlay windows are touched only on the main thread. On the main looper the work runs before
     * this returns; otherwise it is posted and runs later.
     */
    public final void startOverlay(final Context context) {
        Logger2 log = AppLogger.logger;
        log.info("🎮 [GameViewManager] 启动悬浮窗");
        Runnable runnable = new DispatchRunnable(6, context, this);
        Looper ml = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        if (Objects.equals(ml, mainLooper)) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Resets the game state before capture starts, so a recording never begins with the previous
     * state. If startCapture throws, the reset has already happened but the recording flags stay
     * unchanged, and the error is logged and rethrown.
     */
    public final void startRecording(final Context context) {
        PokerGameState state = gameState;
        Logger2 log = AppLogger.logger;
        log.info("🎮 [GameViewManager] 开始录制");
        try {
            state.resetGameState();
            ScreenCaptureManager capture = ScreenCaptureManager.Companion.getInstance(context);
            capture.startCapture();
            // Recording is marked in both gameState and recordingActive only after capture has
            // started.
            state.updateRecordingState(true);

            MutableStateFlow<Boolean> ra = recordingActive;
            Boolean trueVal = Boolean.TRUE;
            ra.getClass();
            ra.setValue(trueVal);
            log.success("🎮 [GameViewManager] 录制启动成功");
        } catch (Exception e) {
            Logger2 errLog = AppLogger.logger;
            errLog.error(e, "🎮 [GameViewManager] 启动录制失败");
            throw e;
        }
    }

    public final void showOverlay(final Context context) {
        ConcurrentHashMap windows = FloatingWindowRegistry.windows;
        Set emptySet = SetsKt.emptySet();
        Set pendingIds = FloatingWindowRegistry.pendingWindowIds;
        // Clearing and then adding an empty set leaves no six-player small window marked pending
        // while the single game view is up.
        pendingIds.clear();
        pendingIds.addAll(emptySet);

        String gvId = "game_view";
        // 构建会话配置：
        FloatingWindowConfig.Size wrapSize = FloatingWindowConfig.Size.WrapContent.INSTANCE;

        FloatingWindowConfig gvConfig = new FloatingWindowConfig(
                gvId,
                wrapSize,
                wrapSize,
                WindowPosition.CenterStart.INSTANCE,
                WindowPosition.CenterStart.INSTANCE,
                WindowPosition.CenterStart.INSTANCE,
                12.0f,
                -14277082,
                1.0f,
                true,
                20,
                true,
                null,
                8326144
        );

        // 创建悬浮窗容器并设置内容：
        FloatingWindowContainer gvContainer = FloatingWindowRegistry.getOrCreateWindow(gvConfig);
        // The composable content receives the context, its own container and this manager. Content
        // is set before showWindow, so the window appears with its content in place.
        Function2 gvContent = ComposableLambdaKt.composableLambdaInstance(-1095915962, true,
                new GameViewContent(context, gvContainer, this));
        gvContainer.setContent(gvContent);
        FloatingWindowRegistry.showWindow(gvConfig.id);
        AppLogger.logger.success("🎮 [GameViewManager] 悬浮窗已启动 (GameViewCoordinatorContent)");
    }

    /**
     * Opens the six-player layout: a main window plus one small window per entry of
     * positionViewIds. All five small ids are marked pending before any window is created or
     * shown.
     */
    public final void showSixPlayerOverlay(final Context context) {
        ConcurrentHashMap windows = FloatingWindowRegistry.windows;
        LinkedHashMap positionToView = positionViewIds;
        Set allIds = CollectionsKt.toSet(positionViewIds.values());
        Set pendingIds = FloatingWindowRegistry.pendingWindowIds;
        pendingIds.clear();
        pendingIds.addAll(allIds);
        String gvSixId = sixPlayerViewId;
        FloatingWindowConfig.Size wrapSize = FloatingWindowConfig.Size.WrapContent.INSTANCE;
        FloatingWindowConfig gvSixConfig = new FloatingWindowConfig(gvSixId,
                wrapSize,
                wrapSize,
                WindowPosition.CenterStart.INSTANCE,
                WindowPosition.CenterStart.INSTANCE,
                WindowPosition.CenterStart.INSTANCE,
                12.0f,
                -14277082,
                1.0f,
                true,
                20,
                true,
                null,
                8326144
        );
        FloatingWindowContainer gvSixContainer = FloatingWindowRegistry.getOrCreateWindow(gvSixConfig);
        Function2 gvSixContent = ComposableLambdaKt.composableLambdaInstance(-584315894, true,
                new GameViewContent(context, this, gvSixContainer));
        gvSixContainer.setContent(gvSixContent);

        // Active anchors keyed by seat, holding relative x and y as screen fractions. Seats
        // missing from this map fall back to staggered default positions.
        Map anchors = directionConfig.getActiveAndroidOrigins();
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Logger2 log = AppLogger.logger;
        log.info("🎮 [GameViewManager] 6人模式锚点: origins.size=" + anchors.size() + ", screen=" + screenWidth + "x" + screenHeight);
        // This loop only logs each anchor; the placement loop below looks anchors up by seat.
        Iterator mIt = anchors.entrySet().iterator();
        while (mIt.hasNext()) {
            Map.Entry entry = (Map.Entry) mIt.next();
            PlayerPosition key = (PlayerPosition) entry.getKey();
            AndroidOrigin player = (AndroidOrigin) entry.getValue();
            Logger2 log0 = AppLogger.logger;
            double relX0 = player.getRelativeX();
            double relY0 = player.getRelativeY();
            log0.info("🎮 [GameViewManager] " + key + " -> relativeX=" + relX0 + ", relativeY=" + relY0);
        }
        List windowIds = new ArrayList();
        Set mappingEntries = positionToView.entrySet();
        int index = 0;
        for (Object item : mappingEntries) {
            // i is the 1-based seat number used for the fallback offset, and index advances before
            // the entry is processed.
            int i = index + 1;
            // Guards the counter against int overflow; with five entries it never goes negative.
            if (index < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
            Map.Entry mapping = (Map.Entry) item;
            index = i;
            Object position = mapping.getKey();
            PlayerPosition playerPos = (PlayerPosition) position;
            Object viewId = mapping.getValue();
            String smallWindowId = (String) viewId;
            AndroidOrigin origin = (AndroidOrigin) anchors.get(playerPos);
            WindowPosition offsetCoordinates;
            RelativeAnchor anchorSpec;
            if (origin != null) {
                double relX = origin.getRelativeX();
                // The pixel offset is the screen size times the relative coordinate, truncated. A
                // 1080x2400 screen with relativeX 0.25 and relativeY 0.5 gives (270, 1200).
                int x = (int) (dm.widthPixels * relX);
                double relY = origin.getRelativeY();
                int y = (int) (dm.heightPixels * relY);
                Logger2 log2 = AppLogger.logger;
                double originX = origin.getRelativeX();
                double originY = origin.getRelativeY();
                log2.info("🎮 [GameViewManager] " + playerPos + " 窗口位置: (" + x + ", " + y + "), 相对锚点: (" + originX + ", " + originY + ")");
                offsetCoordinates = new WindowPosition.Offset(x, y);
                // The RelativeAnchor carries the same fractions, so the window keeps both the
                // pixel offset and the fractions it came from.
                anchorSpec = new RelativeAnchor(origin.getRelativeX(), origin.getRelativeY(), false);
            } else {
                Logger2 log3 = AppLogger.logger;
                log3.warn("🎮 [GameViewManager] " + playerPos + " 未找到锚点，使用默认位置");
                // 按序号错开默认位置
                int fallbackOffset = 20 + (i - 1) * 48 / 2;
                offsetCoordinates = new WindowPosition.Offset(fallbackOffset, fallbackOffset);
                anchorSpec = null;
            }
            String smallId = smallWindowId;
            FloatingWindowConfig smallConfig = new FloatingWindowConfig(
                    smallId,
                    wrapSize,
                    new FloatingWindowConfig.Size.Fixed(34),
                    offsetCoordinates,
                    null,
                    null,
                    6.0f,
                    -14277082,
                    1.0f,
                    false,
                    0,
                    true,
                    anchorSpec,
                    4156464
            );
            FloatingWindowContainer smallContainer = FloatingWindowRegistry.getOrCreateWindow(smallConfig);
            Function2 smallContent = ComposableLambdaKt.composableLambdaInstance(1765551167, true,
                    new PlayerWindowContent(context, playerPos, smallContainer, 0));
            smallContainer.setContent(smallContent);

            // Ids are collected so that the small windows are shown only after the main six-player
            // window.
            windowIds.add(smallId);
        }
        ConcurrentHashMap allWindows = FloatingWindowRegistry.windows;
        // The main window is shown first, then the small windows in positionViewIds order.
        FloatingWindowRegistry.showWindow(gvSixConfig.id);
        Iterator idIterator = windowIds.iterator();
        while (idIterator.hasNext()) {
            String windowId = (String) idIterator.next();
            FloatingWindowRegistry.showWindow(windowId);
            Logger2 log4 = AppLogger.logger;
            log4.info("🎮 [GameViewManager] 显示小窗口: " + windowId);
        }
        Configuration config = context.getResources().getConfiguration();
        int orientation = config.orientation;
        // The started flag is handed to the registry before updateVisibility, which receives the
        // orientation and the started flag together.
        boolean gameStarted = ((Boolean) gameState.isGameStarted().getValue()).booleanValue();
        FloatingWindowRegistry.setGameStarted(gameStarted);

        Logger2 log5 = AppLogger.logger;
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; every other value is logged as
        // portrait.
        String orientationStr = (orientation == 2) ? "横屏" : "竖屏";
        String startedStr = gameStarted ? "已开始" : "未开始";
        log5.info("🎮 [GameViewManager] 当前屏幕方向: " + orientationStr + ", 游戏状态: " + startedStr);

        FloatingWindowRegistry.updateVisibility(orientation, gameStarted);
        AppLogger.logger.success("🎮 [GameViewManager] 6人模式悬浮窗已启动");
    }

    /**
     * Closes every overlay window, whether showOverlay or showSixPlayerOverlay opened it. Show
     * cards are cleared with an empty snapshot first, then the pending set is emptied, the windows
     * are hidden, and last both overlayVisible and the coordinator's overlayShown go false. If any
     * step throws, the later steps are skipped and the flags can stay true; the error is logged
     * and rethrown.
     */
    public final void hideOverlay(final Context ctx) {
        AppLogger.logger.info("🎮 [GameViewManager] 停止悬浮窗");
        try {
            DataStore holder = showCardsHolder;

            DynamicShowCardSnapshot clear = new DynamicShowCardSnapshot(
                    );
            holder.syncShowCards(clear, false);

            ConcurrentHashMap allWindows0 = FloatingWindowRegistry.windows;
            Set emptySet0 = SetsKt.emptySet();
            Set pendingIds = FloatingWindowRegistry.pendingWindowIds;
            ((java.util.Collection) pendingIds).clear();
            ((java.util.Collection) pendingIds).addAll((java.util.Collection) emptySet0);

            FloatingWindowRegistry.hideWindow("game_view");
            FloatingWindowRegistry.hideWindow(sixPlayerViewId);
            Collection smallWindowIds = positionViewIds.values();

            Iterator mIt = smallWindowIds.iterator();
            while (mIt.hasNext()) {
                Object wid = mIt.next();
                String windowId = (String) wid;
                ConcurrentHashMap allWindows = FloatingWindowRegistry.windows;

                FloatingWindowRegistry.hideWindow(windowId);
            }
            MutableStateFlow<Boolean> visFlow = overlayVisible;
            Boolean falseVal = Boolean.FALSE;
            visFlow.getClass();

            visFlow.setValue(falseVal);
            // This flag belongs to the shared OverlayCoordinator.instance, so every user of that
            // coordinator also sees the overlay as closed.
            MutableStateFlow<Boolean> startFlow = coordinator.overlayShown;
            startFlow.getClass();

            startFlow.setValue(falseVal);
            AppLogger.logger.success("🎮 [GameViewManager] 悬浮窗已停止");
        } catch (Exception err) {
            Logger2 log8 = AppLogger.logger;
            log8.error(err, "🎮 [GameViewManager] 停止悬浮窗失败");
            throw err;
        }
    }

    /**
     * Called by ScreenCaptureService once its session is marked "recording_active": the flag is
     * set and the overlay start event is sent if the overlay is showing.
     */
    public final void onRecordingActive() {
        recordingActive.setValue(Boolean.TRUE);
        logOverlayStart();
    }

    /**
     * Called by ScreenCaptureService when its session ends: the overlay windows close on the main
     * looper.
     */
    public final void closeFloatingWindow(final Context context) {
        // Cleared at once on the calling thread, so recordingActive is false even while the hide
        // is still queued on the main looper.
        recordingActive.setValue(Boolean.FALSE);
        Runnable runnable = () -> hideOverlay(context);
        if (Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Stops capture before clearing the recording state. If stopCapture throws, gameState and
     * recordingActive still report recording, and the error is logged and rethrown.
     */
    public final void stopRecording(final Context context) {
        Logger2 log = AppLogger.logger;
        log.info("🎮 [GameViewManager] 停止录制");
        try {
            ScreenCaptureManager capture = ScreenCaptureManager.Companion.getInstance(context);
            capture.stopCapture();

            gameState.updateRecordingState(false);

            MutableStateFlow<Boolean> flow = recordingActive;
            Boolean falseVal = Boolean.FALSE;
            flow.getClass();
            flow.setValue(falseVal);
            log.success("🎮 [GameViewManager] 录制停止成功");
        } catch (Exception err) {
            Logger2 log2 = AppLogger.logger;
            log2.error(err, "🎮 [GameViewManager] 停止录制失败");
            throw err;
        }
    }
}
