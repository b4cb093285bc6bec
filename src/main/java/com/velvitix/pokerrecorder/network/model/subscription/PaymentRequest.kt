/*
 * Payment request body: product id, payment method and integer amount.
 */
package com.velvitix.pokerrecorder.network.model.subscription

data class PaymentRequest(
    val productId: String,
    val paymentMethod: String,
    val amount: Int
)
