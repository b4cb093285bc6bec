/*
 * Server reply to a payment check, where Gson maps the snake_case close_transaction key.
 */
package com.velvitix.pokerrecorder.network.model.subscription

import com.google.gson.annotations.SerializedName

data class PaymentVerificationResponse(
    val message: String,  // 返回表示处理结果的消息
    @SerializedName("close_transaction") val closeTransaction: Boolean, // 是否关闭支付流程
)
