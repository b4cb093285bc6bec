/*
 * Checks SpecialAreaHorizontalRegionMerger.merge, which joins regions lying side by side in one
 * row and repeats until no pair merges. This lets a chain a, b, c collapse even though a and c are
 * not adjacent. A merged region takes the union box, the joined ids, the summed sample points and
 * a sample-weighted support, and it keeps the first region's track id. The last two arguments
 * scale the allowed horizontal gap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the subject is internal; the test build has no friend path

package com.velvitix.pokerrecorder.runtime.preprocess

import org.junit.Assert.assertEquals
import org.junit.Test

/** Pieces of one card row found side by side are merged into one region for inference. */
class SpecialAreaHorizontalRegionMergerTest {
    /**
     * By default every region has support 1.0 and 10 sample points.
     */
    private fun region(id: String, left: Int, top: Int, right: Int, bottom: Int, support: Double = 1.0, samples: Int = 10) =
        ActiveRegion(id, null, IntBox(left, top, right, bottom), support, 3, "active", samplePointCount = samples)

    @Test
    fun mergesNeighboursOfOneRowUntilNothingChanges() {
        val merged = SpecialAreaHorizontalRegionMerger.merge(
            listOf(
                region("a", 0, 100, 50, 150, support = 1.0, samples = 10),
                region("far", 300, 100, 350, 150),
                region("b", 55, 110, 100, 160, support = 0.5, samples = 30),
                region("below", 60, 170, 100, 220),
                region("c", 108, 100, 150, 150, support = 0.5, samples = 0),
            ),
            1, 1,
        )
        // 'far' starts 250 px to the right of c, and 'below' starts under b's bottom edge, so
        // neither joins the row. Both keep their relative order after the merged region.
        assertEquals(listOf("a+b+c", "far", "below"), merged.map { it.regionId })
        // The union of a, b and c spans 0..150 across and 100..160 down, taking its bottom from b.
        assertEquals(IntBox(0, 100, 150, 160), merged[0].bbox)
        assertEquals(40, merged[0].samplePointCount)
        // Support is weighted by sample points: (1.0*10 + 0.5*30 + 0.5*0) / 40 = 0.625, so c, with
        // zero samples, adds nothing.
        assertEquals(0.625, merged[0].supportRatio, 1e-9)
    }

    @Test
    fun aMergedRegionKeepsTheFirstRegionsTrackId() {
        val merged = SpecialAreaHorizontalRegionMerger.merge(
            listOf(region("a", 0, 0, 50, 50).copy(trackId = "track-a"), region("b", 55, 0, 100, 50)), 1, 1,
        )
        assertEquals("track-a", merged.single().trackId)
    }

    @Test
    fun theAllowedGapGrowsWithTheScaleButNeverBelowTenPixels() {
        val pair = listOf(region("a", 0, 0, 50, 50), region("b", 62, 0, 100, 50))
        // A 12 px gap stays open at scales 1,1 and 0,0, where the 10 px floor applies, while the
        // gaps of 5 and 8 in the first case did merge. At 3,2 the allowed gap grows past 12 and
        // the pair merges.
        assertEquals(2, SpecialAreaHorizontalRegionMerger.merge(pair, 1, 1).size)
        assertEquals(2, SpecialAreaHorizontalRegionMerger.merge(pair, 0, 0).size)
        assertEquals(1, SpecialAreaHorizontalRegionMerger.merge(pair, 3, 2).size)
    }
}
