/*
 * Holds the Gson-parsed reply that names the selected model package and, if sent, a strategy
 * config, plus the matched rule, selection source and reason as text.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys become empty strings, a default package, and a
 * null strategy and metadata.
 */
data class ModelCenterResolveResponse(
    @SerializedName("selection_id")
    val selectionId: String = "",
    @SerializedName("matched_rule_id")
    val matchedRuleId: String = "",
    @SerializedName("selection_source")
    val selectionSource: String = "",
    @SerializedName("selection_reason")
    val selectionReason: String = "",
    @SerializedName("package")
    val packageInfo: ModelCenterPackage = ModelCenterPackage(),
    @SerializedName("strategy")
    val strategy: ModelCenterStrategyConfig? = null,
    @SerializedName("metadata")
    val metadata: Map<String, Any?>? = null
)
