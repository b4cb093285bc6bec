package com.velvitix.pokerrecorder.runtime.preprocess

/**
 * Lays the active regions of a frame out on one square canvas of [PackingConfig.targetSize] for
 * the packed model routes. Every region, padded by sourcePadding and clamped to the frame, is
 * scaled by one common ratio and placed on shelves. Ratios are tried from maxScale down to one
 * half (tiles are not shrunk further), each with four tile orderings, and the most compact layout
 * that fits wins.
 */
class PackedRegionPlanner(private val config: PackingConfig) {
    /** A padded source region at the ratio being tried. */
    data class ScaledTile(val region: ActiveRegion, val sourceBox: IntBox, val packedWidth: Int, val packedHeight: Int) {
        val packedArea: Int get() = packedWidth * packedHeight
        val maxSide: Int get() = maxOf(packedWidth, packedHeight)
    }

    /** One ordering laid out: each tile with its canvas box, their bounds, and the unused share of the bounds. */
    data class LayoutAttempt(val placed: List<Pair<ScaledTile, IntBox>>, val layoutBounds: IntBox?, val compactScore: Double)

    fun plan(regions: List<ActiveRegion>, sourceWidth: Int, sourceHeight: Int): PackingPlanResult {
        val canvas = config.targetSize
        var ratio = config.maxScale
        while (regions.isNotEmpty() && ratio >= MIN_RATIO) {
            val attempt = layoutAtRatio(regions, sourceWidth, sourceHeight, ratio)
            if (attempt != null) {
                val tiles = attempt.placed.mapIndexed { index, (tile, packedBox) ->
                    val region = tile.region
                    PackedTile("tile_$index", region.regionId, tile.sourceBox, packedBox, ratio, null, null, region.trackId,
                        region.recordState, region.source, region.areaType, region.observationId)
                }
                val bounds = attempt.layoutBounds
                val utilization = attempt.placed.sumOf { it.second.area }.toDouble() / (canvas * canvas)
                return PackingPlanResult(
                    PackingDecision.PACKED,
                    PackingManifest(canvas, tiles, ratio, "uniform", config.canonicalFrame, bounds, utilization),
                )
            }
            ratio *= RATIO_STEP
        }
        // A 320 canvas that cannot hold the regions asks for the 640 one; 640 falls back to the full frame.
        val decision = if (canvas == 320) PackingDecision.UPGRADE_TO_640 else PackingDecision.FULL_FRAME_FALLBACK
        return PackingPlanResult(decision, PackingManifest(canvas, emptyList()))
    }

    /** Largest area, longest side, widest and tallest first. */
    private fun orderings(tiles: List<ScaledTile>): List<List<ScaledTile>> = listOf(
        tiles.sortedWith(`PackedRegionPlanner$orderings$$inlined$sortedByDescending$1`<ScaledTile>()),
        tiles.sortedWith(`PackedRegionPlanner$orderings$$inlined$sortedByDescending$2`<ScaledTile>()),
        tiles.sortedWith(`PackedRegionPlanner$orderings$$inlined$sortedByDescending$3`<ScaledTile>()),
        tiles.sortedWith(`PackedRegionPlanner$orderings$$inlined$sortedByDescending$4`<ScaledTile>()),
    )

    /** The most compact fitting layout at [ratio], ties going to the smaller bounds; null when none fits. */
    private fun layoutAtRatio(regions: List<ActiveRegion>, sourceWidth: Int, sourceHeight: Int, ratio: Double): LayoutAttempt? {
        val pad = config.sourcePadding
        val tiles = regions.map { region ->
            val box = region.bbox
            val sourceBox = IntBox(
                (box.left - pad).coerceIn(0, sourceWidth), (box.top - pad).coerceIn(0, sourceHeight),
                (box.right + pad).coerceIn(0, sourceWidth), (box.bottom + pad).coerceIn(0, sourceHeight),
            )
            ScaledTile(region, sourceBox, maxOf(1, (sourceBox.width * ratio).toInt()), maxOf(1, (sourceBox.height * ratio).toInt()))
        }
        return orderings(tiles).mapNotNull { shelves(it) }
            .sortedWith(`PackedRegionPlanner$layoutAtRatio$$inlined$thenBy$1`<LayoutAttempt>(`PackedRegionPlanner$layoutAtRatio$$inlined$compareBy$1`<LayoutAttempt>()))
            .firstOrNull()
    }

    /** Rows left to right inside outerPadding, tileGap apart; null when a tile does not fit the canvas. */
    private fun shelves(tiles: List<ScaledTile>): LayoutAttempt? {
        val limit = config.targetSize - config.outerPadding
        var x = config.outerPadding
        var y = config.outerPadding
        var rowHeight = 0
        val placed = ArrayList<Pair<ScaledTile, IntBox>>()
        for (tile in tiles) {
            if (x + tile.packedWidth > limit && x > config.outerPadding) {
                x = config.outerPadding
                y += rowHeight + config.tileGap
                rowHeight = 0
            }
            if (x + tile.packedWidth > limit || y + tile.packedHeight > limit) return null
            placed.add(tile to IntBox(x, y, x + tile.packedWidth, y + tile.packedHeight))
            x += tile.packedWidth + config.tileGap
            rowHeight = maxOf(rowHeight, tile.packedHeight)
        }
        if (placed.isEmpty()) return LayoutAttempt(placed, null, 1.0)
        val bounds = IntBox(placed.minOf { it.second.left }, placed.minOf { it.second.top }, placed.maxOf { it.second.right }, placed.maxOf { it.second.bottom })
        return LayoutAttempt(placed, bounds, 1.0 - placed.sumOf { it.second.area }.toDouble() / bounds.area.coerceAtLeast(1))
    }

    private companion object {
        const val MIN_RATIO = 0.5
        const val RATIO_STEP = 0.9
    }
}
