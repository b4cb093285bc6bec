/*
 * Runs DealerHandInferenceGate through ordered call sequences. evaluate takes a time in ms, the
 * hand's current support and a fast-scan flag, and returns a decision with a reason.
 * acknowledgeRecognition stores a baseline support and time after a recognition, and reset clears
 * it. Each reason depends on the last acknowledged baseline and the last probe, so the calls must
 * run in the order shown.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

import com.velvitix.pokerrecorder.runtime.preprocess.DealerHandInferenceGate.Companion.REASON_FAST_SCAN_BYPASS
import com.velvitix.pokerrecorder.runtime.preprocess.DealerHandInferenceGate.Companion.REASON_FULL_PROBE_5S
import com.velvitix.pokerrecorder.runtime.preprocess.DealerHandInferenceGate.Companion.REASON_NO_BASELINE
import com.velvitix.pokerrecorder.runtime.preprocess.DealerHandInferenceGate.Companion.REASON_SUPPORT_GROWTH
import com.velvitix.pokerrecorder.runtime.preprocess.DealerHandInferenceGate.Companion.REASON_SUPPORT_NOT_GROWN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The dealer's hand is sent to inference again only when it grew, on a periodic probe, or when bypassed. */
class DealerHandInferenceGateTest {
    private val gate = DealerHandInferenceGate()

    /**
     * Every decision must include the hand exactly when its reason is not
     * REASON_SUPPORT_NOT_GROWN, and this helper checks that pairing on each call.
     */
    private fun reason(t: Long, support: Int, fastScan: Boolean = false): String =
        gate.evaluate(t, support, fastScan).let { d ->
            assertEquals(d.reason != REASON_SUPPORT_NOT_GROWN, d.includeInInference)
            d.reason
        }

    @Test
    fun sendsTheHandOnlyWhenItGrewAfterARecognition() {
        assertEquals(REASON_NO_BASELINE, reason(0, 50))
        gate.acknowledgeRecognition(1000, 200, sampleCount = 3)
        assertEquals(REASON_SUPPORT_NOT_GROWN, reason(2000, 300))
        assertEquals(REASON_SUPPORT_GROWTH, reason(2100, 301))
        // Fast scan bypasses the gate even when support is 0.
        assertEquals(REASON_FAST_SCAN_BYPASS, reason(2200, 0, fastScan = true))
        gate.reset()
        // After reset there is no baseline again, so any support is sent.
        assertEquals(REASON_NO_BASELINE, reason(2300, 0))
    }

    @Test
    fun probesTheFullHandEveryFiveSecondsWithoutGrowth() {
        gate.acknowledgeRecognition(1000, 200, sampleCount = 1)
        assertEquals(REASON_SUPPORT_NOT_GROWN, reason(5999, 200))
        // The baseline was set at 1000, so the full probe fires at 6000, 5000 ms later, and not at
        // 5999.
        assertEquals(REASON_FULL_PROBE_5S, reason(6000, 200))
        // The probe timer restarts at 6000, so 7000 is held back and the next probe comes at
        // 11000.
        assertEquals(REASON_SUPPORT_NOT_GROWN, reason(7000, 200))
        assertEquals(REASON_FULL_PROBE_5S, reason(11000, 200))
    }

    @Test
    fun aRecognitionWithoutSamplesSetsNoBaseline() {
        // Zero samples or a null support sets no baseline and returns false, so an evaluation 8000
        // ms later still reports REASON_NO_BASELINE.
        assertFalse(gate.acknowledgeRecognition(1000, 200, sampleCount = 0))
        assertFalse(gate.acknowledgeRecognition(1000, null, sampleCount = 2))
        assertEquals(REASON_NO_BASELINE, reason(9000, 10))
    }
}
