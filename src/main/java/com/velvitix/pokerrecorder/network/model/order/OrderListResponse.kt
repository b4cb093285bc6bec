/*
 * Wraps the order list under key order_lst, which may be null.
 */
package com.velvitix.pokerrecorder.network.model.order

import com.google.gson.annotations.SerializedName

data class OrderListResponse(
    @SerializedName("order_lst") val orderLst: List<Order>?,
)
