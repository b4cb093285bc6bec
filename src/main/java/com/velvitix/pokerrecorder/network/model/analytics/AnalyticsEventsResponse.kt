package com.velvitix.pokerrecorder.network.model.analytics

import com.google.gson.annotations.SerializedName

/**
 * 埋点事件名称列表响应
 */
data class AnalyticsEventsResponse(
    val count: Int,
    @SerializedName("event_names")
    val eventNames: List<String>
)
