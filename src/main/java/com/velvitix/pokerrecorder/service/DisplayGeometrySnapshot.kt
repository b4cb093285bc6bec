/*
 * Records one display's size, density and source, and derives landscape dimensions, aspect ratio
 * and pixel area that do not depend on orientation.
 */
package com.velvitix.pokerrecorder.service

import kotlin.math.max
import kotlin.math.min

data class DisplayGeometrySnapshot(
    val displayId: Int,
    val width: Int,
    val height: Int,
    val densityDpi: Int,
    val source: String
) {
    val landscapeWidth: Int = max(width, height)
    val landscapeHeight: Int = min(width, height)
    /**
     * Long side divided by short side, so 1080x2400 and 2400x1080 both give about 2.2222; a zero
     * short side gives 1.0.
     */
    val ratio: Double = if (landscapeHeight > 0) landscapeWidth.toDouble() / landscapeHeight.toDouble() else 1.0
    val area: Long = width.toLong() * height.toLong()

    fun shortDescription(): String {
        val r = String.format("%.4f", ratio)
        return "displayId=$displayId,size=${width}x$height,landscape=${landscapeWidth}x$landscapeHeight,density=$densityDpi,ratio=$r,source=$source"
    }
}
