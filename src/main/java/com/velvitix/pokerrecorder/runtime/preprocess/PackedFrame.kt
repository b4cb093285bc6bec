/*
 * Bundles a packed Bitmap with its PackingManifest and PreprocessMetrics as one value.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

import android.graphics.Bitmap

data class PackedFrame(
    val bitmap: Bitmap,
    val manifest: PackingManifest,
    val metrics: PreprocessMetrics,
)
