/*
 * Repeatedly joins active regions that sit side by side on roughly the same row until no pair
 * qualifies. merge derives a pixel gap from the scale factor and then scans pairs. shouldMerge
 * checks the horizontal gap and the vertical overlap, and mergeWith builds the union. The input
 * list is copied, so the caller's list stays unchanged.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

import kotlin.math.ceil
import kotlin.math.max

internal object SpecialAreaHorizontalRegionMerger {

    /**
     * Shared rows must cover at least 35% of the shorter box's height.
     */
    private const val VERTICAL_OVERLAP_RATIO = 0.35
    /**
     * This is the floor for the gap, and it is also used when the scale factor is not positive.
     */
    private const val LEGACY_HORIZONTAL_MERGE_GAP_PX = 10

    fun merge(
        regions: List<ActiveRegion>,
        scaleFactorNumerator: Int,
        scaleFactorDenominator: Int,
    ): List<ActiveRegion> {
        val gapPx = horizontalGapPx(scaleFactorNumerator, scaleFactorDenominator)
        val merged = regions.toMutableList()
        var mutated = true
        // After each merge the scan restarts, so the grown region at index i can absorb further
        // neighbours; the loop ends once a full pass merges nothing.
        while (mutated) {
            mutated = false
            for (i in 0 until merged.size) {
                for (j in i + 1 until merged.size) {
                    if (shouldMerge(merged[i], merged[j], gapPx)) {
                        merged[i] = mergeWith(merged[i], merged[j])
                        merged.removeAt(j)
                        mutated = true
                        break
                    }
                }
                if (mutated) break
            }
        }
        return merged
    }

    private fun horizontalGapPx(numerator: Int, denominator: Int): Int {
        val scaledGap = if (numerator <= 0 || denominator <= 0) {
            LEGACY_HORIZONTAL_MERGE_GAP_PX
        } else {
            // Scales 8 px by numerator/denominator and rounds up: 3/2 gives 12, while 1/1 gives 8,
            // which is raised to 10.
            ceil(numerator.toDouble() / denominator.toDouble() * 8.0).toInt()
        }
        return max(LEGACY_HORIZONTAL_MERGE_GAP_PX, scaledGap)
    }

    private fun shouldMerge(a: ActiveRegion, b: ActiveRegion, gapPx: Int): Boolean {
        // Overlapping or touching boxes give 0 here rather than a negative gap.
        val horizontalGap = max(
            0,
            max(a.bbox.left, b.bbox.left) - minOf(a.bbox.right, b.bbox.right),
        )
        if (horizontalGap > gapPx) {
            return false
        }
        return verticalOverlapRatio(a.bbox, b.bbox) >= VERTICAL_OVERLAP_RATIO
    }

    private fun verticalOverlapRatio(a: IntBox, b: IntBox): Double {
        // Heights 20 and 40 sharing 10 rows give 10/20 = 0.5, so they merge; the height floor of 1
        // avoids division by zero.
        val overlap = max(0, minOf(a.bottom, b.bottom) - maxOf(a.top, b.top))
        val minHeight = max(1, minOf(a.height, b.height))
        return overlap.toDouble() / minHeight.toDouble()
    }

    private fun mergeWith(a: ActiveRegion, b: ActiveRegion): ActiveRegion {
        val totalSamples = a.samplePointCount + b.samplePointCount
        // Averages support by sample count: 0.6 over 10 and 0.3 over 30 give 0.375. With no
        // samples, the higher ratio is kept.
        val weightedSupport = if (totalSamples > 0) {
            (a.supportRatio * a.samplePointCount + b.supportRatio * b.samplePointCount) / totalSamples.toDouble()
        } else {
            max(a.supportRatio, b.supportRatio)
        }
        // Unlisted fields come from a, and the stable frame count takes the smaller value.
        return a.copy(
            regionId = "${a.regionId}+${b.regionId}",
            bbox = IntBox(
                left = minOf(a.bbox.left, b.bbox.left),
                top = minOf(a.bbox.top, b.bbox.top),
                right = maxOf(a.bbox.right, b.bbox.right),
                bottom = maxOf(a.bbox.bottom, b.bbox.bottom),
            ),
            supportRatio = weightedSupport,
            samplePointCount = totalSamples,
            stableFrameCount = minOf(a.stableFrameCount, b.stableFrameCount),
            evidencePointCount = a.evidencePointCount + b.evidencePointCount,
        )
    }
}
