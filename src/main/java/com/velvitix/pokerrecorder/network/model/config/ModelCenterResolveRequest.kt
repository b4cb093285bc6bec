/*
 * Forms the body a client sends to resolve its model package, naming the platform, app version and
 * the package it currently holds.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

data class ModelCenterResolveRequest(
    @SerializedName("platform") val platform: String = "android",
    @SerializedName("app_version") val appVersion: String = "",
    @SerializedName("current_package_id") val currentPackageId: String = "",
    @SerializedName("current_package_version") val currentPackageVersion: String = "",
    @SerializedName("current_package_digest") val currentPackageDigest: String = "",
    @SerializedName("device") val device: ModelCenterDeviceContext = ModelCenterDeviceContext(),
    @SerializedName("game") val game: ModelCenterGameContext = ModelCenterGameContext(),
    @SerializedName("runtime") val runtime: ModelCenterRuntimeCapabilities = ModelCenterRuntimeCapabilities()
)
