package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.annotations.SerializedName

/** Tab装饰配置 */
data class TabDecorationConfig(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("width") val width: Float? = null,
    @SerializedName("height") val height: Float? = null
)
