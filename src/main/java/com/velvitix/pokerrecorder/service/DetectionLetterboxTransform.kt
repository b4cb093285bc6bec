/*
 * Fits a frame into a model's fixed input size by uniform scaling plus centred padding, then maps
 * detections back onto the frame. compute derives scale and pads from the frame size and a
 * DetectionModelSpec; toOriginalBounds undoes that mapping using the stored scale, left and top
 * pads, and frame size.
 */
package com.velvitix.pokerrecorder.service

data class DetectionLetterboxTransform(
    val scale: Float,
    val scaledWidth: Int,
    val scaledHeight: Int,
    val padLeft: Int,
    val padTop: Int,
    val padRight: Int,
    val padBottom: Int,
    val originalWidth: Int,
    val originalHeight: Int,
    val modelInputWidth: Int,
    val modelInputHeight: Int,
) {
    companion object {
        fun compute(originalWidth: Int, originalHeight: Int, modelSpec: DetectionModelSpec): DetectionLetterboxTransform {
            val inputWidth = modelSpec.inputWidth
            val inputHeight = modelSpec.inputHeight
            // The smaller ratio makes the whole frame fit; e.g. 1280x720 into 640x640 gives
            // min(0.5, 0.889) = 0.5, so the scaled frame is 640x360.
            val scale = minOf(
                inputWidth.toFloat() / originalWidth.toFloat(),
                inputHeight.toFloat() / originalHeight.toFloat(),
            )
            // toInt truncates, so any rounding loss ends up in the padding.
            val scaledWidth = (originalWidth * scale).toInt()
            val scaledHeight = (originalHeight * scale).toInt()
            val totalPadWidth = inputWidth - scaledWidth
            // An odd total gives the extra pixel to the right or bottom; e.g. 5 gives left 2 and
            // right 3, and the 280 rows in the example split 140 and 140.
            val padLeft = totalPadWidth / 2
            val padRight = totalPadWidth - padLeft
            val totalPadHeight = inputHeight - scaledHeight
            val padTop = totalPadHeight / 2
            val padBottom = totalPadHeight - padTop
            return DetectionLetterboxTransform(
                scale = scale,
                scaledWidth = scaledWidth,
                scaledHeight = scaledHeight,
                padLeft = padLeft,
                padTop = padTop,
                padRight = padRight,
                padBottom = padBottom,
                originalWidth = originalWidth,
                originalHeight = originalHeight,
                modelInputWidth = inputWidth,
                modelInputHeight = inputHeight,
            )
        }
    }

    fun toOriginalBounds(detection: DetectionResult): DetectionNormalizedBounds {
        // x and y are read as the box centre, and all four values as fractions of the model input,
        // so they are turned into corner pixels in input space.
        val left = (detection.x - detection.width / 2f) * modelInputWidth.toFloat()
        val top = (detection.y - detection.height / 2f) * modelInputHeight.toFloat()
        val right = (detection.x + detection.width / 2f) * modelInputWidth.toFloat()
        val bottom = (detection.y + detection.height / 2f) * modelInputHeight.toFloat()

        // Removing the pad and dividing by scale gives frame pixels, which are then normalised;
        // e.g. x 0.5 gives 320 px, then 320 / 0.5 = 640, and 640 / 1280 = 0.5.
        val originalLeft = ((left - padLeft) / scale) / originalWidth.toFloat()
        val originalTop = ((top - padTop) / scale) / originalHeight.toFloat()
        val originalRight = ((right - padLeft) / scale) / originalWidth.toFloat()
        val originalBottom = ((bottom - padTop) / scale) / originalHeight.toFloat()

        // Boxes that reach into the padding are cut back to the frame; the non-negative width and
        // height keep inverted boxes at zero size.
        val clampedLeft = originalLeft.coerceIn(0f, 1f)
        val clampedTop = originalTop.coerceIn(0f, 1f)
        val clampedRight = originalRight.coerceIn(0f, 1f)
        val clampedBottom = originalBottom.coerceIn(0f, 1f)
        return DetectionNormalizedBounds(
            x = clampedLeft,
            y = clampedTop,
            width = (clampedRight - clampedLeft).coerceAtLeast(0f),
            height = (clampedBottom - clampedTop).coerceAtLeast(0f),
        )
    }
}
