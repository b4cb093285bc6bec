/*
 * Scores how well a game name and mode fit one preset, whose deck, player, initial card and
 * expected hand counts Gson fills from snake_case JSON. matchPriority first requires that the
 * platform keywords be null, empty, or include one found in the name. It then scores each
 * comma-separated mode keyword string by its keyword count when the mode contains all of them, and
 * keeps the highest score. matches is true only when that score is positive.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * 游戏预设配置
 * 根据游戏名称和模式匹配预设
 */
data class GamePresetConfig(
    /** 平台关键词列表，游戏名称包含任一关键词即视为匹配 */
    @SerializedName("platform_keywords")
    val platformKeywords: List<String>? = null,
    /** 游戏模式关键词列表，多个关键词用逗号分隔，例如 "猴子模式,猴神模式"，游戏模式包含其中全部关键词即视为匹配 */
    @SerializedName("mode_keywords")
    val modeKeywords: List<String> = emptyList(),
    /** 牌组数量（可选） */
    @SerializedName("deck_count")
    val deckCount: Int? = null,
    /** 玩家数量（可选） */
    @SerializedName("player_count")
    val playerCount: Int? = null,
    /** 初始手牌数量（可选） */
    @SerializedName("initial_card_counts")
    val initialCardCounts: Map<String, Int>? = null,
    /** 期望的手数（可选） */
    @SerializedName("expected_hand_count")
    val expectedHandCount: Int? = null
) {
    /**
     * 检查当前游戏名称和模式是否匹配此预设
     * @param gameName 当前游戏名称
     * @param gameMode 当前游戏模式
     * @return 如果匹配返回true
     */
    fun matches(gameName: String, gameMode: String): Boolean {
        // With modeKeywords ["A,B"] and mode "AB" the score is 2, so this returns true. With empty
        // modeKeywords it always returns false.
        return matchPriority(gameName, gameMode) > 0
    }

    /**
     * 计算匹配优先级（数值越大表示越具体）
     * @param gameName 当前游戏名称
     * @param gameMode 当前游戏模式
     * @return 匹配优先级，0表示不匹配
     */
    fun matchPriority(gameName: String, gameMode: String): Int {
        // 检查平台关键词
        val platformMatch = platformKeywords?.let { keywords ->
            // 如果平台关键词为空列表，跳过平台匹配检查
            keywords.isEmpty() || keywords.any { keyword ->
                gameName.contains(keyword)
            }
        } ?: true // 如果没有设置平台关键词，则平台匹配为true（通用配置）

        // 检查模式关键词（使用字符串包含检查，支持关键字加逗号分隔）
        // 计算匹配优先级：匹配时返回关键词数量，不匹配返回0
        val modeMatchPriority = modeKeywords.maxOfOrNull { modeKeywordString ->
            // 将字符串按逗号分割成关键词列表
            val keywords = modeKeywordString.split(",").map { it.trim() }
            // 检查游戏模式是否包含全部关键词
            val matched = keywords.all { keyword ->
                gameMode.contains(keyword)
            }
            // 匹配时返回关键词数量，不匹配返回0
            if (matched) keywords.size else 0
        } ?: 0 // 如果没有设置模式关键词，则模式匹配为0

        // 只有当平台匹配和模式匹配都满足条件时，才返回非零优先级
        return if (platformMatch && modeMatchPriority > 0) {
            // The best matching string wins. For example, ["A", "A,B"] against mode "AB" yields 2,
            // not 1.
            modeMatchPriority
        } else {
            // This is also reached when platform keywords are set but none occurs in the name,
            // even if the mode fits.
            0
        }
    }
}
