/*
 * Maps a source region's box to its box in the packed output, along with its scale and optional
 * split, track and overlay tags.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

/**
 * splitGroupId, splitPart and trackId may be null but must be passed; regionSource defaults to
 * "normal_active_region".
 */
data class PackedTile(
    val tileId: String,
    val sourceRegionId: String,
    val sourceBBox: IntBox,
    val packedBBox: IntBox,
    val scale: Double,
    val splitGroupId: String?,
    val splitPart: String?,
    val trackId: String?,
    val recordState: String,
    val regionSource: String = "normal_active_region",
    val areaType: String? = null,
    val observationId: String? = null,
    val overlayGroupId: String? = null,
    val overlayIndex: Int? = null,
    val overlayCount: Int? = null,
    val overlayOverlapPx: Int? = null,
)
