package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.annotations.SerializedName

/**
 * 活动配置响应
 */
data class ActivityConfigResponse(
    @SerializedName("activity")
    val activity: ActivityConfig? = null,

    @SerializedName("is_active")
    val isActive: Boolean = false,

    @SerializedName("skus")
    val skus: List<ActivitySKU>? = null,

    @SerializedName("source_activities")
    val sourceActivities: ModuleSource? = null
)
