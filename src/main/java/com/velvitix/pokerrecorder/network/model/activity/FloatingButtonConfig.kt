/*
 * Floating button settings parsed by Gson: image, link, size, visibility and starting vertical
 * offset. Each field stays null when its key is absent.
 */
package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.annotations.SerializedName

data class FloatingButtonConfig(
    @SerializedName("image_url")
    val imageURL: String? = null,

    @SerializedName("link_url")
    val linkURL: String? = null,

    @SerializedName("width")
    val width: Double? = null,

    @SerializedName("height")
    val height: Double? = null,

    @SerializedName("is_visible")
    val isVisible: Boolean? = null,

    @SerializedName("initial_y_offset")
    val initialYOffset: Double? = null
)
