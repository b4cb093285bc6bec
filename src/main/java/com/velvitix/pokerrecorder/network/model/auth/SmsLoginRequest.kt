package com.velvitix.pokerrecorder.network.model.auth

import com.google.gson.annotations.SerializedName

/**
 * 短信登录请求模型
 */
data class SmsLoginRequest(
    @SerializedName("phone_number")
    val phoneNumber: String,
    val code: String
)
