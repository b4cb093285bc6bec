/*
 * Builds a PackedRuntimeCapabilityFilter from three device flags and asks it why a framework and
 * backend spec cannot run, where null means it can.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Runtimes the server offers are dropped when the device lacks their accelerator. */
class PackedRuntimeCapabilityFilterTest {
    private fun spec(framework: String, backend: String) = ModelCenterRuntimeSpec(framework = framework, backend = backend)

    @Test
    fun rejectsOnlyAcceleratedRuntimesTheDeviceCannotRun() {
        val noGpu = PackedRuntimeCapabilityFilter(tfliteGpuSupported = false, mnnOpenClSupported = false, ncnnVulkanSupported = false)
        // Framework and backend are compared after trimming and ignoring case, as " tflite " and
        // "OpenCL" show, and each accelerator has its own reason string.
        assertEquals("tflite_gpu_unsupported", noGpu.unsupportedReason(spec(" tflite ", "gpu")))
        assertEquals("mnn_opencl_unavailable", noGpu.unsupportedReason(spec("MNN", "OpenCL")))
        assertEquals("ncnn_vulkan_unavailable", noGpu.unsupportedReason(spec("ncnn", "vulkan")))
        // MNN on CPU passes even with all three flags false, and ALLOW_ALL accepts MNN on OpenCL.
        assertNull(noGpu.unsupportedReason(spec("MNN", "CPU")))
        assertNull(PackedRuntimeCapabilityFilter.ALLOW_ALL.unsupportedReason(spec("MNN", "OPENCL")))
    }
}
