package com.velvitix.pokerrecorder.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.BatteryManager
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.os.StatFs
import android.view.Display
import com.velvitix.pokerrecorder.MainActivity
import androidx.core.app.NotificationCompat
import com.velvitix.pokerrecorder.R
import unnamed.ActionDispatcher2
import unnamed.Analytics
import unnamed.AppLogger
import unnamed.CaptureStateStore
import unnamed.DiagnosticSessionCoordinator
import unnamed.DiagnosticSpoolStore
import unnamed.GameViewManager
import unnamed.PackedRecognitionPipeline
import unnamed.PipelineFrameCallbacks
import unnamed.RecordingTelemetry
import unnamed.RefCountedFrame
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * 屏幕捕获服务 - 使用DiagnosticCaptureEngine（全局单VirtualDisplay屏幕流）或 ScreenCaptureHelper（普通模式）捕获屏幕帧
 */
class ScreenCaptureService : Service(), ScreenCaptureListener, MediaProjectionHolder.Listener {

    // 捕获策略：普通模式用 NormalCaptureStrategy，诊断模式用 DiagnosticEngineCaptureStrategy
    private var strategy: CaptureStrategy? = null
    private val projectionHolder by lazy { MediaProjectionHolder(this) }

    /**
     * Display listener callbacks, debounced geometry checks and stop requests all run on this
     * main-thread handler, so the geometry fields are only touched from the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 诊断会话协调器（懒加载）
    private val diagnosticCoordinator by lazy { DiagnosticSessionCoordinator.getInstance(this) }
    private val weileBlackScreenChecker by lazy {
        WeileCaptureBlackScreenChecker(
            { blocked: Any? ->
                PokerGameState.getInstance(this).setWeileCaptureScreenRecordBlocked(blocked as Boolean)
            },
            { result: Any? -> reportWeileBlackScreenResult(result as WeileBlackScreenCheckResult) }
        )
    }

    // 分段轮换调度器
    private val segmentScheduler by lazy {
        DiagnosticSegmentScheduler(
            mainHandler = mainHandler,
            coordinator = diagnosticCoordinator,
            isCapturing = IsCapturingReference(this)
        )
    }
    private var geometryRestartInProgress: Boolean = false
    private var pendingGeometryCheck: Runnable? = null
    private var lastDisplayGeometry: DisplayGeometrySnapshot? = null
    private val displayManager by lazy { getSystemService(Context.DISPLAY_SERVICE) as DisplayManager }
    /**
     * Events for any display id schedule a check, not only the default display.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {
            scheduleDisplayGeometryCheck("display_added_$displayId")
        }

        override fun onDisplayRemoved(displayId: Int) {
            scheduleDisplayGeometryCheck("display_removed_$displayId")
        }

        override fun onDisplayChanged(displayId: Int) {
            scheduleDisplayGeometryCheck("display_changed_$displayId")
        }
    }
    private val configurationCallback = object : ComponentCallbacks2 {
        override fun onConfigurationChanged(newConfig: Configuration) {
            // Returning to portrait restarts the black-screen evaluation from scratch.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                weileBlackScreenChecker.reset()
            }
            scheduleDisplayGeometryCheck("configuration_changed")
        }

        override fun onLowMemory() = Unit

        override fun onTrimMemory(level: Int) = Unit
    }

    // 外部回调管理
    private val externalCallbacks = mutableListOf<ScreenCaptureListener>()

    // 每次投屏启动创建新会话，停止时销毁
    private var currentSession: RecordingSession? = null

    // Binder for local service communication
    inner class ScreenCaptureBinder : Binder() {
        fun getService(): ScreenCaptureService = this@ScreenCaptureService
    }
    private val binder = ScreenCaptureBinder()

    // 懒加载 PipelineFrameCallbacks
    private val pipelineFrameCallback by lazy {
        PipelineFrameCallbacks(
            submitSoftwareFrame = { bitmap, timestampMs ->
                val pipeline = PackedRecognitionPipeline.sharedCache.getInstance(this)
                pipeline.processFrame(bitmap, timestampMs, null)
            },
            submitRefCountedFrame = { frame, timestampMs ->
                val pipeline = PackedRecognitionPipeline.sharedCache.getInstance(this)
                pipeline.processFrame(frame.bitmap, timestampMs, frame)
            },
        )
    }

    // 首帧日志标记（每次捕获开始时重置）
    private val firstValidFrameLogged = AtomicBoolean(false)

    // 同一次投屏会话内录屏停止至多上报一次
    private val memoryRecordingStopReported = AtomicBoolean(true)

    // 上次输出"帧提交被延后"诊断的时间
    private val pipelineFrameDeferredLastLogMs = AtomicLong(0L)

    private val serviceStartTime = System.currentTimeMillis()

    private var isExpectedStop = false  // 标记是否是用户主动停止

    // 资源释放标记：防止双重释放
    @Volatile
    private var resourcesReleased = false

    // 统一资源释放：清理所有组件状态
    private fun releaseAllResources(reason: String) {
        // Guards against releasing twice, since both onDestroy and earlier stop paths can reach
        // here. startScreenCapture clears this flag so a later session can be released again.
        if (resourcesReleased) return
        resourcesReleased = true
        AppLogger.log.debug("releaseAllResources: reason=$reason")

        // 标记为预期停止
        isExpectedStop = true

        reportMemoryRecordingStoppedOnce(reason)

        // 移除所有待执行的 Handler 回调（防止释放后仍触发旧逻辑）
        mainHandler.removeCallbacksAndMessages(null)

        // 取消分段轮换
        segmentScheduler.cancel()

        // 停止捕获策略
        try {
            strategy?.stopImmediate(reason)
        } catch (e: Exception) {
            AppLogger.log.warn(e, "releaseAllResources 清理 CaptureStrategy 失败")
        }
        strategy = null

        // 释放 MediaProjection
        projectionHolder.release()

        // 清理外部回调
        externalCallbacks.clear()

        // 清理最后一帧存储
        try {
            LastFrameStore.getInstance().clear()
        } catch (_: Exception) {}

        // 销毁会话
        val session = currentSession
        currentSession = null

        // The nested finally blocks keep the floating window closing even when session.destroy
        // throws. The stored capture state is cleared even when stopSession throws, but only if a
        // session existed.
        try {
            if (session != null) {
                try {
                    session.destroy()
                } finally {
                    try {
                        GameViewManager.scopeCache.getInstance(this).closeFloatingWindow(this)
                    } catch (e: RuntimeException) {
                        RecordingTelemetry.reportErrorDefault("录屏结束后关闭悬浮窗失败", 10, null, e)
                    }
                }
            }

            // 结束诊断会话
            diagnosticCoordinator.stopSession(reason)
        } finally {
            // 清除录牌会话态
            if (session != null) {
                CaptureStateStore.clearState()
            }
        }
    }

    // FG Service 通知
    private lateinit var notificationManager: NotificationManager

    override fun onCreate() {
        super.onCreate()
        AppLogger.log.debug("ScreenCaptureService Created")
        CaptureStateManager.getInstance(this)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel()

        // 监听 MediaProjection 状态
        projectionHolder.setListener(this)
        registerDisplayGeometryObservers()
        // 不在 onCreate 启动前台，等待真正的开始投屏命令时再提升
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onProjectionLost(isExpected: Boolean) {
        val reason = if (isExpected) "expected_stop" else "projection_lost"
        // Only an unexpected loss clears the flag. The lambda given to projectionHolder.acquire
        // reads this field later, so its value at that moment decides how the loss is classified.
        if (!isExpected) isExpectedStop = false
        try {
            segmentScheduler.cancel()
            stopCaptureStrategy(reason)
        } finally {
            finishRecordingService()
        }
    }

    /** 创建通知渠道 */
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "用于显示屏幕捕获服务状态"
            setShowBadge(false)
        }
        notificationManager.createNotificationChannel(channel)
    }

    /** 创建空闲通知（无停止按钮） */
    private fun createIdleNotification(): android.app.Notification {
        val openIntent = Intent(this, MainActivity::class.java)
        // On API 31 and later a PendingIntent must declare whether it is mutable. Request code 0
        // together with FLAG_UPDATE_CURRENT makes every open-app notification share and refresh
        // one PendingIntent.
        val openPendingIntent = PendingIntent.getActivity(
            this, 0, openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setContentTitle("AI扑克记牌器")
            setContentText("服务已启动，等待屏幕捕获...")
            setSmallIcon(R.drawable.ic_launcher_foreground)
            setContentIntent(openPendingIntent)
            setOngoing(true)
            setSilent(true)
        }.build()
    }

    /** 创建正在捕获通知（带停止按钮） */
    private fun createCapturingNotification(): android.app.Notification {
        val stopIntent = Intent(this, ScreenCaptureService::class.java).apply {
            action = ACTION_STOP_CAPTURE
        }
        val stopPendingIntent = PendingIntent.getService(
            this, 0, stopIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val openIntent = Intent(this, MainActivity::class.java)
        val openPendingIntent = PendingIntent.getActivity(
            this, 0, openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setContentTitle("AI扑克记牌器")
            setContentText("正在捕获屏幕用于AI识别...")
            setSmallIcon(R.drawable.ic_launcher_foreground)
            setContentIntent(openPendingIntent)
            addAction(0, "停止", stopPendingIntent)
            setOngoing(true)
            setSilent(true)
        }.build()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.log.debug("ScreenCaptureService onStartCommand: ${intent?.action}")

        // intent 为 null 且无 projection 时，清理残留状态并停止；projection 尚存时保持服务继续捕获。
        if (intent == null) {
            if (projectionHolder.projection == null) {
                CaptureStateManager.getInstance(this).forceResetState()
                stopSelf(startId)
                return START_NOT_STICKY
            }
            return START_STICKY
        }

        when (intent.action) {
            ACTION_START_CAPTURE -> {
                // 先提升为前台服务
                try {
                    val notification = createIdleNotification()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        startForeground(
                            NOTIFICATION_ID,
                            notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
                        )
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startForeground(
                            NOTIFICATION_ID,
                            notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
                        )
                    } else {
                        startForeground(NOTIFICATION_ID, notification)
                    }
                } catch (e: RuntimeException) {
                    stopSelf(startId)
                    ScreenCaptureManager.getInstance(this)
                        .reportCaptureStartFailure("capture_foreground_promotion_failed", e)
                    return START_NOT_STICKY
                }

                // 埋点：统计开始尝试与参数完整性
                run {
                    val hasIntent = true
                    val hasResultData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(EXTRA_RESULT_DATA, Intent::class.java) != null
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Intent>(EXTRA_RESULT_DATA) != null
                    }
                    try { Analytics.trackEvent("Recorder_ScreenCapture_Start_Attempt", mapOf(
                        "has_intent" to hasIntent,
                        "has_result_data" to hasResultData
                    )) } catch (_: Exception) {}
                }

                val resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, Activity.RESULT_CANCELED)
                val resultData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(EXTRA_RESULT_DATA, Intent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Intent>(EXTRA_RESULT_DATA)
                }

                AppLogger.log.debug("ACTION_START_CAPTURE 参数检查: resultCode=$resultCode, resultData=$resultData")
                AppLogger.log.debug("Activity.RESULT_OK = ${Activity.RESULT_OK}")

                // Both a RESULT_OK code and non-null result data are required. Anything else is
                // treated as a failed start and the service stops.
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    AppLogger.log.debug("参数验证通过，开始调用startScreenCapture")
                    startScreenCapture(resultCode, resultData)
                } else {
                    AppLogger.log.error("参数验证失败! resultCode=$resultCode (期望${Activity.RESULT_OK}), resultData=$resultData")
                    AppLogger.log.error("无法启动屏幕捕获，参数无效")
                    try {
                        Analytics.trackEvent("Recorder_ScreenCapture_Start_Failed", mapOf(
                            "reason" to "invalid_parameters",
                            "message" to "resultCode=$resultCode,resultData_null=${resultData == null}"
                        ))
                    } catch (_: Exception) {}
                    stopSelf(startId)
                    ScreenCaptureManager.getInstance(this)
                        .reportCaptureStartFailure("capture_start_invalid_parameters")
                    return START_NOT_STICKY
                }

            }
            ACTION_STOP_CAPTURE -> {
                stopScreenCapture()
                return START_STICKY
            }
            ACTION_TAKE_SCREENSHOT -> {
                // 单次截图时允许快速获取权限并抓取一帧
                val sc = intent.getIntExtra(EXTRA_RESULT_CODE, Activity.RESULT_CANCELED)
                val sd = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(EXTRA_RESULT_DATA, Intent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Intent>(EXTRA_RESULT_DATA)
                }
                if (sc == Activity.RESULT_OK && sd != null) {
                    takeSingleScreenshot(sc, sd)
                }
            }
        }
        return START_STICKY
    }

    /** Start screen capture */
    private fun startScreenCapture(resultCode: Int, resultData: Intent) {
        if (strategy?.isCapturing == true) {
            AppLogger.log.warn("屏幕捕获已在运行中")
            return
        }

        // 重置资源释放标记
        resourcesReleased = false

        // 每次启动投屏创建全新会话，停止时销毁
        currentSession?.let { session ->
            session.destroy()
            CaptureStateStore.clearState()
        }
        currentSession = RecordingSession.create(this)
        // Uses the sink's current id when a provider exists, and otherwise the global telemetry
        // session id.
        val sessionId = RecordingTelemetry.sink?.sessionIdProvider?.currentId() ?: RecordingTelemetry.sessionId
        // The session id, state and persistence are updated under one lock, so readers of
        // CaptureStateStore never see a new session id alongside a stale state.
        synchronized(CaptureStateStore.lock) {
            CaptureStateStore.sessionTracker?.startSession(sessionId)
            CaptureStateStore.state = "recording_starting"
            CaptureStateStore.persistState()
        }

        logPreflightInfo()

        AppLogger.log.info("[CaptureEnv] marker=before_projection_acquire,%s", RuntimeDisplayDiagnostics.snapshot(this))
        AppLogger.log.debug("开始屏幕捕获，resultCode: $resultCode")
        try {
            // 获取 MediaProjection（统一委托 MediaProjectionHolder）
            val projection = projectionHolder.acquire(resultCode, resultData) { isExpectedStop } ?: run {
                AppLogger.log.error("获取MediaProjection失败，resultCode: $resultCode")
                finishRecordingService()
                ScreenCaptureManager.getInstance(this)
                    .reportCaptureStartFailure("media_projection_acquire_failed")
                return
            }
            AppLogger.log.info("[CaptureEnv] marker=after_projection_acquire,%s", RuntimeDisplayDiagnostics.snapshot(this))

            val geometry = DisplayGeometryResolver.INSTANCE.resolve(this, "capture_start")
            lastDisplayGeometry = geometry
            DirectionConfigProcessor.getInstance(this).applyDisplayGeometry(
                snapshot = geometry,
                reason = "capture_start",
                notifyCapturePreview = true
            )
            AppLogger.log.info("capture_start_geometry: ${geometry.shortDescription()}")

            // 更新为正在捕获通知
            val notification = createCapturingNotification()
            notificationManager.notify(NOTIFICATION_ID, notification)

            // ── 策略选择：诊断模式时走全系统单 VirtualDisplay 屏幕流 ──
            val diagnosticEnabled = diagnosticCoordinator.isDiagnosticEnabled()
            // When the diagnostic path starts successfully it returns here. If it throws,
            // execution falls through to the normal strategy with the same projection, and the
            // scheduler is re-attached to the new strategy.
            if (ScreenCaptureServiceKt.shouldUseDiagnosticCaptureEngine(diagnosticEnabled)) {
                AppLogger.log.info("诊断模式：进入全系统单 VirtualDisplay DiagnosticCaptureEngine 路径")
                try {
                    val diagnosticStrategy = DiagnosticEngineCaptureStrategy(this, diagnosticCoordinator) { geometry: Any? ->
                        DiagnosticEngineCaptureStrategy.createEngine(this, geometry as DisplayGeometrySnapshot?)
                    }
                    this.strategy = diagnosticStrategy
                    // 绑定 segmentScheduler context
                    segmentScheduler.attach(diagnosticStrategy.createSchedulerContext())
                    diagnosticStrategy.start(projection, this)
                    // 诊断引擎也需要分段调度
                    segmentScheduler.scheduleNextCheck()
                    return // 诊断引擎启动成功，不再走下面的分支
                } catch (e: Exception) {
                    AppLogger.log.error(e, "DiagnosticCaptureEngine 启动失败，回退到普通模式")
                    this.strategy = null
                }
            }

            // 普通方式
            AppLogger.log.debug("使用 ScreenCaptureHelper（普通模式）")
            val normalStrategy = NormalCaptureStrategy(
                this,
                diagnosticCoordinator,
                mainHandler,
                Build.VERSION.SDK_INT,
                diagnosticCoordinator.isDiagnosticEnabled(),
                ActionDispatcher2(this, 1)
            )
            this.strategy = normalStrategy
            // 绑定 segmentScheduler context
            segmentScheduler.attach(
                normalStrategy.createSchedulerContext { projectionHolder.projection }
            )
            normalStrategy.start(projection, this)
            AppLogger.log.info("[CaptureEnv] marker=after_capture_strategy_start,%s", RuntimeDisplayDiagnostics.snapshot(this))

        } catch (e: Exception) {
            AppLogger.log.error(e, "启动屏幕捕获失败")
            try { Analytics.trackEvent("Recorder_ScreenCapture_Start_Failed", mapOf(
                "reason" to "exception",
                "message" to (e.message ?: "unknown"),
                "exception" to e::class.java.simpleName,
                "vendor" to Build.MANUFACTURER,
                "model" to Build.MODEL,
                "sdk" to Build.VERSION.SDK_INT
            )) } catch (_: Exception) {}
            finishRecordingService()
            ScreenCaptureManager.getInstance(this)
                .reportCaptureStartFailure("capture_start_exception", e)
        }
    }

    /** Stop screen capture */
    private fun stopScreenCapture() {
        isExpectedStop = true
        try {
            segmentScheduler.cancel()
            stopCaptureStrategy("expected_stop")
            projectionHolder.release()
        } finally {
            finishRecordingService()
        }
    }

    /**
     * The field is cleared before stopping, so a re-entrant call made while stopping (for example
     * through onCaptureStopped) finds no strategy and does nothing. If the graceful stop throws,
     * the error is reported and an immediate stop is attempted.
     */
    private fun stopCaptureStrategy(reason: String) {
        strategy?.let {
            strategy = null
            try {
                it.stopGracefully(reason)
            } catch (e: Exception) {
                RecordingTelemetry.reportErrorDefault("录屏资源释放失败 ($reason)", 10, null, e)
                it.stopImmediate(reason)
            }
        }
    }

    /**
     * Removes the foreground notification and calls stopSelf without a startId. The service
     * therefore stops even if newer start commands were delivered.
     */
    private fun finishRecordingService() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        ScreenCaptureManager.getInstance(this).onCaptureServiceFinished(this)
    }

    /** 投屏启动前环境快排（记录不阻塞） */
    private fun logPreflightInfo() {
        val vendor = Build.MANUFACTURER
        val model = Build.MODEL
        val sdk = Build.VERSION.SDK_INT
        val country = Locale.getDefault().country
        val battery = try { getBatteryLevelSafe() } catch (_: Exception) { -1 }
        // Available bytes divided by 1 MiB. For example, 5368709120 bytes gives 5120 MB. The value
        // is -1 on any failure.
        val storage = try { StatFs(Environment.getExternalStorageDirectory().path).availableBytes / 1048576 } catch (_: Exception) { -1L }

        AppLogger.log.info("Preflight | vendor=$vendor, model=$model, sdk=$sdk, country=$country, battery=$battery%, storage_avail=${storage}MB")
        try {
            Analytics.trackEvent("recorder_preflight", mapOf(
                "vendor" to vendor,
                "model" to model,
                "sdk" to sdk,
                "country" to country,
                "battery" to battery,
                "storage_mb" to storage
            ))
        } catch (_: Exception) {}

        // These checks only log and never block capture.
        if ((vendor.equals("oppo", ignoreCase = true) || vendor.equals("realme", ignoreCase = true))) {
            val highRisk = listOf("IT", "ES", "FR", "NL", "PL", "GB", "BE", "TR", "US", "AU", "TN", "JP")
            if (country in highRisk) {
                AppLogger.log.warn("OPPO/Realme 在该地区可能禁止屏幕录制（仅记录，不阻塞）")
            }
        }

        if (vendor.equals("xiaomi", ignoreCase = true)) {
            try {
                val pm = getSystemService(POWER_SERVICE) as PowerManager
                val isIgnoring = pm.isIgnoringBatteryOptimizations(packageName)
                AppLogger.log.info("MIUI BatteryOptimization ignoring=${isIgnoring}（仅日志）")
            } catch (_: Exception) {}
        }

        if (vendor.equals("samsung", ignoreCase = true)) {
            // The range excludes the -1 returned when the level cannot be read.
            if (battery in 0..10) {
                AppLogger.log.warn("Samsung 低电量（${battery}%）可能影响 VirtualDisplay 稳定性（仅日志）")
            }
        }
    }

    private fun getBatteryLevelSafe(): Int {
        return try {
            val bm = getSystemService(BATTERY_SERVICE)
            (bm as? BatteryManager)?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
        } catch (_: Exception) { -1 }
    }

    /**
     * Debounces display and configuration events by 600 ms and keeps only the last reason. For
     * example, three events 100 ms apart produce a single check 600 ms after the third one.
     */
    private fun scheduleDisplayGeometryCheck(reason: String) {
        pendingGeometryCheck?.let { mainHandler.removeCallbacks(it) }
        val runnable = Runnable {
            pendingGeometryCheck = null
            handleDisplayGeometryMaybeChanged(reason)
        }
        pendingGeometryCheck = runnable
        mainHandler.postDelayed(runnable, DISPLAY_GEOMETRY_DEBOUNCE_MS)
    }

    /**
     * With no earlier snapshot, the geometry is applied directly. When not capturing, only the
     * snapshot is refreshed and the direction config is left alone. A restart happens only for a
     * significant change during capture.
     */
    private fun handleDisplayGeometryMaybeChanged(reason: String) {
        val newGeometry = DisplayGeometryResolver.INSTANCE.resolve(this, "service_$reason")
        val oldGeometry = lastDisplayGeometry
        if (oldGeometry == null) {
            lastDisplayGeometry = newGeometry
            DirectionConfigProcessor.getInstance(this).applyDisplayGeometry(
                snapshot = newGeometry,
                reason = "display_geometry_initialized",
                notifyCapturePreview = true
            )
            return
        }

        if (!isCapturing()) {
            lastDisplayGeometry = newGeometry
            AppLogger.log.debug("显示几何变化发生在非录牌状态，已刷新快照: ${newGeometry.shortDescription()}")
            return
        }

        if (!DisplayGeometryChangePolicy.INSTANCE.isSignificantChange(oldGeometry, newGeometry)) {
            AppLogger.log.debug(
                "显示几何变化未达到重建阈值: reason=$reason, old=${oldGeometry.shortDescription()}, " +
                    "new=${newGeometry.shortDescription()}"
            )
            return
        }

        restartCaptureForDisplayGeometryChange(oldGeometry, newGeometry, reason)
    }

    private fun restartCaptureForDisplayGeometryChange(
        oldGeometry: DisplayGeometrySnapshot,
        newGeometry: DisplayGeometrySnapshot,
        reason: String
    ) {
        // Blocks re-entry while a restart is running. The finally block below always clears the
        // flag, including after an exception.
        if (geometryRestartInProgress) {
            AppLogger.log.warn("显示几何重建已在进行，跳过本次触发: reason=$reason")
            return
        }

        val projection = projectionHolder.projection
        if (projection == null) {
            AppLogger.log.error("显示几何变化无法重建录屏：MediaProjection 已失效")
            return
        }

        geometryRestartInProgress = true
        AppLogger.log.info("display_geometry_changed: reason=$reason, old=${oldGeometry.shortDescription()}, new=${newGeometry.shortDescription()}")
        RecordingTelemetry.logLifecycle(
            9,
            "display_geometry_changed",
            "detected",
            null,
            mapOf("reason" to reason, "old" to oldGeometry.shortDescription(), "new" to newGeometry.shortDescription()),
        )
        diagnosticCoordinator.recordSegmentEvent(
            "display_geometry_changed",
            mapOf("reason" to reason, "old" to oldGeometry.shortDescription(), "new" to newGeometry.shortDescription())
        )
        try {
            // The scheduler is cancelled before restarting and is rescheduled only on success. A
            // failed restart leaves rotation stopped.
            segmentScheduler.cancel()
            val areaConfigUpdated = DirectionConfigProcessor.getInstance(this).applyDisplayGeometry(
                snapshot = newGeometry,
                reason = "display_geometry_changed",
                notifyCapturePreview = true
            )
            // A missing strategy counts as failure. lastDisplayGeometry is updated only on
            // success, so the next event compares against the old geometry and can trigger another
            // attempt.
            val restartSuccess = strategy?.restart(
                projection,
                this,
                newGeometry,
            ) ?: false
            if (restartSuccess) {
                lastDisplayGeometry = newGeometry
                // 重新调度分段轮换（因为 restart 重建了 VirtualDisplay）
                segmentScheduler.scheduleNextCheck()
                AppLogger.log.info("capture_restart_success: reason=display_geometry_changed, areaConfigUpdated=$areaConfigUpdated, geometry=${newGeometry.shortDescription()}")
                RecordingTelemetry.logLifecycle(
                    9,
                    "capture_restart_success",
                    "success",
                    null,
                    mapOf("reason" to "display_geometry_changed", "area_config_updated" to areaConfigUpdated, "geometry" to newGeometry.shortDescription()),
                )
                diagnosticCoordinator.recordSegmentEvent(
                    "capture_restart_success",
                    mapOf("reason" to "display_geometry_changed", "areaConfigUpdated" to areaConfigUpdated, "geometry" to newGeometry.shortDescription())
                )
            } else {
                AppLogger.log.warn("显示几何变化后录屏重建失败: ${newGeometry.shortDescription()}")
                diagnosticCoordinator.recordSegmentEvent(
                    "capture_restart_failed",
                    mapOf("reason" to "display_geometry_changed", "geometry" to newGeometry.shortDescription())
                )
            }
        } catch (e: Exception) {
            AppLogger.log.error(e, "显示几何变化后录屏重建异常")
            diagnosticCoordinator.recordSegmentEvent(
                "capture_restart_failed",
                mapOf("reason" to "display_geometry_changed", "error" to (e.message ?: e.javaClass.simpleName))
            )
        } finally {
            geometryRestartInProgress = false
        }
    }

    private fun registerDisplayGeometryObservers() {
        try {
            displayManager.registerDisplayListener(displayListener, mainHandler)
            registerComponentCallbacks(configurationCallback)
            val geometry = DisplayGeometryResolver.INSTANCE.resolve(this, "service_create")
            lastDisplayGeometry = geometry
            AppLogger.log.info("显示几何监听已注册: ${geometry.shortDescription()}")
        } catch (e: Exception) {
            AppLogger.log.warn(e, "注册显示几何监听失败")
        }
    }

    private fun unregisterDisplayGeometryObservers() {
        try {
            displayManager.unregisterDisplayListener(displayListener)
        } catch (_: Exception) {}
        try {
            unregisterComponentCallbacks(configurationCallback)
        } catch (_: Exception) {}
        pendingGeometryCheck?.let { mainHandler.removeCallbacks(it) }
        pendingGeometryCheck = null
    }

    /** 单次截图：获取权限并抓取一帧，随后立刻释放 */
    private fun takeSingleScreenshot(resultCode: Int, resultData: Intent) {
        AppLogger.log.debug("开始单次截图，resultCode: $resultCode")
        try {
            // The one-shot screenshot uses its own holder, separate from the long-lived
            // projectionHolder. Its expected-stop lambda always returns true, so losing this
            // projection is always classified as expected.
            val localHolder = MediaProjectionHolder(this)
            val projection = localHolder.acquire(resultCode, resultData) { true } ?: run {
                AppLogger.log.error("获取MediaProjection失败（单次截图），resultCode: $resultCode")
                stopSelf(); return
            }

            AppLogger.log.debug("MediaProjection获取成功（单次截图）")
            val helper = ScreenCaptureHelper(this, projection)
            AppLogger.log.debug("创建临时ScreenCaptureHelper成功")

            helper.takeScreenshot { bitmap ->
                if (bitmap != null) {
                    AppLogger.log.debug("单次截图成功，尺寸: ${bitmap.width}x${bitmap.height}")
                    externalCallbacks.forEach { callback ->
                        try {
                            callback.onFrameAvailable(bitmap, System.currentTimeMillis())
                        } catch (e: Exception) {
                            AppLogger.log.error(e, "外部回调处理截图失败")
                        }
                    }
                } else {
                    AppLogger.log.error("单次截图失败，返回bitmap为null")
                }
                // Both temporary resources are released after the callback, whether or not a
                // bitmap came back. The service stops only if no long-running capture is active.
                helper.release()
                localHolder.release()
                AppLogger.log.debug("临时资源清理完成")
                if (!isCapturing()) {
                    AppLogger.log.debug("无正在进行的捕获，停止服务")
                    stopSelf()
                }
            }
        } catch (e: Exception) {
            AppLogger.log.error(e, "单次截图失败")
            stopSelf()
        }
    }

    override fun onFrameAvailable(bitmap: Bitmap, timestamp: Long) {
        handleFrame(bitmap, timestamp, null)
    }

    override fun onOwnedFrameAvailable(frame: RefCountedFrame, timestamp: Long) {
        handleFrame(frame.bitmap, timestamp, frame)
    }

    /**
     * Handles every captured frame. It runs the black-screen check while capturing, then either
     * masks the frame and submits it to the pipeline, or skips submission while the inference
     * engine reports a blocking reason. In both cases the frame is forwarded to external
     * callbacks. The masked copy created here is owned by this call and is closed on every exit
     * path.
     */
    private fun handleFrame(bitmap: Bitmap, timestamp: Long, refCountedFrame: RefCountedFrame?) {
        var maskedFrame: RefCountedFrame? = null
        try {
        if (isCapturing()) {
            try {
                val gameName = PokerGameState.getInstance(this).gameName.value
                weileBlackScreenChecker.onFrame(
                    bitmap,
                    gameName,
                    BlackScreenCheckPolicy.INSTANCE.usesCaptureFrames(gameName) && isPhysicalDisplayLandscape()
                )
            } catch (e: Exception) {
                AppLogger.log.error(e, "微乐截帧黑屏检测失败")
            }
        }

        // 首帧日志（每次捕获一次）
        if (firstValidFrameLogged.compareAndSet(false, true)) {
            RecordingTelemetry.logLifecycle(
                9,
                "first_valid_frame",
                "success",
                null,
                mapOf(
                    "frame_width" to bitmap.width,
                    "frame_height" to bitmap.height,
                    "frame_timestamp_ms" to timestamp
                ),
            )
        }

        // 累计诊断引擎收帧计数
        val diagnosticStrategy = this.strategy as? DiagnosticEngineCaptureStrategy
        diagnosticStrategy?.incrementFrameCount()

        // 检查是否有待执行的轮换
        segmentScheduler.checkPendingRotation()

        currentSession?.incrementFrameCount()

        // 直接走 PackedRecognitionPipeline
        val receiveTimeMs = System.currentTimeMillis()
        val deferredReason = InferenceEngineManager.getInstance(this).businessFrameSubmissionBlockedReason()
        val shouldEmitDeferredDiagnostic = deferredReason != null && shouldEmitPipelineFrameDeferred(receiveTimeMs)
        // While submission is deferred the frame never reaches the pipeline. Only the diagnostic
        // event is rate-limited, to at most one per interval.
        if (deferredReason != null && shouldEmitDeferredDiagnostic) {
            try {
                diagnosticCoordinator.recordEvent(
                    "pipeline_frame_submission_deferred",
                    mapOf(
                        "timestampMs" to timestamp,
                        "width" to bitmap.width,
                        "height" to bitmap.height,
                        "reason" to deferredReason,
                        "captureStrategy" to if (diagnosticStrategy != null) "diagnostic_engine" else "normal"
                    )
                )
                RecordingTelemetry.logRecordingEvent(
                    "InferenceRuntime",
                    "pipeline_frame_submission_deferred",
                    "blocked", deferredReason,
                    mapOf("frame_width" to bitmap.width, "frame_height" to bitmap.height, "frame_timestamp_ms" to timestamp)
                )
            } catch (e: Exception) {
                AppLogger.log.error(e, "pipeline 处理录屏帧失败")
            }
        }

        // diagnostic: frame submission（receiveTimeMs 已在门禁阻塞检查前计算）
        var submitError: Exception? = null
        var blockAreaCount = 0
        var blockMaskAppliedCount = 0
        var blockMaskSuccess = true
        var blockMaskError: Exception? = null
        var blockMaskDurationMs = 0L
        // External callbacks see the masked bitmap when the frame was submitted. When submission
        // was deferred they see the raw, unmasked bitmap.
        val bitmapToSubmit = if (deferredReason == null) {
            val blockMaskStartMs = System.currentTimeMillis()
            // 有共享帧且存在 Block 区域时在副本上绘制蒙层
            var submittedBitmap = bitmap
            try {
                val blockAreas = DirectionConfigProcessor.getInstance(this).currentBlockAreas.value
                blockAreaCount = blockAreas.size
                if (refCountedFrame != null && blockAreas.isNotEmpty()) {
                    // Only a ref-counted frame is copied before masking, so the shared frame's
                    // bitmap stays untouched. A software frame has no counter and is masked in
                    // place. If the copy throws, the frame is still submitted, just unmasked.
                    val copiedBitmap = requireNotNull(bitmap.copy(Bitmap.Config.ARGB_8888, true))
                    maskedFrame = RefCountedFrame(
                        copiedBitmap,
                        { it.recycle() }
                    )
                    submittedBitmap = copiedBitmap
                }
                blockMaskAppliedCount = BlockAreaMasker.INSTANCE.apply(submittedBitmap, blockAreas)
            } catch (e: Exception) {
                blockMaskSuccess = false
                blockMaskError = e
                AppLogger.log.warn(e, "绘制Block区域蒙层失败，继续提交此帧")
            } finally {
                blockMaskDurationMs = System.currentTimeMillis() - blockMaskStartMs
            }
            val submitSuccess = try {
                // A masked copy takes priority over the incoming shared frame. A software frame
                // goes through the non-ref-counted path, and its bitmap is the same object that
                // was masked above.
                val submittedFrame = maskedFrame ?: refCountedFrame
                if (submittedFrame == null) {
                    pipelineFrameCallback.submitSoftwareFrame(bitmap, timestamp)
                } else {
                    pipelineFrameCallback.submitRefCountedFrame(submittedFrame, timestamp)
                }
                true
            } catch (e: Exception) {
                submitError = e
                AppLogger.log.error(e, "pipeline 处理录屏帧失败")
                false
            }
            // Measured from frame receipt, so this duration includes the masking time as well as
            // the pipeline call.
            val submitDurationMs = System.currentTimeMillis() - receiveTimeMs
            diagnosticCoordinator.recordEvent(
                "pipeline_submitted",
                mapOf(
                    "timestampMs" to timestamp,
                    "width" to bitmap.width,
                    "height" to bitmap.height,
                    "submitDurationMs" to submitDurationMs,
                    "success" to submitSuccess,
                    "blockAreaCount" to blockAreaCount,
                    "blockMaskAppliedCount" to blockMaskAppliedCount,
                    "blockMaskDurationMs" to blockMaskDurationMs,
                    "blockMaskSuccess" to blockMaskSuccess,
                    "blockMaskError" to blockMaskError?.let { "${it.javaClass.simpleName}: ${it.message}" },
                    "captureStrategy" to if (diagnosticStrategy != null) "diagnostic_engine" else "normal"
                )
            )
            submittedBitmap
        } else {
            bitmap
        }

        externalCallbacks.forEach { callback ->
            try {
                callback.onFrameAvailable(bitmapToSubmit, timestamp)
            } catch (e: Exception) {
                AppLogger.log.error(e, "外部回调处理帧数据失败")
            }
        }
        } finally {
            // Releases this method's reference to the masked copy. Its counter recycles the copy
            // once no reference remains, so nothing may keep the copy after returning unless it
            // holds its own reference.
            maskedFrame?.close()
        }
    }

    /**
     * getRealSize includes system decorations. For example, 2400x1080 counts as landscape and
     * 1080x2400 does not. A missing default display counts as not landscape.
     */
    private fun isPhysicalDisplayLandscape(): Boolean {
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY) ?: return false
        val realSize = Point()
        @Suppress("DEPRECATION")
        display.getRealSize(realSize)
        return realSize.x > realSize.y
    }

    private fun reportWeileBlackScreenResult(result: WeileBlackScreenCheckResult) {
        val attrs = mapOf(
            "gameName" to PokerGameState.getInstance(this).gameName.value,
            "validLandscapeFrames" to result.validFrameCount,
            "screenRecordBlocked" to result.isBlack,
            "width" to result.width,
            "height" to result.height,
            "source" to "capture_valid_frames"
        )
        diagnosticCoordinator.recordEvent(
            "weile_black_screen_check",
            attrs
        )
        AppLogger.log.info("【微乐黑屏检测】有效横屏帧=${result.validFrameCount}, blocked=${result.isBlack}, frame=${result.width}x${result.height}")
    }

    /**
     * 内部请求停止录屏入口，投递到主线程执行。
     */
    internal fun requestStop() {
        // Can be called from any thread; the stop itself always runs on the main thread.
        mainHandler.post { stopScreenCapture() }
    }

    /**
     * 获取屏幕尺寸信息。
     * @return 当前捕获策略的屏幕尺寸，无捕获策略时返回 null。
     */
    fun getScreenSize(): Pair<Int, Int>? = strategy?.screenSize

    override fun onCaptureStarted() {
        AppLogger.log.info("屏幕捕获已开始")
        // Without a session nothing is reset or reported. That includes the stop-report flag,
        // which stays set and keeps reportMemoryRecordingStoppedOnce a no-op.
        val session = currentSession ?: return
        weileBlackScreenChecker.reset()
        firstValidFrameLogged.set(false)
        // The stop-report flag starts out set, so it only becomes reportable after a capture has
        // actually started.
        memoryRecordingStopReported.set(false)
        val captureMode = currentCaptureMode()
        RecordingTelemetry.logLifecycle(
            9,
            "capture_started",
            "success",
            null,
            mapOf(
                "capture_mode" to captureMode,
            ),
        )
        session.markActive()
        CaptureStateManager.getInstance(this).setCaptureState(true)
        InferenceEngineManager.getInstance(this).onRecordingStartFinished("capture_started")
        // 诊断事件：捕获开始
        try {
            val isDiagnosticEngine = this.strategy is DiagnosticEngineCaptureStrategy
            if (!isDiagnosticEngine) {
                // normal 模式独立启动诊断会话
                diagnosticCoordinator.startSession("screen_capture")
            }
            val screenSize = this.strategy?.screenSize?.let { "${it.first}x${it.second}" } ?: "unknown"
            diagnosticCoordinator.recordSegmentEvent("capture_started", mapOf(
                "screenSize" to screenSize,
                "mode" to if (isDiagnosticEngine) "diagnostic_engine" else "normal"
            ))

            // 诊断引擎模式下为当前分段打开写入
            if (isDiagnosticEngine) {
                val coordinator = diagnosticCoordinator
                synchronized(coordinator.lock) { coordinator.segment }?.let { segment ->
                    coordinator.startSegment(
                        segment,
                        DiagnosticSpoolStore.segmentPaths(segment),
                        "capture_started"
                    )
                }
            }
        } catch (e: Exception) {
            AppLogger.log.error(e, "诊断事件写入失败，不影响录屏功能")
        }

        // Posted to the main thread. The identity check keeps a post that outlives its session,
        // because a new start or a release replaced it, from marking the wrong session active.
        mainHandler.post {
            if (currentSession !== session) return@post
            CaptureStateStore.markState("recording_active")
            GameViewManager.scopeCache.getInstance(this).onRecordingActive()
        }
        // 若使用 normal 路径，复用已获取的 mediaProjection 启动录制
        (strategy as? NormalCaptureStrategy)?.let { normal ->
            projectionHolder.projection?.let { normal.startVideoRecorderIfNeeded(it) }
        }
        // 启动分段轮换调度（两条路径都需要）
        if (diagnosticCoordinator.isDiagnosticEnabled()) {
            segmentScheduler.scheduleNextCheck()
        }
        val notification = createCapturingNotification()
        notificationManager.notify(NOTIFICATION_ID, notification)
        externalCallbacks.forEach { callback ->
            try {
                callback.onCaptureStarted()
            } catch (e: Exception) {
                AppLogger.log.error(e, "外部回调处理捕获开始失败")
            }
        }
    }

    override fun onCaptureStopped() {
        AppLogger.log.info("屏幕捕获已停止")
        weileBlackScreenChecker.reset()
        firstValidFrameLogged.set(false)
        RecordingTelemetry.logLifecycle(
            25,
            "capture_stopped",
            "stopped",
            null,
            null,
        )
        reportMemoryRecordingStoppedOnce("capture_stopped")
        CaptureStateManager.getInstance(this).setCaptureState(false)
        segmentScheduler.cancel()
        stopCaptureStrategy("capture_stopped")
        diagnosticCoordinator.stopSession("capture_stopped")
        InferenceEngineManager.getInstance(this).onRecordingStartFinished("capture_stopped")
        try { LastFrameStore.getInstance().clear() } catch (_: Exception) {}
        externalCallbacks.forEach { callback ->
            try {
                callback.onCaptureStopped()
            } catch (e: Exception) {
                AppLogger.log.error(e, "外部回调处理捕获停止失败")
            }
        }
        finishRecordingService()
    }

    override fun onError(error: String) {
        AppLogger.log.error("屏幕捕获错误: $error")
        firstValidFrameLogged.set(false)
        RecordingTelemetry.logLifecycle(
            17,
            "capture_error",
            "failed",
            error,
            null,
        )
        CaptureStateStore.markState("recording_error")

        // 诊断引擎启动失败时，自动回退到普通录屏模式
        val failedStrategy = strategy
        if (failedStrategy?.startFailed == true) {
            AppLogger.log.warn("DiagnosticCaptureEngine 启动失败，回退到普通录屏模式")
            strategy = null
            try {
                projectionHolder.projection?.let { projection ->
                    val normalStrategy = NormalCaptureStrategy(
                        this,
                        diagnosticCoordinator,
                        mainHandler,
                        Build.VERSION.SDK_INT,
                        true,
                        ActionDispatcher2(this, 1)
                    )
                    this.strategy = normalStrategy
                    segmentScheduler.attach(
                        normalStrategy.createSchedulerContext { projectionHolder.projection }
                    )
                    normalStrategy.start(projection, this)
                    AppLogger.log.warn("已回退到普通录屏路径")
                    return  // 不进入下面的错误处理/finishRecordingService
                }
            } catch (e: Exception) {
                AppLogger.log.error(e, "回退到普通模式也失败了")
            }
        }

        InferenceEngineManager.getInstance(this).onRecordingStartFinished("capture_error")
        reportMemoryRecordingStoppedOnce("capture_error")
        // 取消分段调度 + 释放捕获策略
        segmentScheduler.cancel()
        stopCaptureStrategy("capture_error")
        // 诊断事件：捕获错误
        diagnosticCoordinator.recordSegmentEvent("capture_error", mapOf("error" to error))
        diagnosticCoordinator.stopSession("capture_error")
        // 判定是否为再次授权所需
        val needReauth = error.contains("reauth", ignoreCase = true)
        if (needReauth) {
            RecordingTelemetry.logLifecycle(
                17,
                "capture_reauth_needed",
                "reauth_needed",
                error,
                null,
            )
            try { Analytics.trackEvent("recorder_capture_reauth_needed", mapOf(
                "vendor" to Build.MANUFACTURER,
                "model" to Build.MODEL,
                "sdk" to Build.VERSION.SDK_INT
            )) } catch (_: Exception) {}
            // 提示重新授权屏幕捕获
            showReauthNotification()
            return
        }
        externalCallbacks.forEach { callback ->
            try {
                callback.onError(error)
            } catch (e: Exception) {
                AppLogger.log.error(e, "外部回调处理错误失败")
            }
        }
        finishRecordingService()
    }

    /** 当前实际使用的捕获引擎。 */
    private fun currentCaptureMode(): String =
        if (strategy is DiagnosticEngineCaptureStrategy) "diagnostic_engine" else "normal"

    /**
     * Lock-free rate limiter for the deferred-submission diagnostic. A stored value of 0 means it
     * has never been logged, so the first call always passes. With a 3000 ms interval and the last
     * log at 10000, a call at 12500 returns false and one at 13000 returns true. A lost
     * compare-and-set retries with the fresh value, so concurrent callers cannot both pass.
     */
    private fun shouldEmitPipelineFrameDeferred(now: Long): Boolean {
        while (true) {
            val last = pipelineFrameDeferredLastLogMs.get()
            if (last > 0L && now - last < PIPELINE_FRAME_DEFERRED_LOG_INTERVAL_MS) {
                return false
            }
            if (pipelineFrameDeferredLastLogMs.compareAndSet(last, now)) {
                return true
            }
        }
    }

    /** 在一次投屏会话内至多标记一次录屏停止上报。 */
    private fun reportMemoryRecordingStoppedOnce(reason: String) {
        // Only the first call after onCaptureStarted flips the flag; later calls in the same
        // session do nothing.
        memoryRecordingStopReported.compareAndSet(false, true)
    }

    /** 展示重新授权提示通知 */
    private fun showReauthNotification() {
        val launchIntent = Intent(this, MainActivity::class.java)
        val pending = PendingIntent.getActivity(
            this, 0, launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Uses the same notification id as the capture notifications, so it replaces them. It is
        // not marked ongoing, so the user can dismiss it.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setContentTitle("需要屏幕捕获重新授权")
            setContentText("请点击以重新授权屏幕捕获权限")
            setSmallIcon(R.drawable.ic_launcher_foreground)
            setContentIntent(pending)
            setOngoing(false)
        }.build()
        notificationManager.notify(NOTIFICATION_ID, notification)
        AppLogger.log.info("已展示重新授权提示通知")
    }

    /** 是否正在捕获 */
    fun isCapturing(): Boolean = strategy?.isCapturing ?: false

    /** 注册外部回调 */
    fun registerCallback(callback: ScreenCaptureListener) {
        // Duplicate registrations are ignored. A callback registered mid-capture immediately
        // receives onCaptureStarted, so it does not miss the start event.
        if (!externalCallbacks.contains(callback)) {
            externalCallbacks.add(callback)
            AppLogger.log.debug("注册屏幕捕获回调，当前回调数量: ${externalCallbacks.size}")
            // 若服务已处于捕获状态，补发一次开始事件
            if (isCapturing()) {
                try { callback.onCaptureStarted() } catch (e: Exception) {
                    AppLogger.log.error(e, "补发 onCaptureStarted 给新注册回调失败")
                }
            }
        }
    }

    /** 取消注册外部回调 */
    fun unregisterCallback(callback: ScreenCaptureListener) {
        externalCallbacks.remove(callback)
        AppLogger.log.debug("注销屏幕捕获回调，当前回调数量: ${externalCallbacks.size}")
    }

    /**
     * Observers are unregistered before release, so no display event can post a new geometry check
     * after the handler has been cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppLogger.log.debug("ScreenCaptureService Destroyed")
        unregisterDisplayGeometryObservers()

        // 统一资源释放：保证所有组件状态被清理
        releaseAllResources("service_destroyed")

        weileBlackScreenChecker.reset()
    }

    /**
     * 在已有 projection + strategy 时重新启动 VirtualDisplay 捕获。
     *
     * @return true 重启成功，false 失败
     */
    fun restartCapture(): Boolean {
        AppLogger.log.info("🔄 [ScreenCaptureService] 开始重启屏幕捕获")

        // Restarting requires saved credentials, an active capture and a live projection. If the
        // restart throws, the whole capture is stopped. A plain false result leaves the capture as
        // it is.
        if (!projectionHolder.hasSavedCredentials()) {
            AppLogger.log.error("🔄 [ScreenCaptureService] 无法重启：缺少保存的MediaProjection权限信息")
            return false
        }
        if (!isCapturing()) {
            AppLogger.log.warn("🔄 [ScreenCaptureService] 无法重启：当前未在捕获")
            return false
        }

        val projection = projectionHolder.projection ?: run {
            AppLogger.log.error("🔄 [ScreenCaptureService] 无法重启：MediaProjection已失效")
            return false
        }

        return try {
            val currentGeometry = DisplayGeometryResolver.INSTANCE.resolve(this, "manual_capture_restart")
            lastDisplayGeometry = currentGeometry
            DirectionConfigProcessor.getInstance(this).applyDisplayGeometry(
                snapshot = currentGeometry,
                reason = "manual_capture_restart",
                notifyCapturePreview = true
            )
            segmentScheduler.cancel()
            val success = strategy?.restart(projection, this, currentGeometry) ?: false
            if (success) {
                segmentScheduler.scheduleNextCheck()
                externalCallbacks.forEach { callback ->
                    try { callback.onCaptureStarted() } catch (e: Exception) {
                        AppLogger.log.error(e, "通知外部回调失败")
                    }
                }
                AppLogger.log.info("🔄 [ScreenCaptureService] 屏幕捕获重启成功")
            }
            success
        } catch (e: Exception) {
            AppLogger.log.error(e, "🔄 [ScreenCaptureService] 重启屏幕捕获失败")
            try {
                Analytics.trackEvent("recorder_capture_restart_failed", mapOf(
                    "error_message" to (e.message ?: "unknown"),
                    "exception_type" to e::class.java.simpleName
                ))
            } catch (_: Exception) {}
            try { stopScreenCapture() } catch (e2: Exception) { AppLogger.log.error(e2, "停止服务也失败了") }
            false
        }
    }

    companion object {
        private const val CHANNEL_ID = "screen_capture_channel"
        private const val CHANNEL_NAME = "屏幕捕获服务"
        /**
         * Shared by the idle, capturing and reauth notifications. Each notify replaces the one
         * before it.
         */
        private const val NOTIFICATION_ID = 1001
        private const val DISPLAY_GEOMETRY_DEBOUNCE_MS = 600L
        private const val PIPELINE_FRAME_DEFERRED_LOG_INTERVAL_MS = 3_000L

        const val ACTION_START_CAPTURE = "action_start_capture"
        const val ACTION_STOP_CAPTURE = "action_stop_capture"
        const val ACTION_TAKE_SCREENSHOT = "action_take_screenshot"

        const val EXTRA_RESULT_CODE = "extra_result_code"
        const val EXTRA_RESULT_DATA = "extra_result_data"

        /** 启动屏幕捕获服务 */
        fun startCapture(context: Context, resultCode: Int, resultData: Intent) {
            val intent = Intent(context, ScreenCaptureService::class.java).apply {
                action = ACTION_START_CAPTURE
                putExtra(EXTRA_RESULT_CODE, resultCode)
                putExtra(EXTRA_RESULT_DATA, resultData)
            }
            // Any start through this path must promote the service to the foreground in
            // onStartCommand, which the start action does first.
            context.startForegroundService(intent)
        }

        /** 单次获取截图 */
        fun takeScreenshot(context: Context, resultCode: Int, resultData: Intent) {
            val intent = Intent(context, ScreenCaptureService::class.java).apply {
                action = ACTION_TAKE_SCREENSHOT
                putExtra(EXTRA_RESULT_CODE, resultCode)
                putExtra(EXTRA_RESULT_DATA, resultData)
            }
            context.startService(intent)
        }
    }
}
