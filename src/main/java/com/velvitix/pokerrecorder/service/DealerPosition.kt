/*
 * Serializable dealer box inside a hand area, stored as origin plus size; the serialized height
 * key is spelled relativeHight.
 */
package com.velvitix.pokerrecorder.service

import android.graphics.RectF
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DealerPosition(
    val handAreaRect: Position,
    val relativeX: Double,
    val relativeY: Double,
    val relativeWidth: Double,
    @SerialName("relativeHight")
    val relativeHeight: Double
) {
    /**
     * 转换为 CGRect 风格的值对象
     */
    fun toCGRectF(): CGRectF {
        return CGRectF(
            x = relativeX.toFloat(),
            y = relativeY.toFloat(),
            width = relativeWidth.toFloat(),
            height = relativeHeight.toFloat()
        )
    }

    fun toRect(): RectF {
        // RectF takes left, top, right and bottom, so right and bottom are origin plus size: x 0.1
        // with width 0.2 gives right 0.3, whereas toCGRectF keeps width unchanged.
        return RectF(
            relativeX.toFloat(),
            relativeY.toFloat(),
            (relativeX + relativeWidth).toFloat(),
            (relativeY + relativeHeight).toFloat()
        )
    }
}
