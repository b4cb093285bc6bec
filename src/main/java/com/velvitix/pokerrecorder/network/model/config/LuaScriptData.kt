package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Lua脚本数据
 */
data class LuaScriptData(
    @SerializedName("encrypted")
    val encrypted: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("checksum")
    val checksum: String
)
