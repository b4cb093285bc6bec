/*
 * Holds a Gson-parsed authentication token reply with its platform, scheme code and lifetime.
 */
package com.velvitix.pokerrecorder.network.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, so expireSeconds must be parsed before any time arithmetic.
 */
data class AuthTokenResponse(
    @SerializedName("expireSeconds")
    val expireSeconds: String,        // 有效期
    val platform: String,             // 平台
    @SerializedName("schemeCode")
    val schemeCode: String,           // 方案代码
    val token: String                 // 认证token
)
