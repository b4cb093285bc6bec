/*
 * Groups what describes one runtime candidate: package identity and activation mode, the selection
 * and its reason, model and runtime specs, local file paths, source, three expected SHA-256
 * strings and an optional descriptor. It is a plain data class, so equality and copy cover every
 * field.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc

import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec
import com.velvitix.pokerrecorder.service.DetectionModelSpec
import com.velvitix.pokerrecorder.service.ModelRuntimeSource

/**
 * Only the three file paths and descriptor may be null; the class stores the hash strings without
 * checking them.
 */
data class RuntimeBenchmarkWorkerRuntimeCandidatePayload(
    val packageId: String,
    val packageVersion: String,
    val packageDigest: String,
    val activationMode: String,
    val selectionId: String,
    val selectionReason: String,
    val modelSpec: DetectionModelSpec,
    val runtime: ModelCenterRuntimeSpec,
    val modelFilePath: String?,
    val paramFilePath: String?,
    val cacheFilePath: String?,
    val source: ModelRuntimeSource,
    val expectedSha256: String,
    val expectedEncryptedSha256: String,
    val expectedPlainSha256: String,
    val descriptor: RuntimeBenchmarkWorkerDescriptorPayload?,
)
