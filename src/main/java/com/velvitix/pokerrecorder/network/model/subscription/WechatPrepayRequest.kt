package com.velvitix.pokerrecorder.network.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * 微信预下单请求
 */
data class WechatPrepayRequest(
    @SerializedName("plan_code")
    val planCode: String,     // 套餐代码
    @SerializedName("vip_type")
    val vipType: String       // VIP类型
)
