package com.velvitix.pokerrecorder.network.model.auth

import com.google.gson.annotations.SerializedName

/**
 * 发送短信验证码请求模型
 */
data class SendSmsCodeRequest(
    @SerializedName("phone_number")
    val phoneNumber: String
)
