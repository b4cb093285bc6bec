package com.velvitix.pokerrecorder.network.model.auth

/**
 * 短信验证码响应模型
 */
data class SmsCodeResponse(
    val message: String
)
