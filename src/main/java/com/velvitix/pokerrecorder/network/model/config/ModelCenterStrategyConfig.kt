/*
 * Gson model of a strategy configuration that maps snake_case JSON keys onto camelCase fields,
 * with nested Lua bindings, contracts and model routes.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; metadata
 * alone may be null.
 */
data class ModelCenterStrategyConfig(
    @SerializedName("strategy_id")
    val strategyId: String = "",
    @SerializedName("strategy_version")
    val strategyVersion: String = "",
    @SerializedName("preprocess_fps")
    val preprocessFps: Int = 0,
    @SerializedName("lua")
    val lua: ModelCenterLuaBindings = ModelCenterLuaBindings(),
    @SerializedName("contracts")
    val contracts: ModelCenterStrategyContracts = ModelCenterStrategyContracts(),
    @SerializedName("model_routes")
    val modelRoutes: ModelCenterModelRoutes = ModelCenterModelRoutes(),
    @SerializedName("metadata")
    val metadata: Map<String, Any>? = null
)
