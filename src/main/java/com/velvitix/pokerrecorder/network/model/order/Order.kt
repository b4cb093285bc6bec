/*
 * Holds one order record that Gson decodes from JSON, with each @SerializedName mapping a
 * snake_case key to a property.
 */
package com.velvitix.pokerrecorder.network.model.order

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * createdAt and updatedAt are Dates, so the Gson instance must be set up to parse the server's
 * date format.
 */
data class Order(
    val id: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("plan_code")
    val planCode: String,
    @SerializedName("plan_name")
    val planName: String,
    val amount: Int,
    @SerializedName("payment_method")
    val paymentMethod: String,
    @SerializedName("payment_status")
    val paymentStatus: String,
    @SerializedName("trade_no")
    val tradeNo: String,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("updated_at")
    val updatedAt: Date,
)
