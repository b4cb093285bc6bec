/*
 * Holds millisecond timings per stage, plus counts and a native memory estimate in bytes; every
 * field defaults to zero, so a bare instance reports nothing measured.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

/**
 * All properties are vals, so changing one means building a new instance, for example with the
 * generated copy; generated equality compares every field, Double timings included.
 */
data class PreprocessMetrics(
    val sampleMs: Double = 0.0,
    val whiteMaskMs: Double = 0.0,
    val pointStateMs: Double = 0.0,
    val pixelStateScanMs: Double = 0.0,
    val prefixRebuildMs: Double = 0.0,
    val suppressionPropagationMs: Double = 0.0,
    val connectedRegionsMs: Double = 0.0,
    val trackMs: Double = 0.0,
    val packMs: Double = 0.0,
    val clearMs: Double = 0.0,
    val totalMs: Double = 0.0,
    val densitySplitMs: Double = 0.0,
    val nativeMemoryEstimateBytes: Long = 0L,
    val trackCount: Int = 0,
    val rawRegionCount: Int = 0,
    val stableRegionCount: Int = 0,
    val suppressedPointCount: Int = 0,
    val excludedPointCount: Int = 0,
    val sampleCols: Int = 0,
    val sampleRows: Int = 0,
    val samplePointCount: Int = 0,
    val densitySplitParentCount: Int = 0,
    val densitySplitChildCount: Int = 0,
    val densitySplitRejectedChildCount: Int = 0,
    val evidenceRejectedRegionCount: Int = 0,
    val evidencePointCountTotal: Int = 0,
    val evidenceMaxPointCount: Int = 0,
)
