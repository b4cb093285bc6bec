package com.velvitix.pokerrecorder.network.model.config

/**
 * 权限项配置
 */
data class PermissionItem(
    val id: String,
    val enabled: Boolean = true,
    val title: String,
    val description: String,
    val descriptionColor: String = "dark5",
    val iconUrl: String? = null,
    val actionButton: ActionButton? = null,
    val tutorial: Tutorial? = null
)
