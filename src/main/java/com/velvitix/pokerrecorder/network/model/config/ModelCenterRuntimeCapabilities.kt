/*
 * Lists, as Gson-mapped flags, which inference runtimes and GPU or Vulkan paths are supported or
 * compatible.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Absent keys default to MNN and TFLite support being true and every NCNN, Vulkan and GPU flag
 * being false.
 */
data class ModelCenterRuntimeCapabilities(
    @SerializedName("supports_mnn")
    val supportsMnn: Boolean = true,
    @SerializedName("supports_tflite")
    val supportsTflite: Boolean = true,
    @SerializedName("supports_ncnn")
    val supportsNcnn: Boolean = false,
    @SerializedName("supports_ncnn_vulkan")
    val supportsNcnnVulkan: Boolean = false,
    @SerializedName("mnn_gpu_compatible")
    val mnnGpuCompatible: Boolean = false,
    @SerializedName("tflite_gpu_supported")
    val tfliteGpuSupported: Boolean = false,
    @SerializedName("vulkan_compatible")
    val vulkanCompatible: Boolean = false
)
