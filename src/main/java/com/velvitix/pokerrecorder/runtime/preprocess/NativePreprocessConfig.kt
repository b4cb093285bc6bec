/*
 * Holds the tuning values for the native preprocessing hot path as an immutable data class, where
 * every field has a default and most of those defaults come from the companion constants. Two
 * computed properties derive values from these fields each time they are read: the evidence color
 * rules that are actually applied, and a sampling density measured against a 1280 long side.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

/**
 * Native 预处理热路径配置。
 */
data class NativePreprocessConfig(
    val sampleLongSidePoints: Int = DEFAULT_SAMPLE_LONG_SIDE_POINTS,
    val holdSeconds: Double = 5.0,
    val suppressionPropagationSeconds: Double = 3.0,
    val cooldownSeconds: Double = 0.5,
    val minRegionAreaPx: Int = DEFAULT_MIN_REGION_AREA_PX,
    val minRegionSamplePoints: Int = DEFAULT_MIN_REGION_SAMPLE_POINTS,
    val stableMinSupportRatio: Double = DEFAULT_STABLE_MIN_SUPPORT_RATIO,
    val regionConfirmFrames: Int = 3,
    val horizontalMergeGapSamplePoints: Int = DEFAULT_HORIZONTAL_MERGE_GAP_SAMPLE_POINTS,
    val maxTracks: Int = 32,
    val missingGraceFrames: Int = 2,
    val trackTtlFrames: Int = 45,
    val excludedRects: List<NativeRelativeRect> = emptyList(),
    val activeColorRules: List<ActiveRegionColorRule> = emptyList(),
    val evidenceEnabled: Boolean = true,
    val evidenceMinPoints: Int = 1,
    val evidenceApplyToHand: Boolean = true,
    val evidenceColorRules: List<ActiveRegionColorRule> = ActiveRegionEvidenceConfig.defaultRules(),
    val negativeUiRingRules: List<NegativeUiRingRule> = emptyList(),
    val activeColorRuleResolution: ActiveRegionColorRuleResolution =
        ActiveRegionColorRuleResolution.defaultOnly(null, ""),
    val frameColorSkip: FrameColorSkipConfig? = null,
) {
    /**
     * Evidence 启用时，在 evidence 规则上补充由 active rules 派生的暗色字形证据；否则原样返回。
     */
    val effectiveEvidenceColorRules: List<ActiveRegionColorRule>
        get() = if (!evidenceEnabled) {
            evidenceColorRules
        } else {
            NativeActiveRegionSessionKt.withDerivedDarkGlyphEvidence(evidenceColorRules, activeColorRules)
        }

    /**
     * 把长边采样点数折算成以 1280 长边为基准的采样密度；默认点数对应固定密度 0.295。
     */
    val legacySampleDensity: Double
        get() = if (sampleLongSidePoints == DEFAULT_SAMPLE_LONG_SIDE_POINTS) {
            // This returns the rounded constant rather than computing 378 / 1280 = 0.2953125, so
            // the default setting always yields exactly 0.295.
            DEFAULT_LEGACY_SAMPLE_DENSITY
        } else {
            // Converting to Double first avoids integer division, which would give 0 for any value
            // below 1280. For example, 640 points gives 0.5.
            sampleLongSidePoints.toDouble() / SAMPLE_DENSITY_BASE_LONG_SIDE
        }

    companion object {
        /**
         * This is the constructor default, and it is also the value that triggers the
         * fixed-density branch in legacySampleDensity.
         */
        const val DEFAULT_SAMPLE_LONG_SIDE_POINTS: Int = 378
        const val DEFAULT_MIN_REGION_AREA_PX: Int = 400
        const val SAMPLE_MODE_FIXED_LONG_SIDE_POINTS: String = "fixed_long_side_points"
        const val DEFAULT_MIN_REGION_SAMPLE_POINTS: Int = 35
        const val DEFAULT_EFFECTIVE_MIN_REGION_SAMPLE_POINTS: Int = 304
        const val DEFAULT_NATIVE_MIN_REGION_SAMPLE_POINTS: Int = 35
        const val DEFAULT_HORIZONTAL_MERGE_GAP_SAMPLE_POINTS: Int = 8
        const val DEFAULT_STABLE_MIN_SUPPORT_RATIO: Double = 0.40
        const val DEFAULT_LEGACY_SAMPLE_DENSITY: Double = 0.295
        /**
         * This is the divisor that legacySampleDensity uses for any non-default point count.
         */
        const val SAMPLE_DENSITY_BASE_LONG_SIDE: Int = 1280
    }
}
