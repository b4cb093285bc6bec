/*
 * Defines a serializable block schema whose ratio check accepts values inside its inclusive
 * bounds.
 */
package com.velvitix.pokerrecorder.service

import kotlinx.serialization.Serializable

@Serializable
data class BlockSchema(
    val comment: String,
    val player_num: Int,
    val fallback: Boolean,
    val min_ratio: Double,
    val max_ratio: Double,
    val keywords: List<String>,
    val adapted: List<String>,
    val position: List<BlockPositionRect>
) {
    fun isRightRatio(ratio: Double): Boolean {
        // Both bounds are inclusive, so with min 1.5 and max 2.0 a ratio of 2.0 passes; NaN fails.
        return ratio >= min_ratio && ratio <= max_ratio
    }
}
