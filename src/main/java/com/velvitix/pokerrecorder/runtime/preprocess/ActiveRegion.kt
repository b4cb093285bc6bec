/*
 * Immutable value for one region: its box, support and stability counts, record state, and
 * optional observation and color-bootstrap data.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

/**
 * Fields after recordState default to zero, null or a fixed source label.
 */
data class ActiveRegion(
    val regionId: String,
    val trackId: String?,
    val bbox: IntBox,
    val supportRatio: Double,
    val stableFrameCount: Int,
    val recordState: String,
    val samplePointCount: Int = 0,
    val evidencePointCount: Int = 0,
    val source: String = "normal_active_region",
    val areaType: String? = null,
    val observationId: String? = null,
    val observationTimestampMs: Long? = null,
    val colorBootstrapRuleId: String? = null,
    val colorBootstrapCandidateBox: IntBox? = null,
    val colorBootstrapAdjacentWhiteBox: IntBox? = null,
)
