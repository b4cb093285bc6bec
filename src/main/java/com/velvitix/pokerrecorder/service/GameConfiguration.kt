/*
 * Immutable game setup whose derived properties build the full mode string and decide which mode
 * inputs to show. isComplete checks that a platform is set and that the player and deck counts
 * fall in range.
 */
package com.velvitix.pokerrecorder.service

/**
 * 游戏配置数据类
 * 包含所选玩法的游戏配置信息
 */
data class GameConfiguration(
    val playMode: PlayMode = PlayMode.LANDLORD,     // 玩法模式
    val subMode: String = "",                     // 子模式
    val customMode: String = "",                  // 自定义模式名称
    val gamePlatform: String = "",                // 游戏平台
    val playerCount: Int = 3,                     // 玩家数量（2-6）
    val deckCount: Int = 1,                       // 牌包数量（1-4）
    val isRecording: Boolean = false              // 是否正在录制
) {
    /**
     * 获取游戏模式的完整字符串
     */
    val gameMode: String get() = playMode.buildGameModeString(subMode, customMode)

    /**
     * 是否显示子模式选择
     */
    val showSubModeSelection: Boolean
        get() = playMode.hasSubModes && playMode != PlayMode.CUSTOM

    /**
     * 是否显示自定义模式输入
     */
    val showCustomModeSelection: Boolean
        get() = playMode == PlayMode.CUSTOM

    /**
     * 验证配置是否完整
     */
    fun isComplete(): Boolean {
        // Only the platform and the counts are checked, not the mode fields: a set platform with 3
        // players and 5 decks gives false.
        return gamePlatform.isNotEmpty() &&
               playerCount in 2..6 &&
               deckCount in 1..4
    }
}
