/*
 * Holds what a benchmark worker needs to load and check one model: its source and detection spec,
 * an optional file path and artifact, package identity and signature, runtime spec, and expected
 * encrypted and plain SHA-256 digests.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec
import com.velvitix.pokerrecorder.service.DetectionModelSpec
import com.velvitix.pokerrecorder.service.ModelRuntimeSource

/**
 * Has no logic of its own, and as a data class its equality compares all twelve fields.
 */
data class RuntimeBenchmarkWorkerDescriptorPayload(
    val source: ModelRuntimeSource,
    val modelSpec: DetectionModelSpec,
    val modelFilePath: String?,
    val packageId: String,
    val packageVersion: String,
    val packageDigest: String,
    val packageSignature: String,
    val runtime: ModelCenterRuntimeSpec,
    val artifact: ModelCenterArtifact?,
    val expectedEncryptedSha256: String,
    val expectedPlainSha256: String,
    val invalidReason: String?,
)
