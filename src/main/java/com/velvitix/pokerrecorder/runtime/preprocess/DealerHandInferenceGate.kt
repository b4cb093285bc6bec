/*
 * Decides, per frame, whether dealer-hand inference should run, by comparing the current support
 * count with a baseline taken at the last acknowledged recognition. evaluate checks its cases in a
 * fixed order and excludes the frame only when support has not grown enough.
 * acknowledgeRecognition sets the baseline and the ack time, and reset clears all state. The
 * periodic full probe is timed from the last probe attempt, or from the last ack when no probe has
 * happened yet. Every public method is synchronized on the instance, so the three state fields
 * change together.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

class DealerHandInferenceGate(
    private val supportGrowthThreshold: Int = DEFAULT_SUPPORT_GROWTH_THRESHOLD,
    private val fullProbeIntervalMs: Long = DEFAULT_FULL_PROBE_INTERVAL_MS
) {
    data class Decision(
        val includeInInference: Boolean,
        val reason: String,
        val supportCount: Int,
        val baselineSupportCount: Int?,
        val supportDelta: Int?,
        val fastScan: Boolean
    )

    private var baselineSupportCount: Int? = null
    private var lastFullProbeAttemptTimestampMs: Long? = null
    private var lastRecognizedAckTimestampMs: Long? = null

    @Synchronized
    fun evaluate(
        timestampMs: Long,
        supportCount: Int,
        fastScan: Boolean,
        fixed1FpsGame: Boolean = false
    ): Decision {
        // Negative counts are clamped to 0, so the delta and the growth comparison work only on
        // non-negative values.
        val safeSupport = supportCount.coerceAtLeast(0)
        val baseline = baselineSupportCount
        val delta = baseline?.let { safeSupport - it }
        // Order matters: both bypasses beat a missing baseline, and a due probe is reported even
        // if support also grew. Example: with baseline 200 and threshold 100, support 301 is
        // included and support 300 is excluded.
        val reason = when {
            fastScan -> REASON_FAST_SCAN_BYPASS
            fixed1FpsGame -> REASON_FIXED_1FPS_GAME_BYPASS
            baseline == null -> REASON_NO_BASELINE
            isFullProbeDue(timestampMs) -> REASON_FULL_PROBE_5S
            safeSupport > baseline + supportGrowthThreshold -> REASON_SUPPORT_GROWTH
            else -> REASON_SUPPORT_NOT_GROWN
        }
        val include = reason != REASON_SUPPORT_NOT_GROWN
        // Storing the probe time restarts the interval, so the next probe is due
        // fullProbeIntervalMs later even if no new ack arrives.
        if (reason == REASON_FULL_PROBE_5S && include) {
            lastFullProbeAttemptTimestampMs = timestampMs
        }
        return Decision(
            includeInInference = include,
            reason = reason,
            supportCount = safeSupport,
            baselineSupportCount = baseline,
            supportDelta = delta,
            fastScan = fastScan
        )
    }

    @Synchronized
    fun acknowledgeRecognition(
        timestampMs: Long,
        supportCount: Int?,
        sampleCount: Int
    ): Boolean {
        // With no samples or no support count, nothing changes and false tells the caller the
        // baseline was kept.
        if (sampleCount <= 0 || supportCount == null) return false
        baselineSupportCount = supportCount.coerceAtLeast(0)
        lastRecognizedAckTimestampMs = timestampMs
        return true
    }

    @Synchronized
    fun reset() {
        baselineSupportCount = null
        lastRecognizedAckTimestampMs = null
        lastFullProbeAttemptTimestampMs = null
    }

    private fun isFullProbeDue(nowMs: Long): Boolean {
        // Before any ack or probe, this returns false. Example: an ack at 10000 with the 5000
        // default makes the probe due from 15000.
        val lastE = lastFullProbeAttemptTimestampMs ?: lastRecognizedAckTimestampMs ?: return false
        return (nowMs - lastE) >= fullProbeIntervalMs
    }


    companion object {
        const val DEFAULT_SUPPORT_GROWTH_THRESHOLD = 100
        const val DEFAULT_FULL_PROBE_INTERVAL_MS = 5_000L
        const val REASON_FAST_SCAN_BYPASS = "fast_scan_bypass"
        const val REASON_FIXED_1FPS_GAME_BYPASS = "fixed_1fps_game_bypass"
        const val REASON_NO_BASELINE = "no_baseline"
        const val REASON_SUPPORT_GROWTH = "support_growth"
        const val REASON_SUPPORT_NOT_GROWN = "support_not_grown"
        const val REASON_FULL_PROBE_5S = "full_probe_5s"
    }
}
