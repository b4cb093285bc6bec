package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * 设备上下文
 */
data class ModelCenterDeviceContext(
    @SerializedName("manufacturer") val manufacturer: String = "",
    @SerializedName("brand") val brand: String = "",
    @SerializedName("model") val model: String = "",
    @SerializedName("marketing_name") val marketingName: String = "",
    @SerializedName("sdk_int") val sdkInt: Int = 0,
    @SerializedName("os_version") val osVersion: String = "",
    @SerializedName("supported_abis") val supportedAbis: List<String> = emptyList(),
    @SerializedName("memory_class_mb") val memoryClassMb: Int = 0
)
