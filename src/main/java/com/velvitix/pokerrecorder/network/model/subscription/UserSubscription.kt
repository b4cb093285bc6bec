/*
 * Wraps a user's subscription state: whether one is active, the nullable subscription itself, and
 * nullable per-tier expiry times, with Gson mapping snake_case keys.
 */
package com.velvitix.pokerrecorder.network.model.subscription

import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserSubscription(
    @SerializedName("has_active") val hasActive: Boolean,  // 活跃订阅可能不存在
    val subscription: Subscription?,
    @SerializedName("expire_time") val expireTime: Date?,
    @SerializedName("vip_expire_time") val vipExpireTime: Date?,
    @SerializedName("svip_expire_time") val svipExpireTime: Date?
)
