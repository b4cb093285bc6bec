/*
 * Holds the outcome for one candidate canvas size: accepted or not, the reason if rejected, and
 * its tile scale range, count, bounds and utilization.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class PackingCandidateSummary(
    val canvasSize: Int,
    val accepted: Boolean,
    val rejectReason: String?,
    val minTileScale: Double? = null,
    val maxTileScale: Double? = null,
    val tileCount: Int = 0,
    val layoutBounds: IntBox? = null,
    val canvasUtilization: Double = 0.0,
)
