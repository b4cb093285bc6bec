/*
 * Keeps one MediaProjection built from a screen-capture permission result, keeps that result for
 * reuse, and reports when the projection stops. acquire registers a stop callback on the main
 * looper. The callback ignores sessions that have been replaced and calls a caller-supplied
 * provider to decide whether the stop was expected. For an unexpected stop it logs and sends
 * analytics with collectStopDiagnostics output, and in both cases it then notifies the listener.
 * release unregisters and stops the projection and clears the saved intent.
 */
package com.velvitix.pokerrecorder.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.os.StatFs
import java.util.Locale
import unnamed.Analytics
import unnamed.AppLogger

class MediaProjectionHolder(private val context: Context) {

    interface Listener {
        fun onProjectionLost(expectedStop: Boolean)
    }

    private var listener: Listener? = null
    private var mediaProjection: MediaProjection? = null
    private var projectionCallback: MediaProjection.Callback? = null
    /**
     * A value of 0 is read as "nothing saved" by hasSavedCredentials.
     */
    var savedResultCode: Int = 0
        private set
    var savedResultData: Intent? = null
        private set

    val projection: MediaProjection? get() = mediaProjection

    /**
     * Set when the holder is built, not when acquire runs, so service_uptime_ms counts from
     * construction.
     */
    private val creationTime: Long = System.currentTimeMillis()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * The credentials are saved before the projection is requested, so they stay saved even when
     * getMediaProjection returns null. A later call replaces the stored projection and callback
     * without stopping the earlier projection.
     */
    fun acquire(resultCode: Int, resultData: Intent, isExpectedStopProvider: () -> Boolean): MediaProjection? {
        savedResultCode = resultCode
        savedResultData = resultData
        val projectionManager =
            context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        AppLogger.debug("获取MediaProjectionManager成功")
        val projection = projectionManager.getMediaProjection(resultCode, resultData)
        if (projection == null) {
            AppLogger.error("获取MediaProjection失败，resultCode: $resultCode")
            return null
        }
        AppLogger.debug("MediaProjection获取成功")
        mediaProjection = projection
        val callback =
            object : MediaProjection.Callback() {
                override fun onStop() {
                    // A newer session has replaced this callback
                    if (projectionCallback !== this) {
                        AppLogger.warn("MediaProjection onStop: 跳过（回调已被新 session 替换）")
                        return
                    }

                    // The provider runs when the stop happens, so it sees the caller's current
                    // state rather than its state at acquire time.
                    val expected = isExpectedStopProvider()
                    if (expected) {
                        AppLogger.info("MediaProjection onStop: 用户/应用主动停止屏幕捕获（预期停止）")
                    } else {
                        val diagnostics = collectStopDiagnostics()
                        AppLogger.warn("MediaProjection onStop: 系统意外停止屏幕捕获（非预期停止）\n$diagnostics")
                        // An analytics failure is swallowed so the listener below is still
                        // notified.
                        try {
                            Analytics.trackEvent("recorder_media_projection_unexpected_stop", diagnostics)
                        } catch (_: Exception) {
                        }
                    }
                    listener?.onProjectionLost(expected)
                }
            }
        projectionCallback = callback
        // A main-looper Handler means onStop, and so the listener call, always runs on the main
        // thread.
        projection.registerCallback(callback, Handler(Looper.getMainLooper()))
        return projection
    }

    /**
     * Both values must be present. release clears the intent, so after release this returns false
     * even though the result code is kept.
     */
    fun hasSavedCredentials(): Boolean = savedResultCode != 0 && savedResultData != null

    /**
     * Each system probe has its own try block, so one failure only leaves that probe's keys out. A
     * failure outside those blocks stops collection and adds diagnostic_error to whatever was
     * gathered so far.
     */
    fun collectStopDiagnostics(): Map<String, Any> {
        val diagnostics = mutableMapOf<String, Any>()
        try {
            diagnostics["vendor"] = Build.MANUFACTURER
            diagnostics["model"] = Build.MODEL
            diagnostics["sdk"] = Build.VERSION.SDK_INT
            val country = Locale.getDefault().country
            diagnostics["country"] = country
            val batteryLevel = getBatteryLevel()
            diagnostics["battery_level"] = batteryLevel
            // getBatteryLevel returns -1 when the level is unknown, which falls outside 0..10 and
            // so never counts as low battery.
            diagnostics["is_low_battery"] = batteryLevel in 0..10
            try {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
                if (powerManager != null) {
                    diagnostics["is_power_save_mode"] = powerManager.isPowerSaveMode
                    diagnostics["is_ignoring_battery_optimizations"] = powerManager.isIgnoringBatteryOptimizations(context.packageName)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        diagnostics["thermal_status"] = powerManager.currentThermalStatus
                    }
                }
            } catch (_: Exception) {
            }

            try {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                if (activityManager != null) {
                    val memInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memInfo)
                    // Byte counts are divided down to whole MiB, so an availMem of 3,221,225,472
                    // gives 3072.
                    val availableMemoryMb = memInfo.availMem / (1024 * 1024)
                    val lowMemory = memInfo.lowMemory
                    val totalMemoryMb = memInfo.totalMem / (1024 * 1024)
                    val thresholdMb = memInfo.threshold / (1024 * 1024)
                    diagnostics["available_memory_mb"] = availableMemoryMb
                    diagnostics["is_low_memory"] = lowMemory
                    diagnostics["total_memory_mb"] = totalMemoryMb
                    diagnostics["memory_threshold_mb"] = thresholdMb
                }
            } catch (_: Exception) {
            }

            try {
                val storage = StatFs(Environment.getExternalStorageDirectory().path)
                diagnostics["available_storage_mb"] = storage.availableBytes / (1024 * 1024)
            } catch (_: Exception) {
            }

            try {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                val processes = activityManager?.runningAppProcesses
                val appProcess =
                    if (activityManager != null && processes != null) {
                        // Finds this app's own entry by matching its pid. If there is no match,
                        // neither importance key is written.
                        processes.firstOrNull { it.pid == Process.myPid() }
                    } else {
                        null
                    }
                if (appProcess != null) {
                    diagnostics["app_importance"] = appProcess.importance
                    diagnostics["is_foreground"] = appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                }
            } catch (_: Exception) {
            }

            diagnostics["service_uptime_ms"] = System.currentTimeMillis() - creationTime

            // The reasons are guesses drawn from the values collected above, and
            // "user_or_system_initiated" is used only when no other reason applies.
            val possibleReasons = mutableListOf<String>()
            if (batteryLevel in 0..5) {
                possibleReasons += "critical_low_battery"
            } else if (batteryLevel in 6..10) {
                possibleReasons += "low_battery"
            }

            // Missing keys fall back to values that add no reason: power save false, low memory
            // false, foreground true.
            val isPowerSaveMode = (diagnostics["is_power_save_mode"] as? Boolean) ?: false
            if (isPowerSaveMode) {
                possibleReasons += "power_save_mode_active"
            }

            val isLowMemory = (diagnostics["is_low_memory"] as? Boolean) ?: false
            if (isLowMemory) {
                possibleReasons += "low_memory"
            }

            val isForeground = (diagnostics["is_foreground"] as? Boolean) ?: true
            if (!isForeground) {
                possibleReasons += "app_not_foreground"
            }

            // On API 34 and later this reason is always added, so "user_or_system_initiated" can
            // never appear on those devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                possibleReasons += "android14_session_may_be_invalidated"
            }

            val vendor = Build.MANUFACTURER.lowercase(Locale.ROOT)
            if (vendor.contains("oppo") || vendor.contains("realme")) {
                possibleReasons += "oppo_realme_may_have_time_limit"
                // The country comes from the default locale captured above and is compared against
                // uppercase two-letter codes.
                val restrictedCountries = setOf("IT", "ES", "FR", "NL", "PL", "GB", "BE", "TR", "US", "AU", "TN", "JP")
                if (country in restrictedCountries) {
                    possibleReasons += "oppo_realme_region_restriction"
                }
            }

            if (vendor.contains("samsung")) {
                if (batteryLevel in 0..10) {
                    possibleReasons += "samsung_low_battery_vd_issue"
                }
            }

            val thermalStatus = diagnostics["thermal_status"] as? Int
            // A value of 3 is PowerManager.THERMAL_STATUS_SEVERE, so only severe or worse thermal
            // states count. The key exists only on API 29 and later.
            if (thermalStatus != null && thermalStatus >= 3) {
                possibleReasons += "thermal_throttling"
            }

            if (possibleReasons.isEmpty()) {
                possibleReasons += "user_or_system_initiated"
            }

            // For example, on a pre-API-34 device from another vendor with battery at 4% and power
            // save on, the reasons are "critical_low_battery,power_save_mode_active" and the count
            // is 2.
            diagnostics["possible_stop_reasons"] = possibleReasons.joinToString(",")
            diagnostics["possible_reasons_count"] = possibleReasons.size
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(e, "收集MediaProjection停止诊断信息失败")
            diagnostics["diagnostic_error"] = e.message ?: "unknown"
        }
        return diagnostics
    }

    private fun getBatteryLevel(): Int {
        return try {
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
        } catch (_: Exception) {
            -1
        }
    }

    /**
     * The callback field is cleared before stop(), so any onStop delivered late fails the identity
     * check and does not notify the listener.
     */
    fun release() {
        projectionCallback?.let { callback ->
            try {
                mediaProjection?.unregisterCallback(callback)
            } catch (e: Exception) {
                AppLogger.warnWithThrowable(e, "注销MediaProjection回调失败")
            }
        }
        projectionCallback = null
        mediaProjection?.stop()
        mediaProjection = null
        savedResultData = null
    }
}
