/*
 * Server-driven icon setting, where targetIconName passes the name through only when
 * shouldSwitchIcon holds.
 */
package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.annotations.SerializedName

data class AppIconConfig(
    @SerializedName("icon_name")
    val iconName: String? = null,

    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null
) {
    /**
     * A null isEnabled counts as off, and so do an empty name and "default".
     */
    val shouldSwitchIcon: Boolean
        get() = isEnabled == true && !iconName.isNullOrEmpty() && iconName != "default"

    val targetIconName: String?
        get() = if (shouldSwitchIcon) iconName else null
}
