/*
 * Coordinates screen capture for the app: it asks the user for media projection consent through an
 * ActivityResultLauncher, then starts and binds ScreenCaptureService and passes listeners on to
 * it. A request records a PendingCaptureAction and launches the consent intent; the launcher
 * callback then calls handlePermissionResult, which consumes that action to start continuous
 * capture or take a single screenshot. The on/off capture state lives in CaptureStateManager,
 * while this class holds the bound service instance and the listener list, and re-registers the
 * listeners each time the service connects. A permission launcher must be installed before
 * startCapture or takeScreenshot, and a failed start rolls back the status, the engine
 * notification and the binding.
 */
package com.velvitix.pokerrecorder.service

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.media.projection.MediaProjectionManager
import android.os.IBinder
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.AppLogger
import androidx.fragment.app.Fragment
import unnamed.RecordingTelemetry
import unnamed.RecordingStatusCenter

/**
 * 屏幕捕获管理器
 * 负责管理屏幕录制服务的生命周期和权限请求
 * 使用单例模式确保全局唯一实例
 */
class ScreenCaptureManager private constructor(private val context: Context) {
    
    companion object {
        @Volatile
        private var INSTANCE: ScreenCaptureManager? = null
        
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two racing threads from each building one.
         */
        fun getInstance(context: Context): ScreenCaptureManager {
            return INSTANCE ?: synchronized(this) {
                // Only the application context is kept, so the singleton does not hold on to the
                // Activity or Fragment that first asked for it.
                val instance = INSTANCE ?: ScreenCaptureManager(context.applicationContext).also { INSTANCE = it }
                instance
            }
        }
    }
    
    private val mediaProjectionManager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    /**
     * This is the only record of whether capture is on; isCapturing, the state flows and the
     * duration are all read from it, not from the service.
     */
    private val captureStateManager = CaptureStateManager.getInstance(context)
    
    // 服务连接
    private var screenCaptureService: ScreenCaptureService? = null
    /**
     * Set to true just before Context.bindService is called and reset only in unbindService, so it
     * records that an unbind is owed, not that the connection has arrived.
     */
    private var isServiceBound = false
    
    // 权限请求启动器
    private var permissionLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds what to do once the consent dialog returns; handlePermissionResult reads it and clears
     * it, so each launch is acted on at most once.
     */
    private var pendingAction: PendingCaptureAction? = null
    
    // 回调管理
    private val registeredCallbacks = mutableListOf<ScreenCaptureListener>()
    
    /**
     * 初始化权限启动器（需要在Activity的onCreate中调用）
     */
    fun initializePermissionLauncher(activity: androidx.activity.ComponentActivity) {
        // androidx only allows registerForActivityResult before the owner reaches STARTED, which
        // is why this has to run in onCreate; the launcher stays in use until it is replaced or
        // cleared by release.
        AppLogger.d("初始化权限启动器 (ComponentActivity)")
        permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCode = result.resultCode
            val data = result.data
            AppLogger.d("权限请求结果回调: resultCode=$resultCode, data=$data")
            // Both a denial and a missing result Intent undo what startCapture began: the engine
            // is told that the start finished, the pending action is dropped, and the status
            // returns to idle.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    AppLogger.d("权限授权成功，处理结果")
                    handlePermissionResult(resultCode, data)
                } else {
                    AppLogger.e("权限授权成功但data为null")
                    InferenceEngineManager.getInstance(context).onRecordingStartFinished("capture_permission_result_data_null")
                    pendingAction = null
                    RecordingStatusCenter.updateStatus("idle")
                }
            } else {
                AppLogger.w("屏幕录制权限被拒绝，resultCode=$resultCode")
                InferenceEngineManager.getInstance(context).onRecordingStartFinished("capture_permission_denied")
                pendingAction = null
                RecordingStatusCenter.updateStatus("idle")
            }
        }
        AppLogger.d("权限启动器初始化完成")
    }
    
    /**
     * 初始化权限启动器
     */
    fun initializePermissionLauncher(activity: Fragment) {
        // Same contract as the Activity variant, registered on a Fragment, which androidx also
        // requires to happen before the Fragment is started.
        permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCode = result.resultCode
            if (resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    handlePermissionResult(resultCode, data)
                } else {
                    InferenceEngineManager.getInstance(context).onRecordingStartFinished("capture_permission_result_data_null")
                    RecordingStatusCenter.updateStatus("idle")
                }
            } else {
                AppLogger.w("屏幕录制权限被拒绝")
                InferenceEngineManager.getInstance(context).onRecordingStartFinished("capture_permission_denied")
                pendingAction = null
                RecordingStatusCenter.updateStatus("idle")
            }
        }
    }
    
    /**
     * 设置外部权限启动器
     */
    fun setPermissionLauncher(launcher: ActivityResultLauncher<Intent>) {
        // Replaces any launcher installed earlier; its result callback is expected to pass
        // RESULT_OK and its Intent to handlePermissionResult.
        AppLogger.d("设置外部权限启动器")
        permissionLauncher = launcher
    }
    
    /**
     * 开始屏幕捕获
     */
    fun startCapture() {
        // 首先检测并修复状态异常
        if (!checkAndFixCaptureState()) {
            AppLogger.i("🔧 [ScreenCaptureManager] 启动前检测到状态异常，已自动清理")
        }
        
        // The repair check runs before this guard, so a stale "capturing" flag with no live
        // service is cleared first, and the flag read here reflects the repaired state.
        if (isCapturing()) {
            AppLogger.w("屏幕捕获已在运行中")
            return
        }
        
        AppLogger.d("开始请求屏幕捕获权限")
        RecordingStatusCenter.updateStatus("recording_starting")
        RecordingTelemetry.logLifecycle(
            9,
            "capture_permission_requested",
            "requested",
            null,
            emptyMap<String, Any?>(),
        )
        // The engine is told of the start here, before consent is asked, so every exit path below
        // and in the launcher callback ends with a matching onRecordingStartFinished.
        InferenceEngineManager.getInstance(context).onRecordingStartRequested("screen_capture_start_capture")
        pendingAction = PendingCaptureAction.StartCapture
        
        // False means that no dialog was shown (no launcher installed, or building or launching
        // the intent threw), so no result will ever arrive and the start must be undone here.
        if (!requestScreenCapturePermission()) {
            pendingAction = null
            InferenceEngineManager.getInstance(context).onRecordingStartFinished("capture_permission_request_failed")
            RecordingStatusCenter.updateStatus("idle")
        }
    }
    
    /**
     * 停止屏幕捕获
     */
    fun stopCapture() {
        // Even when nothing is running, the status is reset to idle, so a UI left in a starting or
        // stopping state is brought back.
        if (!isCapturing()) {
            AppLogger.w("屏幕捕获未在运行")
            RecordingStatusCenter.updateStatus("idle")
            return
        }
        
        // requestCaptureStop also unbinds in every case, so after this call the manager no longer
        // holds the service.
        RecordingStatusCenter.updateStatus("recording_stopping")
        requestCaptureStop()
    }
    
    /**
     * 切换屏幕捕获状态
     */
    fun toggleCapture() {
        if (isCapturing()) {
            stopCapture()
        } else {
            startCapture()
        }
    }
    
    /**
     * 进行单次截图
     */
    fun takeScreenshot() {
        // A screenshot needs its own consent round-trip; the result is handled by the
        // TakeScreenshot branch of handlePermissionResult.
        pendingAction = PendingCaptureAction.TakeScreenshot
        requestScreenCapturePermission()
    }
    
    /**
     * 检查捕获状态
     */
    fun isCapturing(): Boolean {
        // Reads CaptureStateManager, so this can report true while no service is bound;
        // checkAndFixCaptureState looks for exactly that case.
        return captureStateManager.getCurrentCaptureState()
    }
    
    /**
     * 获取捕获状态流
     */
    fun getCaptureStateFlow() = captureStateManager.isCapturing
    
    /**
     * 获取捕获开始时间流
     */
    fun getCaptureStartTimeFlow() = captureStateManager.captureStartTime
    
    /**
     * 获取捕获持续时间
     */
    fun getCaptureDuration(): Long {
        return captureStateManager.getCaptureDuration()
    }
    
    /**
     * 获取屏幕尺寸
     */
    fun getScreenSize(): Pair<Int, Int>? {
        // Returns null until onServiceConnected has run and again after any unbind.
        return screenCaptureService?.getScreenSize()
    }
    
    /**
     * 注册屏幕捕获回调
     */
    fun registerCallback(callback: ScreenCaptureListener) {
        // Duplicates are ignored. If the service is not connected yet, the callback is only stored
        // and is handed to the service in onServiceConnected.
        if (!registeredCallbacks.contains(callback)) {
            registeredCallbacks.add(callback)
            screenCaptureService?.registerCallback(callback)
            AppLogger.d("注册屏幕捕获回调")
        }
    }
    
    /**
     * 注销屏幕捕获回调
     */
    fun unregisterCallback(callback: ScreenCaptureListener) {
        // Removed from both the local list and the live service, so a later reconnect will not
        // register it again.
        registeredCallbacks.remove(callback)
        screenCaptureService?.unregisterCallback(callback)
        AppLogger.d("注销屏幕捕获回调")
    }
    
    /**
     * 创建图像识别专用回调
     */
    fun createImageRecognitionCallback(onFrameProcess: (Bitmap) -> Unit): ScreenCaptureListener {
        // Adapts a plain frame handler into a full listener; the lifecycle events are only logged.
        return object : ScreenCaptureListener {
            override fun onCaptureStarted() {
                AppLogger.i("图像识别：开始接收屏幕帧")
            }
            
            override fun onCaptureStopped() {
                AppLogger.i("图像识别：停止接收屏幕帧")
            }
            
            override fun onError(error: String) {
                AppLogger.e("图像识别：捕获错误 - $error")
            }
            
            override fun onFrameAvailable(bitmap: Bitmap, timestamp: Long) {
                // An exception from the handler is caught and logged, so one bad frame does not
                // propagate into the caller that delivers frames.
                try {
                    onFrameProcess(bitmap)
                } catch (e: Exception) {
                    AppLogger.e(e, "图像识别处理帧数据失败")
                }
            }
        }
    }
    
    /**
     * 添加状态改变监听器
     * 
     * @param listener 监听器
     */
    fun addStateChangeListener(listener: (Boolean) -> Unit) {
        captureStateManager.addStateChangeCallback(listener)
    }
    
    /**
     * 移除状态改变监听器
     * 
     * @param listener 监听器
     */
    fun removeStateChangeListener(listener: (Boolean) -> Unit) {
        captureStateManager.removeStateChangeCallback(listener)
    }
    
    /**
     * 释放资源
     */
    fun release() {
        // Stops first, while the service reference and listeners are still present; after this the
        // launcher is gone and initializePermissionLauncher must be called again before any new
        // request.
        stopCapture()
        registeredCallbacks.clear()
        captureStateManager.clearAllCallbacks()
        unbindService()
        permissionLauncher = null
        AppLogger.d("ScreenCaptureManager released")
    }
    
    /**
     * 请求屏幕捕获权限
     */
    private fun requestScreenCapturePermission(): Boolean {
        return try {
            AppLogger.d("创建屏幕捕获权限Intent")
            // The current player count from PokerGameState is passed into the consent intent
            // factory, so the intent is built for the table size in effect at request time.
            val targetPlayerCount = PokerGameState.getInstance(context).playerCount.value
            val intent = ScreenCapturePermissionIntentFactory.create(
                mediaProjectionManager = mediaProjectionManager,
                playerCount = targetPlayerCount
            )
            
            AppLogger.d("权限Intent创建成功: $intent")
            
            // Returns true only when a launcher exists and launch did not throw.
            permissionLauncher?.let { launcher ->
                AppLogger.d("启动权限请求对话框")
                launcher.launch(intent)
                true
            } ?: run {
                AppLogger.e("权限启动器未初始化，请先调用initializePermissionLauncher()")
                false
            }
        } catch (e: Exception) {
            AppLogger.e(e, "请求屏幕捕获权限失败")
            false
        }
    }
    
    /**
     * 处理权限请求结果
     */
    fun handlePermissionResult(resultCode: Int, data: Intent) {
        AppLogger.d("收到权限结果: resultCode=$resultCode, data=$data, pendingAction=$pendingAction")
        
        // The action is read and cleared before any work, so a second result delivered for the
        // same launch falls into the null branch and does nothing.
        val action = pendingAction
        pendingAction = null
        
        when (action) {
            PendingCaptureAction.StartCapture -> {
                try {
                    // Binding comes before the start call so the service connection, and with it
                    // the registered listeners, is set up for the service that startCapture
                    // launches.
                    bindService()
                    ScreenCaptureService.startCapture(context, resultCode, data)
                } catch (e: RuntimeException) {
                    // Catches the IllegalStateException from bindService and any RuntimeException
                    // from starting the service; both go through the single rollback in
                    // reportCaptureStartFailure.
                    reportCaptureStartFailure("capture_service_start_rejected", e)
                }
            }
            
            PendingCaptureAction.TakeScreenshot -> {
                AppLogger.d("开始单次截图")
                // No binding is made for a screenshot, so registered listeners are not attached to
                // the service along this path.
                ScreenCaptureService.takeScreenshot(context, resultCode, data)
            }
            
            null -> {
                AppLogger.w("没有待处理的捕获操作")
            }
        }
    }
    
    /**
     * 绑定服务
     */
    private fun bindService() {
        if (!isServiceBound) {
            val intent = Intent(context, ScreenCaptureService::class.java)
            // Set before the call so that if binding fails and the exception leads to
            // reportCaptureStartFailure, its unbindService still sees a bind to release.
            isServiceBound = true
            
            if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                throw IllegalStateException("无法绑定录屏服务")
            }
        }
    }
    
    /**
     * 解绑服务
     */
    private fun unbindService() {
        // The service reference is always dropped, even when no bind is recorded, so getScreenSize
        // and restartCapture then treat the service as gone.
        screenCaptureService = null
        if (isServiceBound) {
            isServiceBound = false
            // An IllegalArgumentException means the connection was not registered, for example
            // when an earlier unbind already released it; it is logged and ignored.
            try {
                context.unbindService(serviceConnection)
            } catch (e: IllegalArgumentException) {
                // 服务可能已经解绑
                AppLogger.w(e, "录屏服务连接已解除")
            }
        }
    }

    /**
     * When connected, the service is asked to stop itself and to update state. Without a
     * connection the service is stopped directly and the state is cleared here, because nothing
     * else would clear it.
     */
    private fun requestCaptureStop() {
        try {
            val service = screenCaptureService
            if (service != null) {
                service.requestStop()
            } else {
                context.stopService(Intent(context, ScreenCaptureService::class.java))
                captureStateManager.setCaptureState(false)
            }
        } finally {
            unbindService()
        }
    }
 
    /**
     * 服务连接实现
     */
    private val serviceConnection = ClientServiceConnection()

    /**
     * Inner class so the callbacks can reach the manager's service reference, listener list and
     * unbindService.
     */
    private inner class ClientServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The binder is cast to ScreenCaptureBinder without a check, which assumes the bound
            // component is ScreenCaptureService in this process.
            val binder = service as ScreenCaptureService.ScreenCaptureBinder
            val serviceInstance = binder.getService()
            // A snapshot copy of the listener list is then given to the new service, so listeners
            // registered before the connection still receive frames and events.
            screenCaptureService = serviceInstance

            // 注册所有已注册的回调
            registeredCallbacks.toList().forEach { callback ->
                serviceInstance.registerCallback(callback)
            }

            AppLogger.d("ScreenCaptureService connected")
        }

        // Clears the reference and releases the binding so the next start binds again from
        // scratch.
        override fun onServiceDisconnected(name: ComponentName?) {
            unbindService()
            AppLogger.d("ScreenCaptureService disconnected")
        }
    }

    /**
     * Lets a service report that it has finished. Unbinding only when it is the current instance,
     * or when none is known, stops an older instance from dropping a newer connection.
     */
    internal fun onCaptureServiceFinished(service: ScreenCaptureService) {
        val activeService = screenCaptureService
        if (activeService === service || activeService == null) {
            unbindService()
        }
    }
    
    internal fun reportCaptureStartFailure(reason: String, error: Exception? = null) {
        // Rollback order: release the binding, mark capture off, close the engine's pending start,
        // set the error status, report telemetry, then notify a copy of the listener list,
        // guarding each callback.
        unbindService()
        captureStateManager.setCaptureState(false)
        InferenceEngineManager.getInstance(context).onRecordingStartFinished(reason)
        RecordingStatusCenter.updateStatus("recording_error")
        RecordingTelemetry.reportErrorDefault("录屏服务启动失败 ($reason)", 10, null, error)
        registeredCallbacks.toList().forEach { callback ->
            try {
                callback.onError("录屏服务启动失败，请返回应用后重试")
            } catch (e: Exception) {
                AppLogger.e(e, "录屏启动失败回调异常")
            }
        }
    }

    /**
     * 检测并修复捕获状态不一致问题
     */
    fun checkAndFixCaptureState(): Boolean {
        // Returns true only in the not-capturing branch; a cleanup, a confirmed running capture
        // and a thrown exception all return false.
        return try {
            val stateManagerState = isCapturing()
            // A service counts as active only when both a reference and a recorded bind exist.
            val hasActiveService = screenCaptureService != null && isServiceBound
            
            AppLogger.d("🔍 [ScreenCaptureManager] 录屏状态检查: isCapturing=$stateManagerState, hasActiveService=$hasActiveService")
            
            when {
                stateManagerState && !hasActiveService -> {
                    AppLogger.w("🔧 [ScreenCaptureManager] 检测到录屏状态异常，执行强制清理")
                    forceCleanupCaptureState()
                    false
                }
                
                stateManagerState -> {
                    // 状态一致，但进一步验证服务是否真正运行
                    Thread.sleep(100) // 短暂延迟
                    val serviceIsActuallyRunning = screenCaptureService?.isCapturing() == true
                    
                    if (!serviceIsActuallyRunning) {
                        AppLogger.w("🔧 [ScreenCaptureManager] 录屏服务实际未运行，执行状态修正")
                        forceCleanupCaptureState()
                        false
                    } else {
                        !stateManagerState
                    }
                }
                
                else -> {
                    // 当前未在捕获
                    !stateManagerState
                }
            }
            
        } catch (e: Exception) {
            AppLogger.e(e, "🔧 [ScreenCaptureManager] 录屏状态检查失败，执行安全清理")
            forceCleanupCaptureState()
            false
        }
    }
    
    /**
     * 强制清理录屏状态
     */
    fun forceCleanupCaptureState() {
        // Stops any service, clears state and the pending action, then reports recovery_idle. If
        // any step throws, the status becomes recording_error instead.
        try {
            AppLogger.i("🔧 [ScreenCaptureManager] 开始强制清理录屏状态")
            
            // 停止任何可能运行的录屏服务
            requestCaptureStop()
            
            // 重置状态管理器
            captureStateManager.forceResetState()
            
            // 清理回调
            registeredCallbacks.toList().forEach { callback -> screenCaptureService?.unregisterCallback(callback) }
            
            // Dropping the pending action means a consent result still on its way will be ignored.
            pendingAction = null
            
            // 发送状态更新通知
            RecordingStatusCenter.updateStatus("recovery_idle")
            
            AppLogger.i("🔧 [ScreenCaptureManager] 录屏状态强制清理完成")
            
        } catch (e: Exception) {
            AppLogger.e(e, "🔧 [ScreenCaptureManager] 强制清理录屏状态失败")
            RecordingStatusCenter.updateStatus("recording_error")
        }
    }
    
    /**
     * 重启录屏捕获
     */
    fun restartCapture(): Boolean {
        // Needs both the capturing flag and a connected service; the restart itself is done by the
        // service, and its result is passed back.
        AppLogger.i("🔄 [ScreenCaptureManager] 请求重启屏幕捕获")
        
        if (!isCapturing()) {
            AppLogger.w("🔄 [ScreenCaptureManager] 无法重启：当前未在捕获")
            return false
        }
        
        val service = screenCaptureService
        if (service == null) {
            AppLogger.e("🔄 [ScreenCaptureManager] 无法重启：服务未连接")
            return false
        }
        
        return try {
            // 通知服务重启捕获
            val restartSuccess = service.restartCapture()
            
            if (restartSuccess) {
                AppLogger.i("🔄 [ScreenCaptureManager] 重启屏幕捕获成功")
            } else {
                AppLogger.w("🔄 [ScreenCaptureManager] 重启屏幕捕获失败")
            }
            
            restartSuccess
            
        } catch (e: Exception) {
            AppLogger.e(e, "🔄 [ScreenCaptureManager] 重启屏幕捕获异常")
            false
        }
    }

    /**
     * Sealed, so the when in handlePermissionResult covers both actions plus null without an else
     * branch.
     */
    sealed class PendingCaptureAction {
        object StartCapture : PendingCaptureAction()
        object TakeScreenshot : PendingCaptureAction()
    }
}
