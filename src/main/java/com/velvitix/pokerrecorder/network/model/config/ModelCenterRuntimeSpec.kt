/*
 * Describes one runtime variant, with its framework, backend, model, param and cache paths, thread
 * count, precision and a priority number.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent string keys read as empty and priority as 0, while
 * useGpu and threads stay null to keep unset apart from false or zero.
 */
data class ModelCenterRuntimeSpec(
    @SerializedName("runtime_id")
    val runtimeId: String = "",
    @SerializedName("variant_id")
    val variantId: String = "",
    @SerializedName("framework")
    val framework: String = "",
    @SerializedName("backend")
    val backend: String = "",
    @SerializedName("model_path")
    val modelPath: String = "",
    @SerializedName("param_path")
    val paramPath: String = "",
    @SerializedName("cache_path")
    val cachePath: String = "",
    @SerializedName("use_gpu")
    val useGpu: Boolean? = null,
    @SerializedName("threads")
    val threads: Int? = null,
    @SerializedName("precision")
    val precision: String = "",
    @SerializedName("priority")
    val priority: Int = 0
)
