/*
 * Request body carrying the promotion code to bind, sent as code.
 */
package com.velvitix.pokerrecorder.network.model.promotion

import com.google.gson.annotations.SerializedName

data class BindPromotionCodeRequest(
    @SerializedName("code")
    val code: String, // 要绑定的推广码
)
