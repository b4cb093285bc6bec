/*
 * A purchasable plan parsed by Gson from the annotated JSON keys, with computed values for price
 * display and tier checks. Every parameter has a default, so a missing key keeps its default.
 */
package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ActivitySKU(
    @SerializedName("id")
    val id: Long = 0L,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("plan_code")
    val planCode: String = "",

    @SerializedName("duration")
    val duration: Int = 0,

    @SerializedName("price")
    val price: Long = 0L,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("features")
    val features: List<String>? = null,

    @SerializedName("type")
    val type: String = "",

    @SerializedName("default_selected")
    val defaultSelected: Boolean? = null,

    @SerializedName("priority")
    val priority: Int? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("ui_config")
    val uiConfig: Map<String, Any>? = null,

    @SerializedName("created_at")
    val createdAt: Date? = null,

    @SerializedName("updated_at")
    val updatedAt: Date? = null
) {
    /**
     * Divides price by 1000 and rounds to two decimals in the default locale, so 12345 gives
     * "12.35", or "12,35" where commas are the decimal separator.
     */
    val formattedPrice: String
        get() = String.format("%.2f", price / 1000.0)

    /**
     * The match ignores case, so "SVIP" counts here but not as VIP.
     */
    val isSVIP: Boolean
        get() = type.lowercase() == "svip"

    val isVIP: Boolean
        get() = type.lowercase() == "vip"
}
