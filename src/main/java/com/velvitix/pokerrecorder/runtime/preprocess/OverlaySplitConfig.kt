/*
 * Holds the settings for overlay splitting: an on/off flag, aspect-ratio and width-ratio
 * thresholds, and a pixel overlap.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

/**
 * The hand-specific thresholds and maxOverlayTiles default to 2.0, 0.20, 0.34 and 6.
 */
data class OverlaySplitConfig(
    val enabled: Boolean,
    val aspectRatioThreshold: Double,
    val minWidthRatio: Double,
    val overlapPx: Int,
    val handAspectRatioThreshold: Double = 2.0,
    val handMinWidthRatio: Double = 0.20,
    val handMaxTileWidthRatio: Double = 0.34,
    val maxOverlayTiles: Int = 6,
)
