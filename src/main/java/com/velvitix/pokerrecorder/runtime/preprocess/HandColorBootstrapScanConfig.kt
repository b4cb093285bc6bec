/*
 * Holds the settings for a color-based hand bootstrap scan: an enabled flag, the color rules to
 * match, and count, gap and overlap limits, with defaults for everything except the flags and
 * rules.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class HandColorBootstrapScanConfig(
    val enabled: Boolean,
    val isGuandanLike: Boolean,
    val minRuleHitPoints: Int = 6,
    val maxHorizontalGapSamplePoints: Int = 2,
    val minAdjacentPointCount: Int = 4,
    val maxVerticalOverflowSamplePoints: Int = 2,
    val candidateMergeGapSamplePoints: Int = 2,
    val candidateMergeMinRowOverlap: Int = 4,
    val rules: List<ActiveRegionColorRule>
)
