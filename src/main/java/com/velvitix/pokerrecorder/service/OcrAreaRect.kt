/*
 * Deserializable rectangle of four Double values, turned into a CGRectF by narrowing each value to
 * Float.
 */
package com.velvitix.pokerrecorder.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OcrAreaRect(
    val relativeX: Double,
    val relativeY: Double,
    val relativeWidth: Double,
    // The serialized key is spelled "relativeHight"
    @SerialName("relativeHight")
    val relativeHeight: Double
) {
    /**
     * Passes the values in x, y, width, height order, and narrowing Double to Float may drop
     * precision.
     */
    fun toCGRectF() =
        CGRectF(
            relativeX.toFloat(),
            relativeY.toFloat(),
            relativeWidth.toFloat(),
            relativeHeight.toFloat()
        )
}
