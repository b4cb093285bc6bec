/*
 * Holds Gson-mapped image URLs and resolves a key to one URL, checking the two named fields before
 * the extra map.
 */
package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.annotations.SerializedName

/**
 * 图片资源配置
 */
data class ImageAssetsConfig(
    @SerializedName("customer_service_qr") val customerServiceQR: String? = null,
    @SerializedName("home_contact_image") val homeContactImage: String? = null,
    @SerializedName("extra") val extra: Map<String, String>? = null,
) {
    /**
     * 根据 key 安全获取图片 URL，不存在时返回 default
     */
    fun getImageURL(key: String, default: String? = null): String? {
        // The two named keys never read extra, so an extra entry stored under either key is
        // ignored.
        return when (key) {
            "customer_service_qr" -> customerServiceQR ?: default
            "home_contact_image" -> homeContactImage ?: default
            else -> extra?.get(key) ?: default
        }
    }
}
