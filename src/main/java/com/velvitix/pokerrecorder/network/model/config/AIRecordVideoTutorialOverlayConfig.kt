/*
 * Turns optional overlay config into usable values when keys are missing.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

data class AIRecordVideoTutorialOverlayConfig(
    @SerializedName("max_show_count") val maxShowCount: Int? = null,
    @SerializedName("description") val description: String? = null,
) {
    /**
     * A missing count becomes 1, while an explicit 0 passes through unchanged.
     */
    fun resolvedMaxShowCount(): Int = maxShowCount ?: 1

    /**
     * The text is trimmed first, so whitespace-only text also yields DEFAULT_DESCRIPTION.
     */
    fun resolvedDescription(): String =
        description?.trim()?.takeIf { it.isNotBlank() } ?: DEFAULT_DESCRIPTION

    companion object {
        const val DEFAULT_DESCRIPTION = "点击上方横幅，快速上手使用"
    }
}
