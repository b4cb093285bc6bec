/*
 * Gson model of the strategy contract identifiers, each read from a snake_case JSON key.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * All four fields default to empty strings.
 */
data class ModelCenterStrategyContracts(
    @SerializedName("label_set_id")
    val labelSetId: String = "",
    @SerializedName("class_order_digest")
    val classOrderDigest: String = "",
    @SerializedName("preprocess_output_contract")
    val preprocessOutputContract: String = "",
    @SerializedName("coordinate_contract")
    val coordinateContract: String = ""
)
