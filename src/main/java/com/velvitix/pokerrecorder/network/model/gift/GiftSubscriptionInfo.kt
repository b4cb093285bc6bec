/*
 * Gson model of a gift subscription record. Every field is nullable with a null default, so keys
 * the server leaves out simply stay null.
 */
package com.velvitix.pokerrecorder.network.model.gift

import com.google.gson.annotations.SerializedName

/**
 * startTime is kept as a raw string and is never parsed into a date here.
 */
data class GiftSubscriptionInfo(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("user_id") val userId: Long? = null,
    @SerializedName("plan_code") val planCode: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("consumable_days") val consumableDays: Int? = null,
    @SerializedName("start_time") val startTime: String? = null
)
