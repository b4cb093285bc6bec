package com.velvitix.pokerrecorder.network.model.config

/**
 * 客户端配置API响应模型
 */
data class ClientConfigApiResponse(
    val code: Int,
    val message: String,
    val data: ClientConfigData?
)
