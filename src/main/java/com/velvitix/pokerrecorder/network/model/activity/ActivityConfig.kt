/*
 * Holds one activity's configuration as Gson maps it from JSON, with a default for every field so
 * a missing key never leaves a property unset. Two derived properties read those fields: styleMode
 * falls back to NORMAL when no page style is present, and isCurrentlyActive checks the status and
 * time window each time it is read.
 */
package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * 活动配置
 */
data class ActivityConfig(
    @SerializedName("id")
    val id: Long = 0L,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("activity_type")
    val activityType: String = "",

    @SerializedName("status")
    val status: String = "",

    @SerializedName("start_time")
    val startTime: Date? = null,

    @SerializedName("end_time")
    val endTime: Date? = null,

    @SerializedName("priority")
    val priority: Int = 0,

    @SerializedName("target_platforms")
    val targetPlatforms: List<String>? = null,

    @SerializedName("target_version_min")
    val targetVersionMin: String? = null,

    @SerializedName("target_version_max")
    val targetVersionMax: String? = null,

    @SerializedName("sku_config")
    val skuConfig: SKUActivityConfig? = null,

    @SerializedName("page_style_config")
    val pageStyleConfig: PageStyleConfig? = null,

    @SerializedName("popup_config")
    val popupConfig: PopupActivityConfig? = null,

    @SerializedName("image_assets")
    val imageAssets: ImageAssetsConfig? = null,

    @SerializedName("created_at")
    val createdAt: Date? = null,

    @SerializedName("updated_at")
    val updatedAt: Date? = null
) {
    /**
     * 当前活动的页面样式模式
     */
    val styleMode: PageStyleMode
        get() = pageStyleConfig?.getStyleMode() ?: PageStyleMode.NORMAL

    /**
     * 判断活动是否当前有效
     */
    val isCurrentlyActive: Boolean
        get() {
            // The clock is read on every access, so the same instance can flip from active to
            // inactive between reads.
            val now = Date()
            // Status must equal "active" exactly, and both bounds are required and strict: for a
            // 10:00–12:00 window, 11:00 gives true, while exactly 10:00 or 12:00 gives false.
            return status == "active"
                    && startTime != null
                    && now.after(startTime)
                    && endTime != null
                    && now.before(endTime)
        }
}
