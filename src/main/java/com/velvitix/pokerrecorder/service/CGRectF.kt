/*
 * Stores a rectangle as an origin plus a size and derives its edges and center, with hit and
 * overlap tests. toRect treats the values as screen fractions: x 0.25 and width 0.5 on a 1080-wide
 * screen give left 270 and right 810.
 */
package com.velvitix.pokerrecorder.service

import android.graphics.Rect
import android.graphics.RectF

data class CGRectF(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float
) {
    val left: Float get() = x
    val top: Float get() = y
    val right: Float get() = x + width
    val bottom: Float get() = y + height
    val centerX: Float get() = x + width / 2
    val centerY: Float get() = y + height / 2

    fun contains(pointX: Float, pointY: Float): Boolean {
        return pointX >= left && pointX <= right && pointY >= top && pointY <= bottom
    }

    fun intersects(other: CGRectF): Boolean {
        // Uses strict comparisons, so rectangles that only share an edge do not intersect, while
        // contains includes the edges.
        return left < other.right && right > other.left &&
               top < other.bottom && bottom > other.top
    }

    fun toRect(screenWidth: Int, screenHeight: Int): Rect {
        val l = (x * screenWidth).toInt()
        val t = (y * screenHeight).toInt()
        val w = (width * screenWidth).toInt()
        val h = (height * screenHeight).toInt()
        return Rect(l, t, l + w, t + h)
    }

    fun toRectF(): RectF {
        return RectF(left, top, right, bottom)
    }
}
