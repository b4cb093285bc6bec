/*
 * Holds a serializable relative X and Y position and converts both Doubles to a Float pair.
 */
package com.velvitix.pokerrecorder.service

import kotlinx.serialization.Serializable

@Serializable
data class AndroidOrigin(
    val relativeX: Double,
    val relativeY: Double,
) {
    fun toCGPointF(): Pair<Float, Float> {
        return Pair(
            relativeX.toFloat(),
            relativeY.toFloat()
        )
    }
}
