package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * 数据上传配置
 * 支持全局配置和按游戏/模式配置两种格式
 */
data class DataUploadConfig(
    /** 是否启用数据上传（支持 enabled 和 enable 两种字段名） */
    @SerializedName(value = "enabled", alternate = ["enable"])
    val enabled: Boolean,
    /** 配置ID（支持 config_id 和 configId 两种字段名） */
    @SerializedName(value = "config_id", alternate = ["configId"])
    val configId: Int,
    /** 是否为全局配置（可选，支持 is_global 和 isGlobal 两种字段名） */
    @SerializedName(value = "is_global", alternate = ["isGlobal"])
    val isGlobal: Boolean? = null,
    /** 游戏名称（可选） */
    val game: String? = null,
    /** 游戏模式（可选） */
    val mode: String? = null,
    /** 预期人数（可选，支持 player_num 和 playerNum 两种字段名） */
    @SerializedName(value = "player_num", alternate = ["playerNum"])
    val playerNum: Int? = null
)
