package com.velvitix.pokerrecorder.network.model.config

/**
 * 权限项中的教程配置
 */
data class Tutorial(
    val enabled: Boolean = true,
    val subtitle: String,
    val markdownContent: String,
    val images: List<String>? = emptyList(),
    val imageArrangement: String = "vertical"
)
