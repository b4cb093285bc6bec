/*
 * Serializable rectangle stored as Doubles that converts to a Float-based CGRectF.
 */
package com.velvitix.pokerrecorder.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The height is serialized under the key relativeHight, so stored data must use that spelling.
 */
@Serializable
data class BlockPositionRect(
    val relativeX: Double,
    val relativeY: Double,
    val relativeWidth: Double,
    @SerialName("relativeHight")
    val relativeHeight: Double
) {
    /**
     * Narrows each Double to Float in x, y, width, height order, which loses precision beyond
     * Float.
     */
    fun toCGRectF(): CGRectF = CGRectF(
        relativeX.toFloat(), relativeY.toFloat(),
        relativeWidth.toFloat(), relativeHeight.toFloat()
    )
}
