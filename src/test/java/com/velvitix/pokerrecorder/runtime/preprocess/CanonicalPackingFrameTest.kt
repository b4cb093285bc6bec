/*
 * Checks CanonicalPackingFrame.forSourceFrame, which classifies a source size by aspect ratio and
 * picks a scale that fits the frame within that class's limit.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The packing canvas scale: side limits by aspect ratio, never upscaled, never below a quarter. */
class CanonicalPackingFrameTest {
    @Test
    fun scalesRectangularAndSquareLikeFramesIntoTheirLimits() {
        val phone = CanonicalPackingFrame.forSourceFrame(1080, 1920)
        assertEquals(CanonicalPackingFrame.CLASS_RECTANGULAR, phone.frameClass)
        // The 1080x1920 frame is rectangular, and its scale is 640/1080, which brings the 1080
        // side down to 640.
        assertEquals(640.0 / 1080.0, phone.scale, 1e-9)

        val tablet = CanonicalPackingFrame.forSourceFrame(2560, 2000)
        assertEquals(CanonicalPackingFrame.CLASS_SQUARE_LIKE, tablet.frameClass)
        // The 2560x2000 frame counts as square-like, and scale 0.5 maps it to 1280x1000.
        assertEquals(0.5, tablet.scale, 1e-9)

        // 800x600 already fits, so the scale stays at 1.0 instead of upscaling.
        assertEquals(1.0, CanonicalPackingFrame.forSourceFrame(800, 600).scale, 1e-9)
        assertFalse(phone.clamped)

        val huge = CanonicalPackingFrame.forSourceFrame(8000, 3000)
        // 8000x3000 would need a smaller scale, so it is raised to the 0.25 floor and marked
        // clamped.
        assertEquals(0.25, huge.scale, 1e-9)
        assertTrue(huge.clamped)
    }
}
