package com.velvitix.pokerrecorder.network.model.auth

import com.google.gson.annotations.SerializedName

/**
 * 登录请求模型
 */
data class LoginRequest(
    @SerializedName("verifyToken")
    val verifyToken: String
)
