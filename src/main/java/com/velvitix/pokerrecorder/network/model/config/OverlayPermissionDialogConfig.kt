package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * 悬浮窗权限弹窗配置
 */
data class OverlayPermissionDialogConfig(
    @SerializedName("title") val title: String? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("highlight_message") val highlightMessage: String? = null,
    @SerializedName("primary_btn_title") val primaryBtnTitle: String? = null,
    @SerializedName("primary_btn_action") val primaryBtnAction: String? = null,
    @SerializedName("secondary_btn_title") val secondaryBtnTitle: String? = null,
    @SerializedName("secondary_btn_action") val secondaryBtnAction: String? = null,
    @SerializedName("force_read_enabled") val forceReadEnabled: Boolean? = null,
    @SerializedName("force_read_duration_seconds") val forceReadDurationSeconds: Int? = null
)
