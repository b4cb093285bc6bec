package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * 游戏配置数据
 * 包含游戏预设配置列表
 */
data class GameConfigData(
    /** 游戏预设配置列表 */
    @SerializedName("game_preset_configs")
    val gamePresetConfigs: List<GamePresetConfig> = emptyList(),
    /** 期望的手数（可选） */
    @SerializedName("expected_hand_count")
    val expectedHandCount: Int? = null
)
