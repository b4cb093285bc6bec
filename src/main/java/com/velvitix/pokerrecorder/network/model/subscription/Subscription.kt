/*
 * Holds one subscription read from JSON, with Gson mapping snake_case keys, and derives tier flags
 * and days left from its fields.
 */
package com.velvitix.pokerrecorder.network.model.subscription

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Subscription(
    val id: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("plan_code")val planCode: String,
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("start_time") val startTime: Date,
    val status: String,
    val type: String,
    val features: List<String>,
    val priority: Int,
    @SerializedName("consumable_days")val consumableDays: Int,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("updated_at") val updatedAt: Date
) {
    fun getRemainingDays(): Int {
        val currentDate = Date()
        // The 1000L factor makes the millisecond span a Long, so the end is the start plus
        // consumableDays whole days.
        val endTime = Date(startTime.time + (consumableDays * 24 * 60 * 60 * 1000L))
        // Truncating division drops partial days and maxOf clamps expired plans to 0, so a 30-day
        // plan started just now gives 29.
        return maxOf(0, ((endTime.time - currentDate.time) / (24 * 60 * 60 * 1000)).toInt())
    }

    /**
     * Exact, case-sensitive string matches.
     */
    val isActive: Boolean
        get() = status == "active"
    val isVIP: Boolean
        get() = type == "vip"
    val isSVIP: Boolean
        get() = type == "svip"
}
