/*
 * Holds the plan that PreprocessLuaExecutor.execute builds from Lua output, with a fixed frame
 * rate and some fields defaulted when absent.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class PreprocessLuaDecision(
    val preprocessFps: Int,
    val planType: String,
    val targetSize: Int?,
    val minRegionAreaPx: Int,
    val minRegionSamplePoints: Int,
    val stableMinSupportRatio: Double,
    val horizontalMergeGapSamplePoints: Int,
    val maxRoiUpscale: Double,
    val overlaySplit: OverlaySplitConfig,
)
