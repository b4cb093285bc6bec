/*
 * Mirrors the device screen through a MediaProjection into a landscape-sized VirtualDisplay that
 * writes into an RGBA ImageReader, turns accepted images into pooled Bitmaps, and hands only the
 * newest one to a listener on a separate inference thread. startCapture creates the capture and
 * inference threads, then after a short delay tries up to three candidate sizes until a display is
 * created. handleNewImage runs on the capture thread for every image: it throttles, converts,
 * drops blank frames, records diagnostics and swaps the frame into LatestFrameDispatcher. A
 * once-per-second monitor on the same thread asks for startup surface reconnects and logs long
 * gaps without frames. Stopping, releasing and geometry restarts all go through cleanup;
 * resizeForGeometry swaps readers inside a live session, and takeScreenshot uses a temporary
 * display when nothing is capturing.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.os.SystemClock
import android.view.WindowManager
import com.velvitix.pokerrecorder.evaluation.ModelEvalYuvConverter
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.Analytics
import unnamed.AppLogger
import unnamed.DiagnosticCollector
import unnamed.FloatingMaskState
import unnamed.FloatingWindowOverlay
import unnamed.Globals
import unnamed.LatestFrameDispatcher
import unnamed.OverlayRegistry
import unnamed.LogEvent
import unnamed.RecordingTelemetry
import unnamed.RefCountedFrame

/**
 * When initialGeometry is null the constructor resolves the geometry itself, so the landscape size
 * is known before any capture starts. Apart from the two volatile flags, the fields have no
 * synchronization even though the caller's thread, the capture thread and the inference thread all
 * touch them.
 */
class ScreenCaptureHelper(
    private val context: Context,
    private val mediaProjection: MediaProjection,
    private val initialGeometry: DisplayGeometrySnapshot? = null
) {
    /**
     * Set by startCapture and cleared by cleanup; the dispatcher's consumer reads it when each
     * frame is delivered, so once cleanup has run no further frames reach the old listener.
     */
    private var captureListener: ScreenCaptureListener? = null
    /**
     * Handler of the capture thread: ImageReader callbacks, VirtualDisplay callbacks, the frame
     * monitor, the delayed start task and surface reconnects are all posted here. It is null
     * outside a session.
     */
    private var handler: Handler? = null
    // 推理专用 Handler 与线程，不与 captureHandler 共用
    private var inferenceHandler: Handler? = null
    /**
     * Quit with quitSafely in cleanup, after its pending messages are removed, so no queued frame
     * delivery runs after that point.
     */
    private var inferenceThread: HandlerThread? = null

    /**
     * Becomes true only inside the delayed start task, after a VirtualDisplay exists. It is read
     * on the capture and inference threads, and the dispatcher, returnFrameToPool and
     * handleNewImage all depend on it.
     */
    @Volatile
    private var isCapturing = false
    // 释放标志：防止在资源释放过程中继续处理帧
    @Volatile
    private var isReleasing = false
    /**
     * densityDpi taken from the geometry snapshot; passed to createVirtualDisplay and to
     * VirtualDisplay.resize.
     */
    private var screenDensity = 0

    /**
     * Held only for the lifetime of a display and dropped in cleanup; its callbacks ignore every
     * event while isReleasing is set.
     */
    private var virtualDisplayCallback: VirtualDisplay.Callback? = null
    private var thread: HandlerThread? = null
    /**
     * Toggled by the VirtualDisplay onPaused and onResumed callbacks. While it is true the frame
     * monitor skips reconnect requests. startFrameMonitorIfNeeded resets it to false.
     */
    private var displayPaused = false

    /**
     * Counts only frames that pass the empty check, through incrementFrameCount in handleNewImage.
     */
    private val stateManager = CaptureStateManager.getInstance(context)

    // 诊断数据收集器
    private val diagnosticCollector = DiagnosticCollector.forContext(context)

    // 最新帧调度器只保留一帧，被新帧替换的旧帧会被关闭。
    private val latestFrameDispatcher = LatestFrameDispatcher(
        consumer = { frameData: PendingFrameData ->
            try {
                // The dispatcher's consumer runs from a task posted through the inference-handler
                // hook. That hook reads the inferenceHandler field on each call and reports false
                // once cleanup has nulled it. onDropped closes the dispatcher's own frame
                // reference, and isActive re-reads isCapturing each time. A listener exception is
                // caught here, so it never escapes the posted task.
                if (!frameData.bitmap.isRecycled) {
                    captureListener?.onOwnedFrameAvailable(frameData.frame, frameData.captureTimestampMs)
                }
            } catch (e: Exception) {
                AppLogger.logger.error(e, "帧推理回调异常")
            }
        },
        onDropped = { frameData: PendingFrameData -> frameData.frame.close() },
        inferenceHandler = { task: Runnable -> inferenceHandler?.post(task) ?: false },
        isActive = { isCapturing }
    )

    /**
     * The capture ImageReader: RGBA_8888 with three buffers at the current landscape size. It is
     * replaced per attempt by tryStartWithSizes and swapped by resizeForGeometry.
     */
    private var reader: ImageReader? = null

    /**
     * Physical sizes are stored in the orientation the geometry reports; only the landscape fields
     * are normalized to long side by short side.
     */
    private var physicalScreenWidth = 0
    private var physicalScreenHeight = 0

    private var display: VirtualDisplay? = null

    // 横屏录屏尺寸：宽为长边，高为短边
    private var landscapeWidth = 0
    private var landscapeHeight = 0

    /**
     * Never reset; it counts every non-null image acquired, including ones later rejected as
     * empty, and is only reported in diagnostics.
     */
    private var frameCount = 0

    /**
     * shouldCapture is asked before an image is acquired, but markCaptured is called only after a
     * frame passes the empty check. A blank frame therefore does not use up the next capture slot.
     */
    private val frameRateLimiter = CaptureFrameRateLimiter(FRAME_RATE_MS, FRAME_RATE_EARLY_TOLERANCE_MS)

    /**
     * Started when the frame monitor starts and told about every image callback, including
     * throttled ones. The monitor polls it each tick, and a true answer triggers
     * reconnectStartupSurface.
     */
    private val startupSurfaceRecovery = CaptureStartupSurfaceRecovery()

    // 帧监控：周期检查启动阶段的 Surface 重连请求以及长时间无帧
    private val frameMonitor = object : Runnable {
        // Runs on the capture thread. Once the handler is gone or capture has stopped it returns
        // without rescheduling, so the loop ends on its own. The gap check uses wall-clock time,
        // while startup recovery uses elapsedRealtime.
        override fun run() {
            val currentHandler = this@ScreenCaptureHelper.handler ?: return
            if (!this@ScreenCaptureHelper.isCapturing) return
            val nowTimeMillis = System.currentTimeMillis()
            if (!this@ScreenCaptureHelper.displayPaused && !this@ScreenCaptureHelper.isReleasing) {
                val nowElapsedTimeMillis = SystemClock.elapsedRealtime()
                if (this@ScreenCaptureHelper.startupSurfaceRecovery.takeReconnectRequest(nowElapsedTimeMillis)) {
                    this@ScreenCaptureHelper.reconnectStartupSurface()
                }
            }
            // 静默模式：仅记录日志，不触发提示，不重建 VirtualDisplay
            if (this@ScreenCaptureHelper.lastFrameTimestamp > 0L &&
                nowTimeMillis - this@ScreenCaptureHelper.lastFrameTimestamp > FRAME_TIMEOUT_MS &&
                !this@ScreenCaptureHelper.watchdogTimeoutSilenced
            ) {
                // The flag makes the warning fire once per gap. It is cleared when handleNewImage
                // accepts a valid frame, and reset by resizeForGeometry, startCapture and cleanup.
                // Example: with the last frame at T, the first tick after T+20000 ms logs and
                // reports once, and later ticks stay quiet.
                this@ScreenCaptureHelper.watchdogTimeoutSilenced = true
                AppLogger.logger.warn("【Watchdog】${FRAME_TIMEOUT_MS} ms 内无有效帧，进入静默模式：不重建 VirtualDisplay，不触发用户提示")
                try {
                    Analytics.trackEvent(
                        "recorder_watchdog_timeout_silenced", mapOf(
                            "reason" to "frame_timeout", "timeout_ms" to FRAME_TIMEOUT_MS, "mode" to "silent_continue"
                        )
                    )
                } catch (e: Exception) {
                    // 静默处理分析数据收集异常
                }
            }
            // Reposts itself every MONITOR_TICK_MS; stopFrameMonitorIfNeeded and the
            // removeCallbacksAndMessages calls in cleanup remove the pending tick.
            currentHandler.postDelayed(this, MONITOR_TICK_MS)
        }
    }


    // Watchdog 超时后的降级标记：在恢复到有效帧前避免重复日志
    private var watchdogTimeoutSilenced: Boolean = false

    /**
     * Stays false between startCapture and onCaptureStarted, while the display is still being
     * created on the delayed task.
     */
    fun isCapturing(): Boolean = isCapturing

    /**
     * Returns the reported orientation as it is, unlike getScreenSize.
     */
    fun getPhysicalScreenSize(): Pair<Int, Int> = Pair(physicalScreenWidth, physicalScreenHeight)

    /**
     * Can differ from the physical long and short sides: tryStartWithSizes may settle on a
     * fallback size such as 1600x720, and resizeForGeometry can change it.
     */
    fun getScreenSize(): Pair<Int, Int> = Pair(landscapeWidth, landscapeHeight)

    /**
     * Supplies target bitmaps for takeScreenshot conversions; the frame path uses frameBitmapPool
     * instead.
     */
    private val captureBitmapTargetPool = CaptureBitmapTargetPool()

    /**
     * Guards against starting the monitor twice or stopping one that never started.
     */
    private var frameMonitorStarted = false
    /**
     * Holds at most three reusable frame bitmaps. returnFrameToPool fills it and obtainFrameBitmap
     * empties it; returns can come from whichever thread closes the last frame reference.
     */
    private val frameBitmapPool = ConcurrentLinkedQueue<Bitmap>()
    /**
     * Makes the size check and offer in returnFrameToPool atomic with respect to draining;
     * obtainFrameBitmap polls without it.
     */
    private val frameBitmapPoolLock = Any()

    companion object {
        private const val TAG = "ScreenCaptureHelper"

        /** The pipeline's inference-handler hook: posts the task onto the inference thread, false while it is not running. */
        @JvmStatic
        fun postToInferenceHandler(helper: ScreenCaptureHelper, task: Runnable): Boolean = helper.inferenceHandler?.post(task) ?: false

        private const val VIRTUAL_DISPLAY_NAME = "PokerRecorderDisplay"
        private const val CAPTURE_THREAD_NAME = "ScreenCaptureThread"
        private const val FRAME_RATE_MS = 33L // 约 30 FPS
        private const val FRAME_RATE_EARLY_TOLERANCE_MS = 4L
        private const val INFERENCE_THREAD_NAME = "FrameInferenceThread"
        // With a 1 s tick and a 20 s timeout, the silent-mode warning appears on the first tick
        // that falls more than 20 s after the last accepted frame.
        private const val MONITOR_TICK_MS = 1000L
        private const val FRAME_TIMEOUT_MS = 20000L
    }

    // 最后一帧时间戳：用于 watchdog 判断是否长时间无帧
    private var lastFrameTimestamp: Long = 0L

    /**
     * Fills the physical, landscape and density fields at construction so startCapture and
     * takeScreenshot have sizes to use.
     */
    init {
        initScreenParameters(initialGeometry)
    }

    /**
     * captureTimestampMs is the wall-clock time handleNewImage took when the callback was
     * accepted, not the Image's own timestamp.
     */
    data class PendingFrameData(val frame: RefCountedFrame, val captureTimestampMs: Long) {
        val bitmap: Bitmap get() = frame.bitmap
    }

    private fun applyFloatingWindowMask(frame: RefCountedFrame) {
        val mutableBitmap = frame.bitmap

        try {
            val maskState = FloatingMaskState.current
            val overlay: FloatingWindowOverlay = OverlayRegistry.getInstance().lazyOverlay.value
        } catch (e: Exception) {
            AppLogger.logger.warnError(e, "绘制悬浮窗蒙层失败，忽略此帧")
        }
    }

    /**
     * 释放 VirtualDisplay / ImageReader / HandlerThread 等资源。
     */
    private fun cleanup() {
        // Everything runs inside one try. On an unexpected exception the error is logged and
        // isReleasing is cleared, so VirtualDisplay callbacks and reconnects are not left
        // suppressed.
        try {
            // 开始清理前设置释放标志，防止捕获线程在处理帧时访问已释放的资源
            isReleasing = true
            // This must run while handler is still set: stopFrameMonitorIfNeeded returns early
            // without clearing its flag when the handler is null, which would block the next
            // startFrameMonitorIfNeeded.
            stopFrameMonitorIfNeeded()
            try {
                // Takes the undelivered frame out of the dispatcher and closes it, then clears
                // drainScheduled so a later session can schedule a drain again.
                val droppedFrame = latestFrameDispatcher.latestFrame.getAndSet(null)
                if (droppedFrame != null) {
                    latestFrameDispatcher.onDropped(droppedFrame)
                }
                latestFrameDispatcher.drainScheduled.set(false)
            } catch (e: Exception) {
            }

            // The pool is drained again near the end of cleanup, catching any bitmap offered in
            // between.
            drainFrameBitmapPool()

            try {
                // Pending delivery tasks are removed first; quitSafely then lets the message being
                // handled finish. Nulling the handler makes the dispatcher's hook report false
                // from now on.
                inferenceHandler?.removeCallbacksAndMessages(null)
            } catch (e: Exception) {
            }
            try {
                inferenceThread?.quitSafely()
            } catch (e: Exception) {
            }
            inferenceHandler = null
            inferenceThread = null

            // Local snapshots keep the posted and delayed tasks working on this session's objects
            // after the fields are nulled, or refilled by a new startCapture.
            val currentDisplay = display
            val currentReader = reader
            val currentHandler = handler
            val currentThread = thread

            virtualDisplayCallback = null

            if (currentDisplay != null) {
                // Samsung devices release the display and close the reader asynchronously on the
                // capture thread and quit it 300 ms later. Other devices release the display on
                // the calling thread and close the reader on the capture thread.
                if (Build.MANUFACTURER.equals("samsung", ignoreCase = true) && currentHandler != null) {
                    // Samsung：在捕获线程上异步释放 VirtualDisplay 与 ImageReader
                    currentHandler.post {
                        try {
                            currentDisplay.release()
                            AppLogger.logger.info("VirtualDisplay 异步释放完成（Samsung）")
                        } catch (e: Exception) {
                            AppLogger.logger.warnError(e, "VirtualDisplay 异步释放失败（Samsung）")
                        }
                        if (currentReader != null) {
                            try {
                                currentReader.setOnImageAvailableListener(null, null)
                            } catch (e: Exception) {
                            }
                        }
                        try {
                            currentReader?.close()
                            AppLogger.logger.info("ImageReader 异步释放完成（Samsung）")
                        } catch (e: Exception) {
                        }
                    }
                    // The fields are cleared right away even though release is still queued, so
                    // thread == null lets a new startCapture proceed.
                    display = null
                    reader = null
                    // isReleasing stays true until this delayed quit runs, which suppresses
                    // VirtualDisplay callbacks and frame-monitor reconnects during teardown.
                    currentHandler.postDelayed({
                        currentThread?.quitSafely()
                        AppLogger.logger.info("捕获线程已停止（Samsung）")
                        isReleasing = false
                    }, 300)
                    thread = null
                    handler = null
                } else {
                    try {
                        currentDisplay.release()
                        AppLogger.logger.info("VirtualDisplay 释放完成")
                    } catch (e: Exception) {
                        AppLogger.logger.warnError(e, "VirtualDisplay 释放时异常")
                    }
                    display = null
                    // Clearing the capture queue removes the pending monitor tick, the delayed
                    // start task and any reconnect before the reader close is posted behind them.
                    currentHandler?.removeCallbacksAndMessages(null)
                    if (currentReader != null) {
                        try {
                            currentReader.setOnImageAvailableListener(null, null)
                        } catch (e: Exception) {
                        }
                    }
                    if (currentReader != null) {
                        // Closed on the capture thread, after any image it is still converting.
                        val closeReader = Runnable {
                            try {
                                currentReader.close()
                            } catch (e: Exception) {
                            }
                        }
                        // If there is no handler, or post fails because the looper is already
                        // quitting, the reader is closed on the calling thread instead.
                        if (currentHandler == null || !currentHandler.post(closeReader)) closeReader.run()
                    }
                    reader = null
                    // The 200 ms delay lets the posted reader close run before the looper quits;
                    // isReleasing is cleared only when the thread actually stops.
                    if (currentHandler != null && currentThread != null) {
                        currentHandler.postDelayed({
                            currentThread.quitSafely()
                            AppLogger.logger.info("捕获线程已停止")
                            isReleasing = false
                        }, 200)
                    } else {
                        // Without a handler there is nothing queued to wait for, so the thread
                        // quits and the flag resets at once.
                        currentThread?.quitSafely()
                        isReleasing = false
                    }
                    thread = null
                    handler = null
                }
            } else {
                // VirtualDisplay 尚未创建
                currentHandler?.removeCallbacksAndMessages(null)
                if (currentReader != null) {
                    try {
                        currentReader.setOnImageAvailableListener(null, null)
                    } catch (e: Exception) {
                    }
                }
                // With no display feeding it, the reader is closed on the calling thread; the
                // thread then quits after a shorter 100 ms delay.
                if (currentReader != null) {
                    try {
                        currentReader.close()
                    } catch (e: Exception) {
                    }
                }
                reader = null
                if (currentHandler != null && currentThread != null) {
                    currentHandler.postDelayed({
                        currentThread.quitSafely()
                        AppLogger.logger.info("捕获线程已停止（无VD）")
                        isReleasing = false
                    }, 100)
                } else {
                    currentThread?.quitSafely()
                    isReleasing = false
                }
                thread = null
                handler = null
            }

            // Listener, watchdog state and limiter are reset so the next startCapture begins from
            // a clean slate.
            captureListener = null
            watchdogTimeoutSilenced = false

            frameRateLimiter.reset()

            try {
                captureBitmapTargetPool.clear()
            } catch (e: Exception) {
                // 静默处理清理异常，不影响后续资源清理
            }

            drainFrameBitmapPool()

            AppLogger.logger.info("屏幕捕获资源清理完成")
        } catch (e: Exception) {
            AppLogger.logger.error(e, "清理资源时发生错误")
            isReleasing = false
        }
    }

    /**
     * 将 Image 转换为横屏尺寸的 Bitmap，失败时返回 null。
     *
     * @param usePool true 时从帧 Bitmap 池获取目标 Bitmap，false 时使用截图目标池
     */
    private fun convertImageToBitmap(image: Image, usePool: Boolean = false): Bitmap? {
        // Both pools supply a landscapeWidth x landscapeHeight target, which matches the reader
        // the image came from. On a failed copy only a frame-pool bitmap is handed back; a
        // screenshot-pool target stays with its pool.
        val targetBitmap = if (usePool) obtainFrameBitmap(landscapeWidth, landscapeHeight)
        else captureBitmapTargetPool.obtain(landscapeWidth, landscapeHeight)
        try {
            ModelEvalYuvConverter.INSTANCE.copyImageToBitmap(image, targetBitmap)
            return targetBitmap
        } catch (e: Exception) {
            if (usePool) returnFrameToPool(targetBitmap)
            AppLogger.logger.error(e, "转换Image到Bitmap失败: 横屏尺寸=${landscapeWidth}x${landscapeHeight}")
        }
        return null
    }

    /**
     * Display events arrive on the capture handler. A failed call leaves display null, and
     * tryStartWithSizes treats that as a failed attempt and moves to the next size. AUTO_MIRROR
     * makes the display show the default screen's content scaled into the landscape surface.
     */
    private fun createVirtualDisplayInternal() {
        try {
            virtualDisplayCallback = object : VirtualDisplay.Callback() {
                override fun onPaused() {
                    if (isReleasing) return
                    displayPaused = true
                    try {
                        AppLogger.logger.info("VirtualDisplay paused")
                    } catch (_: Exception) {
                    }
                }

                override fun onResumed() {
                    if (isReleasing) return
                    displayPaused = false
                    try {
                        AppLogger.logger.info("VirtualDisplay resumed")
                    } catch (_: Exception) {
                    }
                }

                override fun onStopped() {
                    if (isReleasing) return
                    try {
                        AppLogger.logger.info("VirtualDisplay stopped")
                    } catch (_: Exception) {
                    }
                }
            }

            display = mediaProjection.createVirtualDisplay(
                VIRTUAL_DISPLAY_NAME,
                landscapeWidth,
                landscapeHeight,
                screenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                reader?.surface,
                virtualDisplayCallback, handler
            )
        } catch (e: Exception) {
            AppLogger.logger.error(e, "创建VirtualDisplay失败")
            display = null
        }
    }

    /**
     * Recycles every pooled bitmap under the pool lock; unpooled bitmaps still held by frames are
     * untouched.
     */
    private fun drainFrameBitmapPool() {
        synchronized(frameBitmapPoolLock) {
            while (true) {
                val bitmap = frameBitmapPool.poll() ?: break
                if (!bitmap.isRecycled) bitmap.recycle()
            }
        }
    }

    /**
     * @return Surface.ROTATION_0/90/180/270
     */
    private fun getCurrentDisplayRotation(): Int {
        // The result is one of the Surface.ROTATION_* constants from the default display.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        return display.rotation
    }

    /**
     * 处理 ImageReader 回调：限流、转换、诊断记录，并把帧交给最新帧调度器。
     */
    private fun handleNewImage(reader: ImageReader) {
        // Images arriving after stop are ignored here; the acquire and close only happen on the
        // paths below.
        if (!isCapturing) {
            AppLogger.logger.notice("收到图像数据但捕获已停止")
            return
        }
        // Every callback, throttled or not, counts as output for startup recovery, so a surface
        // that produces images is not reconnected.
        startupSurfaceRecovery.onImageAvailable(SystemClock.elapsedRealtime())

        // This single timestamp drives the limiter, diagnostics, the watchdog and the timestamp
        // delivered to the listener.
        val acceptedFrameTimeMs = System.currentTimeMillis()

        if (!frameRateLimiter.shouldCapture(acceptedFrameTimeMs)) {
            // 被限流的帧也要取出并关闭，释放 ImageReader 缓冲
            try {
                // The newest image is acquired and closed at once, freeing reader buffers so the
                // producer is not stalled with all three in use.
                reader.acquireLatestImage()?.close()
            } catch (e: Exception) {
            }
            diagnosticCollector.report(
                "frame_skipped",
                mapOf(
                    "reason" to "frame_rate_limit",
                    "timestampMs" to acceptedFrameTimeMs,
                    "nextAllowedTimeMs" to frameRateLimiter.nextAllowedTimeMs,
                    "earlyToleranceMs" to FRAME_RATE_EARLY_TOLERANCE_MS
                )
            )
            return
        }

        var image: Image? = null
        try {
            val acquireImageStartTime = System.currentTimeMillis()
            // acquireLatestImage returns the newest image and drops older queued ones; it gives
            // null when an earlier callback already took them.
            image = reader.acquireLatestImage()
            val acquireImageDuration = System.currentTimeMillis() - acquireImageStartTime

            if (image == null) {
                RecordingTelemetry.logSignal(LogEvent.NULL_IMAGE, "获取到的图像为null", TAG, 5)
                return
            }

            // Counted before conversion, so failed and blank frames are included in frameCount.
            frameCount++

            val convertStartTime = System.currentTimeMillis()
            val rawBitmap = convertImageToBitmap(image, usePool = true)
            val convertDuration = System.currentTimeMillis() - convertStartTime

            if (rawBitmap == null) {
                AppLogger.logger.warn("图像转换为bitmap失败")
                return
            }
            // 帧关闭后 Bitmap 归还帧池
            val pendingFrame = RefCountedFrame(rawBitmap, ::returnFrameToPool)
            try {
                // Checked before the mask, the state counter and markCaptured, so blank frames are
                // neither counted nor charged against the frame interval.
                if (isEmptyBitmap(rawBitmap)) {
                    RecordingTelemetry.logSignal(
                        LogEvent.EMPTY_FRAME,
                        "检测到空白帧（可能由 HWC/GPU 合成模式切换导致），跳过此帧", TAG, 5
                    )
                    diagnosticCollector.report(
                        "frame_skipped", mapOf(
                            "reason" to "empty_bitmap",
                            "timestampMs" to acceptedFrameTimeMs,
                            "width" to rawBitmap.width,
                            "height" to rawBitmap.height
                        )
                    )
                    return
                }

                val maskStartTime = System.currentTimeMillis()
                applyFloatingWindowMask(pendingFrame)
                val maskDuration = System.currentTimeMillis() - maskStartTime

                stateManager.incrementFrameCount()
                // Records the accepted time, from which the limiter computes the next allowed
                // capture.
                frameRateLimiter.markCaptured(acceptedFrameTimeMs)

                val captureHandleDuration = System.currentTimeMillis() - acceptedFrameTimeMs

                diagnosticCollector.captureFrame(
                    rawBitmap, acceptedFrameTimeMs, mapOf(
                        "width" to rawBitmap.width,
                        "height" to rawBitmap.height,
                        "frameCount" to frameCount,
                        "captureStrategy" to "normal",
                        "acquireImageDurationMs" to acquireImageDuration,
                        "convertDurationMs" to convertDuration,
                        "floatingMaskDurationMs" to maskDuration,
                        "frameCopyDurationMs" to 0L,
                        "captureHandleDurationMs" to captureHandleDuration,
                        "frameRateNextAllowedMs" to frameRateLimiter.nextAllowedTimeMs,
                        "frameRateEarlyToleranceMs" to FRAME_RATE_EARLY_TOLERANCE_MS
                    )
                )

                // Only valid frames reset the watchdog clock; throttled and empty frames do not.
                lastFrameTimestamp = acceptedFrameTimeMs

                // 收到有效帧，退出 Watchdog 静默模式
                if (watchdogTimeoutSilenced) {
                    watchdogTimeoutSilenced = false
                    AppLogger.logger.debug("【Watchdog】已恢复到有效帧，退出静默模式")
                }

                // 调度器持有帧的额外引用；被替换的旧帧或未激活时的新帧直接关闭
                val frameData = PendingFrameData(pendingFrame.retain(), acceptedFrameTimeMs)
                // While not active, the dispatcher's reference is closed at once. Otherwise
                // getAndSet keeps only the newest frame: if frames B and C both arrive before the
                // inference thread takes B, B is closed and only C is delivered.
                if (!latestFrameDispatcher.isActive()) {
                    latestFrameDispatcher.onDropped(frameData)
                } else {
                    val replacedFrame = latestFrameDispatcher.latestFrame.getAndSet(frameData)
                    if (replacedFrame != null) {
                        latestFrameDispatcher.onDropped(replacedFrame)
                    }
                    // Schedules the consumer on the inference thread through the inferenceHandler
                    // hook.
                    latestFrameDispatcher.scheduleDrain()
                }
            } finally {
                pendingFrame.close()
            }
        } catch (e: Exception) {
            // Conversion or dispatch errors reach the listener as onError. The image is still
            // closed in finally, which matters because the reader has only three buffers.
            AppLogger.logger.error(e, "处理图像帧失败")
            captureListener?.onError("处理图像失败: ${e.message}")
        } finally {
            image?.close()
        }
    }

    /**
     * 断开 VirtualDisplay 的输出 Surface，200 ms 后重新接回当前 ImageReader。
     */
    private fun reconnectStartupSurface() {
        // Does nothing unless a display, reader and handler all exist. The surface is detached now
        // and reattached 200 ms later on the capture thread. The identity checks stop the delayed
        // task from attaching an old reader after cleanup, a resize or a retry has replaced the
        // display or reader.
        val currentDisplay = display ?: return
        val currentReader = reader ?: return
        val currentHandler = handler ?: return
        try {
            currentDisplay.setSurface(null)
            currentHandler.postDelayed({
                if (isCapturing && !isReleasing && display === currentDisplay && reader === currentReader) {
                    try {
                        currentDisplay.setSurface(currentReader.surface)
                        diagnosticCollector.report(
                            "capture_startup_surface_reconnected",
                            mapOf("frameCount" to frameCount)
                        )
                    } catch (e: Exception) {
                        AppLogger.logger.warnError(e, "启动取帧输出重接失败")
                    }
                }
            }, 200)
        } catch (e: Exception) {
            AppLogger.logger.warnError(e, "启动取帧输出断开失败")
        }
    }

    /**
     * 捕获中且池未满时回收 Bitmap 以复用，否则直接回收内存。
     */
    private fun returnFrameToPool(bitmap: Bitmap) {
        // The pool is capped at three. Example: a fourth bitmap returned while three are pooled is
        // recycled, and any bitmap returned after isCapturing turns false is recycled rather than
        // kept.
        synchronized(frameBitmapPoolLock) {
            if (isCapturing && !bitmap.isRecycled && frameBitmapPool.size < 3) {
                frameBitmapPool.offer(bitmap)
            } else if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /** 从帧池取出尺寸匹配的 Bitmap，没有时新建。 */
    private fun obtainFrameBitmap(width: Int, height: Int): Bitmap {
        // Mismatched or recycled bitmaps are discarded while searching, so after a size change the
        // old-size bitmaps are recycled as they are found. When none fits, a new ARGB_8888 bitmap
        // is created, and an OutOfMemoryError propagates to the caller.
        while (true) {
            val bitmap = frameBitmapPool.poll() ?: break
            if (!bitmap.isRecycled && bitmap.width == width && bitmap.height == height) {
                return bitmap
            }
            if (!bitmap.isRecycled) bitmap.recycle()
        }
        return try {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            val reporter = Globals
            val details = mapOf("width" to width, "height" to height)
            throw e
        }
    }

    private fun initScreenParameters(geometrySnapshot: DisplayGeometrySnapshot?) {
        // A given snapshot takes precedence; otherwise the resolver is asked, tagged with this
        // caller's name.
        val geometry = geometrySnapshot ?: DisplayGeometryResolver.INSTANCE.resolve(
            context,
            "screen_capture_helper"
        )
        physicalScreenWidth = geometry.width
        physicalScreenHeight = geometry.height
        screenDensity = geometry.densityDpi

        AppLogger.logger.info("使用显示几何快照获取屏幕尺寸: ${geometry.shortDescription()}")

        // Example: a physical 1080x2400 snapshot yields a 2400x1080 capture, and a 2400x1080
        // snapshot yields the same, so rotation alone never changes the capture size.
        landscapeWidth = maxOf(physicalScreenWidth, physicalScreenHeight)
        landscapeHeight = minOf(physicalScreenWidth, physicalScreenHeight)

        AppLogger.logger.debug("屏幕捕获参数初始化完成:")
        AppLogger.logger.debug("  ├─ 物理屏幕: ${physicalScreenWidth}x$physicalScreenHeight")
        AppLogger.logger.debug("  ├─ 屏幕密度: $screenDensity DPI")
        AppLogger.logger.debug("  └─ 固定横屏录屏尺寸: ${landscapeWidth}x$landscapeHeight")
        AppLogger.logger.debug("  📝 VirtualDisplay将自动处理横屏方向差异")
    }

    /**
     * What counts as empty is decided entirely by CaptureBitmapValidity.
     */
    private fun isEmptyBitmap(bitmap: Bitmap): Boolean = CaptureBitmapValidity.INSTANCE.isEmpty(bitmap)

    /** 把悬浮窗窗口在物理屏幕上的归一化几何映射到当前录屏帧朝向。 */
    private fun mapOverlayRectToCapture(
        overlay: FloatingWindowOverlay,
        overlayRotation: Int
    ): Rect {
        val physicalWidth = physicalScreenWidth.coerceAtLeast(1)
        val physicalHeight = physicalScreenHeight.coerceAtLeast(1)
        val captureWidth = landscapeWidth.coerceAtLeast(1)
        val captureHeight = landscapeHeight.coerceAtLeast(1)
        val overlayStart = 0f
        val overlayEnd = 0f
        val leftRatio = overlayStart / physicalWidth
        val topRatio = overlayStart / physicalHeight
        val rightRatio = overlayEnd / physicalWidth
        val bottomRatio = overlayEnd / physicalHeight
        val width = captureWidth.toFloat()
        val height = captureHeight.toFloat()
        val rect = when (overlayRotation) {
            0 -> Rect(
                (bottomRatio * width).toInt(),
                (height - rightRatio * height).toInt(),
                (topRatio * width).toInt(),
                (height - leftRatio * height).toInt()
            )
            2 -> Rect(
                (width - bottomRatio * width).toInt(),
                (leftRatio * height).toInt(),
                (width - topRatio * width).toInt(),
                (rightRatio * height).toInt()
            )
            else -> Rect(
                (leftRatio * width).toInt(),
                (topRatio * height).toInt(),
                (rightRatio * width).toInt(),
                (bottomRatio * height).toInt()
            )
        }
        return rect.normalizeWithin(captureWidth, captureHeight)
    }

    /**
     * Clamps each edge into the bitmap, then swaps inverted edges. Example: Rect(500, -20, 100,
     * 3000) in a 2400x1080 frame becomes (500, 0, 100, 1080), then (100, 0, 500, 1080).
     */
    private fun Rect.normalizeWithin(bitmapWidth: Int, bitmapHeight: Int): Rect {
        var left = this.left.coerceIn(0, bitmapWidth)
        var top = this.top.coerceIn(0, bitmapHeight)
        var right = this.right.coerceIn(0, bitmapWidth)
        var bottom = this.bottom.coerceIn(0, bitmapHeight)
        if (right < left) {
            val t = left
            left = right
            right = t
        }
        if (bottom < top) {
            val t = top
            top = bottom
            bottom = t
        }
        return Rect(left, top, right, bottom)
    }

    /**
     * Needs the capture handler. lastFrameTimestamp is seeded with the current time, so the 20 s
     * gap is measured from monitor start even before the first frame, and the first tick runs one
     * second later.
     */
    private fun startFrameMonitorIfNeeded() {
        if (frameMonitorStarted) return
        val h = handler ?: return
        frameMonitorStarted = true
        displayPaused = false
        startupSurfaceRecovery.start(SystemClock.elapsedRealtime())
        lastFrameTimestamp = System.currentTimeMillis()
        h.postDelayed(frameMonitor, MONITOR_TICK_MS)
        AppLogger.logger.info("帧监控已启动：tick=$MONITOR_TICK_MS ms, timeout=$FRAME_TIMEOUT_MS ms")
    }

    /**
     * If the handler is already null it returns with the flag still set, which is why cleanup
     * calls it before clearing the handler.
     */
    private fun stopFrameMonitorIfNeeded() {
        if (!frameMonitorStarted) return
        val h = handler ?: return
        frameMonitorStarted = false
        try {
            h.removeCallbacks(frameMonitor)
        } catch (e: Exception) {
            // 静默处理移除回调异常
        }
        AppLogger.logger.info("帧监控已停止")
    }

    /**
     * Runs on the capture thread from the delayed start task. Each attempt first releases the
     * previous display and reader and clears the capture queue, which also replaces the reader
     * that startCapture created. On success the landscape fields hold the winning size; after a
     * total failure they hold the last candidate's size.
     */
    private fun tryStartWithSizes(sizes: List<Pair<Int, Int>>): Boolean {
        val h = handler ?: return false
        var start = 0
        // 逐个尝试尺寸，成功即返回
        for ((w, hSize) in sizes) {
            start += 1
            // 释放上一次尝试的残留，保证干净状态
            try {
                display?.release()
            } catch (_: Exception) {
            }
            display = null
            try {
                h.removeCallbacksAndMessages(null)
            } catch (_: Exception) {
            }
            try {
                reader?.setOnImageAvailableListener(null, null)
            } catch (e: Exception) {
                // 静默处理断开监听器异常
            }
            try {
                reader?.close()
            } catch (_: Exception) {
            }
            reader = null

            // max and min turn a candidate given in either order into landscape form.
            landscapeWidth = maxOf(w, hSize)
            landscapeHeight = minOf(w, hSize)

            AppLogger.logger.info("启动尝试 #$start，目标尺寸: ${landscapeWidth}x$landscapeHeight")
            try {
                Analytics.trackEvent(
                    "recorder_start_attempt", mapOf(
                        "attempt" to start,
                        "width" to landscapeWidth,
                        "height" to landscapeHeight,
                        "density" to screenDensity
                    )
                )
            } catch (_: Exception) {
            }

            // 创建 ImageReader（3 个缓冲）
            val imageReader = ImageReader.newInstance(landscapeWidth, landscapeHeight, PixelFormat.RGBA_8888, 3)
            // The listener is bound to the capture handler, so handleNewImage always runs on the
            // capture thread.
            imageReader.setOnImageAvailableListener({ newImageReader -> handleNewImage(newImageReader) }, h)
            reader = imageReader

            // 尝试创建虚拟显示
            createVirtualDisplayInternal()
            if (display != null) {
                if (start > 1) {
                    try {
                        Analytics.trackEvent(
                            "recorder_start_fallback_used", mapOf(
                                "attempt" to start,
                                "width" to landscapeWidth,
                                "height" to landscapeHeight
                            )
                        )
                    } catch (_: Exception) {
                    }
                }
                // The fallback event is reported only when a candidate after the first one
                // succeeded.
                return true
            } else {
                // 继续下一档
                AppLogger.logger.notice("尝试 #$start 创建 VirtualDisplay 失败，继续回退")
            }
        }
        return false
    }

    /**
     * 重新初始化屏幕参数。
     *
     * @return 横屏录屏尺寸是否发生变化
     */
    fun reinitScreenParameters(geometrySnapshot: DisplayGeometrySnapshot? = null): Boolean {
        // Only the fields are updated; a running display keeps its size until resizeForGeometry or
        // a restart. A change in density alone returns false.
        val oldWidth = landscapeWidth
        val oldHeight = landscapeHeight

        initScreenParameters(geometrySnapshot)

        val hasChanged = oldWidth != landscapeWidth || oldHeight != landscapeHeight

        return if (hasChanged) {
            AppLogger.logger.debug("📱 屏幕尺寸已变化: ${oldWidth}x${oldHeight} -> ${landscapeWidth}x${landscapeHeight}")
            hasChanged
        } else {
            AppLogger.logger.info("📱 屏幕尺寸未变化: ${landscapeWidth}x${landscapeHeight}")
            hasChanged
        }
    }

    /**
     * cleanup runs even after stopCapture has already cleaned up, or when nothing was running;
     * with the fields already null it only resets the flags, pools and limiter.
     */
    fun release() {
        stopCapture()
        cleanup()
    }

    /**
     * 在原 VirtualDisplay 会话内按新几何调整尺寸，并切换到新的 ImageReader。
     *
     * @return 调整成功或尺寸未变时为 true，失败时为 false
     */
    fun resizeForGeometry(geometry: DisplayGeometrySnapshot): Boolean {
        // Requires a live session with display, handler and reader. Identical landscape size and
        // density count as success without any work.
        val currentDisplay = display ?: return false
        val currentHandler = handler ?: return false
        val currentReader = reader ?: return false
        if (!isCapturing) return false

        val newWidth = geometry.landscapeWidth
        val newHeight = geometry.landscapeHeight
        val newDpi = geometry.densityDpi
        if (newWidth == landscapeWidth && newHeight == landscapeHeight && newDpi == screenDensity) {
            return true
        }

        val oldWidth = landscapeWidth
        val oldHeight = landscapeHeight
        val oldDpi = screenDensity

        // The new reader is created before anything is touched, so a failure here leaves the
        // running session unchanged.
        val nextReader = try {
            ImageReader.newInstance(newWidth, newHeight, PixelFormat.RGBA_8888, 3).also { created ->
                created.setOnImageAvailableListener({ newImageReader -> handleNewImage(newImageReader) }, currentHandler)
            }
        } catch (e: Exception) {
            AppLogger.logger.error(e, "创建几何变化后的 ImageReader 失败: ${newWidth}x${newHeight}")
            return false
        }

        // Size fields and the reader are committed only after both resize and setSurface succeed.
        // The old reader is detached and closed afterwards, and the watchdog clock restarts at the
        // resize.
        return try {
            // 原会话内直接调整尺寸
            currentDisplay.resize(newWidth, newHeight, newDpi)
            currentDisplay.setSurface(nextReader.surface)
            physicalScreenWidth = geometry.width
            physicalScreenHeight = geometry.height
            landscapeWidth = newWidth
            landscapeHeight = newHeight
            screenDensity = newDpi
            reader = nextReader
            lastFrameTimestamp = System.currentTimeMillis()
            watchdogTimeoutSilenced = false
            try {
                currentReader.setOnImageAvailableListener(null, null)
            } catch (_: Exception) {
            }
            try {
                currentReader.close()
            } catch (e: Exception) {
                AppLogger.logger.warnError(e, "关闭旧尺寸 ImageReader 失败")
            }
            AppLogger.logger.debug("VirtualDisplay 已原会话调整尺寸: ${oldWidth}x${oldHeight} -> ${newWidth}x${newHeight}")
            return true
        } catch (e: Exception) {
            // Rollback restores the old size, density and surface, then detaches and closes the
            // unused new reader; a failed rollback is only logged.
            AppLogger.logger.error(e, "原会话调整 VirtualDisplay 尺寸失败: ${newWidth}x${newHeight}")
            try {
                currentDisplay.resize(oldWidth, oldHeight, oldDpi)
                currentDisplay.setSurface(currentReader.surface)
            } catch (restoreError: Exception) {
                AppLogger.logger.error(restoreError, "回滚 VirtualDisplay 尺寸失败")
            }
            try {
                nextReader.setOnImageAvailableListener(null, null)
            } catch (_: Exception) {
            }
            try {
                nextReader.close()
            } catch (_: Exception) {
            }
            false
        }
    }

    /**
     * 启动横屏录屏捕获：创建捕获线程、推理线程与 ImageReader，延迟 150 ms 后按候选尺寸创建 VirtualDisplay。
     */
    fun startCapture(callback: ScreenCaptureListener) {
        // Repeated starts are ignored while a session is active or starting.
        if (isCapturing || thread != null) {
            // The check on thread also catches a start still waiting for its delayed display
            // creation.
            AppLogger.logger.notice("屏幕捕获已在运行中")
            return
        }

        isReleasing = false
        watchdogTimeoutSilenced = false

        frameRateLimiter.reset()
        AppLogger.logger.debug("开始启动横屏录屏捕获:")
        AppLogger.logger.debug("  ├─ 录屏尺寸: ${landscapeWidth}x${landscapeHeight}")
        AppLogger.logger.debug("  ├─ 屏幕密度: $screenDensity DPI")
        AppLogger.logger.debug("  └─ 捕获交付上限: ~30 FPS")

        captureListener = callback

        // 上报分析
        try {
            Analytics.trackEvent(
                "Recorder_ScreenCapture_Start_Attempt", mapOf(
                    "landscape_width" to landscapeWidth, "landscape_height" to landscapeHeight, "screen_density" to screenDensity
                )
            )
        } catch (e: Exception) {
            // 静默处理分析数据收集异常
        }

        try {
            // The capture thread comes first because both the reader listener and the delayed
            // start task need its handler.
            val captureThread = HandlerThread(CAPTURE_THREAD_NAME).apply { start() }
            handler = Handler(captureThread.looper)
            thread = captureThread
            AppLogger.logger.info("捕获线程创建成功")

            // A separate thread keeps listener work off the capture thread, so image callbacks are
            // not delayed by inference.
            val frameInferenceThread = HandlerThread(INFERENCE_THREAD_NAME, Process.THREAD_PRIORITY_DISPLAY).apply { start() }
            inferenceHandler = Handler(frameInferenceThread.looper)
            inferenceThread = frameInferenceThread
            AppLogger.logger.info("推理线程创建成功，优先级=THREAD_PRIORITY_DISPLAY")

            // This reader exists only until the first attempt in tryStartWithSizes replaces it
            // with one of the same size.
            reader = ImageReader.newInstance(landscapeWidth, landscapeHeight, PixelFormat.RGBA_8888, 3).apply {
                setOnImageAvailableListener({ newImageReader -> handleNewImage(newImageReader) }, handler)
            }
            AppLogger.logger.info("ImageReader创建成功: ${landscapeWidth}x${landscapeHeight}")

            val startDelayMs = 150L
            handler?.postDelayed({
                // 候选尺寸：原始录屏尺寸，然后是 720 与 480 短边（保持宽高比，宽度对齐到偶数）
                val sizes = buildList {
                    // Example: a 2400x1080 capture gives the candidates 2400x1080, then 1600x720
                    // (2400/1080 x 720), then 1066x480, since 1066.67 truncates to 1066, which is
                    // already even.
                    add(Pair(landscapeWidth, landscapeHeight))
                    var w720 = (720 * (if (landscapeHeight > 0) landscapeWidth.toFloat() / landscapeHeight else 1f)).toInt()
                    if (w720 % 2 != 0) w720 += 1
                    add(Pair(maxOf(w720, 720), minOf(w720, 720)))
                    var w480 = (480 * (if (landscapeHeight > 0) landscapeWidth.toFloat() / landscapeHeight else 1f)).toInt()
                    if (w480 % 2 != 0) w480 += 1
                    add(Pair(maxOf(w480, 480), minOf(w480, 480)))
                }
                // Runs 150 ms after startCapture on the capture thread, so onCaptureStarted and
                // onError from here are invoked on that thread.
                if (tryStartWithSizes(sizes)) {
                    AppLogger.logger.debug("VirtualDisplay创建成功，横屏录屏已启动（延迟 ${startDelayMs}ms）: ${landscapeWidth}x${landscapeHeight}")
                    isCapturing = true
                    startFrameMonitorIfNeeded()
                    callback.onCaptureStarted()
                    try {
                        Analytics.trackEvent(
                            "Recorder_ScreenCapture_Start_Success", mapOf(
                                "virtual_display" to true,
                                "image_reader" to (reader != null),
                                "delay_ms" to startDelayMs,
                                "width" to landscapeWidth,
                                "height" to landscapeHeight,
                                "density" to screenDensity
                            )
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    AppLogger.logger.warn("VirtualDisplay创建失败")
                    callback.onError("VirtualDisplay创建失败")
                    try {
                        Analytics.trackEvent(
                            "Recorder_ScreenCapture_Start_Failed", mapOf(
                                "reason" to "virtual_display_null",
                                "message" to "VirtualDisplay 创建返回 null（含回退尝试）",
                                "delay_ms" to startDelayMs,
                                "width" to landscapeWidth,
                                "height" to landscapeHeight
                            )
                        )
                    } catch (e: Exception) {
                    }
                    // Failure tears everything down from inside the capture thread; cleanup's
                    // delayed quit then stops the same looper.
                    cleanup()
                }
            }, startDelayMs)
        } catch (e: Exception) {
            AppLogger.logger.error(e, "开始屏幕捕获失败")
            callback.onError("开始捕获失败: ${e.message}")
            // 上报分析
            try {
                Analytics.trackEvent(
                    "Recorder_ScreenCapture_Start_Failed", mapOf(
                        "reason" to "exception", "message" to (e.message ?: "unknown"), "exception" to e::class.java.simpleName
                    )
                )
            } catch (ae: Exception) {
                // 静默处理分析数据收集异常
            }
            // Thread or reader creation failures also clean up, including whichever thread was
            // already started.
            cleanup()
        }
    }

    /**
     * 停止捕获并释放录屏资源。
     */
    fun stopCapture() {
        if (!isCapturing) {
            // A start still waiting for its delayed display creation is cancelled and released.
            if (thread != null) {
                // The pending delayed start is removed with the capture queue, and
                // onCaptureStopped is not sent because capture never began.
                cleanup()
                return
            }
            AppLogger.logger.notice("屏幕捕获未在运行")
            return
        }

        // Clearing the flag before cleanup makes the dispatcher refuse new frames and makes
        // returned bitmaps recycle instead of being pooled. The listener hears onCaptureStopped
        // before cleanup drops it.
        isCapturing = false
        captureListener?.onCaptureStopped()

        cleanup()

        AppLogger.logger.debug("横屏录屏已停止")
    }

    fun stopForGeometryRestart() {
        // Unlike stopCapture, the listener gets no onCaptureStopped. A start still pending
        // proceeds to cleanup because its reader is already set.
        if (!isCapturing && display == null && reader == null) return
        isCapturing = false
        cleanup()
        AppLogger.logger.debug("横屏录屏已为几何重建释放")
    }

    /**
     * 未在捕获时，用临时 VirtualDisplay 截取单张横屏图像；失败时回调 null。
     */
    fun takeScreenshot(callback: (Bitmap?) -> Unit) {
        if (isCapturing) {
            AppLogger.logger.notice("正在捕获中，无法单独截图")
            callback(null)
            return
        }

        AppLogger.logger.info("开始执行单次横屏截图: ${landscapeWidth}x${landscapeHeight}")
        var createdScreenshotReader: ImageReader? = null

        try {
            // Without a capture session, the main looper handles the screenshot callbacks.
            val currentHandler = handler ?: Handler(context.mainLooper)

            // Two buffers are enough, since only the first image is used.
            val screenshotReader = ImageReader.newInstance(landscapeWidth, landscapeHeight, PixelFormat.RGBA_8888, 2)
            createdScreenshotReader = screenshotReader

            screenshotReader.setOnImageAvailableListener({ reader ->
                var image: Image? = null
                try {
                    image = reader.acquireLatestImage()
                    val bitmap = image?.let {
                        convertImageToBitmap(
                            it,
                            usePool = false
                        )
                    }
                    if (bitmap != null) {
                        AppLogger.logger.info("横屏截图成功: ${bitmap.width}x${bitmap.height}")
                        callback(bitmap)
                    } else {
                        AppLogger.logger.warn("截图转换失败")
                        callback(null)
                    }
                } catch (e: Exception) {
                    AppLogger.logger.error(e, "处理截图图像失败")
                    callback(null)
                } finally {
                    image?.close()
                    // The reader is closed after the first image, so this listener converts and
                    // reports at most one image.
                    reader.close()
                }
            }, currentHandler)

            // 标记临时 VirtualDisplay 是否已由本方法主动释放
            val isVirtualDisplayReleased = AtomicBoolean(false)

            // The temporary display uses the same landscape size and density as capture, drawing
            // into the screenshot reader.
            val virtualDisplay = mediaProjection.createVirtualDisplay(
                "PokerRecorderDisplay-Screenshot",
                landscapeWidth,
                landscapeHeight,
                screenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                screenshotReader.surface,
                object : VirtualDisplay.Callback() {
                    override fun onPaused() {
                        if (isVirtualDisplayReleased.get()) return
                    }

                    override fun onResumed() {
                        if (isVirtualDisplayReleased.get()) return
                    }

                    override fun onStopped() {
                        if (!isVirtualDisplayReleased.get()) {
                            try {
                                AppLogger.logger.info("临时VirtualDisplay已停止")
                            } catch (_: Exception) {
                            }
                        }
                    }
                },
                currentHandler
            )

            // The temporary display is released 1000 ms after creation, and the flag set first
            // silences its remaining callbacks. A null display closes the reader and reports null
            // right away.
            if (virtualDisplay != null) {
                currentHandler.postDelayed({
                    isVirtualDisplayReleased.set(true)
                    try {
                        virtualDisplay.release()
                        AppLogger.logger.info("临时VirtualDisplay已释放")
                    } catch (e: Exception) {
                        AppLogger.logger.warnError(e, "临时VirtualDisplay释放时异常")
                    }
                }, 1000)
            } else {
                AppLogger.logger.warn("临时VirtualDisplay创建失败")
                screenshotReader.close()
                callback(null)
            }
        } catch (e: Exception) {
            // Any exception closes the screenshot reader if it was created and reports null.
            AppLogger.logger.error(e, "执行单次截图失败")
            createdScreenshotReader?.close()
            callback(null)
        }
    }

}
