/*
 * Produces a one-line diagnostic string of process, device, power and display state for logging.
 * snapshot writes comma-separated key=value pairs. collectDisplaySnapshot adds a pipe-separated
 * list of displays, with semicolon-separated fields for each, and flags whether a display named
 * PokerRecorderDisplay exists. When no context is given, the display field falls back to
 * unavailable and the power fields fall back to unknown.
 */
package com.velvitix.pokerrecorder.service

import android.app.ActivityManager
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import android.view.Display
import java.util.Locale

internal object RuntimeDisplayDiagnostics {
    /**
     * The pid, thread, uptime and Build fields need no context, so they appear even when context
     * is null.
     */
    fun snapshot(context: Context? = null): String {
        val displaySnapshot = context?.let(::collectDisplaySnapshot)
            ?: DisplaySnapshot(hasProjectionDisplay = false, summary = "unavailable")
        val powerManager = context?.getSystemService(Context.POWER_SERVICE) as? PowerManager
        // getMyMemoryState fills this fresh info object for the calling process, and only its
        // importance is reported.
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        return buildString {
            append("pid=")
            append(Process.myPid())
            append(",thread=")
            append(Thread.currentThread().name)
            append(",uptimeMs=")
            append(SystemClock.uptimeMillis())
            append(",manufacturer=")
            append(Build.MANUFACTURER)
            append(",model=")
            append(Build.MODEL)
            append(",sdk=")
            append(Build.VERSION.SDK_INT)
            append(",release=")
            append(Build.VERSION.RELEASE)
            append(",hardware=")
            append(Build.HARDWARE)
            append(",fingerprint=")
            append(Build.FINGERPRINT)
            append(",importance=")
            append(processInfo.importance)
            append(",interactive=")
            // A null PowerManager prints unknown rather than false, so missing data is not
            // mistaken for a real state.
            append(powerManager?.isInteractive ?: "unknown")
            append(",powerSave=")
            append(powerManager?.isPowerSaveMode ?: "unknown")
            append(",hasProjectionDisplay=")
            append(displaySnapshot.hasProjectionDisplay)
            append(",displays=")
            append(displaySnapshot.summary)
        }
    }

    private fun collectDisplaySnapshot(context: Context): DisplaySnapshot {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
            ?: return DisplaySnapshot(hasProjectionDisplay = false, summary = "unavailable")
        val displays = displayManager.displays
        // An empty display list gives the summary none, which is distinct from unavailable, the
        // value used when no DisplayManager is found.
        if (displays.isEmpty()) {
            return DisplaySnapshot(hasProjectionDisplay = false, summary = "none")
        }
        // The projection flag matches the display name case-insensitively, so pokerrecorderdisplay
        // also counts.
        val hasProjectionDisplay = displays.any { display ->
            display.name.equals("PokerRecorderDisplay", ignoreCase = true)
        }
        val displaySummary = displays.joinToString(separator = "|") { display ->
            val mode = display.mode
            val width = mode?.physicalWidth ?: -1
            val height = mode?.physicalHeight ?: -1
            val refreshRate = mode?.refreshRate
            val refreshRateText = refreshRate
                ?.let { String.format(Locale.US, "%.1f", it) }
                ?: "unknown"
            buildString {
                append("id=")
                append(display.displayId)
                append(";name=")
                append(display.name)
                append(";state=")
                append(displayStateToString(display.state))
                append(";rotation=")
                append(display.rotation)
                append(";mode=")
                append(width)
                append('x')
                append(height)
                append('@')
                append(refreshRateText)
            }
        }
        return DisplaySnapshot(
            hasProjectionDisplay = hasProjectionDisplay,
            summary = displaySummary
        )
    }

    /**
     * Any state value without a named case prints as its raw integer.
     */
    private fun displayStateToString(state: Int): String {
        return when (state) {
            Display.STATE_OFF -> "OFF"
            Display.STATE_ON -> "ON"
            Display.STATE_DOZE -> "DOZE"
            Display.STATE_DOZE_SUSPEND -> "DOZE_SUSPEND"
            Display.STATE_VR -> "VR"
            Display.STATE_ON_SUSPEND -> "ON_SUSPEND"
            else -> state.toString()
        }
    }

    /**
     * Holds the projection flag and the joined display summary, or the fallback text unavailable
     * or none.
     */
    data class DisplaySnapshot(
        val hasProjectionDisplay: Boolean,
        val summary: String
    )
}
