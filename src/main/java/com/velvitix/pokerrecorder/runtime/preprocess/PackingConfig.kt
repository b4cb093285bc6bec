/*
 * Holds packing settings: a required target size, defaults for padding, gap and scale limit, an
 * overlay split setting, and an optional canonical frame.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class PackingConfig(
    val targetSize: Int,
    val outerPadding: Int = 8,
    val tileGap: Int = 8,
    val sourcePadding: Int = 20,
    val maxScale: Double = 2.0,
    val overlaySplit: OverlaySplitConfig = OverlaySplitConfig(true, 4.0, 0.45, 48),
    val canonicalFrame: CanonicalPackingFrame? = null,
)
