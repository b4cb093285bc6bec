/*
 * Holds process-wide screen capture state as read-only StateFlows for the capturing flag, start
 * time and frame count, created once through Companion.getInstance. The flag and start time are
 * mirrored to SharedPreferences so a new process restores them, while the frame count lives only
 * in memory. setCaptureState and forceResetState update the flows, persist, then invoke each
 * registered callback with the new flag, logging rather than propagating callback exceptions. The
 * capture loop calls incrementFrameCount per frame, and getCaptureDuration and getCurrentFPS
 * derive figures from these values.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * 屏幕捕获状态管理器
 * 用于管理和同步屏幕捕获的状态变化
 */
public final class CaptureStateManager {
    public static final CaptureStateManager.Companion Companion = new CaptureStateManager.Companion(null);
    private final SharedPreferences sharedPrefs;
    private final MutableStateFlow _isCapturing;
    /**
     * Callers get asStateFlow views of the private mutable flows, so only this class can change
     * the values.
     */
    private final StateFlow isCapturing;
    private final MutableStateFlow _captureStartTime;
    private final StateFlow captureStartTime;
    private final MutableStateFlow _frameCount;
    private final StateFlow frameCount;
    /**
     * add does not check for duplicates, so a callback registered twice runs twice; remove drops
     * one matching entry.
     */
    private final List<Function1> stateChangeCallbacks;
    /**
     * The constructor reads with literals equal to these names, so a rename here must be matched
     * there.
     */
    private static final String PREFS_NAME = "screen_capture_prefs";
    private static final String KEY_IS_CAPTURING = "is_capturing";
    private static final String KEY_CAPTURE_START_TIME = "capture_start_time";

    /**
     * volatile makes the unlocked first read in Companion.getInstance see a manager that was fully
     * constructed by another thread.
     */
    private static volatile CaptureStateManager INSTANCE;

    private CaptureStateManager(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("screen_capture_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.sharedPrefs = sharedPreferences;
        this._isCapturing = StateFlowKt.MutableStateFlow(false);
        this.isCapturing = FlowKt.asStateFlow(this._isCapturing);
        this._captureStartTime = StateFlowKt.MutableStateFlow(0L);
        this.captureStartTime = FlowKt.asStateFlow(this._captureStartTime);
        this._frameCount = StateFlowKt.MutableStateFlow(0);
        this.frameCount = FlowKt.asStateFlow(this._frameCount);
        this.stateChangeCallbacks = (List)(new ArrayList());
        // If the process ended while capturing, the restored flag is true and the old start time
        // is kept, so the duration then spans the restart.
        boolean isCapturingSaved = this.sharedPrefs.getBoolean("is_capturing", false);
        long startTimeSaved = this.sharedPrefs.getLong("capture_start_time", 0L);
        (this._isCapturing).setValue(isCapturingSaved);
        (this._captureStartTime).setValue(startTimeSaved);
        AppLogger.INSTANCE.log("CaptureStateManager initialized - isCapturing: " + isCapturingSaved + ", startTime: " + startTimeSaved);
    }

    public CaptureStateManager(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public final StateFlow isCapturing() {
        return this.isCapturing;
    }

    public final StateFlow getCaptureStartTime() {
        return this.captureStartTime;
    }

    public final StateFlow getFrameCount() {
        return this.frameCount;
    }

    public final boolean getCurrentCaptureState() {
        return ((Boolean)(this._isCapturing).getValue()).booleanValue();
    }

    /**
     * Elapsed wall-clock milliseconds since start, or 0 when not capturing or when no start time
     * is recorded.
     */
    public final long getCaptureDuration() {
        if (!((Boolean)(this._isCapturing).getValue()).booleanValue()) {
            return 0L;
        } else {
            long startTime = ((Number)(this._captureStartTime).getValue()).longValue();
            return startTime > 0L ? System.currentTimeMillis() - ((Number)(this._captureStartTime).getValue()).longValue() : 0L;
        }
    }

    /**
     * Frames per second from frames × 1000 / elapsed ms; 300 frames over 10000 ms gives 30.0, and
     * 0 is returned when no time has elapsed or no frames were counted.
     */
    public final float getCurrentFPS() {
        long duration = this.getCaptureDuration();
        if (duration > 0L && ((Number)(this._frameCount).getValue()).intValue() > 0) {
            float scaledFrames = ((Number)(this._frameCount).getValue()).floatValue() * 1000.0F;
            return scaledFrames / (float)duration;
        } else {
            return 0.0F;
        }
    }

    public final int getCurrentFrameCount() {
        return ((Number)(this._frameCount).getValue()).intValue();
    }

    public final void addStateChangeCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.stateChangeCallbacks.add(callback);
        AppLogger.INSTANCE.log("添加状态变更回调，当前回调数量: " + this.stateChangeCallbacks.size());
    }

    public final void removeStateChangeCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.stateChangeCallbacks.remove(callback);
        AppLogger.INSTANCE.log("移除状态变更回调，当前回调数量: " + this.stateChangeCallbacks.size());
    }

    /**
     * Does nothing when the flag already has this value, so callbacks fire only on a real
     * transition. Starting stamps the time and zeroes the frame count; stopping clears the time
     * but keeps the count, so the stop log and getCurrentFrameCount still report the total.
     */
    public final void setCaptureState(boolean capturing) {
        if (((Boolean)(this._isCapturing).getValue()).booleanValue() != capturing) {
            (this._isCapturing).setValue(capturing);
            long currentTime = System.currentTimeMillis();
            if (capturing) {
                (this._captureStartTime).setValue(currentTime);
                (this._frameCount).setValue(0);

                // 保存到SharedPreferences
                sharedPrefs.edit()
                        .putBoolean(KEY_IS_CAPTURING, true)
                        .putLong(KEY_CAPTURE_START_TIME, currentTime)
                        .apply();

                AppLogger.INSTANCE.info("屏幕捕获已开始 - 时间: " + currentTime);
            } else {
                (this._captureStartTime).setValue(0L);
                // apply updates the preferences in memory at once and writes them to disk in the
                // background.
                sharedPrefs.edit()
                        .putBoolean(KEY_IS_CAPTURING, false)
                        .putLong(KEY_CAPTURE_START_TIME, 0L)
                        .apply();

                AppLogger.INSTANCE.info("屏幕捕获已停止 - 总共处理 " + (this._frameCount).getValue() + " 帧");
            }

            // 通知所有监听器
            stateChangeCallbacks.forEach(listener -> {
                // Each callback gets its own try, so one that throws does not keep the rest from
                // running.
                try {
                    listener.invoke(capturing);
                } catch (Exception e) {
                    AppLogger.INSTANCE.error(e, "状态变更回调执行失败");
                }
            });
        }
    }

    /**
     * Adds one per processed frame; only starting capture or forceResetState puts the count back
     * to 0.
     */
    public final void incrementFrameCount() {
        (this._frameCount).setValue(((Number)(this._frameCount).getValue()).intValue() + 1);
    }

    public final void clearAllCallbacks() {
        this.stateChangeCallbacks.clear();
        AppLogger.INSTANCE.log("清理所有状态变更回调");
    }

    /**
     * 强制重置所有状态
     */
    public final void forceResetState() {
        // Unlike setCaptureState, this runs even when already stopped, also zeroes the frame count
        // and always notifies callbacks with false; any failure is logged instead of thrown.
        try {
            AppLogger.INSTANCE.info("🔧 [CaptureStateManager] 开始强制重置状态");

            // 重置所有状态
            (this._isCapturing).setValue(false);
            (this._captureStartTime).setValue(0L);
            (this._frameCount).setValue(0);

            // 重置SharedPreferences
            sharedPrefs.edit()
                    .putBoolean(KEY_IS_CAPTURING, false)
                    .putLong(KEY_CAPTURE_START_TIME, 0L)
                    .apply();

            // 通知所有监听器
            stateChangeCallbacks.forEach(listener -> {
                try {
                    listener.invoke(false);
                } catch (Exception e) {
                    AppLogger.INSTANCE.error(e, "强制重置状态回调执行失败");
                }
            });

            AppLogger.INSTANCE.info("🔧 [CaptureStateManager] 状态强制重置完成");

        } catch (Exception e) {
            AppLogger.INSTANCE.error(e, "🔧 [CaptureStateManager] 强制重置状态失败");
        }
    }

    public static CaptureStateManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Double-checked locking: the second read inside the lock keeps two racing threads from
         * building two managers. The application context is kept so the singleton holds no
         * Activity, and only the first caller's context is used.
         */
        public final CaptureStateManager getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            CaptureStateManager manager = CaptureStateManager.INSTANCE;
            if (manager == null) {
                synchronized (this) {
                    manager = CaptureStateManager.INSTANCE;
                    if (manager == null) {
                        Context applicationContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        manager = new CaptureStateManager(applicationContext, null);
                        CaptureStateManager.INSTANCE = manager;
                    }

                    return manager;
                }
            } else {
                return manager;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
