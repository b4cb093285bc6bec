package com.velvitix.pokerrecorder.network.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * 微信支付验证请求
 */
data class WechatVerifyRequest(
    @SerializedName("prepay_id")
    val prepayId: String
)
