/*
 * Picks a canonical scale for a source frame. It classes the frame as square-like or rectangular
 * by aspect ratio, then caps the long and short sides. It records both the raw fit scale and the
 * scale after the lower bound.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

import kotlin.math.max
import kotlin.math.min

data class CanonicalPackingFrame(
    val frameClass: String,
    val longSideLimit: Int,
    val shortSideLimit: Int,
    val fitScale: Double,
    val scale: Double,
    val clamped: Boolean
) {
    companion object {
        const val CLASS_RECTANGULAR = "rectangular"
        const val CLASS_SQUARE_LIKE = "square_like"

        private const val MIN_CANONICAL_SCALE = 0.25
        private const val SQUARE_LIKE_ASPECT_THRESHOLD = 1.35
        private const val RECTANGULAR_LONG_SIDE_LIMIT = 1280
        private const val RECTANGULAR_SHORT_SIDE_LIMIT = 640
        private const val SQUARE_LIKE_LONG_SIDE_LIMIT = 1280
        private const val SQUARE_LIKE_SHORT_SIDE_LIMIT = 1280

        // Chooses side limits by aspect ratio and never lets the scale drop below the minimum.
        fun forSourceFrame(sourceWidth: Int, sourceHeight: Int): CanonicalPackingFrame {
            // Clamping to at least 1 keeps the ratio and the divisions finite when a dimension is
            // zero or negative.
            val sourceLongSide = max(1, max(sourceWidth, sourceHeight))
            val sourceShortSide = max(1, min(sourceWidth, sourceHeight))
            // For 1920x1080 the ratio is about 1.78, which exceeds 1.35, so the frame is
            // rectangular with a 640 short-side limit.
            val squareLike = sourceLongSide.toDouble() / sourceShortSide.toDouble() <= SQUARE_LIKE_ASPECT_THRESHOLD
            val frameClass = if (squareLike) CLASS_SQUARE_LIKE else CLASS_RECTANGULAR
            val longSideLimit = SQUARE_LIKE_LONG_SIDE_LIMIT
            val shortSideLimit = if (squareLike) {
                SQUARE_LIKE_SHORT_SIDE_LIMIT
            } else {
                RECTANGULAR_SHORT_SIDE_LIMIT
            }
            // The 1.0 term prevents upscaling. For 1920x1080, min(1280/1920, 640/1080, 1.0) gives
            // about 0.593.
            val fitScale = min(
                longSideLimit / sourceLongSide.toDouble(),
                min(shortSideLimit / sourceShortSide.toDouble(), 1.0)
            )
            // For 6000x1000 the fit is 1280/6000, about 0.213, so scale becomes 0.25 and clamped
            // is true. A clamped result can exceed the side limits.
            val scale = max(MIN_CANONICAL_SCALE, fitScale)
            return CanonicalPackingFrame(
                frameClass = frameClass,
                longSideLimit = longSideLimit,
                shortSideLimit = shortSideLimit,
                fitScale = fitScale,
                scale = scale,
                clamped = scale > fitScale
            )
        }
    }
}
