/*
 * Returns a reason string when a runtime's framework and backend pair is marked unsupported on
 * this device, and null otherwise; every flag defaults to supported.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec
import java.util.Locale

data class PackedRuntimeCapabilityFilter(
    val tfliteGpuSupported: Boolean = true,
    val tfliteGpuUnsupportedReason: String = "tflite_gpu_unsupported",
    val mnnOpenClSupported: Boolean = true,
    val mnnOpenClUnsupportedReason: String = "mnn_opencl_unavailable",
    val ncnnVulkanSupported: Boolean = true,
    val ncnnVulkanUnsupportedReason: String = "ncnn_vulkan_unavailable"
) {
    fun unsupportedReason(runtime: ModelCenterRuntimeSpec): String? {
        // Trimming and upper-casing let values such as " tflite " and "gpu" match the constants.
        val framework = runtime.framework.trim().uppercase(Locale.ROOT)
        val backend = runtime.backend.trim().uppercase(Locale.ROOT)
        // Only these three pairs are checked, so any other pair returns null whatever the flags
        // are.
        return when {
            framework == "TFLITE" && backend == "GPU" && !tfliteGpuSupported -> tfliteGpuUnsupportedReason
            framework == "MNN" && backend == "OPENCL" && !mnnOpenClSupported -> mnnOpenClUnsupportedReason
            framework == "NCNN" && backend == "VULKAN" && !ncnnVulkanSupported -> ncnnVulkanUnsupportedReason
            else -> null
        }
    }

    companion object {
        /**
         * Because every flag keeps its default of true, this instance returns null for every
         * runtime.
         */
        val ALLOW_ALL = PackedRuntimeCapabilityFilter()
    }
}
