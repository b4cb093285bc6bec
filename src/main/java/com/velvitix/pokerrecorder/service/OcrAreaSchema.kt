/*
 * Serializable OCR layout entry pairing inclusive ratio bounds with keywords, a scene and
 * OcrAreaRect regions.
 */
package com.velvitix.pokerrecorder.service

import kotlinx.serialization.Serializable

@Serializable
data class OcrAreaSchema(
    val comment: String,
    val player_num: Int,
    val min_ratio: Double,
    val max_ratio: Double,
    val keywords: List<String>,
    val adapted: List<String>,
    val scene: OcrSceneType,
    val position: List<OcrAreaRect>
) {
    /**
     * Both bounds are inclusive, and an inverted range (min above max) matches nothing.
     */
    fun isRightRatio(ratio: Double): Boolean {
        return ratio in min_ratio..max_ratio
    }
}
