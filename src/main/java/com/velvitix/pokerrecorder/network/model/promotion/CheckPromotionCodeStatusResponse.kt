package com.velvitix.pokerrecorder.network.model.promotion

import com.google.gson.annotations.SerializedName

/**
 * 检测用户推广码状态接口的响应模型.
 */
data class CheckPromotionCodeStatusResponse(
    @SerializedName("promotion_code")
    val promotionCode: String? = null, // 用户现有的推广码，可能为空

    @SerializedName("status")
    val status: PromotionCodeStatus, // 用户的推广码状态

    @SerializedName("deadline")
    val deadline: String? = null, // 过期时间（可选）
)
