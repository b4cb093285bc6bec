/*
 * Carries one model-center package as Gson maps it from snake_case JSON: identity and digest,
 * activation and kind, an optional model spec, artifacts, a runtime chain and free-form metadata.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

data class ModelCenterPackage(
    @SerializedName("package_id") val packageId: String = "",
    @SerializedName("package_version") val packageVersion: String = "",
    @SerializedName("package_digest") val packageDigest: String = "",
    @SerializedName("activation_mode") val activationMode: String = "bundled",
    @SerializedName("package_kind") val packageKind: String = "model",
    @SerializedName("task") val task: String = "",
    @SerializedName("label_space") val labelSpace: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("model_spec") val modelSpec: ModelCenterModelSpec? = null,
    @SerializedName("artifacts") val artifacts: List<ModelCenterArtifact> = emptyList(),
    @SerializedName("runtime_chain") val runtimeChain: List<ModelCenterRuntimeSpec> = emptyList(),
    @SerializedName("metadata") val metadata: Map<String, Any?>? = null
)
