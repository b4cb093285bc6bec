package com.velvitix.pokerrecorder.network.model.promotion

import com.google.gson.annotations.SerializedName

/**
 * 绑定推广码接口的响应模型.
 */
data class BindPromotionCodeResponse(
    @SerializedName("success")
    val success: Boolean, // 推广码绑定是否成功

    @SerializedName("remaining_attempts")
    val remainingAttempts: Int? = null, // 剩余的尝试次数
)
