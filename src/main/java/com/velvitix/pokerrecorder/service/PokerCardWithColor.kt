/*
 * Pairs a recognized card rank with an optional red/black color and a display name, reading color
 * from 红/黑 in a full name or from an R/B prefix of a raw label.
 */
package com.velvitix.pokerrecorder.service

/**
 * 识别结果中的扑克牌类型（包含花色）
 */
data class PokerCardWithColor(
    val label: PokerCardLabel,      // 牌面
    val color: PokerColor?,         // 颜色（红/黑），可为空
    val fullName: String            // 完整名称
) {
    val baseCard: PokerCardLabel
        get() = label

    val displayName: String
        get() = fullName

    companion object {
        /**
         * 从完整名称创建
         * @param fullName 完整名称
         */
        fun fromFullName(fullName: String): PokerCardWithColor? {
            // Returns null when no rank parses from the name; 红 is checked first, so a name
            // holding both marks counts as red.
            val baseCard = PokerCardLabel.fromFullName(fullName) ?: return null
            val color = when {
                fullName.contains("红") -> PokerColor.RED
                fullName.contains("黑") -> PokerColor.BLACK
                else -> null
            }
            return PokerCardWithColor(baseCard, color, fullName)
        }
        
        /**
         * 从识别结果创建
         * @param baseLabel 牌面标签
         * @param rawLabel 原始识别标签
         */
        fun fromRecognitionResult(baseLabel: PokerCardLabel, rawLabel: String): PokerCardWithColor {
            // Only the leading character decides color; any other prefix leaves color null.
            val color = when {
                rawLabel.startsWith("R") -> PokerColor.RED
                rawLabel.startsWith("B") -> PokerColor.BLACK
                else -> null
            }
            // The name is the color's displayName followed by the rank's displayName.
            val displayName = if (color != null) {
                "${color.displayName}${baseLabel.displayName}"
            } else {
                baseLabel.displayName
            }
            return PokerCardWithColor(baseLabel, color, displayName)
        }
    }
    
    /**
     * 判断是否与另一张牌同点数不同花色
     */
    fun isSameRankDifferentColor(other: PokerCardWithColor): Boolean {
        // Equal ranks with both colors null count as the same color, giving false.
        return label == other.label && color != other.color
    }
}
