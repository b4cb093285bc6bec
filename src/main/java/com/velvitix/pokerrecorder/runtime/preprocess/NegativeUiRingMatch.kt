/*
 * Immutable record of one ring match: rule id, optional track id, box, point and sector counts,
 * ratios and circle-fit figures.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

/**
 * Ratios are stored, not derived from the counts, so nothing checks that they agree; circle fields
 * default to zero when omitted.
 */
data class NegativeUiRingMatch(
    val ruleId: String,
    val trackId: String?,
    val bbox: IntBox,
    val ringPointCount: Int,
    val ringMatchedPointCount: Int,
    val centerPointCount: Int,
    val centerActivePointCount: Int,
    val coveredSectorCount: Int,
    val ringMatchRatio: Double,
    val centerActiveRatio: Double,
    val circleCenterX: Double = 0.0,
    val circleCenterY: Double = 0.0,
    val circleRadius: Double = 0.0,
    val circleInlierRatio: Double = 0.0,
    val circleNormalizedRms: Double = 0.0,
    val circleRegionCoverage: Double = 0.0,
    val circleCoveredBins: Int = 0,
    val circleMaxMissingBinRun: Int = 0,
    val circleOutsideRegionHitCount: Int = 0
)
