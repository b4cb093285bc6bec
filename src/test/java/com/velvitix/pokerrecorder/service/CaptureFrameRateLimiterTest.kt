/*
 * CaptureFrameRateLimiter(100, 10) spaces captures 100 ms apart and allows a capture up to 10 ms
 * early. It keeps later slots on a fixed grid unless a capture runs far behind.
 */
package com.velvitix.pokerrecorder.service

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CaptureFrameRateLimiterTest {
    @Test
    fun capturesOnASteadyScheduleAndRestartsAfterALateFrame() {
        val limiter = CaptureFrameRateLimiter(100, 10)
        assertTrue(limiter.shouldCapture(0))
        limiter.markCaptured(1000)
        // After a capture at 1000 the slot is 1100, and with 10 ms of tolerance 1090 is the first
        // time allowed.
        assertFalse(limiter.shouldCapture(1089))
        assertTrue(limiter.shouldCapture(1090))
        limiter.markCaptured(1150)
        // A capture at 1150 keeps the grid, so the next slot is 1100 + 100 = 1200 rather than
        // 1250.
        assertEquals(1200L, limiter.nextAllowedTimeMs)
        limiter.markCaptured(1500)
        // At 1500 the grid has fallen behind, so the schedule restarts from the capture time:
        // 1600.
        assertEquals(1600L, limiter.nextAllowedTimeMs)
        limiter.reset()
        assertTrue(limiter.shouldCapture(0))
    }
}
