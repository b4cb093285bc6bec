package com.velvitix.pokerrecorder.network.model.analytics

import com.google.gson.annotations.SerializedName

/**
 * 埋点事件追踪请求模型
 */
data class AnalyticsTrackRequest(
    @SerializedName("event_name")
    val eventName: String,
    val properties: Map<String, Any>?
)
