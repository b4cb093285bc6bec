/*
 * Decides which detected regions of one preprocessed frame belong to the special areas (dealer
 * hand and the show-card seats) and which stay as plain normal regions. resolve adds placeholder
 * scans for inactive requests, sorts all scans by priority and passes one region list through
 * them, so each scan sees what earlier scans left behind. A triggered, included scan takes the
 * normal regions that intersect it and adds its own regions. Any other scan only drops the normal
 * regions that lie inside it. Overlap is measured in sample points, using a staggered-grid counter
 * built once per frame or an area-based estimate when the grid is unknown.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

object SpecialAreaOwnershipPolicy {
    /**
     * Example: a normal region with 100 sample points, 80 of them inside the dealer-hand box,
     * gives a ratio of 0.80 and is dropped.
     */
    private const val DEALER_HAND_OWNERSHIP_RATIO = 0.80

    fun resolve(
        normal: NativePreprocessResult,
        scans: List<SpecialAreaScan>,
        inactiveRequests: List<SpecialAreaRequest> = emptyList(),
        activePlayAreas: List<NativeRelativeRect> = emptyList()
    ): Result {
        // Empty play boxes are removed here, so they cannot take part in the final filter that
        // discards normal regions.
        val activePlayBoxes = activePlayAreas
            .map { it.toIntBox(normal.frameWidth, normal.frameHeight) }
            .filterNot { it.isEmpty }
        // An inactive request becomes a placeholder scan only when no real scan of that area type
        // exists, so each area type is reported once.
        val seenAreaTypes = scans.map { it.request.areaType }.toSet()
        // Placeholders are untriggered and excluded from inference, so the loop sends them down
        // the drop branch: they still remove normal regions that lie inside their area.
        val inactiveCycleScans = inactiveRequests
            .filterNot { it.areaType in seenAreaTypes }
            .map { request ->
                SpecialAreaScan(
                    request = request,
                    triggered = false,
                    result = null,
                    reason = "inactive_cycle",
                    durationMs = 0L,
                    includeInInference = false,
                    gateReason = "inactive_cycle"
                )
            }

        val allScans = scans + inactiveCycleScans

        // When there is nothing to reconcile, the original result is returned as is with no stats.
        if (allScans.isEmpty() && activePlayBoxes.isEmpty()) {
            return Result(normal, emptyList())
        }

        var activeRegions = normal.regions
        val areaStats = mutableListOf<AreaStat>()
        // The counter is null when the frame metrics have no grid size. In that case the overlap
        // helpers fall back to estimates based on area.
        val counter = SampleGridCounter.from(normal)
        // sortedBy is stable, so scans of equal priority keep their input order. Dealer hand goes
        // first and unknown area types go last.
        val sortedScans = allScans.sortedBy { scan -> priorityOf(scan) }

        for (scan in sortedScans) {
            val special = scan.request.area.toIntBox(normal.frameWidth, normal.frameHeight)
            // An area that rounds to an empty box changes no regions but still gets a stat with
            // zero counts.
            if (special.isEmpty) {
                areaStats += scan.toStat(0, 0)
                continue
            }
            val keep = mutableListOf<ActiveRegion>()
            val assignedSpecial = mutableListOf<ActiveRegion>()
            var containedDropped = 0
            var knownNormalIntersections = 0

            for (normalRegion in activeRegions) {
                // Regions placed by earlier scans pass through untouched. Only regions still
                // marked as normal can be assigned or dropped.
                if (normalRegion.source != "normal_active_region") {
                    keep += normalRegion
                    continue
                }

                // A dealer-hand area owns a normal region once most of its sample points fall inside it.
                val forceDropDealerHand =
                    scan.request.isDealerHand && sampleOverlapRatio(
                        normalRegion,
                        special,
                        normal,
                        counter
                    ) >= DEALER_HAND_OWNERSHIP_RATIO

                // In this branch the dealer-hand ratio plays no part. Any intersection, even a
                // partial one, moves the region into assignedSpecial.
                if (scan.triggered && scan.includeInInference) {
                    if (special.intersects(normalRegion.bbox)) {
                        assignedSpecial += normalRegion
                        knownNormalIntersections += 1
                        continue
                    }
                } else {
                    // Containment checks inclusive edges, so a region whose box equals the special
                    // box counts as contained.
                    val shouldDrop = special.contains(normalRegion.bbox) ||
                        forceDropDealerHand
                    if (shouldDrop) {
                        containedDropped += 1
                        continue
                    }
                }
                keep += normalRegion
            }

            // A triggered scan that is excluded from inference reports 0 regions. Null lets toStat
            // fall back to the size of the scan result.
            var regionCount: Int? = if (scan.triggered && !scan.includeInInference) 0 else null
            activeRegions = keep
            if (scan.triggered && scan.includeInInference) {
                // Show-card scans build their regions from the area box and the normal regions
                // they took. Other scans use their result's regions, or none when the result is
                // null.
                val specialRegions = if (scan.request.isShowcard) {
                    toShowcardRegions(scan, special, normal, assignedSpecial)
                } else {
                    scan.result?.regions.orEmpty()
                }
                // Special regions overlapping an already placed non-normal region are skipped.
                val nonOverlappingSpecialRegions = specialRegions.filterNot { specialRegion ->
                    keep.any { existing ->
                        existing.source != "normal_active_region" &&
                            specialRegion.bbox.intersects(existing.bbox)
                    }
                }
                // The stat counts only the regions actually added, after the overlap filter.
                regionCount = nonOverlappingSpecialRegions.size
                activeRegions = keep + nonOverlappingSpecialRegions
            }
            areaStats += scan.toStat(containedDropped, knownNormalIntersections, regionCount)
        }

        // Normal regions outside every active play area are discarded.
        if (activePlayBoxes.isNotEmpty()) {
            // Regions that are not normal always survive. A normal region needs to intersect at
            // least one play box.
            activeRegions = activeRegions.filter { region ->
                region.source != "normal_active_region" ||
                    activePlayBoxes.any { activeBox -> region.bbox.intersects(activeBox) }
            }
        }

        // Lists compare element by element. When nothing changed, the original result instance is
        // returned instead of a copy.
        val merged = if (activeRegions == normal.regions) {
            normal
        } else {
            normal.copy(regions = activeRegions)
        }
        return Result(merged, areaStats)
    }

    /**
     * Lower numbers are processed first and so claim contested normal regions before later scans
     * see them.
     */
    private fun priorityOf(scan: SpecialAreaScan): Int =
        when (scan.request.areaType) {
            "dealer_hand" -> 0
            "opposite_show_card" -> 1
            "left1_show_card", "previous_show_card",
            "next_show_card", "left2_show_card" -> 2
            "right1_show_card", "right2_show_card" -> 3
            else -> 10
        }

    /**
     * Every field except the counts is copied from the scan. regionCount falls back to the
     * result's region count, then to 0.
     */
    private fun SpecialAreaScan.toStat(
        containedNormalDropped: Int,
        intersectingNormalAssignedToSpecial: Int,
        regionCount: Int? = null
    ): AreaStat =
        AreaStat(
            areaType = request.areaType,
            source = request.source,
            triggered = triggered,
            reason = reason,
            regionCount = regionCount ?: result?.regions?.size ?: 0,
            durationMs = durationMs,
            containedNormalDropped = containedNormalDropped,
            intersectingNormalAssignedToSpecial = intersectingNormalAssignedToSpecial,
            awaitingAck = awaitingAck,
            attemptCount = attemptCount,
            firstAttemptTimestampMs = firstAttemptTimestampMs,
            lastAttemptTimestampMs = lastAttemptTimestampMs,
            lastAckTimestampMs = lastAckTimestampMs,
            includeInInference = includeInInference,
            gateReason = gateReason,
            supportCount = supportCount,
            baselineSupportCount = baselineSupportCount,
            supportDelta = supportDelta,
            fastScan = fastScan
        )

    /**
     * A show-card area yields one synthetic region covering the whole box with support 1.0, listed
     * first. Its id includes the frame index.
     */
    private fun toShowcardRegions(
        scan: SpecialAreaScan,
        special: IntBox,
        normal: NativePreprocessResult,
        assignedSpecial: List<ActiveRegion>
    ): List<ActiveRegion> {
        val full = ActiveRegion(
            regionId = "${scan.request.areaType}-full-${normal.frameIndex}",
            trackId = null,
            bbox = special,
            supportRatio = 1.0,
            stableFrameCount = 1,
            recordState = "active",
            source = "showcard_full_area",
            samplePointCount = estimateSamplePointCount(special, normal),
            areaType = scan.request.areaType,
            observationTimestampMs = normal.timestampMs
        )
        // Taken regions that lie fully inside the box are already covered by the full region. Only
        // those reaching past the box are relabelled and kept.
        val assigned = assignedSpecial
            .filterNot { special.contains(it.bbox) }
            .map { region ->
                region.copy(
                    regionId = "${scan.request.areaType}-${region.regionId}",
                    source = "showcard_intersecting_active",
                    areaType = scan.request.areaType,
                    observationTimestampMs = normal.timestampMs
                )
            }
        return listOf(full) + assigned
    }

    /**
     * Scales the frame's sample count by the region's share of the frame. Example: 1000×500 frame
     * with 2000 samples and a 100×50 region gives 5000/500000 × 2000 = 20.
     */
    private fun estimateSamplePointCount(
        region: IntBox,
        normal: NativePreprocessResult
    ): Int {
        val totalSamplePoints = normal.metrics.samplePointCount
        val frameWidth = normal.frameWidth.coerceAtLeast(1)
        val frameHeight = normal.frameHeight.coerceAtLeast(1)
        val totalImagePixels = frameWidth * frameHeight
        // Without sample metrics the pixel area itself stands in for the count.
        if (totalSamplePoints <= 0 || totalImagePixels <= 0) {
            return region.area
        }
        // Truncation can reach 0 for tiny regions, so the result is raised to at least 1.
        return ((region.area.toDouble() / totalImagePixels.toDouble()) * totalSamplePoints.toDouble())
            .toInt()
            .coerceAtLeast(1)
    }

    /**
     * The denominator prefers the region's own sample count, then the grid count, then the
     * estimate. A zero total yields a ratio of 0.
     */
    private fun sampleOverlapRatio(
        normalRegion: ActiveRegion,
        special: IntBox,
        normal: NativePreprocessResult,
        counter: SampleGridCounter?
    ): Double {
        val normalTotalSamples =
            normalRegion.samplePointCount
                .takeIf { it > 0 }
                ?: counter?.countIn(normalRegion.bbox)
                ?: estimateSamplePointCount(normalRegion.bbox, normal)
        if (normalTotalSamples <= 0) {
            return 0.0
        }
        return sampleOverlapCount(normalRegion, special, normal, counter).toDouble() /
            normalTotalSamples.toDouble()
    }

    /**
     * A box that misses the special area yields 0 at once. With a grid counter the exact count of
     * grid points in the overlap is returned.
     */
    private fun sampleOverlapCount(
        normalRegion: ActiveRegion,
        special: IntBox,
        normal: NativePreprocessResult,
        counter: SampleGridCounter?
    ): Int {
        val overlap = normalRegion.bbox.intersection(special) ?: return 0
        counter?.let { return it.countIn(overlap) }

        val normalTotalSamples =
            normalRegion.samplePointCount
                .takeIf { it > 0 }
                ?: estimateSamplePointCount(normalRegion.bbox, normal)
        val normalArea = normalRegion.bbox.area
        if (normalTotalSamples <= 0 || normalArea <= 0) {
            return 0
        }
        // Without a grid, samples are assumed spread evenly. Example: a 100×100 region with 50
        // samples and a 40×100 overlap gives 0.4 × 50 = 20.
        return (overlap.area.toDouble() / normalArea.toDouble() * normalTotalSamples)
            .roundToInt()
            .coerceAtLeast(0)
    }

    private fun IntBox.contains(other: IntBox): Boolean =
        other.left >= left && other.top >= top && other.right <= right && other.bottom <= bottom

    /**
     * Clips both boxes to their common part and returns null when that part is empty.
     */
    private fun IntBox.intersection(other: IntBox): IntBox? {
        val overlap = IntBox(
            maxOf(left, other.left),
            maxOf(top, other.top),
            minOf(right, other.right),
            minOf(bottom, other.bottom)
        )
        if (!overlap.isEmpty) {
            return overlap
        }
        return null
    }

    /**
     * The inequalities are strict, so boxes that only share an edge do not intersect. Right and
     * bottom act as exclusive bounds.
     */
    private fun IntBox.intersects(other: IntBox): Boolean =
        left < other.right && right > other.left && top < other.bottom && bottom > other.top

    /**
     * Left and top are floored and right and bottom are ceiled, so the box covers every partly
     * covered pixel. Example: x=0.125 and width=0.25 on a 1000-pixel frame give left 125 and right
     * 375.
     */
    private fun NativeRelativeRect.toIntBox(imageWidth: Int, imageHeight: Int): IntBox {
        val width = imageWidth.coerceAtLeast(1)
        val height = imageHeight.coerceAtLeast(1)
        val left = floor(x * width.toDouble()).toInt().coerceIn(0, width)
        val top = floor(y * height.toDouble()).toInt().coerceIn(0, height)
        val right = ceil((x + this.width) * width.toDouble()).toInt().coerceIn(0, width)
        val bottom = ceil((y + this.height) * height.toDouble()).toInt().coerceIn(0, height)
        return IntBox(left, top, right, bottom)
    }

    // Sample points lie on a staggered grid: odd rows are shifted by half a column step.
    class SampleGridCounter private constructor(
        private val rowYs: IntArray,
        private val evenXs: IntArray,
        private val oddXs: IntArray
    ) {

        /**
         * Rows with y in [top, bottom) are found by two lower-bound searches. Each row then counts
         * the x values in [left, right) from the array matching its parity.
         */
        fun countIn(box: IntBox): Int {
            if (box.isEmpty) {
                return 0
            }
            val startRow = rowYs.lowerBound(box.top)
            val endRow = rowYs.lowerBound(box.bottom)
            var count = 0
            for (rowIndex in startRow until endRow) {
                val xs = if (rowIndex % 2 == 0) evenXs else oddXs
                val endCol = xs.lowerBound(box.right)
                val startCol = xs.lowerBound(box.left)
                count += endCol - startCol
            }
            return count
        }

        companion object {
            /**
             * Example: width 1000 and 10 columns give stepX 100. Even x values are 50, 150, …, and
             * odd ones are shifted by 50 to 100, 200, …, with the last clamped to 999.
             */
            fun from(normal: NativePreprocessResult): SampleGridCounter? {
                val cols = normal.metrics.sampleCols
                val rows = normal.metrics.sampleRows
                val width = normal.frameWidth.coerceAtLeast(1)
                val height = normal.frameHeight.coerceAtLeast(1)
                if (cols <= 0 || rows <= 0) {
                    return null
                }
                val stepX = width.toDouble() / cols.toDouble()
                val stepY = height.toDouble() / rows.toDouble()
                // Each row sits at the centre of its band, rounded and clamped inside the frame.
                val rowYs = IntArray(rows) { row ->
                    ((row + 0.5) * stepY - 0.5)
                        .roundToInt()
                        .coerceIn(0, height - 1)
                }
                return SampleGridCounter(
                    rowYs = rowYs,
                    evenXs = buildXs(cols, stepX, width, offsetX = 0.0),
                    oddXs = buildXs(cols, stepX, width, offsetX = stepX / 2.0)
                )
            }

            private fun buildXs(
                cols: Int,
                stepX: Double,
                width: Int,
                offsetX: Double
            ): IntArray {
                return IntArray(cols) { col ->
                    ((col + 0.5) * stepX - 0.5 + offsetX)
                        .roundToInt()
                        .coerceIn(0, width - 1)
                }
            }
        }
    }

    /**
     * Returns the first index whose value is at least the given value, or size if there is none.
     * ushr keeps the midpoint correct even if left plus right overflows.
     */
    private fun IntArray.lowerBound(value: Int): Int {
        var left = 0
        var right = size
        while (left < right) {
            val mid = (left + right) ushr 1
            if (this[mid] < value) {
                left = mid + 1
            } else {
                right = mid
            }
        }
        return left
    }

    /**
     * Holds the possibly reduced preprocess result and one stat per processed scan, in priority
     * order.
     */
    data class Result(
        val preprocess: NativePreprocessResult,
        val areaStats: List<AreaStat>
    )

    /**
     * areaStats includes inactive-cycle placeholders and scans whose area was empty.
     */
    data class AreaStat(
        val areaType: String,
        val source: String,
        val triggered: Boolean,
        val reason: String,
        val regionCount: Int,
        val durationMs: Long,
        val containedNormalDropped: Int,
        val intersectingNormalAssignedToSpecial: Int,
        val awaitingAck: Boolean,
        val attemptCount: Int,
        val firstAttemptTimestampMs: Long?,
        val lastAttemptTimestampMs: Long?,
        val lastAckTimestampMs: Long?,
        val includeInInference: Boolean,
        val gateReason: String,
        val supportCount: Int,
        val baselineSupportCount: Int?,
        val supportDelta: Int?,
        val fastScan: Boolean
    )
}
