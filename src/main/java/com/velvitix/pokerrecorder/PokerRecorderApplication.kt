/*
 * Application class for the recorder app. Hilt injects its fields and a lazily resolved registry
 * supplies the rest. onCreate installs a crash handler and decides between the main process and
 * any other process; only the main process goes on to wire analytics, register ordered network
 * dependencies, restore the saved login, set up the overlay, preference holders and diagnostics,
 * and start app-wide collectors that turn session and network events into dialogs. A separate
 * one-shot entry, initializeForegroundRuntimeOnce, prepares the Lua engine and local models and
 * registers foreground and network-recovery hooks that refresh the remote model. It also shows the
 * update and network dialogs, parking update info in public fields when no activity is tracked.
 */
package com.velvitix.pokerrecorder

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.work.Configuration
import com.velvitix.pokerrecorder.di.AppInjectionRegistry
import com.velvitix.pokerrecorder.di.AppLateInitEntryPoint
import com.velvitix.pokerrecorder.lua.LuaNativeAPI
import com.velvitix.pokerrecorder.network.model.version.VersionInfo
import com.velvitix.pokerrecorder.service.AppIconManager
import com.velvitix.pokerrecorder.service.CardRecordingStateManager
import com.velvitix.pokerrecorder.service.GameConfiguration
import com.velvitix.pokerrecorder.service.GameConfigurationBootstrapper
import com.velvitix.pokerrecorder.service.InferenceEngineManager
import com.velvitix.pokerrecorder.service.ModelCachePreloader
import com.velvitix.pokerrecorder.service.ModelCenterLogger
import com.velvitix.pokerrecorder.service.ModelCenterManager
import com.velvitix.pokerrecorder.service.ModelFreshnessForegroundController
import com.velvitix.pokerrecorder.service.ModelFreshnessNetworkRecoveryController
import com.velvitix.pokerrecorder.service.NetworkDependencyManager
import com.velvitix.pokerrecorder.service.PokerGameController
import com.velvitix.pokerrecorder.service.PokerGameState
import com.velvitix.pokerrecorder.service.SelectionCompletionForegroundController
import com.velvitix.pokerrecorder.service.UserPreferencesManager
import com.reyun.plugin.oaid.GetOaidManager
import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp
import java.util.Collections
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.ActivityTracker
import unnamed.Analytics
import unnamed.AnalyticsManager
import unnamed.AnalyticsRepository
import unnamed.AppActivityLifecycleCallbacks
import unnamed.AppLogger
import unnamed.AppUpdateCheckCoroutine
import unnamed.AuthManager
import unnamed.AuthState
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastHelper
import unnamed.ChannelResolver
import unnamed.CommonConfigCoroutine
import unnamed.CommonConfigForegroundRefreshCoroutine
import unnamed.CommonConfigRefreshCoroutine
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.DeviceIdCoroutine
import unnamed.ServiceLocator as DiagnosticsEntryPoint
import unnamed.DiagnosticsRestoreCoroutine
import unnamed.DiagnosticsSyncCoroutine
import unnamed.FloatingWindowManager
import unnamed.FloatingWindowRegistry
import unnamed.ForceUpdateDialogComposeLambda
import unnamed.ForegroundRefreshController
import unnamed.GlobalHolders
import unnamed.IconCacheWarmupCoroutine
import unnamed.LifecycleCallbackGuard
import unnamed.LoadSavedUserCoroutine
import unnamed.LoginStatus
import unnamed.LoginSuccessReceiver
import unnamed.LuaScriptEngine
import unnamed.NetworkDialogComposeLambda
import unnamed.NetworkAuthHandler
import unnamed.SessionManager
import unnamed.AuthRepository as NetworkService
import unnamed.PhoneAuthManager
import unnamed.OaidInitLambda
import unnamed.OaidManager
import unnamed.ObservabilityContextStore
import unnamed.ObservabilityLogger
import unnamed.OverlayComposableLambda as OptionalUpdateDialogComposeLambda
import android.provider.Settings as OverlayPermission
import unnamed.PackedRecognitionPipeline
import unnamed.PendingUploadsCoroutine
import unnamed.PreferenceHolder
import unnamed.PreferencesSyncCoroutine
import unnamed.ProcessMode
import unnamed.RecognitionRuntime
import unnamed.ResourceHolder
import unnamed.RetryHelper
import unnamed.SecurityChecker
import unnamed.SlsTree
import unnamed.SolarEngineCoroutine
import unnamed.SurveyPrefs
import timber.log.Timber.Tree as TimberTree
import unnamed.AIRecordTutorialAttributionManager as TutorialAttribution
import unnamed.TutorialPrefs
import unnamed.UserAttributeManager
import unnamed.UserInfo

/**
 * 应用程序主类，负责应用级别的初始化工作
 * 包括全局组件初始化、安全检查、配置管理等
 */
@HiltAndroidApp
class PokerRecorderApplication : Hilt_PokerRecorderApplication(), Configuration.Provider, RecognitionRuntime {

    // ==================== 版本检查相关状态 ====================

    @JvmField
    var pendingForceUpdateInfo: VersionInfo? = null

    /**
     * Both pending fields receive the VersionInfo that a show…Dialog call got while
     * ActivityTracker had no current activity. A later call overwrites an earlier one, and nothing
     * in this class reads them back or clears them.
     */
    @JvmField
    var pendingOptionalUpdateInfo: VersionInfo? = null

    /**
     * Set to true only after show() returns, and showForceUpdateDialog returns early while it is
     * true. This class has no code that sets it back to false.
     */
    @JvmField
    var isForceUpdateDialogShowing = false
    var isOtherDeviceDialogShowing = false
    /**
     * showNetworkDisconnectedDialog only writes false here, in its failure path. It does not set
     * the flag when a dialog is shown.
     */
    @JvmField
    var isNetworkDialogShowing = false
    /**
     * Guards showOptionalUpdateDialog against stacking a second dialog. It becomes true after
     * show() and is put back to false when building or showing the dialog throws.
     */
    @JvmField
    var isOptionalUpdateDialogShowing = false
    @JvmField
    var hasPerformedForceUpdateCheck = false

    /**
     * 获取版本检查SharedPreferences
     */
    fun getVersionPrefs(): SharedPreferences =
        getSharedPreferences("version_prefs", MODE_PRIVATE)

    @Inject lateinit var networkService: NetworkService

    @Inject lateinit var securityManager: SecurityChecker

    @Inject lateinit var analyticsManager: AnalyticsManager

    @Inject lateinit var analyticsRepository: AnalyticsRepository

    @Inject lateinit var timber: TimberTree

    @Inject lateinit var authManager: AuthManager

    /**
     * Handed to ObservabilityLogger in onCreate before the first "app_started" event is logged.
     */
    @Inject lateinit var observabilityContextStore: ObservabilityContextStore

    /**
     * Built when the Application object is constructed, but it only starts receiving after
     * registerAuthStateBridges puts it on the local broadcast manager.
     */
    private val loginSuccessReceiver = LoginSuccessReceiver(this)

    /**
     * Resolved on demand through an entry point, not injected. Every reader in this class calls
     * ensureLateRegistry first, because reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lateRegistry: AppInjectionRegistry
    /**
     * Two methods assign it: restorePersistedGameConfigurationForStartup and
     * initializeModelCachePreloader. Both store the same ModelCachePreloader.getInstance
     * singleton. The public getters check isInitialized so that they stay callable before either
     * method has run.
     */
    private lateinit var modelCachePreloader: ModelCachePreloader
    /**
     * A non-null value in each of these four controller fields means the matching register method
     * has already run, and each register method uses that to return early.
     */
    private var modelFreshnessForegroundController: ModelFreshnessForegroundController? = null
    private var modelFreshnessNetworkRecoveryController: ModelFreshnessNetworkRecoveryController? = null
    private var selectionCompletionForegroundController: SelectionCompletionForegroundController? = null
    private var commonConfigForegroundRefreshController: ForegroundRefreshController? = null
    /**
     * Set before the chain runs, so a failure partway through initializeForegroundRuntimeOnce is
     * not retried by a later call.
     */
    private var foregroundRuntimeStarted: Boolean = false
    /**
     * Captured when the Application instance is constructed, which is earlier than onCreate.
     */
    val appStartTimeMs: Long = System.currentTimeMillis()

    /**
     * Idempotent: the entry point is asked for its AppInjectionRegistry only the first time. Later
     * calls see the initialized property and do nothing.
     */
    fun ensureLateRegistry() {
        if (!::lateRegistry.isInitialized) {
            lateRegistry =
                EntryPoints.get(this, AppLateInitEntryPoint::class.java)
                    .appInjectionRegistry()
        }
    }

    /**
     * Each call opens a new main-thread scope that is not tied to any lifecycle. It runs the
     * update check with this application passed in both argument positions.
     */
    fun checkForceUpdateOnLaunch() {
        CoroutineScope(Dispatchers.Main).launch {
            AppUpdateCheckCoroutine(this@PokerRecorderApplication, this@PokerRecorderApplication)()
        }
    }

    /**
     * Fire-and-forget refresh on the IO dispatcher. Any result or failure is handled inside
     * CommonConfigRefreshCoroutine, not here.
     */
    fun refreshCommonConfigAfterLogin() {
        CoroutineScope(Dispatchers.IO).launch {
            CommonConfigRefreshCoroutine(this@PokerRecorderApplication)()
        }
    }

    /**
     * isMnnSingleImageStressMode always returns false, so only foregroundRuntimeStarted guards
     * this method. The order of the steps matters. The local chain assigns the preloader and
     * starts the local preload first. The broadcast receiver is registered next. A logged-in
     * user's remote preload is then queued on that same preloader. The three foreground and
     * network hooks are registered last.
     */
    fun initializeForegroundRuntimeOnce() {
        if (foregroundRuntimeStarted || isMnnSingleImageStressMode()) return
        foregroundRuntimeStarted = true

        // Restoring comes before initializeModelCachePreloader because the restore marks the
        // preloader as RESTORING_GAME_CONFIG and writes the platform, mode, players and decks into
        // PokerGameState before the local preload starts.
        initializeEarlyLocalRuntimeChain()
        registerAuthStateBridges()
        // "restored_session" only ends up in the log line of queueRemoteModelPreloadIfLoggedIn. It
        // does not change what is queued.
        queueRemoteModelPreloadIfLoggedIn("restored_session")
        registerModelFreshnessForegroundRefresh()
        registerModelFreshnessNetworkRecovery()
        registerSelectionCompletionForegroundHook()
    }

    /**
     * Runs three stages: game-config restore with preloader start, the Lua engine, and the
     * preprocess script preload. Each stage catches its own exceptions, so a Lua failure does not
     * stop the pipeline preload and vice versa. LuaNativeAPI.appContext is set before the engine
     * is created.
     */
    private fun initializeEarlyLocalRuntimeChain() {
        restorePersistedGameConfigurationForStartup()
        LuaNativeAPI.appContext = applicationContext
        initializeModelCachePreloader(startLocalPreload = true)
        AppLogger.info("启动早期本地模型准备已启动")

        try {
            // Double-checked creation. The unlocked read is the fast path, and the second read
            // under LuaScriptEngine.lock ensures that two racing threads create at most one
            // engine. initialize() is called on whichever instance wins.
            val luaEngine = LuaScriptEngine.instance ?: synchronized(LuaScriptEngine.lock) {
                LuaScriptEngine.instance
                    ?: LuaScriptEngine(applicationContext).also { LuaScriptEngine.instance = it }
            }
            luaEngine.initialize()
            AppLogger.info("✅ Lua 脚本引擎初始化完成")
        } catch (e: Exception) {
            AppLogger.error(e, "Lua 脚本引擎初始化失败")
        }

        try {
            // Two layers of handling. If ensureLoaded throws, runCatching logs a warning and
            // yields false, so the log reads "false". Only a failure in getInstance or
            // preprocessScript itself reaches the outer catch.
            val pipeline = PackedRecognitionPipeline.getInstance(this)
            val preprocessReady = runCatching {
                pipeline.preprocessScript().ensureLoaded(null)
            }.onFailure {
                    AppLogger.warnWithThrowable(it, "[PackedPipeline] preload bundled preprocess lua failed")
                }
                .getOrDefault(false)
            AppLogger.info("启动早期 preprocess Lua 预加载结果: $preprocessReady")
        } catch (e: Exception) {
            AppLogger.error(e, "启动早期 preprocess Lua 预加载失败")
        }
    }

    /**
     * Always false, so the early return in initializeForegroundRuntimeOnce depends only on
     * foregroundRuntimeStarted.
     */
    private fun isMnnSingleImageStressMode(): Boolean = false

    /** 初始化缓存预加载器 */
    private fun initializeModelCachePreloader(
        startLocalPreload: Boolean = false,
    ) {
        // Takes the preloader singleton, adds a listener that turns every PreloadStatus into one
        // log line, then starts a preload. startLocalPreload = true, which is what
        // initializeEarlyLocalRuntimeChain passes, selects startLocalPreloadAsync. Otherwise the
        // full startPreloadAsync runs.
        try {
            modelCachePreloader = ModelCachePreloader.getInstance(this)
            modelCachePreloader.addStatusListener { status ->
                when (status) {
                    ModelCachePreloader.PreloadStatus.IDLE ->
                        AppLogger.info("🔄 Startup model preparation: Idle")
                    ModelCachePreloader.PreloadStatus.RESTORING_GAME_CONFIG ->
                        AppLogger.debug("🧩 Startup model preparation: Restoring persisted game configuration")
                    ModelCachePreloader.PreloadStatus.RESOLVING_MODEL ->
                        AppLogger.debug("🔎 Startup model preparation: Resolving latest model selection")
                    ModelCachePreloader.PreloadStatus.DOWNLOADING_MODEL ->
                        AppLogger.debug("📦 Startup model preparation: Preparing remote model artifacts")
                    ModelCachePreloader.PreloadStatus.INITIALIZING_ENGINE ->
                        AppLogger.debug("⚙️ Startup model preparation: Initializing inference engine")
                    ModelCachePreloader.PreloadStatus.WARMING_UP ->
                        AppLogger.debug("🔥 Startup model preparation: Running MNN OpenCL warmup")
                    // Both ready states attach ModelCenterManager's last resolve-run summary to
                    // the log. "unavailable" is used when no snapshot exists yet.
                    ModelCachePreloader.PreloadStatus.READY_BUNDLED -> {
                        val resolveRun = ModelCenterManager.getInstance(this)
                            .lastResolveRunSnapshot?.logSummary() ?: "unavailable"
                        AppLogger.debug("✅ Startup model preparation: Bundled engine ready; resolveRun=[$resolveRun]")
                    }
                    ModelCachePreloader.PreloadStatus.READY_REMOTE -> {
                        val resolveRun = ModelCenterManager.getInstance(this)
                            .lastResolveRunSnapshot?.logSummary() ?: "unavailable"
                        AppLogger.debug(
                            "✅ Startup model preparation: Production engine ready; READY_REMOTE describes runtime source only; resolveRun=[$resolveRun]",
                        )
                    }
                    ModelCachePreloader.PreloadStatus.FAILED_FALLBACK_TO_BUNDLED ->
                        AppLogger.warn("⚠️ Startup model preparation: Remote prepare failed, fallback remains bundled")
                }
            }
            if (startLocalPreload) {
                modelCachePreloader.startLocalPreloadAsync()
            } else {
                modelCachePreloader.startPreloadAsync()
            }
        } catch (e: Exception) {
            AppLogger.error(e, "Failed to initialize model cache preloader")
        }
    }

    /**
     * Returns null until a restore or preloader initialization has assigned the field, instead of
     * throwing.
     */
    fun getModelCachePreloader(): ModelCachePreloader? =
        if (::modelCachePreloader.isInitialized) modelCachePreloader else null

    /**
     * Callers that ask before the foreground runtime started get IDLE, the same value an idle
     * preloader reports.
     */
    fun getModelPreloadStatus(): ModelCachePreloader.PreloadStatus =
        if (::modelCachePreloader.isInitialized) {
            modelCachePreloader.currentStatus
        } else {
            ModelCachePreloader.PreloadStatus.IDLE
        }

    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent inside this process with the
     * LOGIN_SUCCESS action reach loginSuccessReceiver. A failure is logged and startup continues.
     */
    private fun registerAuthStateBridges() {
        try {
            BroadcastHelper.getInstance(this)
                .registerReceiver(
                    loginSuccessReceiver,
                    IntentFilter("com.velvitix.pokerrecorder.LOGIN_SUCCESS"),
                )
            AppLogger.info("认证状态桥接已注册")
        } catch (e: Exception) {
            AppLogger.error(e, "注册认证状态桥接失败")
        }
    }

    /**
     * Any exception while reading the login state counts as logged out. The remote model
     * preparation then stays on the bundled model.
     */
    fun isUserLoggedInForRemoteModelPreload(): Boolean =
        try {
            authManager.isLoggedIn()
        } catch (e: Exception) {
            AppLogger.warnWithThrowable(e, "读取登录状态失败，启动阶段远端模型准备将保持 bundled")
            false
        }

    /**
     * For a logged-in user this asks the preloader to retryPreload. A logged-out user gets nothing
     * queued, and a failure is only logged.
     */
    private fun queueRemoteModelPreloadIfLoggedIn(triggerReason: String) {
        if (isUserLoggedInForRemoteModelPreload()) {
            try {
                ModelCachePreloader.getInstance(this).retryPreload()
                AppLogger.debug("已登录用户排队远端模型准备: reason=$triggerReason")
            } catch (e: Exception) {
                AppLogger.error(e, "已登录用户排队远端模型准备失败: reason=$triggerReason")
            }
        }
    }

    /**
     * The controller receives functions instead of values, so every app-foreground event reads
     * fresh state: login, preloader status, the current selection's source, and whether a preload
     * job is running. It then calls checkFreshness with reason "app_foreground".
     */
    private fun registerModelFreshnessForegroundRefresh() {
        if (modelFreshnessForegroundController != null) {
            return
        }
        val controller =
            ModelFreshnessForegroundController(
                CoroutineScope(Dispatchers.IO),
                { isUserLoggedInForRemoteModelPreload() },
                { ModelCachePreloader.getInstance(this).currentStatus },
                { ModelCenterManager.getInstance(this).getCurrentSelection()?.response?.selectionSource },
                { ModelCachePreloader.getInstance(this).hasActivePreloadJob() },
                { ModelCachePreloader.getInstance(this).checkFreshness("app_foreground") },
                { result -> AppLogger.debug("Model foreground freshness result=$result") },
            )
        // ProcessLifecycleOwner reports app-wide foreground and background. Adding observers to
        // its lifecycle must happen on the main thread, which applies to every register method
        // here.
        controller.register(ProcessLifecycleOwner.get().lifecycle)
        modelFreshnessForegroundController = controller
    }

    /**
     * On each app-foreground event the controller asks InferenceEngineManager to request selection
     * completion with reason "app_foreground". The work runs in its IO scope.
     */
    private fun registerSelectionCompletionForegroundHook() {
        if (selectionCompletionForegroundController != null) {
            return
        }
        val controller =
            SelectionCompletionForegroundController(
                CoroutineScope(Dispatchers.IO),
            ) {
                InferenceEngineManager.getInstance(this)
                    .requestSelectionCompletionFromForeground("app_foreground")
            }
        controller.register(ProcessLifecycleOwner.get().lifecycle)
        selectionCompletionForegroundController = controller
    }

    /**
     * Unlike the other controllers, this one exposes an observer that is added directly. Its
     * callback only logs whether the common-config refresh on foreground succeeded.
     */
    private fun registerCommonConfigForegroundRefresh() {
        if (commonConfigForegroundRefreshController != null) {
            return
        }
        val controller =
            ForegroundRefreshController(
                CoroutineScope(Dispatchers.IO),
                CommonConfigForegroundRefreshCoroutine(this),
            ) { refreshed ->
                if (refreshed) {
                    AppLogger.info("🌐 应用进入前台后已刷新 common-config")
                } else {
                    AppLogger.warn("🌐 应用进入前台后刷新 common-config 失败")
                }
            }
        ProcessLifecycleOwner.get().lifecycle.addObserver(controller.observer)
        commonConfigForegroundRefreshController = controller
    }

    /**
     * Needs lateRegistry for the network monitor, so ensureLateRegistry runs first. The controller
     * is started directly instead of through a lifecycle, and it calls checkFreshness with reason
     * "network_recovered" for logged-in users.
     */
    private fun registerModelFreshnessNetworkRecovery() {
        if (modelFreshnessNetworkRecoveryController != null) {
            return
        }
        ensureLateRegistry()
        val controller =
            ModelFreshnessNetworkRecoveryController(
                CoroutineScope(Dispatchers.IO),
                lateRegistry.getNetworkMonitorService().get().isConnected,
                { isUserLoggedInForRemoteModelPreload() },
                { ModelCachePreloader.getInstance(this).checkFreshness("network_recovered") },
                { result -> AppLogger.debug("Model network recovery freshness result=$result") },
            )
        controller.start()
        modelFreshnessNetworkRecoveryController = controller
    }

    /**
     * Marks the preloader as restoring, snapshots the saved preferences, restores them onto a
     * fresh GameConfiguration together with the saved platforms and custom modes, and applies the
     * result to PokerGameState. On any exception the game state keeps its existing configuration.
     */
    private fun restorePersistedGameConfigurationForStartup() {
        try {
            modelCachePreloader =
                ModelCachePreloader.getInstance(this).apply { markRestoringGameConfiguration() }
            val userPreferencesManager = UserPreferencesManager.getInstance(this)
            val platforms = userPreferencesManager.gamePlatforms
            val customModes = userPreferencesManager.customModes
            val snapshot =
                GameConfigurationBootstrapper.snapshotFromPreferences(userPreferencesManager)
            val restoredConfiguration =
                GameConfigurationBootstrapper.restoreConfiguration(
                    GameConfiguration(),
                    snapshot,
                    platforms,
                    customModes,
                )
            GameConfigurationBootstrapper.applyToGameState(
                PokerGameState.getInstance(this),
                restoredConfiguration.configuration,
            )
            AppLogger.debug(
                "启动阶段恢复游戏配置完成: platform=${restoredConfiguration.configuration.gamePlatform}, mode=${restoredConfiguration.configuration.gameMode}, players=${restoredConfiguration.configuration.playerCount}, decks=${restoredConfiguration.configuration.deckCount}, persisted=${restoredConfiguration.hasPersistedConfig}",
            )
        } catch (e: Exception) {
            AppLogger.error(e, "启动阶段恢复游戏配置失败，继续使用默认配置")
        }
    }

    /** Recognition asks the application for the route processors of the active model selection. */
    override fun routeProcessors(): RecognitionRuntime.RouteProcessors =
        RecognitionRuntime.RouteProcessors { route ->
            InferenceEngineManager.getInstance(this).acquireRouteProcessorForBusiness(route)
        }

    /**
     * Implementing Configuration.Provider lets WorkManager take its configuration from the
     * application. The builder sets no options, so WorkManager's defaults apply.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        // Must stay first: the Hilt base class injects the @Inject fields here, and later steps
        // read them.
        super.onCreate()
        // A failed read counts as not agreed. The value is handed to the network dependency
        // manager further down.
        val isPrivacyAgreed = try {
            getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("privacyPolicyAgreed", false)
        } catch (e: Exception) {
            false
        }

        // 全局异常处理
        setupGlobalExceptionHandler()

        // 仅主进程执行用户态/AI 运行时初始化链
        val currentProcess = Application.getProcessName()
        // A null or blank process name is treated as the main process. For example, a process
        // named "com.velvitix.pokerrecorder:remote" differs from packageName and therefore gets
        // MINIMAL_PROCESS_ONLY.
        val isMainProcess = if (currentProcess != null && !currentProcess.isBlank()) {
            packageName == currentProcess
        } else {
            true
        }

        val actualStartupMode = if (isMainProcess) {
            ProcessMode.FULL_USER_RUNTIME
        } else {
            ProcessMode.MINIMAL_PROCESS_ONLY  // 非主进程仅做最小初始化
        }

        // The summary flags use the same rule as above, so summaryStartupMode equals
        // actualStartupMode. They only feed the log text.
        val summaryProcess = Application.getProcessName()
        val summaryIsMain = if (summaryProcess != null && !summaryProcess.isBlank()) {
            packageName == summaryProcess
        } else {
            true
        }
        val summaryStartupMode = if (summaryIsMain) {
            ProcessMode.FULL_USER_RUNTIME
        } else {
            ProcessMode.MINIMAL_PROCESS_ONLY
        }

        val timberSummary = "current=${summaryProcess ?: "unknown"}, " +
            "main=$packageName, " +
            "isMain=$summaryIsMain, " +
            "startupMode=$summaryStartupMode"

        // 仅主进程且尚未种植任何 Tree 时初始化 SLS Timber
        val plantedTrees = synchronized(AppLogger.trees) {
            // Copies the tree list while holding its monitor and then checks the copy. The SLS
            // tree is planted only when nothing is planted yet and this is the main process.
            Collections.unmodifiableList(AppLogger.trees.toList())
        }
        if (plantedTrees.isEmpty() && actualStartupMode == ProcessMode.FULL_USER_RUNTIME) {
            try {
                // 获取 SLS Timber Tree（通过依赖注入获取）
                ensureLateRegistry()
                // The provider is asked twice, once to plant the result as a Timber tree and once
                // to store it as SlsTree in GlobalHolders. Device attributes are uploaded after
                // planting.
                AppLogger.plant(lateRegistry.getSlsTree().get() as TimberTree)
                GlobalHolders.slsTree = lateRegistry.getSlsTree().get() as SlsTree
                lateRegistry.getUserAttributeManager().get().uploadDeviceAttributes()
                AppLogger.info("✅ Timber SLS 拦截器初始化完成（Release）")
            } catch (e: Exception) {
                AppLogger.error(e, "❌ Timber SLS 拦截器初始化失败（Release）")
            }
        }

        AppLogger.info("🚀 AI扑克记牌器应用程序启动")
        AppLogger.info("应用启动进程: $timberSummary")
        // Non-main processes stop here, after the crash handler and logging are in place. None of
        // the user or AI runtime below runs for them.
        if (actualStartupMode != ProcessMode.FULL_USER_RUNTIME) {
            AppLogger.debug("非主进程，跳过用户态/AI 运行时启动链: $timberSummary")
            return
        }

        // 初始化可观测性上下文并记录应用启动事件
        ObservabilityLogger.appContext = applicationContext
        ObservabilityLogger.contextStore = observabilityContextStore
        ObservabilityLogger.logEvent("app_started")

        // 初始化模型中台日志级别
        ModelCenterManager.logLevel = MODEL_CENTER_LOG_LEVEL
        AppLogger.info("模型中台日志级别: ${ModelCenterManager.logLevel}")

        // 热云SDK预初始化（主进程）
        try {
            // The static analytics holders are set before the "app_start" event. The inner try
            // keeps a failure to bind the repository from skipping the outer log line.
            AnalyticsManager.instance = analyticsManager
            RetryHelper.initialize(this)
            Analytics.manager = analyticsManager
            // 记录应用启动事件
            AnalyticsManager.trackEvent("app_start", null)
            // 绑定收口埋点依赖
            try {
                Analytics.repository = analyticsRepository
                Analytics.networkService = networkService
                Analytics.initialize()
            } catch (e: Exception) {
                AppLogger.error(e, "绑定后端埋点依赖失败")
            }
            AppLogger.info("热云SDK已预初始化，正式初始化由依赖管理器控制")
        } catch (e: Exception) {
            AppLogger.error(e, "热云SDK初始化流程异常")
        }

        // 注册网络依赖项
        ensureLateRegistry()
        try {
            // The privacy flag reaches the dependency manager before any dependency is registered.
            // A failure here is ignored.
            lateRegistry.getNetworkDependencyManager().get().setPrivacyGranted(isPrivacyAgreed)
        } catch (_: Exception) {
        }
        registerNetworkDependenciesViaRegistry()

        // 测试渠道Header
        val channel = ChannelResolver.getChannel(this)
        AppLogger.info("应用渠道信息: $channel")

        // 测试渠道Header传递
        val xChannel = ChannelResolver.getChannel(this)
        // The first match wins. A channel that is both test and domestic reports "test", and the
        // literal "googleplay" maps to "international" only when neither check matched. Blank or
        // "unknown" channels get the warning below.
        val xChannelType =
            when {
                ChannelResolver.isTestChannel(this) -> "test"
                ChannelResolver.isDomestic(this) -> "domestic"
                xChannel == "googleplay" -> "international"
                else -> "other"
            }

        AppLogger.info("📱 渠道Header测试:")
        AppLogger.info("  - X-Channel: $xChannel")
        AppLogger.info("  - X-Channel-Type: $xChannelType")
        AppLogger.info("  - 是否为测试渠道: ${ChannelResolver.isTestChannel(this)}")
        AppLogger.info("  - 是否为国内渠道: ${ChannelResolver.isDomestic(this)}")

        // 验证渠道名称有效性
        if (xChannel.isNotBlank() && xChannel != "unknown") {
            AppLogger.info("✅ 渠道Header验证通过:")
            AppLogger.info("  - 渠道: $xChannel")
            AppLogger.info("  - 类型: $xChannelType")
        } else {
            AppLogger.warn("⚠️ 渠道名称无效: $xChannel")
        }

        // 应用启动热身
        lateRegistry.warmupAfterPreInit(this)

        // Filled from the registry after warmupAfterPreInit has run.
        Analytics.deviceInfoManager = lateRegistry.getDeviceInfoManager().get()

        // 认证管理器初始化
        authManager.context = applicationContext
        // Double-checked creation inside PhoneAuthManager.obtain, so authManager and other users share one
        // manager.
        authManager.phoneAuthManager = PhoneAuthManager.obtain(applicationContext)
        // Blocks the main thread until the saved user is loaded, so authManager's state is settled
        // before onCreate goes on and before any activity starts.
        val savedUser = runBlocking {
            LoadSavedUserCoroutine(authManager.userPreferences)()
        }
        // A session is restored only when a saved user exists and the preferences also say logged
        // in. Every other case resets to IDLE / NOT_STARTED.
        if (savedUser != null && authManager.userPreferences.isLoggedIn()) {
            authManager.authState = AuthState.LOGIN_SUCCESSFUL
            authManager.currentUser.postValue(savedUser)
            authManager.loginStatus.postValue(LoginStatus.LOGGED_IN)
            AppLogger.tag("AuthManager")
            AppLogger.info("发现已保存的用户登录状态，用户ID: ${savedUser.userId}")
            // Each post-restore side call ignores its own failure, so a broken analytics or
            // attribute binding does not undo the restored login.
            try {
                authManager.analyticsManager.setUserId(savedUser.userId)
            } catch (_: Exception) {
            }
            try {
                UserAttributeManager.bindUserAfterLogin(
                    authManager.userAttributeManager, savedUser, "restored_session", savedUser.isNewUser
                )
            } catch (_: Exception) { }
        } else {
            authManager.authState = AuthState.IDLE
            authManager.loginStatus.postValue(LoginStatus.NOT_STARTED)
        }
        AppLogger.info("认证管理器初始化完成")

        val floatingWindowContext = applicationContext
        // The overlay permission is read once at startup into overlayState. A null context counts
        // as no permission.
        FloatingWindowManager.getInstance().apply {
            context = floatingWindowContext
            val canDrawOverlays: Boolean =
                if (floatingWindowContext == null) false else OverlayPermission.canDrawOverlays(floatingWindowContext)
            overlayState.value = canDrawOverlays
        }

        AppLogger.info("悬浮窗管理器初始化完成")

        // The registry keeps both the application context and a window context derived from it.
        FloatingWindowRegistry.appContext = applicationContext
        FloatingWindowRegistry.windowContext = FloatingWindowRegistry.createWindowContext(applicationContext)
        AppLogger.tag("FloatingWindowRegistry")
        AppLogger.info("FloatingWindowRegistry 已初始化")
        AppLogger.info("悬浮窗注册表（新架构）初始化完成")

        // A missing "count" key starts the counter at 0. The flow state is seeded from the stored
        // value.
        val counterPrefs = getSharedPreferences("successful_recording_counter", Context.MODE_PRIVATE)
        PreferenceHolder.preferences = counterPrefs
        PreferenceHolder.flowState.value =
            counterPrefs?.getInt(
                "count",
                0
            )
                ?: 0
        AppLogger.debug("📊 SuccessfulRecordingCounter 初始化，当前计数: ${PreferenceHolder.flowState.value}")
        AppLogger.info("成功记牌次数计数器初始化完成")

        // 初始化AI记牌教学归因管理器
        GlobalHolders.tutorialAttribution = TutorialAttribution(TutorialPrefs(this))
        val attributionTimeMs = System.currentTimeMillis()
        // The holder was assigned just above, so the throw only fires if GlobalHolders hands back
        // null right after that assignment. The describe call reads the attribution store together
        // with the current time.
        val tutorialAttribution = GlobalHolders.tutorialAttribution
            ?: throw IllegalArgumentException("AIRecordTutorialAttributionManager must be initialized with context first")
        AppLogger.debug(
            "🎓 AIRecordTutorialAttribution 初始化: %s",
            TutorialAttribution.describe(tutorialAttribution.store.read(), attributionTimeMs),
        )
        AppLogger.info("AI记牌教学归因上下文初始化完成")

        // 初始化记牌准确性调研弹窗管理器
        SurveyPrefs.prefs =
            getSharedPreferences("recording_accuracy_survey", Context.MODE_PRIVATE)
        AppLogger.info("📋 RecordingAccuracySurveyManager 初始化")
        // Each flag defaults to false when the key or the preferences are missing. Here they are
        // only logged.
        val surveyShown = SurveyPrefs.prefs?.getBoolean("survey_shown", false) ?: false
        val firstRecordingCompleted = SurveyPrefs.prefs?.getBoolean("first_recording_completed", false) ?: false
        val surveyPending = SurveyPrefs.prefs?.getBoolean("survey_pending", false) ?: false
        AppLogger.info("📋 调研弹窗已显示: $surveyShown, 首次记牌已完成: $firstRecordingCompleted, 待显示: $surveyPending")
        AppLogger.info("记牌准确性调研弹窗管理器初始化完成")

        // These four steps each catch their own exceptions, so a failure in one does not skip the
        // others.
        cleanupRecordingStateOnStartup()
        AppLogger.info("录屏状态清理完成")

        checkPersistedAppIconTask()
        AppLogger.info("图标切换任务恢复完成")

        performSecurityChecks()
        AppLogger.info("基础安全检查完成")

        registerCommonConfigForegroundRefresh()
        AppLogger.info("通用配置管理器初始化完成")

        // 上报设备信息快照
        try {
            // collect() may return null, and then nothing is tracked. Any exception in collecting
            // or tracking is swallowed.
            ensureLateRegistry()
            val di = lateRegistry.getDeviceInfoManager().get().collect()
            if (di != null) {
                Analytics.track(
                    "device_info_snapshot",
                    mapOf(
                        "manufacturer" to di.manufacturer,
                        "brand" to di.brand,
                        "model" to di.model,
                        "marketing_name" to di.marketingName,
                        "rom_name" to di.romName,
                        "rom_version" to di.romVersion,
                        "display" to di.display,
                        "sdk_int" to di.sdkInt,
                    ),
                )
            }
        } catch (_: Exception) {
        }

        // 诊断中台恢复初始化
        try {
            // Double-checked creation of the diagnostics holder under its own lock. Restore is
            // launched on every run, while a sync job is started only when the holder has none.
            // Both run in the holder's scope, and launching restore first does not make the sync
            // wait for it.
            val diagnostics = ResourceHolder.instance ?: synchronized(ResourceHolder.lock) {
                ResourceHolder.instance
                    ?: ResourceHolder(applicationContext, 2).also { ResourceHolder.instance = it }
            }
            val diagnosticsScope = diagnostics.scope as CoroutineScope
            diagnosticsScope.launch { DiagnosticsRestoreCoroutine(diagnostics)() }
            if (diagnostics.job == null) {
                val entryPoint = EntryPointAccessors.fromApplication(
                    diagnostics.context as Context,
                    DiagnosticsEntryPoint::class.java,
                )
                diagnostics.job = diagnosticsScope.launch {
                    DiagnosticsSyncCoroutine(entryPoint, diagnostics)()
                }
            }
            AppLogger.info("诊断中台恢复初始化完成")
        } catch (e: Exception) {
            AppLogger.error(e, "诊断中台恢复初始化失败")
        }

        // 注册Activity生命周期回调（跟踪当前顶层Activity）
        if (!LifecycleCallbackGuard.registered) {
            LifecycleCallbackGuard.registered = true
            registerActivityLifecycleCallbacks(ActivityTracker.callbacks)
        }

        registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks(this))

        try {
            // Failures are swallowed so that installer reporting can never abort startup.
            reportSelfInstallerIfDetectedOncePerVersion()
        } catch (_: Exception) {}

        // The coroutines below each run in their own unbound main-thread scope. The three
        // collectors live for the life of the process.
        val mainDispatcher = Dispatchers.Main
        CoroutineScope(mainDispatcher).launch {
            IconCacheWarmupCoroutine(this@PokerRecorderApplication)()
        }
        CoroutineScope(mainDispatcher).launch {
            PreferencesSyncCoroutine(this@PokerRecorderApplication)()
        }
        CoroutineScope(mainDispatcher).launch {
            PendingUploadsCoroutine(this@PokerRecorderApplication)()
        }
        // The session and network events go to NetworkAuthHandler: a 401 (kind 0) signs the user out and starts
        // the login again, a sign-in on another device (kind 1) and a lost connection show their dialogs.
        CoroutineScope(mainDispatcher).launch {
            SessionManager.unauthorizedEvents.collect(NetworkAuthHandler(this@PokerRecorderApplication, 0))
        }
        CoroutineScope(mainDispatcher).launch {
            SessionManager.kickedOutEvents.collect(NetworkAuthHandler(this@PokerRecorderApplication, 1))
        }
        CoroutineScope(mainDispatcher).launch {
            // Here the second argument is the launching coroutine's CoroutineScope, the receiver
            // of the launch lambda, not a kind number as in the two collectors above.
            networkService.events.collect(NetworkAuthHandler(this@PokerRecorderApplication, this))
        }
    }

    /** 上报自装渠道：仅当安装来源与当前包名一致时上报，且每个版本仅上报一次 */
    private fun reportSelfInstallerIfDetectedOncePerVersion() {
        // The installer counts as "self" only when it is non-blank and equals this app's own
        // package name. The flag key embeds a version, so the event fires once per key. For
        // example, with installer equal to packageName and the flag unset, the event is tracked
        // and the flag is saved with apply().
        try {
            val pm = packageManager
            val installerPackage: String? =
                try {
                    @Suppress("DEPRECATION") pm.getInstallerPackageName(packageName)
                } catch (_: Exception) { null }
            val isSelfInstaller = !installerPackage.isNullOrBlank() && installerPackage == packageName
            if (isSelfInstaller) {
                val vp = getSharedPreferences("update_prefs", Context.MODE_PRIVATE)
                val flagKey = "self_install_reported_1.3.8"
                if (!vp.getBoolean(flagKey, false)) {
                    Analytics.track(
                        "Update_SelfInstaller_Detected",
                        mapOf("installer" to installerPackage, "version" to "1.3.8")
                    )
                    vp.edit().putBoolean(flagKey, true).apply()
                }
            }
        } catch (_: Exception) {}
    }

    /** 注册网络依赖项 */
    private fun registerNetworkDependencies() {
        // Registers four dependencies ranked 0 to 3. Each gets an init action, a readiness check,
        // success and failure callbacks, and two booleans whose meaning NetworkDependency defines.
        // Any exception while registering aborts the remaining registrations and is logged once.
        try {
            // 注册OAID依赖项
            ensureLateRegistry()
            lateRegistry.getNetworkDependencyManager().get().registerDependency(
                NetworkDependencyManager.NetworkDependency(
                    "OAID",
                    0,
                    { OaidInitLambda(this@PokerRecorderApplication)(it) },
                    {
                        // The readiness check calls initialize() before reading, then requires
                        // ready plus a non-blank OAID.
                        OaidManager.initialize()
                        OaidManager.ready && !OaidManager.oaid.isNullOrBlank()
                    },
                    {
                        AppLogger.debug("✅ [NetworkDependency] OAID初始化成功")
                        // On success the OAID is read again and pushed to GetOaidManager. A blank
                        // value skips the push, and a push failure is only logged.
                        OaidManager.initialize()
                        val oaid = OaidManager.oaid
                        if (oaid != null && !oaid.isBlank()) {
                            try {
                                GetOaidManager.getInstance().setOaid(oaid)
                                AppLogger.info("✅ [NetworkDependency] OAID已更新到热云SDK")
                            } catch (e: Exception) {
                                AppLogger.error(e, "❌ [NetworkDependency] 更新OAID到热云SDK失败")
                            }
                        }
                    },
                    { error -> AppLogger.error(error, "❌ [NetworkDependency] OAID初始化失败") },
                    false,
                    true,
                )
            )

            // 注册DeviceID依赖项
            lateRegistry.getNetworkDependencyManager().get().registerDependency(
                NetworkDependencyManager.NetworkDependency(
                    "DeviceID",
                    1,
                    { DeviceIdCoroutine(this@PokerRecorderApplication)(it) },
                    {
                        ensureLateRegistry()
                        // A non-empty device ID, fetched with a blocking call, counts as ready.
                        lateRegistry.getDeviceIdManager().get().getDeviceIdBlocking().isNotEmpty()
                    },
                    {
                        AppLogger.debug("✅ [NetworkDependency] DeviceID初始化成功")
                        ensureLateRegistry()
                        val deviceId = lateRegistry.getDeviceIdManager().get().getDeviceIdBlocking()
                        if (deviceId.isNotEmpty()) {
                            // Only the first 8 characters of the ID are logged.
                            AppLogger.info("✅ [NetworkDependency] DeviceID已就绪: ${deviceId.take(8)}...")
                        }
                    },
                    { error -> AppLogger.error(error, "❌ [NetworkDependency] DeviceID初始化失败") },
                    false,
                    true,
                )
            )

            // 注册通用配置依赖项
            lateRegistry.getNetworkDependencyManager().get().registerDependency(
                NetworkDependencyManager.NetworkDependency(
                    "CommonConfig",
                    2,
                    { CommonConfigCoroutine(this@PokerRecorderApplication)(it) },
                    {
                        ensureLateRegistry()
                        // Common config counts as ready once its permissionConfig is present.
                        lateRegistry.getCommonConfigManager().get().commonConfig.value.permissionConfig != null
                    },
                    { AppLogger.debug("✅ [NetworkDependency] 通用配置初始化成功") },
                    { error -> AppLogger.error(error, "❌ [NetworkDependency] 通用配置初始化失败") },
                    true,
                    false,
                )
            )

            // 注册热云SDK依赖项
            lateRegistry.getNetworkDependencyManager().get().registerDependency(
                NetworkDependencyManager.NetworkDependency(
                    "SolarEngine",
                    3,
                    { SolarEngineCoroutine(2)(it) },
                    {
                        try {
                            // Readiness reads a static field named "sdkInitialized" from
                            // AnalyticsManager by reflection. A missing field, a non-static field
                            // (where get(null) throws) or a non-Boolean value all give false.
                            val declaredField = AnalyticsManager::class.java.getDeclaredField("sdkInitialized")
                            declaredField.isAccessible = true
                            (declaredField.get(null) as? Boolean) == true
                        } catch (e: Throwable) {
                            false
                        }
                    },
                    { AppLogger.info("✅ [NetworkDependency] 热云SDK完全初始化成功") },
                    { error -> AppLogger.warnWithThrowable(error, "❌ [NetworkDependency] 热云SDK完全初始化失败") },
                    true,
                    true,
                )
            )

            // The count is the size of the manager's whole status collection, which covers every
            // dependency registered with it, not only these four.
            AppLogger.debug(
                "📡 [NetworkDependency] 已注册 ${lateRegistry.getNetworkDependencyManager().get().getInitializationStatus().size} 个网络依赖项",
            )
        } catch (e: Exception) {
            AppLogger.error(e, "❌ [NetworkDependency] 注册网络依赖失败")
        }
    }

    private fun registerNetworkDependenciesViaRegistry() {
        registerNetworkDependencies()
    }

    private fun cleanupRecordingStateOnStartup() {
        try {
            AppLogger.debug("🔧 [PokerRecorderApplication] 开始清理启动时的录屏状态")
            // The controller singleton is obtained before the recording state is force-cleaned.
            // The returned instance itself is not used.
            PokerGameController.getInstance(this)
            CardRecordingStateManager.getInstance(this).forceCleanupRecordingState()
            AppLogger.debug("🔧 [PokerRecorderApplication] 启动时录屏状态清理完成")
        } catch (e: Exception) {
            AppLogger.error(e, "🔧 [PokerRecorderApplication] 清理启动时录屏状态失败")
        }
    }

    private fun checkPersistedAppIconTask() {
        try {
            AppLogger.debug("🎨 [PokerRecorderApplication] 检查持久化的图标切换任务")

            val iconManager = AppIconManager.getInstance(this)
            // Any persisted icon task gets its chance to run now, before the lifecycle observer is
            // added.
            iconManager.checkAndExecutePersistedTask()
            // The task runs when the app goes to the background, unless it left for another app or
            // is recording (executePendingTaskIfSafe checks both); coming back ends the external visit.
            ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) iconManager.clearExternalNavigationMark()
                // ON_START clears the external-navigation mark, and ON_STOP tries the pending icon
                // task.
                if (event == Lifecycle.Event.ON_STOP) iconManager.executePendingTaskIfSafe()
            })

            if (iconManager.hasPendingIconTask()) {
                AppLogger.debug("🎨 [PokerRecorderApplication] 发现持久化的图标切换任务: ${iconManager.getPendingIconName()}")
            } else {
                AppLogger.info("🎨 [PokerRecorderApplication] 无持久化的图标切换任务")
            }

        } catch (e: Exception) {
            AppLogger.error(e, "🎨 [PokerRecorderApplication] 检查持久化图标切换任务失败")
        }
    }

    /** 执行基础安全审计，检测潜在风险 */
    private fun performSecurityChecks() {
        try {
            val report = securityManager.checkSecurity()
            // For example, 7 of 8 passed checks gives "7/8 通过". Issues are listed only when
            // report.passed is false.
            val summary = "安全检查结果: ${report.passedChecks.size}/${report.checks.size} 通过"
            AppLogger.debug("🔒 [PokerRecorderApplication] $summary")
            if (!report.passed) {
                AppLogger.warn("🔒 [PokerRecorderApplication] 安全检查发现问题:")
                for (issue in report.issues) {
                    AppLogger.warn("🔒 [PokerRecorderApplication] - ${issue.type}: ${issue.detail}")
                }
            }
        } catch (e: Exception) {
            AppLogger.error(e, "🔒 [PokerRecorderApplication] 安全检查执行失败")
        }
    }

    /** 设置全局异常处理器 */
    private fun setupGlobalExceptionHandler() {
        // The previous default handler is captured before replacing it, so every crash is still
        // passed on to it. If logging throws, the catch still delegates and returns. A
        // network-related exception only adds a warning and is not suppressed.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
            try {
                AppLogger.error(exception, "💥 全局异常捕获: ${exception.message} [线程: ${thread.name}(${thread.id})]")

                if (isNetworkRelatedException(exception)) {
                    AppLogger.warn("🌐 检测到未捕获的网络相关异常，将交由系统终止并在下次启动归因: ${exception.javaClass.simpleName}")
                }
            } catch (_: Throwable) {
                defaultHandler?.uncaughtException(thread, exception)
                return@setDefaultUncaughtExceptionHandler
            }
            // 交给系统默认处理
            defaultHandler?.uncaughtException(thread, exception)
        }
    }

    /** 判断异常是否与网络相关 */
    private fun isNetworkRelatedException(throwable: Throwable): Boolean {
        // Walks the exception and its causes until a null cause. The first link that matches any
        // check returns true.
        val chain = generateSequence(throwable) { it.cause }

        for (cause in chain) {
            val className = cause.javaClass.name
            val message = cause.message ?: ""

            // 检查常见的网络异常类型
            if (className.contains("NetworkError", ignoreCase = false) ||
                className.contains("HttpException", ignoreCase = false) ||
                className.contains("ConnectException", ignoreCase = false) ||
                className.contains("SocketTimeoutException", ignoreCase = false) ||
                className.contains("UnknownHostException", ignoreCase = false) ||
                message.contains("未授权访问", ignoreCase = false) ||
                message.contains("网络", ignoreCase = false) ||
                message.contains("连接", ignoreCase = false) ||
                message.contains("超时", ignoreCase = false) ||
                message.contains("Unauthorized", ignoreCase = false) ||
                cause.toString().contains("com.velvitix.pokerrecorder.network.model.NetworkError", ignoreCase = false)) {
                return true
            }
        }

        return false
    }

    /** 检查用户是否已同意隐私政策 */
    fun hasPrivacyConsent(): Boolean {
        // Reads the same key as onCreate does at startup, and a failed read counts as no consent.
        return try {
            val sharedPrefs = getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            sharedPrefs.getBoolean("privacyPolicyAgreed", false)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 版本比较方法
     * @param version1 第一个版本号
     * @param version2 第二个版本号
     * @return 如果version1 > version2返回正数，如果相等返回0，如果version1 < version2返回负数
     */
    fun compareVersions(version1: String, version2: String): Int {
        // Missing parts count as 0. For example, "1.10.2" vs "1.9" compares [1,10,2] with [1,9,0]
        // and returns 10 − 9 = 1 at index 1, while "1.2" vs "1.2.0" returns 0.
        val parts1 = parseVersionParts(version1)
        val parts2 = parseVersionParts(version2)

        val maxLength = max(parts1.size, parts2.size)

        for (i in 0 until maxLength) {
            val part1 = if (i < parts1.size) parts1[i] else 0
            val part2 = if (i < parts2.size) parts2[i] else 0

            if (part1 != part2) {
                return part1 - part2
            }
        }

        return 0
    }

    private fun parseVersionParts(version: String): List<Int> {
        // Only the leading digits of each dot-separated part count. For example, "2-beta" gives 2,
        // and "rc1" or an empty part gives 0, so "v1.2" parses as [0,2].
        return version.split('.').map { segment ->
            val sanitized = segment.takeWhile { it.isDigit() }
            sanitized.toIntOrNull() ?: 0
        }
    }

    /** 显示强制更新弹窗 @param versionInfo 版本信息 */
    fun showForceUpdateDialog(versionInfo: VersionInfo?) {
        // With no tracked activity the info is parked and the method returns before checking the
        // showing flag.
        val currentActivity = ActivityTracker.currentActivity

        // 如果当前没有前台Activity，保存数据等待后续处理
        if (currentActivity == null) {
            pendingForceUpdateInfo = versionInfo
            return
        }

        try {

            if (isForceUpdateDialogShowing) {
                AppLogger.info("🔄 [PokerRecorderApplication] 强制更新弹窗已在显示中，跳过")
                return
            }

            val dialog = Dialog(currentActivity)
            dialog.apply {
                // The dialog cannot be dismissed with back or by touching outside, so only its own
                // content can close it.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(false)
                setCanceledOnTouchOutside(false)

                // The dialog's window is outside the activity's view tree, so the ComposeView
                // needs the activity set as lifecycle, saved-state and ViewModel owner itself.
                // Without these, Compose cannot find its owners when the view attaches.
                val composeView = ComposeView(currentActivity).apply {
                    // 绑定Activity的LifecycleOwner
                    if (currentActivity is LifecycleOwner) {
                        setViewTreeLifecycleOwner(currentActivity)
                    }

                    // 设置SavedStateRegistryOwner
                    if (currentActivity is SavedStateRegistryOwner) {
                        setViewTreeSavedStateRegistryOwner(currentActivity)
                    }

                    // 设置ViewModelStoreOwner
                    if (currentActivity is ViewModelStoreOwner) {
                        setViewTreeViewModelStoreOwner(currentActivity)
                    }

                    // The composition is disposed when the view leaves the window, which happens
                    // when the dialog is dismissed.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnDetachedFromWindow
                    )

                    setContent {
                        ForceUpdateDialogComposeLambda(9, versionInfo, currentActivity)()
                    }

                    // 设置Dialog布局参数，确保ComposeView正确填充Dialog窗口
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // 确保背景透明
                    setBackgroundColor(Color.TRANSPARENT)
                }
                setContentView(composeView)
                show()
            }

            isForceUpdateDialogShowing = true
        } catch (e: Exception) {
            AppLogger.error(e, "展示强制更新弹窗失败")
        }
    }

    /** 显示可选更新弹窗 @param versionInfo 版本信息 */
    fun showOptionalUpdateDialog(versionInfo: VersionInfo?) {
        val currentActivity = ActivityTracker.currentActivity

        // 如果当前没有前台Activity，保存数据等待后续处理
        if (currentActivity == null) {
            pendingOptionalUpdateInfo = versionInfo
            return
        }

        try {

            if (isOptionalUpdateDialogShowing) {
                AppLogger.info("🔄 [PokerRecorderApplication] 可选更新弹窗已在显示中，跳过")
                return
            }

            val dialog = Dialog(currentActivity)
            dialog.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Unlike the force dialog, this one can be dismissed with back or by touching
                // outside.
                setCancelable(true)
                setCanceledOnTouchOutside(true)

                val composeView = ComposeView(currentActivity).apply {
                    // 绑定Activity的LifecycleOwner
                    if (currentActivity is LifecycleOwner) {
                        setViewTreeLifecycleOwner(currentActivity)
                    }

                    // 设置SavedStateRegistryOwner
                    if (currentActivity is SavedStateRegistryOwner) {
                        setViewTreeSavedStateRegistryOwner(currentActivity)
                    }

                    // 设置ViewModelStoreOwner
                    if (currentActivity is ViewModelStoreOwner) {
                        setViewTreeViewModelStoreOwner(currentActivity)
                    }

                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnDetachedFromWindow
                    )

                    setContent {
                        // The content object is wrapped as a tracked composable lambda and invoked
                        // in place with the current composer. It also receives this application
                        // and the dialog.
                        composableLambdaInstance(
                            2033776097,
                            true,
                            OptionalUpdateDialogComposeLambda(
                                versionInfo,
                                currentActivity,
                                this@PokerRecorderApplication,
                                dialog,
                                2,
                            ),
                        ).invoke(currentComposer, 0)
                    }

                    // 设置Dialog布局参数，确保ComposeView正确填充Dialog窗口
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // 确保背景透明
                    setBackgroundColor(Color.TRANSPARENT)
                }
                setContentView(composeView)
                show()
            }

            isOptionalUpdateDialogShowing = true
        } catch (e: Exception) {
            AppLogger.error(e, "展示可选更新弹窗失败")
            // Clearing the flag on failure lets a later call try again.
            isOptionalUpdateDialogShowing = false
        }
    }

    /** 使用Compose实现网络断开弹窗，在App层级提示用户检查网络连接 */
    fun showNetworkDisconnectedDialog(context: Context) {
        try {
            // The dialog is built on whatever context the caller passes. A non-activity context
            // makes show() fail, and that failure lands in the catch below.
            val dialog = Dialog(context)
            dialog.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(false)
                setCanceledOnTouchOutside(false)

                val composeView = ComposeView(context).apply {
                    // 如果Context实现了Lifecycle，绑定它
                    if (context is LifecycleOwner) {
                        setViewTreeLifecycleOwner(context)
                    }

                    // 设置SavedStateRegistryOwner
                    if (context is SavedStateRegistryOwner) {
                        setViewTreeSavedStateRegistryOwner(context)
                    }

                    // 设置ViewModelStoreOwner
                    if (context is ViewModelStoreOwner) {
                        setViewTreeViewModelStoreOwner(context)
                    }

                    // 设置Compose在Dialog中的配置
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnDetachedFromWindow
                    )

                    setContent {
                        // setContent's lambda has no receiver, so this here is the ComposeView
                        // from the enclosing apply.
                        NetworkDialogComposeLambda(this, this@PokerRecorderApplication, dialog, 2)()
                    }

                    // 设置Dialog布局参数
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // 半透明背景（#80000000）
                    setBackgroundColor(Color.parseColor("#80000000"))
                }
                setContentView(composeView)
                show()
            }

            AppLogger.tag("PokerRecorderApplication")
            AppLogger.debug("网络断开弹窗已显示")
        } catch (e: Exception) {
            AppLogger.tag("PokerRecorderApplication")
            AppLogger.error(e, "显示网络断开弹窗失败")
            // This failure path is the only place in the method that writes the flag.
            isNetworkDialogShowing = false
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    companion object {
        private const val KEY_SKIPPED_VERSION = "skipped_version"
        /**
         * onCreate copies this level into ModelCenterManager.logLevel before the level is logged.
         */
        private val MODEL_CENTER_LOG_LEVEL = ModelCenterLogger.Level.VERBOSE
    }
}
