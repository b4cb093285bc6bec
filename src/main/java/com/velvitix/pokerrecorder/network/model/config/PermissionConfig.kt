package com.velvitix.pokerrecorder.network.model.config

/**
 * 权限配置
 */
data class PermissionConfig(
    val permissions: List<PermissionItem>? = emptyList()
)
