/*
 * Gson body telling whether recording accuracy feedback was already submitted; absent means false.
 */
package com.velvitix.pokerrecorder.network.model.feedback

import com.google.gson.annotations.SerializedName

data class RecordingAccuracyFeedbackStatusResponse(
    @SerializedName("has_submitted")
    val hasSubmitted: Boolean = false
)
