/*
 * Holds a per-route override made of an enabled flag plus optional bounds, each null when its key
 * is omitted.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

data class AccessibilityOverlayRouteOverride(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("min_sdk") val minSdk: Int? = null,
    @SerializedName("max_sdk") val maxSdk: Int? = null,
    @SerializedName("min_settings_version") val minSettingsVersion: Long? = null,
    @SerializedName("max_settings_version") val maxSettingsVersion: Long? = null,
)
