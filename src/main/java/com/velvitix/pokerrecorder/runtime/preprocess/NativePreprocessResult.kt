/*
 * Immutable preprocess output for one frame: its size, index, timestamp, active regions and
 * metrics, plus ring matches, suppressed pixel keys and skip counts that default to empty or zero.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class NativePreprocessResult(
    val frameWidth: Int,
    val frameHeight: Int,
    val frameIndex: Long,
    val timestampMs: Long,
    val regions: List<ActiveRegion>,
    val metrics: PreprocessMetrics,
    val negativeUiRingMatches: List<NegativeUiRingMatch> = emptyList(),
    val negativeUiRingScanMs: Double = 0.0,
    val eagleSuppressedPixelKeys: List<Int> = emptyList(),
    val frameColorSkipHitCount: Int = 0
)
