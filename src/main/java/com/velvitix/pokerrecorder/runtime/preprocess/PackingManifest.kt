/*
 * Describes a packed canvas: its size, placed tiles, global scale and scale mode (default
 * "original"), plus optional frame, layout bounds and utilization.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class PackingManifest(
    val canvasSize: Int,
    val tiles: List<PackedTile>,
    val globalScale: Double = 1.0,
    val scaleMode: String = "original",
    val canonicalFrame: CanonicalPackingFrame? = null,
    val layoutBounds: IntBox? = null,
    val canvasUtilization: Double = 0.0,
)
