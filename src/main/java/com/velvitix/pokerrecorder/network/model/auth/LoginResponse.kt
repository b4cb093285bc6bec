package com.velvitix.pokerrecorder.network.model.auth

import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription
import com.google.gson.annotations.SerializedName

/**
 * 登录响应模型
 */
data class LoginResponse(
    @SerializedName("is_new_user")
    val isNewUser: Boolean,      // 是否是新用户
    val token: String,           // 登录 token
    val user: User,              // 用户信息
    val subscription: UserSubscription?,  // 订阅信息（可能为空）
    @SerializedName("need_user_info")
    val needUserInfo: Boolean = false    // 是否需要完善用户信息
)
