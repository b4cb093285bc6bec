/*
 * Holds a screen region as fractions of the screen size, read through kotlinx.serialization with
 * the serialized field relativeHight mapped to relativeHeight. The conversions either keep the
 * fractions as floats or scale them into pixel rectangles.
 */
package com.velvitix.pokerrecorder.service

import android.graphics.Rect
import android.graphics.RectF
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Android relative coordinates configuration.
 */
@Serializable
data class Position(
        val relativeX: Double,
        val relativeY: Double,
        val relativeWidth: Double,
        @SerialName("relativeHight") val relativeHeight: Double,
        val androidOrigin: AndroidOrigin? = null
) {
    /** 🔄 转换为CGRectF（相对坐标） */
    fun toCGRectF(): CGRectF {
        return CGRectF(
                x = relativeX.toFloat(),
                y = relativeY.toFloat(),
                width = relativeWidth.toFloat(),
                height = relativeHeight.toFloat()
        )
    }

    /** 🔄 根据宽高转换为像素Rect，right/bottom 为 left/top 加上像素宽高 */
    fun toRect(screenWidth: Int, screenHeight: Int): Rect {
        // Each pixel value is truncated separately. For example, width 1080 with relativeX 0.1 and
        // relativeWidth 0.25 gives left 108 and right 108 + 270 = 378.
        val left = (relativeX * screenWidth).toInt()
        val top = (relativeY * screenHeight).toInt()
        return Rect(
                left,
                top,
                (relativeWidth * screenWidth).toInt() + left,
                (relativeHeight * screenHeight).toInt() + top
        )
    }

    /** 🔄 转换为RectF，right/bottom 为 x+width、y+height */
    fun toRectF(): RectF {
        return RectF(
                relativeX.toFloat(),
                relativeY.toFloat(),
                (relativeX + relativeWidth).toFloat(),
                (relativeY + relativeHeight).toFloat()
        )
    }
}
