package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Lua 脚本绑定
 */
data class ModelCenterLuaBindings(
    @SerializedName("preprocess_lua_id") val preprocessLuaId: String = "",
    @SerializedName("preprocess_lua_checksum") val preprocessLuaChecksum: String = "",
    @SerializedName("preprocess_lua_artifact") val preprocessLuaArtifact: ModelCenterLuaArtifact? = null,
    @SerializedName("business_lua_id") val businessLuaId: String = "",
    @SerializedName("business_lua_checksum") val businessLuaChecksum: String = "",
    @SerializedName("business_lua_artifact") val businessLuaArtifact: ModelCenterLuaArtifact? = null
)
