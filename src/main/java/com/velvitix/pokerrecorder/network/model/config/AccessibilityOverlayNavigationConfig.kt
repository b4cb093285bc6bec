/*
 * Groups accessibility overlay toggles from config, and each field is nullable, so an absent key
 * stays null rather than false.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

data class AccessibilityOverlayNavigationConfig(
    @SerializedName("oem_details_enabled") val oemDetailsEnabled: Boolean? = null,
    @SerializedName("routes") val routes: Map<String, AccessibilityOverlayRouteOverride>? = null,
    @SerializedName("pip_guide_enabled") val pipGuideEnabled: Boolean? = null,
)
