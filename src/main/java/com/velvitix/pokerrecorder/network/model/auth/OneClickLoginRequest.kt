package com.velvitix.pokerrecorder.network.model.auth

import com.google.gson.annotations.SerializedName

/**
 * 一键登录请求模型
 */
data class OneClickLoginRequest(
    @SerializedName("access_token")
    val accessToken: String
)
