/*
 * Describes a model's expected input, meaning its architecture, input size, preprocessing and
 * input mode, plus which label set and class order it assumes.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and keys missing from
 * JSON keep these empty or zero values.
 */
data class ModelCenterModelSpec(
    @SerializedName("architecture") val architecture: String = "",
    @SerializedName("input_width") val inputWidth: Int = 0,
    @SerializedName("input_height") val inputHeight: Int = 0,
    @SerializedName("preprocess") val preprocess: String = "",
    @SerializedName("input_mode") val inputMode: String = "",
    @SerializedName("label_set_id") val labelSetId: String = "",
    @SerializedName("class_order_digest") val classOrderDigest: String = ""
)
