/*
 * Plans which inference runtime the detector should try, and decides whether a running engine must
 * be rebuilt. buildAttemptPlans filters and orders model-center runtime candidates into
 * ProcessorAttemptPlan entries, then adds bundled fallbacks or uses them alone.
 * selectTargetSignature takes the first plan's signature. currentSignature rebuilds the signature
 * of the active engine the same way, and shouldReinitialize compares the two field by field.
 * Top-level helpers resolve thread counts and fold per-route signatures into one packed signature.
 * No mutable state is kept, so the calls can run in any order.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec
import java.util.Locale
import unnamed.AppLogger
import unnamed.ModelEntry

/**
 * Each result is derived from the arguments and from the ModelConfig, MnnRuntimeBackendContract,
 * MnnBundledBackendPolicy and NcnnYoloRuntimeContract singletons it reads; logging is the only
 * other effect.
 */
object InferenceEngineSelectionPlanner {
    /**
     * Thread fallback passed when no caller-supplied CPU thread count is available, as in
     * currentSignature by default.
     */
    private const val DEFAULT_THREAD_COUNT = -1

    /**
     * Holds fixed runtime settings for one processor type, used when no model-center file is used.
     * Only fallbackDescriptor builds it, and its fields are copied into bundled plans and
     * signatures.
     */
    data class FallbackRuntimeDescriptor(
        val runtimeId: String,
        val framework: String,
        val backend: String,
        val useGpu: Boolean,
        val modelSpec: DetectionModelSpec,
    )

    /**
     * Returns plans in the order they should be tried. When any model-center plan survives
     * filtering, remote mode appends the bundled fallbacks after them, and other modes return them
     * alone. With no surviving candidate the bundled list is returned, which is empty only when
     * fallbackOrder is empty.
     */
    fun buildAttemptPlans(
        identity: EnginePackageIdentity?,
        activationMode: String,
        runtimeCandidates: List<ModelCenterManager.ModelRuntimeCandidate>,
        preferredProcessor: PokerImageProcessor.ProcessorType?,
        fallbackOrder: List<PokerImageProcessor.ProcessorType>,
        cpuThreadCount: Int,
        mnn4BackendType: String? = null,
        bundledCacheFilePathProvider: (PokerImageProcessor.ProcessorType, DetectionModelSpec) -> String? = { _, _ -> null },
    ): List<ProcessorAttemptPlan> {
        val modelCenterPlans = buildModelCenterAttemptPlans(
            identity = identity,
            activationMode = activationMode,
            candidates = runtimeCandidates,
            preferredProcessor = preferredProcessor,
            cpuThreadCount = cpuThreadCount,
            mnn4BackendType = mnn4BackendType,
        )
        if (modelCenterPlans.isNotEmpty()) {
            // The mode check ignores case, so "Remote" and "REMOTE" also append the bundled
            // fallbacks.
            return if (activationMode.equals("remote", ignoreCase = true)) {
                modelCenterPlans + buildBundledFallbackPlans(
                    orderedProcessors = fallbackOrder,
                    cpuThreadCount = cpuThreadCount,
                    mnn4BackendType = mnn4BackendType,
                    bundledCacheFilePathProvider = bundledCacheFilePathProvider,
                )
            } else {
                modelCenterPlans
            }
        }
        // preferredProcessor only orders model-center plans. The bundled list keeps fallbackOrder,
        // so here the preference is only logged.
        if (preferredProcessor != null) {
            AppLogger.logger.info(
                "[InferenceEngine] Ignoring preferred processor for bundled fallback: preferred=%s",
                preferredProcessor.name,
            )
        }
        // Reached whenever no model-center plan survived, whatever the activation mode.
        return buildBundledFallbackPlans(
            orderedProcessors = fallbackOrder,
            cpuThreadCount = cpuThreadCount,
            mnn4BackendType = mnn4BackendType,
            bundledCacheFilePathProvider = bundledCacheFilePathProvider,
        )
    }

    /**
     * Rebuilds the signature of the engine now running so it can be compared with a target. An
     * active candidate takes precedence over activeProcessorType. The result is null when both are
     * absent, or when the candidate's framework maps to no processor type.
     */
    fun currentSignature(
        identity: EnginePackageIdentity?,
        activeProcessorType: PokerImageProcessor.ProcessorType?,
        activeRuntimeCandidate: ModelCenterManager.ModelRuntimeCandidate?,
        cpuThreadCount: Int = DEFAULT_THREAD_COUNT,
        bundledCacheFilePathProvider: (PokerImageProcessor.ProcessorType, DetectionModelSpec) -> String? = { _, _ -> null },
    ): InferenceEngineSelectionSignature? {
        if (activeRuntimeCandidate != null) {
            val type = mapRuntimeToProcessorType(activeRuntimeCandidate.runtime) ?: return null
            // A bundled candidate without a model file runs on the bundled model, so its spec
            // comes from fallbackDescriptor instead of the candidate.
            val descriptor = if (activeRuntimeCandidate.source == ModelRuntimeSource.BUNDLED && activeRuntimeCandidate.modelFile == null)
                fallbackDescriptor(type).modelSpec else activeRuntimeCandidate.modelSpec
            return ProcessorAttemptPlan(
                processorType    = type,
                modelSource           = activeRuntimeCandidate.source,
                packageIdentity         = identity ?: EnginePackageIdentity(activeRuntimeCandidate.packageId, activeRuntimeCandidate.packageVersion, activeRuntimeCandidate.packageDigest),
                runtimeId        = activeRuntimeCandidate.runtime.runtimeId,
                framework        = activeRuntimeCandidate.runtime.framework,
                backend          = normalizedBackend(type, activeRuntimeCandidate.runtime.backend),
                modelFilePath    = activeRuntimeCandidate.modelFile?.absolutePath,
                paramFilePath    = activeRuntimeCandidate.paramFile?.absolutePath,
                cacheFilePath    = MnnRuntimeBackendContract.INSTANCE.cacheFileForProcessorType(type, activeRuntimeCandidate.modelFile, activeRuntimeCandidate.cacheFile)?.absolutePath,
                precision        = activeRuntimeCandidate.runtime.precision,
                threads          = resolveRuntimeThreadCount(type, activeRuntimeCandidate.runtime.threads, cpuThreadCount),
                useGpu           = normalizedUseGpu(type, activeRuntimeCandidate.runtime.useGpu),
                modelSpec        = descriptor,
                runtimeCandidate = activeRuntimeCandidate,
            ).toSelectionSignature()
        }
        // Without an active candidate the engine is treated as a bundled fallback. The plan below
        // repeats buildBundledFallbackPlans field for field, with the same descriptor and cache
        // provider, so equal inputs give equal signatures.
        if (activeProcessorType == null) return null
        if (!isBundledFallbackProcessorEnabled(activeProcessorType)) return null
        val descriptor = fallbackDescriptor(activeProcessorType)
        return ProcessorAttemptPlan(
            processorType    = activeProcessorType,
            modelSource           = ModelRuntimeSource.BUNDLED,
            packageIdentity         = null,
            runtimeId        = descriptor.runtimeId,
            framework        = descriptor.framework,
            backend          = descriptor.backend,
            modelFilePath    = null,
            paramFilePath    = null,
            cacheFilePath    = bundledCacheFilePathProvider(activeProcessorType, descriptor.modelSpec),
            precision        = null,
            threads          = resolveRuntimeThreadCount(activeProcessorType, null, cpuThreadCount),
            useGpu           = descriptor.useGpu,
            modelSpec        = descriptor.modelSpec,
        ).toSelectionSignature()
    }

    /**
     * The target is the first plan buildAttemptPlans would try, or null when there are none.
     * mnn4BackendType is not forwarded, so the bundled MNN policy receives null here.
     */
    fun selectTargetSignature(
        identity: EnginePackageIdentity?,
        activationMode: String,
        runtimeCandidates: List<ModelCenterManager.ModelRuntimeCandidate>,
        preferredProcessor: PokerImageProcessor.ProcessorType?,
        fallbackOrder: List<PokerImageProcessor.ProcessorType>,
        cpuThreadCount: Int,
        bundledCacheFilePathProvider: (PokerImageProcessor.ProcessorType, DetectionModelSpec) -> String? = { _, _ -> null },
    ): InferenceEngineSelectionSignature? {
        return buildAttemptPlans(
            identity = identity,
            activationMode = activationMode,
            runtimeCandidates = runtimeCandidates,
            preferredProcessor = preferredProcessor,
            fallbackOrder = fallbackOrder,
            cpuThreadCount = cpuThreadCount,
            bundledCacheFilePathProvider = bundledCacheFilePathProvider,
        ).firstOrNull()?.toSelectionSignature()
    }

    /**
     * A null target never forces a rebuild. A null current with a non-null target always does.
     * Otherwise any listed field that differs triggers one. packedRoutes is compared as a list, so
     * its order matters.
     */
    fun shouldReinitialize(
        current: InferenceEngineSelectionSignature?,
        target: InferenceEngineSelectionSignature?,
    ): Boolean {
        if (target == null) return false
        if (current == null) return true
        return current.packageId != target.packageId ||
            current.packageVersion != target.packageVersion ||
            current.packageDigest != target.packageDigest ||
            current.processorType != target.processorType ||
            current.runtimeId != target.runtimeId ||
            current.framework != target.framework ||
            current.backend != target.backend ||
            current.modelFilePath != target.modelFilePath ||
            current.paramFilePath != target.paramFilePath ||
            current.cacheFilePath != target.cacheFilePath ||
            current.precision != target.precision ||
            current.threads != target.threads ||
            current.useGpu != target.useGpu ||
            current.architecture != target.architecture ||
            current.inputWidth != target.inputWidth ||
            current.inputHeight != target.inputHeight ||
            current.preprocess != target.preprocess ||
            current.packedRoutes != target.packedRoutes
    }

    /**
     * Builds one bundled plan per processor type after the bundled MNN policy has remapped each
     * type. distinct keeps only the first slot of each resulting type, so two requested types that
     * map to the same type produce one plan at the earlier position.
     */
    private fun buildBundledFallbackPlans(
        orderedProcessors: List<PokerImageProcessor.ProcessorType>,
        cpuThreadCount: Int,
        mnn4BackendType: String?,
        bundledCacheFilePathProvider: (PokerImageProcessor.ProcessorType, DetectionModelSpec) -> String?,
    ): List<ProcessorAttemptPlan> {
        val effectiveProcessors = orderedProcessors
            .map { processorType ->
                MnnBundledBackendPolicy.INSTANCE.effectiveProcessorType(
                    ModelRuntimeSource.BUNDLED,
                    processorType,
                    mnn4BackendType,
                )
            }
            .distinct()
        // Every branch of isBundledFallbackProcessorEnabled returns true, so each type passes this
        // filter. Bundled plans carry no package identity, model or param path, or precision, and
        // take their cache path from the caller's provider.
        return effectiveProcessors
            .filter(::isBundledFallbackProcessorEnabled)
            .map { processorType ->
                val descriptor = fallbackDescriptor(processorType)
                ProcessorAttemptPlan(
                    processorType    = processorType,
                    modelSource           = ModelRuntimeSource.BUNDLED,
                    packageIdentity         = null,
                    runtimeId        = descriptor.runtimeId,
                    framework        = descriptor.framework,
                    backend          = descriptor.backend,
                    modelFilePath    = null,
                    paramFilePath    = null,
                    cacheFilePath    = bundledCacheFilePathProvider(processorType, descriptor.modelSpec),
                    precision        = null,
                    threads          = resolveRuntimeThreadCount(processorType, null, cpuThreadCount),
                    useGpu           = descriptor.useGpu,
                    modelSpec        = descriptor.modelSpec,
                )
            }
    }

    /**
     * Turns model-center candidates into plans and drops those that cannot run. The checks run in
     * this order: unknown framework; in remote mode, a descriptor with an invalidReason; in remote
     * mode, a model file that is absent; a bundled artifact with missing prepared files; file
     * names that do not fit the framework. Every check except the unknown-framework one logs the
     * candidate it drops.
     */
    private fun buildModelCenterAttemptPlans(
        identity: EnginePackageIdentity?,
        activationMode: String,
        candidates: List<ModelCenterManager.ModelRuntimeCandidate>,
        preferredProcessor: PokerImageProcessor.ProcessorType?,
        cpuThreadCount: Int,
        mnn4BackendType: String?,
    ): List<ProcessorAttemptPlan> {
        // mapNotNull keeps the input order of the candidates. Each return of null drops only that
        // candidate.
        val plans = candidates.mapNotNull { candidate ->
            val mappedProcessorType = mapRuntimeToProcessorType(candidate.runtime) ?: return@mapNotNull null
            // The policy may swap the processor type. mappedProcessorType is kept so the swap can
            // be detected when the runtimeId is chosen.
            val processorType = MnnBundledBackendPolicy.INSTANCE.effectiveProcessorType(
                candidate.source,
                mappedProcessorType,
                mnn4BackendType,
            )
            val invalidReason = candidate.descriptor?.invalidReason
            if (activationMode.equals("remote", ignoreCase = true) && invalidReason != null) {
                // A missing remote model file counts as pending and is logged at info level. Every
                // other reason is logged as a warning, and both are skipped.
                if (isPendingFrameworkDescriptor(invalidReason)) {
                    AppLogger.logger.info(
                        "[InferenceEngine] Skip pending remote descriptor: runtimeId=%s variantId=%s framework=%s backend=%s reason=%s model=%s",
                        candidate.runtime.runtimeId,
                        candidate.runtime.variantId,
                        candidate.runtime.framework,
                        candidate.runtime.backend,
                        invalidReason,
                        candidate.modelFile?.absolutePath ?: "null",
                    )
                } else {
                    AppLogger.logger.warn(
                        "[InferenceEngine] Skip invalid remote descriptor: runtimeId=%s variantId=%s framework=%s backend=%s reason=%s model=%s",
                        candidate.runtime.runtimeId,
                        candidate.runtime.variantId,
                        candidate.runtime.framework,
                        candidate.runtime.backend,
                        invalidReason,
                        candidate.modelFile?.absolutePath ?: "null",
                    )
                }
                return@mapNotNull null
            }
            // The same bundled-model substitution as in currentSignature, but keyed on the
            // processor type after the policy may have remapped it.
            val descriptor = if (candidate.source == ModelRuntimeSource.BUNDLED && candidate.modelFile == null)
                fallbackDescriptor(processorType).modelSpec else candidate.modelSpec
            // In remote mode a candidate is usable only if its model file exists on disk, whatever
            // its source.
            if (activationMode.equals("remote", ignoreCase = true) &&
                (candidate.modelFile == null || !candidate.modelFile.exists())
            ) {
                AppLogger.logger.warn(
                    "[InferenceEngine] Skip missing remote runtime candidate: runtimeId=%s variantId=%s framework=%s backend=%s model=%s source=%s",
                    candidate.runtime.runtimeId,
                    candidate.runtime.variantId,
                    candidate.runtime.framework,
                    candidate.runtime.backend,
                    candidate.modelFile?.absolutePath ?: "null",
                    candidate.source.name.lowercase(Locale.ROOT),
                )
                return@mapNotNull null
            }
            // This check runs in every mode, unlike the two remote-only checks above it.
            if (isBundledModelCenterCandidateMissingPreparedFile(candidate)) {
                AppLogger.logger.warn(
                    "[InferenceEngine] Skip missing bundled model-center runtime candidate: runtimeId=%s variantId=%s framework=%s backend=%s model=%s artifactId=%s",
                    candidate.runtime.runtimeId,
                    candidate.runtime.variantId,
                    candidate.runtime.framework,
                    candidate.runtime.backend,
                    candidate.modelFile?.absolutePath ?: "null",
                    candidate.descriptor?.artifact?.artifactId ?: "-",
                )
                return@mapNotNull null
            }
            // Runs last, after the presence checks, and rejects files whose names do not fit the
            // declared framework.
            if (!runtimeCandidateMatchesResolvedArtifact(candidate)) {
                AppLogger.logger.warn(
                    "[InferenceEngine] Skip invalid runtime candidate: runtimeId=%s framework=%s backend=%s model=%s",
                    candidate.runtime.runtimeId,
                    candidate.runtime.framework,
                    candidate.runtime.backend,
                    candidate.modelFile?.absolutePath ?: "null",
                )
                return@mapNotNull null
            }
            // Remote mode labels every plan REMOTE whatever the candidate's source. A
            // caller-supplied identity overrides the candidate's own package id, version and
            // digest.
            ProcessorAttemptPlan(
                processorType    = processorType,
                modelSource           = if (activationMode.equals("remote", ignoreCase = true)) ModelRuntimeSource.REMOTE else candidate.source,
                packageIdentity         = identity ?: EnginePackageIdentity(candidate.packageId, candidate.packageVersion, candidate.packageDigest),
                // A processor type changed by the bundled MNN policy runs under the mnn_cpu runtime id.
                runtimeId        = if (mappedProcessorType == processorType) candidate.runtime.runtimeId else "mnn_cpu",
                framework        = candidate.runtime.framework,
                backend          = normalizedBackend(processorType, candidate.runtime.backend),
                modelFilePath    = candidate.modelFile?.absolutePath,
                paramFilePath    = candidate.paramFile?.absolutePath,
                cacheFilePath    = MnnRuntimeBackendContract.INSTANCE.cacheFileForProcessorType(processorType, candidate.modelFile, candidate.cacheFile)?.absolutePath,
                precision        = candidate.runtime.precision,
                threads          = resolveRuntimeThreadCount(processorType, candidate.runtime.threads, cpuThreadCount),
                useGpu           = normalizedUseGpu(processorType, candidate.runtime.useGpu),
                modelSpec        = descriptor,
                runtimeCandidate = candidate,
            )
        }
        // Plans with the same processor type, model path and runtime id collapse to the first one.
        // A null path joins as the text "null", so two path-less plans with the same type and
        // runtime id also collapse.
        val deduplicated = plans
            .distinctBy { plan ->
                listOf(
                    plan.processorType.name,
                    plan.modelFilePath,
                    plan.runtimeId,
                ).joinToString(":")
            }
        // Remote plans keep the candidate order. Otherwise both halves keep their relative order,
        // e.g. [NCNN_CPU, MNN_CPU, NCNN_VULKAN] with MNN_CPU preferred becomes [MNN_CPU, NCNN_CPU,
        // NCNN_VULKAN].
        if (activationMode.equals("remote", ignoreCase = true) || preferredProcessor == null) {
            return deduplicated
        }
        // Outside remote mode, plans for the preferred processor come first.
        return deduplicated
            .filter { it.processorType == preferredProcessor }
            .plus(deduplicated.filter { it.processorType != preferredProcessor })
    }

    /**
     * The when has no else branch, so each processor type needs its own entry. The TFLite types
     * use the bundled TFLite spec, while MNN and NCNN share the default bundled spec. useGpu is
     * true for the OpenCL, GPU and Vulkan variants.
     */
    private fun fallbackDescriptor(processorType: PokerImageProcessor.ProcessorType): FallbackRuntimeDescriptor {
        return when (processorType) {
            PokerImageProcessor.ProcessorType.MNN_OPENCL -> {
                FallbackRuntimeDescriptor(
                    runtimeId = "bundled_mnn_opencl",
                    framework = "MNN",
                    backend   = "OPENCL",
                    useGpu    = true,
                    modelSpec = ModelConfig.INSTANCE.bundledDefaultModelSpec,
                )
            }

            PokerImageProcessor.ProcessorType.MNN_CPU -> {
                FallbackRuntimeDescriptor(
                    runtimeId = "bundled_mnn_cpu",
                    framework = "MNN",
                    backend   = "CPU",
                    useGpu    = false,
                    modelSpec = ModelConfig.INSTANCE.bundledDefaultModelSpec,
                )
            }

            PokerImageProcessor.ProcessorType.TFLITE_GPU -> {
                FallbackRuntimeDescriptor(
                    runtimeId = "bundled_tflite_gpu",
                    framework = "TFLITE",
                    backend   = "GPU",
                    useGpu    = true,
                    modelSpec = ModelConfig.INSTANCE.bundledTfliteModelSpec,
                )
            }

            PokerImageProcessor.ProcessorType.NCNN_VULKAN -> {
                FallbackRuntimeDescriptor(
                    runtimeId = "bundled_ncnn_vulkan",
                    framework = "NCNN",
                    backend   = "VULKAN",
                    useGpu    = true,
                    modelSpec = ModelConfig.INSTANCE.bundledDefaultModelSpec,
                )
            }

            PokerImageProcessor.ProcessorType.NCNN_CPU -> {
                FallbackRuntimeDescriptor(
                    runtimeId = "bundled_ncnn_cpu",
                    framework = "NCNN",
                    backend   = "CPU",
                    useGpu    = false,
                    modelSpec = ModelConfig.INSTANCE.bundledDefaultModelSpec,
                )
            }

            PokerImageProcessor.ProcessorType.TFLITE_CPU -> {
                FallbackRuntimeDescriptor(
                    runtimeId = "bundled_tflite_cpu",
                    framework = "TFLITE",
                    backend   = "CPU",
                    useGpu    = false,
                    modelSpec = ModelConfig.INSTANCE.bundledTfliteModelSpec,
                )
            }
        }
    }

    /**
     * The framework name is matched ignoring case. For NCNN and TFLITE only a backend of "CPU"
     * selects the CPU type, and any other value selects the GPU type, e.g. NCNN with "GPU" gives
     * NCNN_VULKAN. MNN is delegated to the contract, which may return null. Other frameworks
     * return null, and their candidates are dropped.
     */
    private fun mapRuntimeToProcessorType(spec: ModelCenterRuntimeSpec): PokerImageProcessor.ProcessorType? {
        return when (spec.framework.uppercase(Locale.ROOT)) {
            "NCNN" -> {
                if (spec.backend.equals("CPU", ignoreCase = true)) PokerImageProcessor.ProcessorType.NCNN_CPU else PokerImageProcessor.ProcessorType.NCNN_VULKAN
            }

            "MNN" -> {
                MnnRuntimeBackendContract.INSTANCE.processorTypeForBackend(spec.backend)
            }

            "TFLITE" -> {
                if (spec.backend.equals("CPU", ignoreCase = true)) PokerImageProcessor.ProcessorType.TFLITE_CPU
                else PokerImageProcessor.ProcessorType.TFLITE_GPU
            }

            else -> null
        }
    }

    /**
     * The contract's fixed backend for the processor type wins. The candidate's backend is used
     * only when the contract gives none.
     */
    private fun normalizedBackend(
        processorType: PokerImageProcessor.ProcessorType,
        fallbackBackend: String?,
    ): String? {
        return MnnRuntimeBackendContract.INSTANCE.backendForProcessorType(processorType) ?: fallbackBackend
    }

    /**
     * The GPU flag of the MNN types is fixed by type. For the other types an explicit candidate
     * flag wins, and only a null flag falls back to isGpuProcessor.
     */
    private fun normalizedUseGpu(
        processorType: PokerImageProcessor.ProcessorType,
        fallbackUseGpu: Boolean?,
    ): Boolean {
        return when (processorType) {
            PokerImageProcessor.ProcessorType.MNN_OPENCL -> true
            PokerImageProcessor.ProcessorType.MNN_CPU -> false
            else -> fallbackUseGpu ?: isGpuProcessor(processorType)
        }
    }

    /**
     * Lists the processor types treated as GPU-backed when a candidate leaves its useGpu flag
     * unset.
     */
    private fun isGpuProcessor(processorType: PokerImageProcessor.ProcessorType): Boolean {
        return processorType == PokerImageProcessor.ProcessorType.MNN_OPENCL ||
            processorType == PokerImageProcessor.ProcessorType.TFLITE_GPU ||
            processorType == PokerImageProcessor.ProcessorType.NCNN_VULKAN
    }

    /**
     * Only this exact, case-sensitive reason counts as pending. It changes only the log level; the
     * candidate is skipped either way.
     */
    private fun isPendingFrameworkDescriptor(invalidReason: String?): Boolean {
        return invalidReason == "remote_model_file_missing"
    }

    private fun isBundledFallbackProcessorEnabled(processorType: PokerImageProcessor.ProcessorType): Boolean {
        return when (processorType) {
            PokerImageProcessor.ProcessorType.TFLITE_GPU -> true
            PokerImageProcessor.ProcessorType.TFLITE_CPU -> true
            PokerImageProcessor.ProcessorType.NCNN_VULKAN -> true
            PokerImageProcessor.ProcessorType.NCNN_CPU -> true
            PokerImageProcessor.ProcessorType.MNN_OPENCL -> true
            PokerImageProcessor.ProcessorType.MNN_CPU -> true
        }
    }

    /**
     * Checks only bundled candidates that carry a descriptor artifact. Such a candidate is missing
     * files when its model file is absent, or, for NCNN, when the model exists but the param file
     * does not. Other frameworks need only the model file.
     */
    private fun isBundledModelCenterCandidateMissingPreparedFile(
        candidate: ModelCenterManager.ModelRuntimeCandidate,
    ): Boolean {
        if (candidate.source != ModelRuntimeSource.BUNDLED) return false
        if (candidate.descriptor?.artifact == null) return false
        if (candidate.modelFile != null && candidate.modelFile.exists()) {
            if (candidate.runtime.framework.equals("NCNN", ignoreCase = true)) {
                return candidate.paramFile == null || !candidate.paramFile.exists()
            }
            return false
        }
        return true
    }

    /**
     * A candidate without a model file passes, because the earlier checks handle absent files.
     * Paths are lowercased, so the case of an extension is ignored.
     */
    private fun runtimeCandidateMatchesResolvedArtifact(
        candidate: ModelCenterManager.ModelRuntimeCandidate,
    ): Boolean {
        val modelPath = candidate.modelFile?.absolutePath?.lowercase(Locale.ROOT) ?: return true
        // NCNN needs a .bin model and a .param file. The NCNN contract must also accept the client
        // version and the candidate's model spec.
        if (candidate.runtime.framework.trim().uppercase(Locale.ROOT) == "NCNN") {
            val paramPath = candidate.paramFile?.absolutePath?.lowercase(Locale.ROOT)
            return NcnnYoloRuntimeContract.INSTANCE.isClientVersionSupported("1.3.8") &&
                NcnnYoloRuntimeContract.INSTANCE.isSupportedModelSpec(candidate.modelSpec) &&
                modelPath.endsWith(".bin") &&
                paramPath != null &&
                paramPath.endsWith(".param")
        }
        // TFLite and MNN files may carry an extra .enc suffix, so "det.tflite.enc" passes as
        // .tflite. CoreML accepts three extensions, none with .enc. Unknown frameworks pass.
        return when (candidate.runtime.framework.trim().uppercase(Locale.ROOT)) {
            "TFLITE" -> modelPath.removeSuffix(".enc").endsWith(".tflite")
            "MNN" -> modelPath.removeSuffix(".enc").endsWith(".mnn")
            "COREML" -> modelPath.endsWith(".mlpackage") || modelPath.endsWith(".mlmodelc") || modelPath.endsWith(".mlmodel")
            else -> true
        }
    }
}

/**
 * Picks the first positive value: the requested count, then the caller default, then the automatic
 * count for the processor. E.g. a request of 0 and a default of -1 both fail, so MNN_CPU on 8
 * cores gets 8 / 2 + 2 = 6.
 */
fun resolveRuntimeThreadCount(
    processorType: PokerImageProcessor.ProcessorType,
    requestedThreadCount: Int?,
    defaultThreadCount: Int
): Int {
    return requestedThreadCount?.takeIf { it > 0 }
        ?: defaultThreadCount.takeIf { it > 0 }
        ?: autoThreadCountForProcessor(processorType)
}

/**
 * Passes the same value as both request and default. A positive threadCount is returned unchanged,
 * and zero or a negative value falls through to the automatic count for processorType.
 */
fun resolveRouteProcessorThreadCount(
    threadCount: Int,
    processorType: PokerImageProcessor.ProcessorType = PokerImageProcessor.ProcessorType.TFLITE_CPU
): Int {
    return resolveRuntimeThreadCount(processorType, threadCount, threadCount)
}

/**
 * The core count defaults to the runtime's reported processors and is raised to at least 1, so
 * every branch below returns at least 1.
 */
fun autoThreadCountForProcessor(
    processorType: PokerImageProcessor.ProcessorType,
    availableProcessors: Int = Runtime.getRuntime().availableProcessors()
): Int {
    val safeAvailableProcessors = availableProcessors.coerceAtLeast(1)
    return when (processorType) {
        // MNN uses half the cores plus two above four cores, e.g. 6 cores give 5 and 12 give 8.
        // Four or fewer cores use every core.
        PokerImageProcessor.ProcessorType.MNN_CPU,
        PokerImageProcessor.ProcessorType.MNN_OPENCL ->
            if (safeAvailableProcessors > 4) safeAvailableProcessors / 2 + 2 else safeAvailableProcessors

        // The other types use all but one core for 5 to 8 cores, so 8 cores give 7. Above 8 cores
        // they are capped at 4, so 9 cores give 4, fewer threads than 8 cores get.
        PokerImageProcessor.ProcessorType.TFLITE_CPU,
        PokerImageProcessor.ProcessorType.TFLITE_GPU,
        PokerImageProcessor.ProcessorType.NCNN_CPU,
        PokerImageProcessor.ProcessorType.NCNN_VULKAN ->
            if (safeAvailableProcessors > 4) {
                if (safeAvailableProcessors <= 8) safeAvailableProcessors - 1 else 4
            } else {
                safeAvailableProcessors
            }
    }
}

/**
 * Folds several route processors' signatures into one and keeps the sorted route list as
 * packedRoutes. Routes without a signature are skipped, and null is returned when none remain.
 * Text fields become "routeKey:value" entries in route order, e.g. a bundled packed_320 route and
 * a packed_640 route from package p give "packed_320:bundled|packed_640:p".
 */
fun packedRouteRuntimeSignature(routeProcessors: List<ModelEntry>): InferenceEngineSelectionSignature? {
    // Sorting by fixed route rank and then by key makes the joined strings independent of the
    // input order of routeProcessors.
    val packedRoutes = routeProcessors.mapNotNull { processor ->
        processor.selectionSignature?.let { PackedRouteRuntimeSignature(processor.routeKey.value, it) }
    }.sortedWith(
        compareBy<PackedRouteRuntimeSignature>(
            { packedRouteSortIndex(it.routeKey) },
            { it.routeKey }
        )
    )
    if (packedRoutes.isEmpty()) return null
    // The first route after sorting supplies the processor type. The runtimePriority slot takes
    // the lowest non-null priority, threads take the largest count (4 and 6 give 6), and useGpu is
    // true if any route uses the GPU. The three markers "packed_routes", "PACKED" and "ROUTE"
    // replace the per-route runtime id, framework and backend.
    val representative = packedRoutes.first().runtime
    // Per-route values are joined as "routeKey:value" entries separated by '|'
    return InferenceEngineSelectionSignature(
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.packageId ?: "bundled") },
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.packageVersion ?: "-") },
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.packageDigest ?: "-") },
        representative.processorType,
        "packed_routes",
        packedRoutes.mapNotNull { it.runtime.runtimePriority }.minOrNull(),
        "PACKED",
        "ROUTE",
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.modelFilePath ?: "-") },
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.paramFilePath ?: "-") },
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.cacheFilePath ?: "-") },
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.precision ?: "-") },
        packedRoutes.map { it.runtime.threads }.maxOrNull() ?: representative.threads,
        packedRoutes.any { it.runtime.useGpu },
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.architecture ?: "-") },
        null,
        null,
        packedRoutes.joinToString("|") { it.routeKey + ":" + (it.runtime.preprocess ?: "-") },
        packedRoutes
    )
}

/**
 * The known route keys rank 0, 1 and 2. Any other key ranks 100, so it sorts after them, and
 * unknown keys are then ordered alphabetically.
 */
private fun packedRouteSortIndex(routeKey: String): Int {
    return when (routeKey) {
        "packed_320" -> 0
        "packed_640" -> 1
        "full_fallback" -> 2
        else -> 100
    }
}

// Per-route "routeKey:value" entries joined into the packed signature.
fun routeRuntime(it: PackedRouteRuntimeSignature): String = it.routeKey + ":" + (it.runtime.runtimeId ?: "-")

/**
 * Like the other route helpers, formats one field the way packedRouteRuntimeSignature builds it
 * inline, writing "-" when the route's value is null.
 */
fun routeArchitecture(it: PackedRouteRuntimeSignature): String = it.routeKey + ":" + (it.runtime.architecture ?: "-")

fun routePreprocess(it: PackedRouteRuntimeSignature): String = it.routeKey + ":" + (it.runtime.preprocess ?: "-")

/**
 * Returns the key itself as a Comparable, the same secondary sort key used for packed routes.
 */
fun routeKey(it: PackedRouteRuntimeSignature): Comparable<*> = it.routeKey

/**
 * A null package id is written as "bundled" rather than "-", which matches the packed package id
 * string.
 */
fun routePackageId(it: PackedRouteRuntimeSignature): String = it.routeKey + ":" + (it.runtime.packageId ?: "bundled")

fun routePackageVersion(it: PackedRouteRuntimeSignature): String = it.routeKey + ":" + (it.runtime.packageVersion ?: "-")

fun routePackageDigest(it: PackedRouteRuntimeSignature): String = it.routeKey + ":" + (it.runtime.packageDigest ?: "-")

fun routeModelFilePath(it: PackedRouteRuntimeSignature): String = it.routeKey + ":" + (it.runtime.modelFilePath ?: "-")

fun routeParamFilePath(it: PackedRouteRuntimeSignature): String = it.routeKey + ":" + (it.runtime.paramFilePath ?: "-")

fun routeCacheFilePath(it: PackedRouteRuntimeSignature): String = it.routeKey + ":" + (it.runtime.cacheFilePath ?: "-")

fun routePrecision(it: PackedRouteRuntimeSignature): String = it.routeKey + ":" + (it.runtime.precision ?: "-")
