package com.velvitix.pokerrecorder.network.model.analytics

/**
 * 埋点事件追踪响应
 */
data class AnalyticsTrackResponse(
    val success: Boolean = true,
    val message: String = "埋点记录成功"
)
