/*
 * Gson model of the retention gift reply, with a GiftSubscriptionInfo nested under subscription.
 * Missing flags read as false and a missing daysGranted reads as 0.
 */
package com.velvitix.pokerrecorder.network.model.gift

import com.google.gson.annotations.SerializedName

/**
 * eligible and giftGranted are separate flags. expireTime stays an unparsed string, and
 * subscription is null when its key is absent.
 */
data class RetentionGiftResponse(
    @SerializedName("eligible") val eligible: Boolean = false,
    @SerializedName("gift_granted") val giftGranted: Boolean = false,
    @SerializedName("subscription") val subscription: GiftSubscriptionInfo? = null,
    @SerializedName("days_granted") val daysGranted: Int = 0,
    @SerializedName("expire_time") val expireTime: String? = null,
    @SerializedName("message") val message: String? = null
)
