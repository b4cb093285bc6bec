/*
 * Describes one attempt to start an image processor: which processor type, model source, package,
 * runtime, file paths and threading to use. toSelectionSignature reduces the plan to an
 * InferenceEngineSelectionSignature. toTelemetryProperties builds on that signature, adding
 * details from the optional runtime candidate, and flattens everything into a map for reporting.
 * Apart from the default model spec, neither method reads shared state.
 */
package com.velvitix.pokerrecorder.service

/**
 * As a data class, two plans are equal only when every field matches, runtimeCandidate included.
 * modelSpec falls back to the bundled default spec from ModelConfig.INSTANCE, read when the plan
 * is constructed.
 */
data class ProcessorAttemptPlan(
    val processorType: PokerImageProcessor.ProcessorType,
    val modelSource: ModelRuntimeSource,
    val packageIdentity: EnginePackageIdentity?,
    val runtimeId: String?,
    val framework: String?,
    val backend: String?,
    val modelFilePath: String?,
    val paramFilePath: String?,
    val cacheFilePath: String?,
    val precision: String?,
    val threads: Int,
    val useGpu: Boolean,
    val modelSpec: DetectionModelSpec = ModelConfig.INSTANCE.getBundledDefaultModelSpec(),
    val runtimeCandidate: ModelCenterManager.ModelRuntimeCandidate? = null
) {
    /**
     * Package fields come out null when packageIdentity is null, and runtimePriority is null
     * without a candidate. The architecture is stored as its wireValue. The preprocess name is
     * lowercased, so "Letterbox" and "letterbox" yield equal signatures.
     */
    fun toSelectionSignature(): InferenceEngineSelectionSignature {
        return InferenceEngineSelectionSignature(
            packageId = packageIdentity?.packageId,
            packageVersion = packageIdentity?.packageVersion,
            packageDigest = packageIdentity?.packageDigest,
            processorType = processorType,
            runtimeId = runtimeId,
            runtimePriority = runtimeCandidate?.runtime?.priority,
            framework = framework,
            backend = backend,
            modelFilePath = modelFilePath,
            paramFilePath = paramFilePath,
            cacheFilePath = cacheFilePath,
            precision = precision,
            threads = threads,
            useGpu = useGpu,
            architecture = modelSpec.architecture.wireValue,
            inputWidth = modelSpec.inputWidth,
            inputHeight = modelSpec.inputHeight,
            preprocess = modelSpec.preprocess.lowercase()
        )
    }

    fun toTelemetryProperties(): Map<String, Any?> {
        // The signature is built once and reused, so the map's values match what the signature
        // reports.
        val selection = toSelectionSignature()
        // Both this and descriptor are null when the plan has no runtimeCandidate, which leaves
        // all their derived entries null.
        val runtime = runtimeCandidate?.runtime
        val descriptor = runtimeCandidate?.descriptor
        // Without a candidate, the activation mode falls back to the lowercased source name, e.g.
        // BUNDLED gives "bundled".
        val activationMode = runtimeCandidate?.activationMode ?: modelSource.name.lowercase()
        // Bundled MNN model requested on a non-CPU backend but running on the MNN CPU processor
        val bundledMnnBackendOverride = modelSource == ModelRuntimeSource.BUNDLED &&
            runtime?.framework.equals("MNN", ignoreCase = true) &&
            selection.processorType == PokerImageProcessor.ProcessorType.MNN_CPU &&
            !runtime?.backend.equals("CPU", ignoreCase = true)
        // Most keys appear twice, in camelCase and snake_case, with the same value. Keys such as
        // "framework", "threads" and "architecture" are single words and appear once. Null values
        // are kept as entries rather than dropped. "backend" is the plan's own value, while
        // "requestedBackend" is the candidate runtime's, so the two can differ. The override flag
        // is false when there is no runtime, because the null framework fails the "MNN" test.
        return mapOf(
                "modelSource" to modelSource.name.lowercase(),
                "model_source" to modelSource.name.lowercase(),
                "packageId" to selection.packageId,
                "package_id" to selection.packageId,
                "packageVersion" to selection.packageVersion,
                "package_version" to selection.packageVersion,
                "packageDigest" to selection.packageDigest,
                "package_digest" to selection.packageDigest,
                "activationMode" to activationMode,
                "activation_mode" to activationMode,
                "selectionId" to runtimeCandidate?.selectionId,
                "selection_id" to runtimeCandidate?.selectionId,
                "selectionReason" to runtimeCandidate?.selectionReason,
                "selection_reason" to runtimeCandidate?.selectionReason,
                "processorType" to processorType.name,
                "processor_type" to processorType.name,
                "runtimeId" to selection.runtimeId,
                "runtime_id" to selection.runtimeId,
                "requestedRuntimeId" to runtime?.runtimeId,
                "requested_runtime_id" to runtime?.runtimeId,
                "runtimePriority" to selection.runtimePriority,
                "runtime_priority" to selection.runtimePriority,
                "variantId" to runtime?.variantId,
                "variant_id" to runtime?.variantId,
                "framework" to selection.framework,
                "backend" to selection.backend,
                "requestedBackend" to runtime?.backend,
                "requested_backend" to runtime?.backend,
                "requestedUseGpu" to runtime?.useGpu,
                "requested_use_gpu" to runtime?.useGpu,
                "mnnBundledBackendOverride" to bundledMnnBackendOverride,
                "mnn_bundled_backend_override" to bundledMnnBackendOverride,
                "precision" to selection.precision,
                "threads" to selection.threads,
                "useGpu" to selection.useGpu,
                "use_gpu" to selection.useGpu,
                "architecture" to selection.architecture,
                "inputWidth" to selection.inputWidth,
                "input_width" to selection.inputWidth,
                "inputHeight" to selection.inputHeight,
                "input_height" to selection.inputHeight,
                "preprocess" to selection.preprocess,
                "modelPath" to selection.modelFilePath,
                "model_path" to selection.modelFilePath,
                "paramPath" to selection.paramFilePath,
                "param_path" to selection.paramFilePath,
                "cachePath" to selection.cacheFilePath,
                "cache_path" to selection.cacheFilePath,
                "expectedSha256" to runtimeCandidate?.expectedSha256,
                "expected_sha256" to runtimeCandidate?.expectedSha256,
                "expectedEncryptedSha256" to runtimeCandidate?.expectedEncryptedSha256,
                "expected_encrypted_sha256" to runtimeCandidate?.expectedEncryptedSha256,
                "expectedPlainSha256" to runtimeCandidate?.expectedPlainSha256,
                "expected_plain_sha256" to runtimeCandidate?.expectedPlainSha256,
                "artifactId" to descriptor?.artifact?.artifactId,
                "artifact_id" to descriptor?.artifact?.artifactId,
                "artifactRelativePath" to descriptor?.artifact?.relativePath,
                "artifact_relative_path" to descriptor?.artifact?.relativePath,
                "packageSignature" to descriptor?.packageSignature,
                "package_signature" to descriptor?.packageSignature,
                "descriptorInvalidReason" to descriptor?.invalidReason,
                "descriptor_invalid_reason" to descriptor?.invalidReason,
                "runtimeSignature" to selection.summary(),
                "runtime_signature" to selection.summary()
            )
    }
}
