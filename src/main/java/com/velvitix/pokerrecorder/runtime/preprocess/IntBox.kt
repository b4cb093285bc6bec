/*
 * Integer rectangle given by its edges; when edges are inverted, width and height clamp to zero,
 * so the box is empty with zero area.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class IntBox(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
) {
    val width: Int
        get() = (right - left).coerceAtLeast(0)

    val height: Int
        get() = (bottom - top).coerceAtLeast(0)

    val area: Int
        get() = width * height

    val isEmpty: Boolean
        get() = width <= 0 || height <= 0
}
