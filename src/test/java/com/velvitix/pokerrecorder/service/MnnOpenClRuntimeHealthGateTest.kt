package com.velvitix.pokerrecorder.service

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** After an MNN OpenCL timeout the engine choice stops trying MNN on OpenCL for the rest of the process. */
class MnnOpenClRuntimeHealthGateTest {
    private val gate = MnnOpenClRuntimeHealthGate.INSTANCE

    @After
    fun reset() = gate.resetForTests()

    @Test
    fun timeoutQuarantinesOnlyMnnOpenCl() {
        assertFalse(gate.shouldSuppressProductionAttempt("mnn", "opencl", true))
        assertTrue(gate.shouldSuppressProductionAttempt("MNN", "OPENCL", false))
        gate.markProductionWarmupTimeout("cards-v2", "pixel")
        gate.markBenchmarkTimeout("cards-v3", "pixel")
        assertTrue(gate.shouldSuppressProductionAttempt("MNN", "OPENCL", true))
        assertFalse(gate.shouldSuppressProductionAttempt("MNN", "CPU", true))
        assertFalse(gate.shouldSuppressProductionAttempt("TFLITE", "OPENCL", false))
    }
}
