/*
 * Describes one game setup as Gson-mapped JSON fields, nested inside LuaScriptRequest under the
 * game_config key.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class LuaScriptGameConfig(
    @SerializedName("game_name") val gameName: String = "",
    @SerializedName("game_mode") val gameMode: String = "",
    @SerializedName("play_mode") val playMode: String = "",
    @SerializedName("sub_mode") val subMode: String = "",
    @SerializedName("player_count") val playerCount: Int = 0,
    @SerializedName("deck_count") val deckCount: Int = 0,
    @SerializedName("custom_mode_name") val customModeName: String = ""
)
