/*
 * Serializable layout settings for one player count: seat positions, a card area, keywords and the
 * range of screen aspect ratios the layout accepts.
 */
package com.velvitix.pokerrecorder.service

import kotlinx.serialization.Serializable

@Serializable
data class DirectionSchema(
    val player_num: Int,
    val position: PlayerPositionConfig,
    val bottom_card_area: Position,
    val fallback: Boolean,
    val min_ratio: Double,
    val max_ratio: Double,
    val keywords: List<String>,
    val adapted: List<String>
) {
    /**
     * Both bounds are inclusive, so with min_ratio 1.7 and max_ratio 2.0, both 1.7 and 2.0 match.
     */
    fun isRightRatio(ratio: Double): Boolean {
        return (ratio in this.min_ratio..this.max_ratio)
    }
}
