/*
 * Skips a frame once the share of sampled points matching colorRule reaches minSampleRatio.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class FrameColorSkipConfig(
    val colorRule: ActiveRegionColorRule,
    val minSampleRatio: Double
) {
    fun shouldSkip(hitCount: Int, sampleCount: Int): Boolean {
        // Zero samples never skip. Example: 3 hits out of 4 gives 0.75.
        return sampleCount > 0 && hitCount.toDouble() / sampleCount >= minSampleRatio
    }
}
