/*
 * Builds 1000x1000 preprocess results and checks SpecialAreaOwnershipPolicy.resolve, which decides
 * which active regions a special area takes over. The special areas are the dealer hand and the
 * show-card areas. Scanned areas claim or replace regions. Areas not scanned this cycle, and
 * active play areas, only drop normal regions. The result carries the rewritten preprocess and
 * per-area stats.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

import org.junit.Assert.assertEquals
import org.junit.Test

/** How dealer-hand and show-card scans take over the normal active regions of a 1000x1000 frame. */
class SpecialAreaOwnershipPolicyTest {
    private fun region(id: String, l: Int, t: Int, r: Int, b: Int, samples: Int = 0, source: String = "normal_active_region") =
        ActiveRegion(id, null, IntBox(l, t, r, b), 1.0, 2, "active", samplePointCount = samples, source = source)

    private fun frame(regions: List<ActiveRegion>, metrics: PreprocessMetrics = PreprocessMetrics()) =
        NativePreprocessResult(1000, 1000, 7, 123, regions, metrics)

    /**
     * Relative rects read x, y, width, height: the dealer hand covers the lower half of the frame,
     * and the opposite show area covers x 600..900 and y 0..300.
     */
    private val dealerHand = SpecialAreaRequest("dealer_hand", "schema", NativeRelativeRect(0.0, 0.5, 1.0, 0.5))
    private val oppositeShow = SpecialAreaRequest("opposite_show_card", "schema", NativeRelativeRect(0.6, 0.0, 0.3, 0.3))

    @Test
    fun dealerHandClaimsFirstThenTheShowCardAreaBecomesOneFullRegion() {
        val hand = region("hand", 50, 520, 950, 980, source = "dealer_hand_scan")
        val normal = frame(
            listOf(
                region("inHand", 100, 600, 200, 700), region("handBorder", 300, 450, 400, 550),
                region("outside", 100, 100, 200, 200), region("both", 650, 250, 700, 550),
                region("inShow", 700, 100, 750, 150), region("showBorder", 580, 100, 650, 150),
            )
        )
        // The show-card scan carries no result of its own, so its whole rect becomes one region.
        // The dealer-hand scan brings its own 'hand' region. Although the dealer scan is listed
        // second, the dealer hand is resolved first.
        val result = SpecialAreaOwnershipPolicy.resolve(
            normal,
            listOf(
                SpecialAreaScan(oppositeShow, true, null, "due", 1),
                SpecialAreaScan(dealerHand, true, normal.copy(regions = listOf(hand)), "due", 1),
            ),
        )
        val regions = result.preprocess.regions
        // inHand, handBorder and both go to the dealer hand; both is claimed there first even
        // though it also crosses the show area. inShow is absorbed by the full show region. Only
        // showBorder, which crosses the show area's left edge, is kept, under a prefixed id.
        assertEquals(
            listOf("outside", "hand", "opposite_show_card-full-7", "opposite_show_card-showBorder"),
            regions.map { it.regionId },
        )
        // 0.6, 0.0, 0.3, 0.3 of the 1000 px frame gives 600..900 across and 0..300 down.
        assertEquals(IntBox(600, 0, 900, 300), regions[2].bbox)
        assertEquals(listOf("normal_active_region", "dealer_hand_scan", "showcard_full_area", "showcard_intersecting_active"), regions.map { it.source })
        assertEquals(listOf("dealer_hand", "opposite_show_card"), result.areaStats.map { it.areaType })
        // The 3 counts inHand, handBorder and both, and the 2 counts inShow and showBorder.
        assertEquals(listOf(3, 2), result.areaStats.map { it.intersectingNormalAssignedToSpecial })
    }

    @Test
    fun anAreaNotScannedThisCycleDropsTheRegionsMostlyInsideIt() {
        val regions = listOf(
            region("inside", 100, 600, 200, 700), region("mostlyInside", 100, 460, 200, 960),
            region("halfInside", 300, 450, 400, 550), region("outside", 100, 100, 200, 200),
        )
        // Ownership is measured in sample points: from the region's own count, or from the sample grid.
        for (normal in listOf(frame(regions.map { it.copy(samplePointCount = 50) }), frame(regions, PreprocessMetrics(sampleCols = 100, sampleRows = 100)))) {
            // Both frames give the same result while dealerHand is inactive. inside is dropped,
            // and so is mostlyInside, which has 460 of its 500 rows below y 500. halfInside, split
            // evenly at y 500, stays.
            val result = SpecialAreaOwnershipPolicy.resolve(normal, emptyList(), inactiveRequests = listOf(dealerHand))
            assertEquals(listOf("halfInside", "outside"), result.preprocess.regions.map { it.regionId })
            assertEquals(2, result.areaStats.single().containedNormalDropped)
        }
    }

    @Test
    fun normalRegionsOutsideEveryActivePlayAreaAreDropped() {
        val normal = frame(
            listOf(region("in", 100, 100, 200, 200), region("out", 800, 800, 900, 900), region("hand", 600, 600, 700, 700, source = "dealer_hand_scan"))
        )
        // The play area covers 0..500 on both axes, so 'out' is dropped. 'hand' survives because
        // its source is dealer_hand_scan rather than a normal region.
        val result = SpecialAreaOwnershipPolicy.resolve(normal, emptyList(), activePlayAreas = listOf(NativeRelativeRect(0.0, 0.0, 0.5, 0.5)))
        assertEquals(listOf("in", "hand"), result.preprocess.regions.map { it.regionId })
    }
}
