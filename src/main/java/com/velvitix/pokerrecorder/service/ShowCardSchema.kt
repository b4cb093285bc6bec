/*
 * Holds a serializable show-card recognition config and turns its relative seat areas into
 * rectangles keyed by area type. mappedAreas serves the fixed mode and returns nothing while
 * dynamic is set; dynamicSeats serves the dynamic mode and reuses mappedAreas on a copy with
 * dynamic cleared. Both return empty results unless the enabled flag and player_num allow the
 * current table size, and both drop areas that fail the validity checks instead of failing.
 */
package com.velvitix.pokerrecorder.service

import kotlinx.serialization.Serializable

/**
 * 明牌区域配置模型。
 *
 * 注意：
 * - enabled 为空时只映射 position 中的对家（OPPOSITE）区域；
 * - 相对区域统一使用 0~1，非法或越界的区域会被忽略。
 */
@Serializable
data class ShowCardSchema(
    val player_num: Int,
    val position: PlayerPositionConfig,
    val fallback: Boolean,
    val min_ratio: Double,
    val max_ratio: Double,
    val keywords: List<String>,
    val adapted: List<String>,
    val enabled: Boolean? = null,
    val dynamic: Boolean = false,
    val button_anchors: Map<String, String> = emptyMap(),
) {

    /**
     * 判断比例是否落在 [min_ratio, max_ratio] 闭区间内。
     */
    fun isRightRatio(centerDiffVal: Double): Boolean = centerDiffVal in min_ratio..max_ratio

    /**
     * 为动态明牌生成各座位的识别区域。
     * 仅在 dynamic、enabled 均为 true 且 player_num 与当前人数一致时生效。
     */
    fun dynamicSeats(
        positionConfigPlayerNum: Int,
        playAreas: Map<AreaType, CGRectF>,
    ): List<DynamicShowCardSeat> {
        // All three gates must pass, so a config with dynamic true but enabled null or false
        // yields no seats.
        if (!dynamic || enabled != true || player_num != positionConfigPlayerNum) return emptyList()
        // Clearing dynamic on a copy is required because mappedAreas returns an empty map while
        // dynamic is true; the enabled and player-count checks inside it have already passed here.
        val mapped = copy(dynamic = false).mappedAreas(positionConfigPlayerNum)
        return PlayerPosition.otherPositionsForCount(positionConfigPlayerNum).mapNotNull { position ->
            val fixedArea = (if (this.position != PlayerPositionConfig()) {
                mapped[DynamicShowCardsKt.showCardAreaType(position)]
            } else {
                // 未配置固定区域时，改用与座位同名的游戏区域
                val areaType = AreaType.entries.first { it.value == position.value }
                playAreas[areaType]
            }) ?: return@mapNotNull null
            DynamicShowCardSeat(
                position = position,
                area = fixedArea.takeIf { DynamicShowCardsKt.isValidRecognitionArea(it) } ?: return@mapNotNull null,
                anchor = ShowCardButtonAnchor.forSeat(position, button_anchors[position.value]),
            )
        }
    }

    /**
     * 仅当 player_num 等于当前桌面人数时，才将 position 映射为实际明牌区域。
     */
    fun mappedAreas(currentPlayerNum: Int): Map<AreaType, CGRectF> {
        if (dynamic) return emptyMap()

        // enabled 为空时只映射对家区域，且不要求人数一致。
        if (enabled == null) {
            // This branch skips the player_num comparison, so it applies at any table size.
            return position.opposite?.toCGRectF()
                ?.takeIf { DynamicShowCardsKt.isValidRecognitionArea(it) }
                ?.let { mapOf(AreaType.OPPOSITE_SHOW_CARD to it) }
                ?: emptyMap()
        }

        // Here enabled is known to be non-null, so this rejects an explicit false or a seat-count
        // mismatch.
        if (enabled != true || player_num != currentPlayerNum) return emptyMap()
        val positionMap = mapOf(
            PlayerPosition.PREVIOUS to (AreaType.PREVIOUS_SHOW_CARD to position.previous),
            PlayerPosition.NEXT to (AreaType.NEXT_SHOW_CARD to position.next),
            PlayerPosition.OPPOSITE to (AreaType.OPPOSITE_SHOW_CARD to position.opposite),
            PlayerPosition.LEFT1 to (AreaType.LEFT1_SHOW_CARD to position.left1),
            PlayerPosition.LEFT2 to (AreaType.LEFT2_SHOW_CARD to position.left2),
            PlayerPosition.RIGHT1 to (AreaType.RIGHT1_SHOW_CARD to position.right1),
            PlayerPosition.RIGHT2 to (AreaType.RIGHT2_SHOW_CARD to position.right2),
        )
        return PlayerPosition.otherPositionsForCount(currentPlayerNum)
            .mapNotNull { playerPosition ->
                val (areaType, position) = positionMap.getValue(playerPosition)
                if (position == null) return@mapNotNull null
                // 区域必须为有限值，起点非负、尺寸为正，且整体不超出 0~1
                val isVisible = position.relativeX.isFinite() &&
                    position.relativeY.isFinite() &&
                    position.relativeWidth.isFinite() &&
                    position.relativeHeight.isFinite() &&
                    position.relativeX >= 0.0 &&
                    position.relativeY >= 0.0 &&
                    position.relativeWidth > 0.0 &&
                    position.relativeHeight > 0.0 &&
                    position.relativeWidth + position.relativeX <= 1.0 &&
                    position.relativeHeight + position.relativeY <= 1.0
                // For example, relativeX 0.6 with relativeWidth 0.5 gives 1.1, so that seat is
                // skipped rather than clipped.
                if (!isVisible) return@mapNotNull null
                areaType to position.toCGRectF()
            }
            .toMap()
    }
}

