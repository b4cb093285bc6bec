/*
 * Holds a nullable title and link read from config.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

data class AIRecordVideoEntryConfig(
    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null,
) {
    /**
     * True only when the title has non-blank text and hasSupportedWebScheme accepts the url.
     */
    val isValid: Boolean
        get() = !title.isNullOrBlank() && CommonConfigDataKt.hasSupportedWebScheme(url)
}
