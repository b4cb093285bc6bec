package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.annotations.SerializedName

/** 购买按钮配置 */
data class PurchaseButtonConfig(
    @SerializedName("button_text")
    val buttonText: String? = null,
    @SerializedName("text_color")
    val textColor: String? = null,
    @SerializedName("background_image_url")
    val backgroundImageURL: String? = null
)
