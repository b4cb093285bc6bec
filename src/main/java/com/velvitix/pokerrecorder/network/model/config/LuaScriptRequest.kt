/*
 * Payload pairing a checksum and device details with a nested game configuration, each field
 * mapped to a snake_case JSON key.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

data class LuaScriptRequest(
    @SerializedName("current_checksum") val currentChecksum: String = "",
    @SerializedName("device_model") val deviceModel: String = "",
    @SerializedName("screen_ratio") val screenRatio: String = "",
    @SerializedName("game_config") val gameConfig: LuaScriptGameConfig = LuaScriptGameConfig()
)
