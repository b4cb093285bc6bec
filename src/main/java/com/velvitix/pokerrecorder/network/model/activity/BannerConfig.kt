/*
 * Banner display settings parsed by Gson from the annotated keys; each field stays null when its
 * key is absent.
 */
package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.annotations.SerializedName

data class BannerConfig(
    @SerializedName("image_url")
    val imageURL: String? = null,

    @SerializedName("link_url")
    val linkURL: String? = null,

    @SerializedName("is_visible")
    val isVisible: Boolean? = null,

    @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null
)
