/*
 * Holds a rectangle as its top-left corner plus width and height.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkBox(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
) {
    /**
     * The right and bottom edges are derived, so x 10 with width 5 gives right 15.
     */
    val right: Float get() = x + width
    val bottom: Float get() = y + height
}
