package com.velvitix.pokerrecorder.network.model.task

/**
 * 空响应体，用于无返回值的请求
 */
data class EmptyResponse(
    val message: String = "success"
)
