package com.velvitix.pokerrecorder.network.model.auth

import com.google.gson.annotations.SerializedName

/**
 * STS Token 响应模型
 */
data class StsTokenResponse(
    @SerializedName("access_key_id")
    val accessKeyId: String,         // 临时 AccessKeyId
    @SerializedName("access_key_secret")
    val accessKeySecret: String,     // 临时 AccessKeySecret
    @SerializedName("security_token")
    val securityToken: String,       // 安全令牌
    val expiration: String           // 过期时间
)
