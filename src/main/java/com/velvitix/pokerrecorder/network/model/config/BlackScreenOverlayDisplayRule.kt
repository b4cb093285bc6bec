/*
 * Gson-mapped rule for a black-screen overlay message with an optional countdown; shouldShow
 * checks the enabled flag first and then hands off to the optional conditions.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

data class BlackScreenOverlayDisplayRule(
    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("conditions")
    val conditions: OverlayDisplayConditions? = null,

    @SerializedName("overlay_message")
    val overlayMessage: String? = null,

    @SerializedName("countdown_seconds")
    val countdownSeconds: Int? = null,

    @SerializedName("description")
    val description: String? = null
) {
    /**
     * 判断是否显示遮罩：规则未启用时不显示；启用且无条件时总是显示；否则由条件匹配决定
     */
    fun shouldShow(subAdId: String?, payload: String?): Boolean {
        if (!enabled) return false
        // Copied to a local val so Kotlin can smart-cast the nullable property before matches is
        // called on it.
        val cond = conditions
        if (cond == null) return true
        return cond.matches(subAdId, payload)
    }
}
