package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Lua 脚本制品
 */
data class ModelCenterLuaArtifact(
    @SerializedName("id") val id: String = "",
    @SerializedName("version") val version: String = "",
    @SerializedName("checksum") val checksum: String = "",
    @SerializedName("encrypted") val encrypted: String = ""
)
