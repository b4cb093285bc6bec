package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * 游戏上下文
 */
data class ModelCenterGameContext(
    @SerializedName("game_name") val gameName: String = "",
    @SerializedName("game_mode") val gameMode: String = "",
    @SerializedName("player_count") val playerCount: Int = 0,
    @SerializedName("deck_count") val deckCount: Int = 0
)
