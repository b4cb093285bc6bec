package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * 模型路由项
 */
data class ModelCenterModelRoutes(
    @SerializedName("packed_320") val packed320: ModelCenterPackage? = null,
    @SerializedName("packed_640") val packed640: ModelCenterPackage? = null,
    @SerializedName("full_fallback") val fullFallback: ModelCenterPackage? = null
)
