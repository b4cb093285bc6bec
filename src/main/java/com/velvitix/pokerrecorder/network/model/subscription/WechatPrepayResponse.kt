package com.velvitix.pokerrecorder.network.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * 微信预下单响应
 */
data class WechatPrepayResponse(
    @SerializedName("appid")
    val appId: String,
    @SerializedName("partnerid")
    val partnerId: String,
    @SerializedName("prepayid")
    val prepayId: String,
    @SerializedName("package")
    val packageValue: String,
    @SerializedName("noncestr")
    val nonceStr: String,
    @SerializedName("timestamp")
    val timeStamp: String,
    @SerializedName("sign")
    val sign: String
)
