package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * 帮助中心项配置
 */
data class HelpCenterItemConfig(
    /** 标题 */
    @SerializedName("title")
    val title: String? = null,
    /** 内容 */
    @SerializedName("content")
    val content: String? = null
)
