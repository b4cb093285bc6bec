/*
 * Resolves which detection model package the app should use, prepares its artifact files on disk,
 * and exposes the result as per-route runtime candidates for the inference side.
 * resolveAndActivate holds a mutex while it picks a response: a server response first, then a
 * validated cached packed selection, then the bundled packed strategy. activateSelection then
 * either prepares packed routes or downloads a single remote package. For packed routes, the
 * primary framework phase is prepared before it returns and the other phases run in a background
 * job. The chosen selection lives in currentSelection and is persisted as the raw response JSON
 * plus its resolve time; loadCachedSelection rebuilds routes, directories and artifact maps from
 * that on the next start. Background preparation progress is kept per selection in
 * packedFrameworkPreparationState, which awaitPackedRemainingArtifactPreparationIfRunning reads
 * after joining the job.
 */
package com.velvitix.pokerrecorder.service

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import com.velvitix.pokerrecorder.network.model.config.ModelCenterDeviceContext
import com.velvitix.pokerrecorder.network.model.config.ModelCenterGameContext
import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveRequest
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeCapabilities
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec
import com.google.gson.Gson
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.ApiClient
import unnamed.AuthRepository
import unnamed.DiagnosticCollector
import unnamed.RouteKey
import com.velvitix.pokerrecorder.service.ModelCenterManagerKt.modelCenterVersionLogSummary
import com.velvitix.pokerrecorder.service.ModelCenterManagerKt.modelCenterPackedRouteActivationLogSummary
import com.velvitix.pokerrecorder.service.ModelCenterManagerKt.resolvedModelCenterArtifactRelativePath
import com.velvitix.pokerrecorder.service.ModelCenterManagerKt.modelArtifactErrorCategory
import com.velvitix.pokerrecorder.service.ModelCenterManagerKt.artifactFramework
import com.velvitix.pokerrecorder.service.ModelArtifactCacheKt.loadsFromMemory
import com.velvitix.pokerrecorder.service.ModelCenterManagerKt.routePackageVersionSummary
import com.velvitix.pokerrecorder.service.ModelCenterManagerKt.routePackages
import com.velvitix.pokerrecorder.service.ModelCenterManagerKt.routeRuntimeChainSummary
import com.velvitix.pokerrecorder.service.ModelCenterManagerKt.toTelemetryProperties

/**
 * 模型制品库统一管理器
 *
 * 负责构建云端解析请求、维护当前模型选择以及下载并准备模型制品。
 */
class ModelCenterManager private constructor(context: Context) {

    /**
     * Stages passed to the lifecycle callback. RESOLVING_MODEL is sent once resolveAndActivate
     * starts. DOWNLOADING_MODEL is sent when activateSelection is about to prepare packed routes
     * or download a remote package. A bundled single-package activation never reports it.
     */
    enum class ResolveLifecycleStage {
        RESOLVING_MODEL,
        DOWNLOADING_MODEL
    }

    /**
     * One runtime spec of a route, bound to concrete files; instances are built only in
     * runtimeCandidatesFor. expectedSha256 and expectedPlainSha256 both carry the model artifact's
     * plainSha256, while expectedEncryptedSha256 carries its sha256. All three are empty when no
     * model artifact matched. The file fields may be null or point at paths that do not exist; for
     * remote packages, descriptor.invalidReason records why the candidate cannot load.
     */
    data class ModelRuntimeCandidate(
        val packageId: String,
        val packageVersion: String,
        val packageDigest: String,
        val activationMode: String,
        val selectionId: String,
        val selectionReason: String,
        val modelSpec: DetectionModelSpec,
        val runtime: ModelCenterRuntimeSpec,
        val modelFile: File?,
        val paramFile: File?,
        val cacheFile: File?,
        val source: ModelRuntimeSource = ModelRuntimeSource.REMOTE,
        val expectedSha256: String = "",
        val expectedEncryptedSha256: String = "",
        val expectedPlainSha256: String = "",
        val descriptor: ModelLoadDescriptor? = null
    )

    /**
     * Preparation progress for the packed framework phases of one selectionId, keyed by framework
     * phase id. lastError keeps the most recent non-null error reported for that selection, even
     * after later updates succeed.
     */
    data class PackedFrameworkPreparationState(
        val selectionId: String?,
        val frameworkStates: Map<String, PackedFrameworkPreparationStatus>,
        val lastError: String? = null
    )

    /**
     * initializePackedFrameworkPreparationState puts every phase at PENDING. preparePackedRoutes
     * moves the phase it works on to RUNNING, then to SUCCEEDED or FAILED.
     */
    enum class PackedFrameworkPreparationStatus {
        PENDING,
        RUNNING,
        SUCCEEDED,
        FAILED
    }

    /**
     * The selection handed to consumers. The top-level fields describe response.packageInfo. For
     * packed selections built by activateSelection, packageDir is null and artifactsByRelativePath
     * is empty, because each route carries its own directory and map inside routingSet.
     * packedStrategy is set only when the strategy is complete.
     */
    data class ActiveModelSelection(
        val response: ModelCenterResolveResponse,
        val packageDir: File?,
        val artifactsByRelativePath: Map<String, File>,
        val modelSpec: DetectionModelSpec,
        val resolvedAtMs: Long,
        val packedStrategy: PackedInferenceStrategy? = null,
        val primaryFrameworkPhase: String? = null,
        val routingSet: ActiveModelRoutingSet
    ) {

        /**
         * These overloads go through defaultRouteForLegacyConsumers, so they throw
         * IllegalStateException when neither the LEGACY_FULL nor the FULL_FALLBACK route is
         * active.
         */
        fun runtimeCandidates(context: Context?): List<ModelRuntimeCandidate> {
            return routingSet.defaultRouteForLegacyConsumers().runtimeCandidates(context)
        }

        /**
         * primaryFrameworkPhase defaults to the phase recorded when the selection was built, so
         * RuntimePhaseRoutingPolicy orders candidates around that phase unless the caller passes
         * another one.
         */
        fun runtimeExecutableCandidates(
            context: Context?,
            primaryFrameworkPhase: String? = this.primaryFrameworkPhase
        ): List<ModelRuntimeCandidate> {
            return routingSet.defaultRouteForLegacyConsumers().executableRuntimeCandidates(
                context = context,
                primaryFrameworkPhase = primaryFrameworkPhase
            )
        }

        /**
         * The routeKey overloads throw through requireRoute when the key is not among the active
         * routes, rather than returning an empty list.
         */
        fun runtimeCandidates(context: Context?, routeKey: RouteKey): List<ModelRuntimeCandidate> {
            return routingSet.requireRoute(routeKey).runtimeCandidates(context)
        }

        fun runtimeExecutableCandidates(
            context: Context?,
            routeKey: RouteKey,
            primaryFrameworkPhase: String? = this.primaryFrameworkPhase
        ): List<ModelRuntimeCandidate> {
            return routingSet.requireRoute(routeKey).executableRuntimeCandidates(
                context = context,
                primaryFrameworkPhase = primaryFrameworkPhase
            )
        }
    }

    /**
     * Packed selections hold one route per strategy route key. Non-packed selections hold exactly
     * one LEGACY_FULL route, built through legacy().
     */
    data class ActiveModelRoutingSet(
        private val routes: Map<RouteKey, ActiveModelRoute>
    ) {
        val routeKeys: Set<RouteKey>
            get() = routes.keys

        fun route(key: RouteKey): ActiveModelRoute? = routes[key]

        fun requireRoute(key: RouteKey): ActiveModelRoute {
            // The thrown message carries key.value, so a missing route shows up by name in crash
            // logs.
            return routes[key] ?: error("model route not active: ${key.value}")
        }

        // Prefers the legacy full-frame route, then the full-frame fallback route.
        fun defaultRouteForLegacyConsumers(): ActiveModelRoute {
            return route(RouteKey.LEGACY_FULL)
                ?: route(RouteKey.FULL_FALLBACK)
                ?: error("no full-frame model route is active")
        }

        companion object {
            /**
             * Wraps a single route under LEGACY_FULL. buildSelection uses this for every response
             * without a complete packed strategy.
             */
            fun legacy(route: ActiveModelRoute): ActiveModelRoutingSet {
                return ActiveModelRoutingSet(mapOf(RouteKey.LEGACY_FULL to route))
            }
        }
    }

    /**
     * One package bound to a route key. packageDir is null for bundled non-packed packages and for
     * packed routes whose directory does not exist yet; in that case resolvePreparedPath finds
     * nothing.
     */
    data class ActiveModelRoute(
        val key: RouteKey,
        val response: ModelCenterResolveResponse,
        val packageInfo: ModelCenterPackage,
        val packageDir: File?,
        val artifactsByRelativePath: Map<String, File>,
        val modelSpec: DetectionModelSpec,
        val contract: DetectionLabelContract
    ) {

        // Picks the artifact for a role: exact variant+framework match first, then
        // progressively looser matches as long as the choice stays unambiguous.
        private fun findMatchingArtifact(
            spec: ModelCenterRuntimeSpec,
            role: String
        ): ModelCenterArtifact? {
            // Roles compare case-insensitively, so an artifact role of "Model" serves lookups for
            // "model".
            val candidates = packageInfo.artifacts.filter {
                it.role.equals(role, ignoreCase = true)
            }
            if (candidates.isEmpty()) {
                return null
            }
            val variantId = spec.variantId.trim()
            val declaredFramework = spec.framework.trim()
            candidates.firstOrNull { artifact ->
                artifact.variantId.equals(variantId, ignoreCase = true) &&
                    artifactFramework(artifact).equals(declaredFramework, ignoreCase = true)
            }?.let { return it }
            // Worked example: spec (variant "", framework MNN) with artifacts A(v1, MNN) and B(v2,
            // TFLITE). The exact match fails because "" differs from "v1", and sameFramework is
            // [A], so A is returned. With spec (v3, MNN), nothing matches exactly, sameVariant is
            // empty and there are two candidates, so the result is null.
            val sameFramework = candidates.filter { artifact ->
                artifactFramework(artifact).equals(declaredFramework, ignoreCase = true)
            }
            if (variantId.isBlank() && sameFramework.size == 1) {
                return sameFramework.first()
            }
            // A single artifact with the requested variant is accepted only when one side leaves
            // the framework blank. A variant match with an explicitly different framework does not
            // count.
            if (variantId.isNotBlank()) {
                val sameVariant = candidates.filter { artifact ->
                    artifact.variantId.equals(variantId, ignoreCase = true)
                }
                if (sameVariant.size == 1 &&
                    (declaredFramework.isBlank() || artifactFramework(sameVariant.first()).isBlank())
                ) {
                    return sameVariant.first()
                }
            }
            // A lone candidate is still accepted when variant and framework each either match or
            // are blank on one side. For spec (v1, MNN) and a sole artifact ("", MNN), the result
            // is that artifact. For a sole artifact (v2, MNN), the result is null.
            if (candidates.size == 1) {
                val artifact = candidates.first()
                val variantMatches = variantId.isBlank() ||
                    artifact.variantId.isBlank() ||
                    artifact.variantId.equals(variantId, ignoreCase = true)
                val frameworkMatches = declaredFramework.isBlank() ||
                    artifactFramework(artifact).isBlank() ||
                    artifactFramework(artifact).equals(declaredFramework, ignoreCase = true)
                if (variantMatches && frameworkMatches) {
                    return artifact
                }
            }
            return null
        }

        /**
         * Used as the filter in executableRuntimeCandidates. A non-NCNN spec passes once its model
         * file exists. An NCNN spec also needs an existing file with a .param extension, a model
         * file with a .bin extension, and a model spec that NcnnYoloRuntimeContract accepts.
         */
        private fun hasExecutablePreparedFiles(spec: ModelCenterRuntimeSpec): Boolean {
            val modelArtifact = findMatchingArtifact(spec, "model")
            val modelFile = resolvePreparedPath(spec, "model", modelArtifact)
            if (modelFile == null || !modelFile.exists()) {
                return false
            }
            if (!spec.framework.equals("NCNN", ignoreCase = true)) {
                return true
            }
            val paramArtifact = findMatchingArtifact(spec, "param")
            val paramFile = resolvePreparedPath(spec, "param", paramArtifact)
            if (paramFile == null || !paramFile.exists()) {
                return false
            }
            // Extensions are lowercased before the comparison, so "detector.BIN" and
            // "detector.PARAM" pass.
            val paramExtension = paramFile.extension.lowercase()
            val modelExtension = modelFile.extension.lowercase()
            return paramExtension == "param" &&
                modelExtension == "bin" &&
                NcnnYoloRuntimeContract.INSTANCE.validateModelSpec(modelSpec) == null
        }

        /**
         * Lookup order: a memory-loaded artifact's raw file, then the runtime spec's mapped path,
         * then the artifact's resolved path, then, for non-remote packages only, a role alias or a
         * path-suffix match. Each failed step logs a warning.
         */
        private fun resolvePath(
            spec: ModelCenterRuntimeSpec,
            role: String,
            artifact: ModelCenterArtifact?
        ): File? {
            // For memory-loaded artifacts only the raw relativePath file counts, and it must be a
            // regular file. A missing file returns null at once, without trying the later
            // fallbacks.
            if (artifact?.let(::loadsFromMemory) == true && packageDir != null) {
                val memoryFile = File(packageDir, artifact.relativePath)
                return memoryFile.takeIf(File::isFile)
            }
            // Only the "model" and "param" roles have a path in the runtime spec; any other role
            // skips straight to the artifact fallback.
            val mappedPath = when (role) {
                "model" -> spec.modelPath
                "param" -> spec.paramPath
                else -> ""
            }
            if (mappedPath.isNotBlank() && packageDir != null) {
                // The map lookup comes first because buildArtifactMap may bind a key to a resolved
                // output file that differs from File(packageDir, key).
                val credibleRelativeFile = artifactsByRelativePath[mappedPath] ?: File(packageDir, mappedPath)
                if (credibleRelativeFile.exists()) {
                    return credibleRelativeFile
                }
                ModelCenterLogger.w(
                    "runtime路径不存在，尝试artifact fallback，runtimeId=${spec.runtimeId}, variantId=${spec.variantId}, framework=${spec.framework}, role=$role, path=${credibleRelativeFile.absolutePath}",
                    tag = "ModelCenterManager"
                )
            }
            // Without a package directory nothing further can be located, so the artifact and role
            // fallbacks all need packageDir.
            val base = packageDir ?: return null
            if (artifact != null) {
                val relativePath = resolvedModelCenterArtifactRelativePath(artifact)
                val artifactFile = artifactsByRelativePath[relativePath] ?: File(base, relativePath)
                if (artifactFile.exists()) {
                    ModelCenterLogger.w(
                        "使用artifact fallback恢复runtime路径，runtimeId=${spec.runtimeId}, artifactId=${artifact.artifactId}, resolvedPath=${artifactFile.absolutePath}",
                        tag = "ModelCenterManager"
                    )
                    return artifactFile
                }
                ModelCenterLogger.w(
                    "artifact fallback文件也不存在，runtimeId=${spec.runtimeId}, artifactId=${artifact.artifactId}, resolvedPath=${artifactFile.absolutePath}",
                    tag = "ModelCenterManager"
                )
            }
            // Remote packages stop here with null. The fuzzy role fallbacks below apply only to
            // non-remote packages, and validateDescriptorInput then marks the remote candidate
            // with a missing-file reason.
            if (packageInfo.activationMode.equals("remote", ignoreCase = true)) {
                return null
            }
            // Last resort: a role alias entry, or any entry whose path ends with the role name.
            return artifactsByRelativePath["role/${role.lowercase()}"]
                ?: artifactsByRelativePath.entries
                    .firstOrNull { (relativePath, _) ->
                        relativePath.endsWith("/${role}", ignoreCase = true)
                    }
                    ?.value
        }

        /**
         * Same lookup order as resolvePath, with three differences: it returns null at once
         * without packageDir, logs nothing, and keeps the role fallbacks for remote packages as
         * well. This makes it the looser check used when filtering executable runtimes.
         */
        private fun resolvePreparedPath(
            spec: ModelCenterRuntimeSpec,
            role: String,
            artifact: ModelCenterArtifact?
        ): File? {
            val base = packageDir ?: return null
            if (artifact?.let(::loadsFromMemory) == true) {
                val memoryFile = File(base, artifact.relativePath)
                return memoryFile.takeIf(File::isFile)
            }
            val mappedPath = when (role) {
                "model" -> spec.modelPath
                "param" -> spec.paramPath
                else -> ""
            }
            if (mappedPath.isNotBlank()) {
                val file = artifactsByRelativePath[mappedPath] ?: File(base, mappedPath)
                if (file.exists()) {
                    return file
                }
            }
            if (artifact != null) {
                val relativePath = resolvedModelCenterArtifactRelativePath(artifact)
                val artifactFile = artifactsByRelativePath[relativePath] ?: File(base, relativePath)
                if (artifactFile.exists()) {
                    return artifactFile
                }
            }
            // "role/<role>" exists only for roles that occur once in the package. The suffix
            // search returns the first matching entry in map insertion order, for example
            // "ncnn/param" for role "param".
            return artifactsByRelativePath["role/${role.lowercase()}"]
                ?: artifactsByRelativePath.entries
                    .firstOrNull { (relativePath, _) ->
                        relativePath.endsWith("/${role}", ignoreCase = true)
                    }
                    ?.value
        }

        /**
         * Maps each spec to a candidate in the given order, so callers decide the ordering. Source
         * is REMOTE for every spec when activationMode is "remote" (any case), and BUNDLED for
         * every spec otherwise.
         */
        private fun runtimeCandidatesFor(
            runtimeChain: List<ModelCenterRuntimeSpec>
        ): List<ModelRuntimeCandidate> {
            return runtimeChain.map { spec ->
                val source = if (packageInfo.activationMode.equals("remote", ignoreCase = true)) {
                    ModelRuntimeSource.REMOTE
                } else {
                    ModelRuntimeSource.BUNDLED
                }
                val modelArtifact = findMatchingArtifact(spec, "model")
                val modelPath = resolvePath(spec, "model", modelArtifact)
                val paramArtifact = findMatchingArtifact(spec, "param")
                val paramPath = resolvePath(spec, "param", paramArtifact)
                // An explicit spec.cachePath under packageDir wins. Otherwise an MNN runtime with
                // an existing model file gets a cache file derived from that model file by
                // ModelRuntimeCacheNaming. Any other case gets no cache file.
                val cachePath = if (spec.cachePath.isNotBlank() && packageDir != null) {
                    File(packageDir, spec.cachePath)
                } else if (spec.framework.equals("MNN", ignoreCase = true) &&
                    modelPath?.exists() == true
                ) {
                    ModelRuntimeCacheNaming.INSTANCE.mnnRuntimeCacheFile(modelPath)
                } else {
                    null
                }
                // The validation result does not drop the candidate; it travels inside the
                // descriptor as invalidReason, so consumers can still see and report it.
                val inputValidationError = validateDescriptorInput(
                    source = source,
                    spec = spec,
                    modelArtifact = modelArtifact,
                    modelPath = modelPath,
                    paramPath = paramPath
                )
                val descriptor = ModelLoadDescriptor(
                    source = source,
                    modelSpec = modelSpec,
                    modelFile = modelPath,
                    packageId = packageInfo.packageId,
                    packageVersion = packageInfo.packageVersion,
                    packageDigest = packageInfo.packageDigest,
                    packageSignature = ModelRuntimeCacheNaming.INSTANCE.packageBindingToken(packageInfo),
                    runtime = spec,
                    artifact = modelArtifact,
                    expectedEncryptedSha256 = modelArtifact?.sha256.orEmpty(),
                    expectedPlainSha256 = modelArtifact?.plainSha256.orEmpty(),
                    invalidReason = inputValidationError
                )
                ModelRuntimeCandidate(
                    packageId = packageInfo.packageId,
                    packageVersion = packageInfo.packageVersion,
                    packageDigest = packageInfo.packageDigest,
                    activationMode = packageInfo.activationMode,
                    selectionId = response.selectionId,
                    selectionReason = response.selectionReason,
                    modelSpec = modelSpec,
                    runtime = spec,
                    modelFile = modelPath,
                    paramFile = paramPath,
                    cacheFile = cachePath,
                    source = source,
                    expectedPlainSha256 = modelArtifact?.plainSha256.orEmpty(),
                    expectedEncryptedSha256 = modelArtifact?.sha256.orEmpty(),
                    expectedSha256 = modelArtifact?.plainSha256.orEmpty(),
                    descriptor = descriptor
                )
            }
        }

        /**
         * Only remote candidates are checked; bundled ones always yield null. The first failing
         * check wins: missing artifact, then missing model file, then, for NCNN only, the
         * model-spec contract, the .bin extension and an existing .param file. For example, a
         * remote NCNN runtime with "m.bin" present but no param file yields
         * "ncnn_param_missing_or_invalid".
         */
        private fun validateDescriptorInput(
            source: ModelRuntimeSource,
            spec: ModelCenterRuntimeSpec,
            modelArtifact: ModelCenterArtifact?,
            modelPath: File?,
            paramPath: File?
        ): String? {
            if (source != ModelRuntimeSource.REMOTE) {
                return null
            }
            if (modelArtifact == null) {
                return "remote_artifact_missing"
            }
            if (modelPath == null || !modelPath.exists()) {
                return "remote_model_file_missing"
            }
            if (!spec.framework.equals("NCNN", ignoreCase = true)) {
                return null
            }
            NcnnYoloRuntimeContract.INSTANCE.validateModelSpec(modelSpec)?.let {
                return it
            }
            if (modelPath.extension.lowercase() != "bin") {
                return "ncnn_model_bin_missing_or_invalid"
            }
            return if (paramPath != null && paramPath.exists() && paramPath.extension.lowercase() == "param") {
                null
            } else {
                "ncnn_param_missing_or_invalid"
            }
        }

        /**
         * All runtime specs, highest priority first, with no file checks; context is not read.
         * sortedByDescending is stable, so specs with equal priority keep their chain order.
         */
        fun runtimeCandidates(context: Context?): List<ModelRuntimeCandidate> {
            return runtimeCandidatesFor(packageInfo.runtimeChain.sortedByDescending { item -> item.priority })
        }

        /**
         * Sorts by priority, keeps only specs whose prepared files pass
         * hasExecutablePreparedFiles, and returns an empty list when RuntimeExecutabilityGate or
         * the NCNN native check blocks. Otherwise RuntimePhaseRoutingPolicy reorders the
         * candidates around the primary phase. The blocking reasons are dropped, so callers only
         * see an empty list.
         */
        fun executableRuntimeCandidates(
            context: Context?,
            primaryFrameworkPhase: String? = null
        ): List<ModelRuntimeCandidate> {
            val filtered = packageInfo.runtimeChain
                .sortedByDescending { runtime -> runtime.priority }
                .filter(::hasExecutablePreparedFiles)
            val candidates = runtimeCandidatesFor(filtered)
            val blocking = RuntimeExecutabilityGate.blockingReason(context, candidates)
            if (blocking != null) {
                return emptyList()
            }
            val nativePackedReason = nativePackedRuntimeBlockingReason(context, candidates)
            if (nativePackedReason != null) {
                return emptyList()
            }
            return RuntimePhaseRoutingPolicy.order(candidates, primaryFrameworkPhase)
        }

        // NCNN routes need the NCNN native library; the other frameworks are checked when they load.
        private fun nativePackedRuntimeBlockingReason(
            @Suppress("UNUSED_PARAMETER") context: Context?,
            candidates: List<ModelRuntimeCandidate>
        ): String? = if (candidates.isNotEmpty() &&
            candidates.all { it.runtime.framework.equals("NCNN", ignoreCase = true) } &&
            !NCNNYoloDetector.isRuntimeAvailable()
        ) "ncnn_native_library_unavailable" else null
    }

    private val defaultModel = ModelConfig.INSTANCE.getBundledDefaultModelSpec()

    private val deviceSessionId = UUID.randomUUID().toString()
    private val deviceRegistered = AtomicBoolean(false)

    @Volatile
    private var sourceRegistrationKey: String? = null

    @Volatile
    private var defaultModelPreparingHintEmitted = false

    @Volatile
    private var activeSelection: ActiveModelSelection? = null

    @Volatile
    private var activeSelectionResolving = false

    /**
     * Cleared at the start of every resolveAndActivate call and set by publishResolveRunSnapshot.
     * It stays null when that call throws.
     */
    @Volatile
    var lastResolveRunSnapshot: ModelCenterResolveRunSnapshot? = null
        private set

    @Volatile
    private var packedFrameworkPreparationState: PackedFrameworkPreparationState? = null

    /**
     * The background job for the non-primary framework phases, paired with the selectionId it
     * serves in the field below. Both are replaced together in
     * startPackedRemainingArtifactPreparationIfNeeded.
     */
    @Volatile
    private var packedRemainingArtifactPreparationJob: Job? = null

    @Volatile
    private var packedRemainingArtifactPreparationSelectionId: String? = null

    private val appContext = context.applicationContext
    /**
     * Holds only the serialized resolve response and its resolve time, under the keys defined in
     * the companion object.
     */
    private val prefs: SharedPreferences = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * Serializes resolveAndActivate and activateBundledPackedFallback. A kotlinx Mutex is not
     * reentrant, so code already holding it must call activateSelection directly rather than the
     * public fallback, or it would suspend forever.
     */
    private val mutex = Mutex()
    internal val diagnosticCollector: DiagnosticCollector = DiagnosticCollector.getInstance(appContext)
    internal val runtimeTrace: ModelRuntimeTraceStore = ModelRuntimeTraceStore.fromContext(appContext)
    private val selectionCompletionScheduler: SelectionCompletionScheduler = SelectionCompletionScheduler.Companion.default_(appContext)
    private val bundledPackedStrategyProvider = BundledPackedStrategyProvider(appContext, gson)
    /**
     * Blobs live under rootDir/artifact_blobs. The first access also triggers rootDir's cleanup
     * initializer.
     */
    private val artifactCache by lazy {
        ModelArtifactCache(File(rootDir, "artifact_blobs"))
    }
    /**
     * A SupervisorJob keeps one failed background job from cancelling the scope for later
     * selections. Work starts on Default, and preparePackedRoutes moves route preparation to IO.
     */
    private val packedArtifactPreparationScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * On first access this deletes filesDir/mnn_model.dat, creates the model_center directory and
     * removes plaintext models through ModelArtifactCache. The constructor's loadCachedSelection
     * reaches rootDir when a remote selection is stored, so this cleanup can run during
     * construction.
     */
    private val rootDir: File by lazy {
        File(appContext.filesDir, "mnn_model.dat").delete()// 删除旧的模型文件
        File(appContext.filesDir, MODEL_DIR).apply {
            mkdirs()
            ModelArtifactCache.deleteLegacyPlaintextModels(this)
        }
    }


    /**
     * Property initializers run in declaration order, so this line must stay below prefs, gson,
     * bundledPackedStrategyProvider and the rootDir delegate that loadCachedSelection uses. A
     * failed load yields null rather than failing construction.
     */
    @Volatile
    private var currentSelection: ActiveModelSelection? = loadCachedSelection()

    /**
     * Returns null when no bundled response exists, or when the failed response already is the
     * bundled one (same selectionId), so a bundled failure is not retried. Any Throwable from
     * activation is recorded as a diagnostic and turned into null; the caller then throws.
     */
    private suspend fun activateBundledPackedFallbackOrNull(
        response: ModelCenterResolveResponse,
        onLifecycleStageChanged: ((ResolveLifecycleStage) -> Unit)?
    ): ActiveModelSelection? {
        val bundledResponse = bundledPackedStrategyProvider.loadResponse() ?: return null
        if (bundledResponse.selectionId == response.selectionId) {
            return null
        }
        return try {
            ModelCenterLogger.w(
                "尝试 bundled packed strategy 兜底，failedSelection=${response.selectionId}, bundledSelection=${bundledResponse.selectionId}",
                tag = TAG
            )
            diagnosticCollector.recordEvent(
                "model_center_bundled_packed_fallback_started",
                mapOf(
                    "failedSelectionId" to response.selectionId,
                    "failedSelectionSource" to response.selectionSource,
                    "bundledSelectionId" to bundledResponse.selectionId
                )
            )
            activateSelection(bundledResponse, onLifecycleStageChanged)
        } catch (e: Throwable) {
            ModelCenterLogger.e(
                "bundled packed strategy 兜底失败，不再退回 legacy bundled full-frame",
                e,
                TAG
            )
            diagnosticCollector.recordEvent(
                "model_center_bundled_packed_fallback_failed",
                mapOf(
                    "bundledSelectionId" to bundledResponse.selectionId,
                    "error" to (e.message ?: e.javaClass.simpleName)
                )
            )
            null
        }
    }

    /**
     * There are two paths. A complete packed strategy prepares its routes; the top-level directory
     * and map stay empty because buildSelection derives per-route directories. Otherwise, a
     * non-remote package or one without artifacts activates with no files, and a remote package
     * downloads every artifact before its artifact map is built.
     */
    private suspend fun activateSelection(
        response: ModelCenterResolveResponse,
        onLifecycleStageChanged: ((ResolveLifecycleStage) -> Unit)? = null
    ): ActiveModelSelection {
        val packedStrategy = PackedInferenceStrategy.fromResponseOrNull(response)
        if (packedStrategy?.isComplete == true) {
            onLifecycleStageChanged?.invoke(ResolveLifecycleStage.DOWNLOADING_MODEL)
            // Only routes with artifacts that are remote or bundled packed are prepared.
            // buildSelection still creates an ActiveModelRoute for every strategy route, and those
            // routes just find no files.
            val packedRoutes = packedStrategy.routes.values
                .mapNotNull { route ->
                    val remotePackage = route.packageInfo
                    when {
                        remotePackage.activationMode.equals("remote", true) && remotePackage.artifacts.isNotEmpty() -> {
                            ModelCenterLogger.i(
                                "准备激活 packed route，${modelCenterPackedRouteActivationLogSummary(response, packedStrategy, route)}",
                                TAG
                            )
                            route
                        }
                        BundledPackedStrategyProvider.isBundledPackedPackage(remotePackage) && remotePackage.artifacts.isNotEmpty() -> {
                            ModelCenterLogger.i(
                                "准备激活 bundled packed route，${modelCenterPackedRouteActivationLogSummary(response, packedStrategy, route)}",
                                TAG
                            )
                            route
                        }
                        else -> null
                    }
                }
            val primarySelectionId = if (packedRoutes.isEmpty()) {
                null
            } else {
                val routePackages = packedRoutes.map { it.packageInfo }
                // If executableFrameworkPhases returns [MNN, TFLITE], MNN is prepared before this
                // method returns and [TFLITE] goes to the background job. The capability filter
                // only narrows phases for all-bundled packages.
                val runtimeFilter = packedRuntimeCapabilityFilter(routePackages)
                val orderedFrameworks = PackedArtifactPreparationPlan.executableFrameworkPhases(
                    routePackages,
                    runtimeFilter
                )
                // An empty phase list throws here, and resolveAndActivate handles that as an
                // activation failure and falls back.
                val selectedFrameworkId = orderedFrameworks.firstOrNull()
                    ?: throw IllegalStateException(
                        "packed strategy has no executable framework phase: selectionId=${response.selectionId}"
                    )
                recordPackedPrimaryFrameworkPhaseSelected(
                    response.selectionId,
                    orderedFrameworks,
                    selectedFrameworkId,
                    PackedArtifactPreparationPlan.rankedRuntimeSummaries(routePackages, runtimeFilter),
                    PackedArtifactPreparationPlan.filteredRuntimeSummaries(routePackages, runtimeFilter)
                )
                // State is reset before preparation so every phase starts PENDING and later
                // updates for this selectionId merge into it. Reset replaces the state of any
                // earlier selection unconditionally.
                initializePackedFrameworkPreparationState(response.selectionId, orderedFrameworks)
                // preparePackedRoutes rethrows on failure, so a failed primary phase aborts
                // activation and the remaining phases are never scheduled.
                preparePackedRoutes(response, packedRoutes, selectedFrameworkId)
                // The primary phase is ready; the remaining phases are prepared afterwards.
                startPackedRemainingArtifactPreparationIfNeeded(response, packedRoutes, orderedFrameworks.drop(1))
                selectedFrameworkId
            }
            return buildSelection(response, null, emptyMap(), primarySelectionId)
        }
        val packageData = response.packageInfo
        val modelSpec = DetectionModelSpec.fromPackage(packageData)
        // A non-remote package, or one without artifacts, activates with a null directory and an
        // empty map. Its single route then resolves no files and reports BUNDLED candidates.
        if (!packageData.activationMode.equals("remote", true) || packageData.artifacts.isEmpty()) {
            ModelCenterLogger.d(
                "当前选择使用内置模型，${modelCenterVersionLogSummary(response)}, activationMode=${packageData.activationMode}",
                TAG
            )
            return buildSelection(response, null, emptyMap())
        }
        onLifecycleStageChanged?.invoke(ResolveLifecycleStage.DOWNLOADING_MODEL)
        ModelCenterLogger.i(
            "准备激活远程模型包，${modelCenterVersionLogSummary(response)}, artifactCount=${packageData.artifacts.size}, arch=${modelSpec.architecture.wireValue}, input=${modelSpec.inputWidth}x${modelSpec.inputHeight}",
            TAG
        )
        // No framework is passed, so every artifact of the package is downloaded or verified
        // before the selection is built.
        val sourceDir = ensureArtifactsDownloaded(packageData)
        val artifactFiles = buildArtifactMap(sourceDir, packageData.artifacts)
        return buildSelection(response, sourceDir, artifactFiles)
    }

    /**
     * Refreshes only the timestamp, then stores and persists the copy, so the next cold start sees
     * the time when freshness was last confirmed.
     */
    private fun activeSelectionWithFreshResolvedAt(selection: ActiveModelSelection): ActiveModelSelection {
        return selection.copy(resolvedAtMs = System.currentTimeMillis()).also {
            currentSelection = it
            persistSelection(it)
        }
    }

    /**
     * Each artifact adds up to three keys: its raw relativePath mapped to the raw file, its
     * resolved relative path mapped to the output file (the raw file for memory-loaded artifacts),
     * and "role/<role>". Later artifacts overwrite equal keys, and a LinkedHashMap keeps the first
     * insertion position for the suffix search.
     */
    private fun buildArtifactMap(sourceDir: File, artifacts: List<ModelCenterArtifact>): Map<String, File> {
        // Roles are lowercased and blank roles are skipped. Roles [model, param, model] count
        // model=2 and param=1, so only "role/param" is added.
        val roleCounts = artifacts.mapNotNull { it.role.lowercase().takeIf(String::isNotBlank) }
            .groupingBy { it }
            .eachCount()
        // Role aliases are only added for roles that occur exactly once.
        val uniqueRoleAliases = roleCounts.filterValues { it == 1 }.keys

        return LinkedHashMap<String, File>().apply {
            artifacts.forEach { artifact ->
                val originalRelativePath = artifact.relativePath
                val originalFile = File(sourceDir, originalRelativePath)
                val resolvedFile = if (loadsFromMemory(artifact)) {
                    originalFile
                } else {
                    resolvedArtifactOutputFile(sourceDir, artifact)
                }

                // When the resolved relative path equals the raw one, the second put overwrites
                // the first, and the key ends up bound to the resolved file.
                put(originalRelativePath, originalFile)
                put(resolvedModelCenterArtifactRelativePath(artifact), resolvedFile)

                val roleAlias = artifact.role.lowercase().takeIf(String::isNotBlank)
                if (roleAlias != null && uniqueRoleAliases.contains(roleAlias)) {
                    put("role/$roleAlias", resolvedFile)
                }
            }
        }
    }


    /**
     * Describes the current package, device, game and runtime capabilities for the server. The
     * current package fields are empty strings when there is no selection. MNN and TFLite are
     * always reported as supported. NCNN needs a supported client version and the native runtime,
     * and NCNN Vulkan additionally needs Vulkan compatibility from both the GPU check and the
     * detector.
     */
    private fun buildResolveRequest(currentModel: ActiveModelSelection?): ModelCenterResolveRequest {
        val gameState = PokerGameState.getInstance(appContext)
        val gpuAssessment = GpuCompatibilityChecker.checkGpuCompatibility()
        // "activity" is the ActivityManager service name. memoryClass falls back to 0 when the
        // service is missing or the call throws.
        val heapMemoryMb = try {
            val am = appContext.getSystemService("activity") as? ActivityManager
            am?.memoryClass ?: 0
        } catch (e: Exception) {
            0
        }
        val ncnnVersionCompatible = NcnnYoloRuntimeContract.INSTANCE.isClientVersionSupported("1.3.8")
        val ncnnAvailable = ncnnVersionCompatible && NCNNYoloDetector.isRuntimeAvailable()
        val ncnnVulkanAvailable = ncnnAvailable && gpuAssessment.isVulkanCompatible && NCNNYoloDetector.isVulkanSupported()
        return ModelCenterResolveRequest(
            appVersion = "1.3.8",
            currentPackageId = currentModel?.response?.packageInfo?.packageId ?: "",
            currentPackageVersion = currentModel?.response?.packageInfo?.packageVersion ?: "",
            currentPackageDigest = currentModel?.response?.packageInfo?.packageDigest ?: "",
            device = ModelCenterDeviceContext(
                manufacturer = Build.MANUFACTURER ?: "",
                brand = Build.BRAND ?: "",
                marketingName = Build.MODEL ?: "",
                model = Build.MODEL ?: "",
                sdkInt = Build.VERSION.SDK_INT,
                osVersion = Build.VERSION.RELEASE ?: "",
                supportedAbis = try {
                    // Any exception while reading SUPPORTED_ABIS becomes an empty list, so the
                    // request is still sent.
                    Build.SUPPORTED_ABIS?.toList() ?: emptyList()
                } catch (e: Exception) {
                    emptyList()
                },
                memoryClassMb = heapMemoryMb
            ),
            game = ModelCenterGameContext(
                gameName = gameState.gameName.value,
                gameMode = gameState.gameMode.value,
                playerCount = gameState.playerCount.value,
                deckCount = gameState.deckCount.value
            ),
            runtime = ModelCenterRuntimeCapabilities(
                supportsMnn = true,
                supportsTflite = true,
                supportsNcnn = ncnnAvailable,
                supportsNcnnVulkan = ncnnVulkanAvailable,
                mnnGpuCompatible = gpuAssessment.isOpenClCompatible,
                tfliteGpuSupported = TFLiteImageProcessor.isGpuSupported(),
                vulkanCompatible = gpuAssessment.isVulkanCompatible
            )
        )
    }

    /**
     * With a complete packed strategy, each strategy route becomes an ActiveModelRoute whose
     * directory comes from routePackageDir and is used only if it exists on disk. Otherwise one
     * LEGACY_FULL full-frame route is built, whose label set and class-order digest are empty when
     * modelSpec is absent. The primary phase is the given one or, for packed strategies, the first
     * executable phase recomputed here.
     */
    private fun buildSelection(
        response: ModelCenterResolveResponse,
        resolvedArtifactDirectory: File?,
        artifactPathMap: Map<String, File>,
        preparedFrameworkPhase: String? = null
    ): ActiveModelSelection {
        val spec = DetectionModelSpec.fromPackage(response.packageInfo)
        val packedContract = PackedInferenceStrategy.fromResponseOrNull(response)
        val routeSet = if (packedContract != null && packedContract.isComplete) {
            val routes = packedContract.routes.mapValues { (key, packedRoute) ->
                val routeDirectory = routePackageDir(packedRoute.packageInfo)?.takeIf { it.exists() }
                ActiveModelRoute(
                    key = key,
                    response = response,
                    packageInfo = packedRoute.packageInfo,
                    packageDir = routeDirectory,
                    artifactsByRelativePath = routeDirectory?.let {
                        buildArtifactMap(it, packedRoute.packageInfo.artifacts)
                    }.orEmpty(),
                    modelSpec = packedRoute.spec,
                    contract = packedRoute.contract
                )
            }
            ActiveModelRoutingSet(routes)
        } else {
            ActiveModelRoutingSet.legacy(
                route = ActiveModelRoute(
                    key = RouteKey.LEGACY_FULL,
                    response = response,
                    packageInfo = response.packageInfo,
                    packageDir = resolvedArtifactDirectory,
                    artifactsByRelativePath = artifactPathMap,
                    modelSpec = spec,
                    contract = DetectionLabelContract(
                        inputMode = DetectionInputMode.FULL_FRAME,
                        labelSetId = response.packageInfo.modelSpec?.labelSetId.orEmpty(),
                        classOrderDigest = response.packageInfo.modelSpec?.classOrderDigest.orEmpty()
                    )
                )
            )
        }
        // resolvedAtMs is always the current time here; loadCachedSelection overrides it with the
        // stored value, and activeSelectionWithFreshResolvedAt sets a new one.
        return ActiveModelSelection(
            response = response,
            packageDir = resolvedArtifactDirectory,
            artifactsByRelativePath = artifactPathMap,
            modelSpec = spec,
            resolvedAtMs = System.currentTimeMillis(),
            packedStrategy = packedContract?.takeIf { it.isComplete },
            primaryFrameworkPhase = preparedFrameworkPhase ?: packedContract?.takeIf { it.isComplete }?.let { contract ->
                val packageList = contract.routes.values.map { it.packageInfo }
                PackedArtifactPreparationPlan.executableFrameworkPhases(
                    packageList,
                    packedRuntimeCapabilityFilter(packageList)
                ).firstOrNull()
            },
            routingSet = routeSet
        )
    }

    /**
     * Falls back to the persisted selection without storing it in currentSelection. fromSelection
     * receives null when nothing is cached.
     */
    private fun currentIdentity(): ModelSelectionIdentity? {
        val active = currentSelection ?: loadCachedSelection()
        return ModelSelectionIdentity.fromSelection(active)
    }

    /**
     * Runs on the IO dispatcher inside a directory named by ModelRuntimeCacheNaming. A non-null
     * framework narrows the work to that phase's artifacts, falling back to all artifacts when the
     * plan returns null. An exception from the cache propagates, so the attempt events are
     * recorded without matching success events.
     */
    private suspend fun ensureArtifactsDownloaded(packageInfo: ModelCenterPackage, framework: String? = null): File = withContext(Dispatchers.IO) {
        val packageDir = File(rootDir, ModelRuntimeCacheNaming.INSTANCE.packageDirectoryName(packageInfo))
        packageDir.mkdirs()
        val artifactsToDownload = if (framework != null) {
            PackedArtifactPreparationPlan.artifactsForFramework(packageInfo, framework) ?: packageInfo.artifacts
        } else {
            packageInfo.artifacts
        }
        val targetArtifactPhase = framework ?: "ALL"
        ModelCenterLogger.i(
            "开始准备模型制品目录，packageId=${packageInfo.packageId}, packageVersion=${packageInfo.packageVersion}, packageDigest=${packageInfo.packageDigest.ifBlank { "-" }}, artifactPhase=$targetArtifactPhase, artifactCount=${artifactsToDownload.size}, packageDir=${packageDir.absolutePath}",
            "ModelCenterManager"
        )
        diagnosticCollector.recordEvent(
            "model_center_download_started",
            mapOf(
                "packageId" to packageInfo.packageId,
                "packageVersion" to packageInfo.packageVersion,
                "artifactPhase" to targetArtifactPhase,
                "artifactCount" to artifactsToDownload.size
            )
        )
        Analytics.trackEvent(
            "Inference_ModelInit_Attempt",
            mapOf(
                "stage" to "model_center_download",
                "package_id" to packageInfo.packageId,
                "package_version" to packageInfo.packageVersion,
                "artifact_phase" to targetArtifactPhase,
                "artifact_count" to artifactsToDownload.size
            )
        )
        // Artifacts are processed one at a time. The target path is checked to stay inside
        // packageDir, and artifacts already ready on disk are skipped before any cache request is
        // made.
        artifactsToDownload.forEach { artifact ->
            val targetFile = fileInsideDirectory(packageDir, artifact.relativePath)
            val outputFile = resolvedArtifactOutputFile(packageDir, artifact)
            targetFile.parentFile?.mkdirs()
            outputFile.parentFile?.mkdirs()
            if (resolvedArtifactReady(targetFile, outputFile, artifact)) {
                ModelCenterLogger.d(
                    "命中本地模型缓存，artifactId=${artifact.artifactId}, encrypted=${targetFile.name}, resolved=${outputFile.name}",
                    "ModelCenterManager"
                )
                return@forEach
            }
            val request = ModelArtifactRequest(
                artifact = artifact,
                encryptedTarget = targetFile,
                resolvedTarget = outputFile,
                source = RemoteModelArtifactSource(artifact)
            )
            artifactCache.ensureArtifactReady(request)
        }
        diagnosticCollector.recordEvent(
            "model_center_download_succeeded",
            mapOf(
                "packageId" to packageInfo.packageId,
                "packageVersion" to packageInfo.packageVersion,
                "artifactPhase" to targetArtifactPhase
            )
        )
        Analytics.trackEvent(
            "Inference_ModelInit_Success",
            mapOf(
                "stage" to "model_center_download",
                "package_id" to packageInfo.packageId,
                "package_version" to packageInfo.packageVersion,
                "artifact_phase" to targetArtifactPhase
            )
        )
        ModelCenterLogger.i(
            "模型制品准备完成，packageId=${packageInfo.packageId}, packageVersion=${packageInfo.packageVersion}, packageDigest=${packageInfo.packageDigest.ifBlank { "-" }}, artifactPhase=$targetArtifactPhase, artifactCount=${artifactsToDownload.size}",
            "ModelCenterManager"
        )
        return@withContext packageDir
    }


    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. With base
     * ".../pkg", the path "../other/m.bin" resolves outside it and require throws
     * IllegalArgumentException. The appended separator stops a sibling such as ".../pkg2" from
     * passing the prefix test.
     */
    private fun fileInsideDirectory(baseDirectory: File, relativePath: String): File {
        val file = File(baseDirectory, relativePath)
        val basePath = baseDirectory.canonicalPath
        val filePath = file.canonicalPath
        require(filePath == basePath || filePath.startsWith(basePath + File.separator)) {
            "Artifact path outside package directory: $relativePath"
        }
        return file
    }


    /**
     * Returns null when no ApiClient or config repository exists, when the response is not
     * successful or has no data, or when the call throws an Exception. Each outcome emits
     * telemetry, and the full request body is logged only at verbose level.
     */
    private suspend fun fetchSelectionFromServer(currentSelection: ActiveModelSelection?): ModelCenterResolveResponse? {
        val configRepo = ApiClient.getInstance()?.configRepository ?: return null
        val request = buildResolveRequest(currentSelection)

        ModelCenterLogger.d(
            "发起模型解析请求，game=${request.game.gameName}/${request.game.gameMode}, appVersion=${request.appVersion}, currentPackage=${request.currentPackageId}:${request.currentPackageVersion}",
            "ModelCenterManager"
        )
        ModelCenterLogger.v(
            "模型解析请求体=${gson.toJson(request)}",
            "ModelCenterManager"
        )
        diagnosticCollector.report(
            "model_center_resolve_started",
            mapOf(
                "gameName" to request.game.gameName,
                "gameMode" to request.game.gameMode,
                "playerCount" to request.game.playerCount,
                "deckCount" to request.game.deckCount
            ) + toTelemetryProperties(request.runtime)
        )
        Analytics.trackEvent("Inference_ModelInit_Attempt", mapOf(
            "stage" to "model_center_resolve",
            "game_name" to request.game.gameName,
            "game_mode" to request.game.gameMode,
            "player_count" to request.game.playerCount,
            "deck_count" to request.game.deckCount,
            "app_version" to request.appVersion,
            "current_package_id" to request.currentPackageId,
            "current_package_version" to request.currentPackageVersion,
            "current_package_digest" to request.currentPackageDigest
        ) + toTelemetryProperties(request.runtime))

        return try {
            val response = configRepo.resolveModelPackage(request)
            val selection = response.takeIf { it.isSuccess }?.data
            if (selection == null) {
                ModelCenterLogger.w(
                    "模型解析响应未命中可用数据，code=${response.code}, message=${response.message}",
                    tag = "ModelCenterManager"
                )
                Analytics.trackEvent("Inference_ModelInit_FailedAttempt", mapOf(
                    "stage" to "model_center_resolve",
                    "code" to response.code,
                    "message" to response.message
                ))
                return null
            }
            diagnosticCollector.report(
                "model_center_resolved",
                mapOf(
                    "selectionId" to selection.selectionId,
                    "matchedRuleId" to selection.matchedRuleId,
                    "selectionSource" to selection.selectionSource,
                    "selectionReason" to selection.selectionReason,
                    "packageId" to selection.packageInfo.packageId,
                    "packageVersion" to selection.packageInfo.packageVersion,
                    "activationMode" to selection.packageInfo.activationMode,
                    "strategyId" to selection.strategy?.strategyId,
                    "strategyVersion" to selection.strategy?.strategyVersion,
                    "routeCount" to routePackages(selection).size
                ) + toTelemetryProperties(request.runtime)
            )
            // The packed flag and route summaries are derived here only for telemetry; activation
            // parses the strategy again itself.
            val strategy = PackedInferenceStrategy.fromResponseOrNull(selection)
            val isPacked = strategy?.isComplete == true
            Analytics.trackEvent("Inference_ModelInit_Success", mapOf(
                "stage" to "model_center_resolve",
                "selection_id" to selection.selectionId,
                "matched_rule_id" to selection.matchedRuleId,
                "selection_source" to selection.selectionSource,
                "selection_reason" to selection.selectionReason,
                "package_id" to selection.packageInfo.packageId,
                "package_version" to selection.packageInfo.packageVersion,
                "package_digest" to selection.packageInfo.packageDigest,
                "activation_mode" to selection.packageInfo.activationMode,
                "strategy_id" to selection.strategy?.strategyId,
                "strategy_version" to selection.strategy?.strategyVersion,
                "is_packed_strategy" to isPacked,
                "route_count" to routePackages(selection).size,
                "route_runtime_chain" to routeRuntimeChainSummary(selection),
                "route_package_versions" to routePackageVersionSummary(selection)
            ) + toTelemetryProperties(request.runtime))
            selection
        } catch (e: Exception) {
            ModelCenterLogger.e("模型解析请求失败", e, "ModelCenterManager")
            Analytics.trackEvent("Inference_ModelInit_FailedAttempt", mapOf(
                "stage" to "model_center_resolve",
                "error" to (e.message ?: e.javaClass.simpleName)
            ))
            null
        }
    }

    /**
     * Merges identity payloads under the prefixes active, server, runtimeActive and
     * runtimePrepared, in that order, so a later map wins on duplicate keys. "result" and
     * "upgradeDecision" carry the same value.
     */
    private fun freshnessPayload(
        activeIdentity: ModelSelectionIdentity?,
        serverIdentity: ModelSelectionIdentity,
        result: ModelFreshnessResult,
    ): Map<String, Any?> {
        // A failing runtime snapshot only drops the runtime entries from the payload.
        val snapshot = runCatching {
            InferenceEngineManager.getInstance(appContext).runtimeIdentitySnapshot()
        }.getOrNull()
        val runtimePayload = snapshot?.let {
            (it.active?.toDiagnosticPayload("runtimeActive") ?: emptyMap<String, Any?>()) +
                (it.prepared?.toDiagnosticPayload("runtimePrepared") ?: emptyMap<String, Any?>())
        } ?: emptyMap<String, Any?>()
        return (activeIdentity?.toDiagnosticPayload("active") ?: emptyMap<String, Any?>()) +
            serverIdentity.toDiagnosticPayload("server") +
            runtimePayload +
            mapOf(
                "result" to result.name,
                "upgradeDecision" to result.name
            )
    }


    /**
     * Locks the same monitor as updatePackedFrameworkPreparationState, so a reset never
     * interleaves with a merge.
     */
    private fun initializePackedFrameworkPreparationState(id: String, frameworkIds: List<String>) = synchronized(this) {
        packedFrameworkPreparationState = PackedFrameworkPreparationState(
            id,
            frameworkIds.associateWith { PackedFrameworkPreparationStatus.PENDING }
        )
    }

    /**
     * Rebuilds a selection from the stored response JSON. A package directory is used only for
     * remote packages and only if it exists. resolvedAtMs becomes the stored value, or 0 when
     * absent. Files are not checked here; that is validateCachedSelection's job. A missing key, a
     * null parse or any exception yields null.
     */
    private fun loadCachedSelection(): ActiveModelSelection? {
        return try {
            val json = prefs.getString(KEY_SELECTION_JSON, null) ?: return null
            val selection = gson.fromJson(json, ModelCenterResolveResponse::class.java) ?: return null
            val packageDir = if (selection.packageInfo.activationMode.equals("remote", ignoreCase = true)) {
                File(rootDir, ModelRuntimeCacheNaming.INSTANCE.packageDirectoryName(selection.packageInfo))
            } else {
                null
            }
            buildSelection(
                selection,
                packageDir?.takeIf { it.exists() },
                packageDir
                    ?.takeIf { it.exists() }
                    ?.let { dir -> buildArtifactMap(dir, selection.packageInfo.artifacts) }
                    ?: emptyMap()
            ).copy(resolvedAtMs = prefs.getLong(KEY_RESOLVED_AT_MS, 0L))
        } catch (e: Exception) {
            ModelCenterLogger.e("加载本地缓存模型选择失败", e, "ModelCenterManager")
            null
        }
    }


    /**
     * Returns ALLOW_ALL for an empty list or when any package is not bundled packed, so device
     * checks narrow only all-bundled packed selections. The OpenCL reason checks device
     * incompatibility first; a compatible device quarantined for reason "crash" gives
     * "mnn_opencl_quarantined:crash".
     */
    private fun packedRuntimeCapabilityFilter(packedModels: List<ModelCenterPackage>): PackedRuntimeCapabilityFilter {
        if (packedModels.isEmpty()) {
            return PackedRuntimeCapabilityFilter.ALLOW_ALL
        }
        if (!packedModels.all { packageInfo: ModelCenterPackage -> BundledPackedStrategyProvider.isBundledPackedPackage(packageInfo) }) {
            return PackedRuntimeCapabilityFilter.ALLOW_ALL
        }

        val openClCapability = GpuCompatibilityChecker.checkGpuCompatibility()
        val openClQuarantine = MnnOpenClRuntimeHealthGate.INSTANCE.currentQuarantine()
        return PackedRuntimeCapabilityFilter(
            tfliteGpuSupported = TFLiteImageProcessor.isGpuSupported(),
            tfliteGpuUnsupportedReason = "tflite_gpu_delegate_unsupported",
            mnnOpenClSupported = openClCapability.isOpenClCompatible && openClQuarantine == null,
            mnnOpenClUnsupportedReason = when {
                !openClCapability.isOpenClCompatible -> "mnn_opencl_device_incompatible"
                openClQuarantine != null -> "mnn_opencl_quarantined:${openClQuarantine.reason}"
                else -> "mnn_opencl_unavailable"
            },
        )
    }

    /**
     * Only the response and the timestamp are stored; directories and artifact maps are recomputed
     * on load. apply() writes asynchronously.
     */
    private fun persistSelection(selection: ActiveModelSelection) {
        prefs.edit()
            .putString(KEY_SELECTION_JSON, gson.toJson(selection.response))
            .putLong(KEY_RESOLVED_AT_MS, selection.resolvedAtMs)
            .apply()
    }

    /**
     * Remote routes download into their package directory under rootDir. Other routes are prepared
     * by bundledPackedStrategyProvider with the same rootDir and artifactCache. The second
     * argument is forwarded as the artifact phase, and preparePackedRoutes passes the framework
     * id.
     */
    private suspend fun preparePackedRouteArtifacts(route: PackedModelRoute, selectionId: String?): File? {
        val mcp = route.packageInfo
        return if (mcp.activationMode.equals("remote", ignoreCase = true)) {
            ensureArtifactsDownloaded(mcp, selectionId)
        } else {
            bundledPackedStrategyProvider.prepareRouteArtifacts(
                route.key,
                mcp,
                rootDir,
                selectionId,
                artifactCache,
            )
        }
    }


    /**
     * Publishes the snapshot before logging it, so readers of lastResolveRunSnapshot see it even
     * if logging fails.
     */
    private fun publishResolveRunSnapshot(snapshot: ModelCenterResolveRunSnapshot) {
        lastResolveRunSnapshot = snapshot
        ModelCenterLogger.i(buildString {
            append("模型 resolve 本轮结果，")
            append(snapshot.logSummary())
        }, "ModelCenterManager")
    }

    /**
     * Runtimes are joined with "|" and phases with ">", for example phases "MNN>TFLITE" with
     * candidates "pkg:MNN/CPU/r1:p3|pkg:TFLITE/GPU/r2:p1". The same summaries go to the runtime
     * trace, the diagnostics and the log.
     */
    private fun recordPackedPrimaryFrameworkPhaseSelected(
        selectionId: String?,
        frameworkPhases: List<String>,
        primaryFrameworkPhase: String?,
        candidateRuntimes: List<PackedRuntimeCapabilitySummary>,
        skippedRuntimes: List<PackedRuntimeCapabilitySummary>,
    ) {
        val candidateSummary = candidateRuntimes.joinToString(separator = "|") { runtime: PackedRuntimeCapabilitySummary ->
            "${runtime.packageId}:${runtime.framework}/${runtime.backend}/${runtime.runtimeId}:p${runtime.priority}"
        }
        val skippedSummary = skippedRuntimes.joinToString(separator = "|") { runtime: PackedRuntimeCapabilitySummary ->
            "${runtime.packageId}:${runtime.framework}/${runtime.backend}/${runtime.runtimeId}:${runtime.reason}"
        }
        runtimeTrace.record(
            "packed_primary_framework_phase_selected",
            mapOf(
                "selectionId" to selectionId,
                "primaryFrameworkPhase" to primaryFrameworkPhase,
                "frameworkPhases" to frameworkPhases.joinToString(">"),
                "candidateRuntimes" to candidateSummary,
                "skippedRuntimes" to skippedSummary,
            ),
        )
        diagnosticCollector.collect(
            "model_center_packed_primary_framework_phase_selected",
            mapOf(
                "selectionId" to selectionId,
                "primaryFrameworkPhase" to primaryFrameworkPhase,
                "frameworkPhases" to frameworkPhases.joinToString(">"),
                "candidateRuntimes" to candidateSummary,
                "skippedRuntimes" to skippedSummary,
            ),
        )
        ModelCenterLogger.i(
            buildString {
                append("packed primary framework phase 选择完成，")
                append("selectionId=").append(selectionId)
                append(", primaryFrameworkPhase=").append(primaryFrameworkPhase)
                append(", frameworkPhases=").append(frameworkPhases.joinToString(">"))
                append(", candidates=").append(candidateSummary)
                append(", skipped=").append(skippedSummary)
            },
            "ModelCenterManager",
        )
    }

    /**
     * Rebuilds a selection from the response, with no directories, just to obtain the strategy and
     * primary phase, then asks the scheduler for selection completion. The source is the trimmed,
     * uppercased framework, so " mnn " gives "model_center_phase_ready:MNN". The return inside the
     * inline runCatching exits the whole method.
     */
    private fun recordRuntimeBenchmarkPhaseReady(response: ModelCenterResolveResponse, framework: String) {
        // 记录失败只打日志和诊断，不影响 packed artifacts 准备结果。
        runCatching {
            val snapshot = buildSelection(response, null, emptyMap())
            val packedStrategy = snapshot.packedStrategy
            if (packedStrategy == null || !packedStrategy.isComplete) {
                runtimeTrace.record(
                    "runtime_benchmark_schedule_skipped",
                    mapOf(
                        "selectionId" to response.selectionId,
                        "framework" to framework,
                        "skipReason" to "packed_strategy_incomplete",
                    ),
                )
                return
            }
            val normalizedFramework = framework.trim().uppercase()
            val source = "model_center_phase_ready:$normalizedFramework"
            runtimeTrace.record(
                "runtime_benchmark_phase_ready",
                mapOf(
                    "selectionId" to response.selectionId,
                    "framework" to framework,
                    "primaryFrameworkPhase" to (snapshot.primaryFrameworkPhase ?: ""),
                ),
            )
            runtimeTrace.record(
                "selection_completion_requested",
                mapOf(
                    "selectionId" to response.selectionId,
                    "framework" to framework,
                    "primaryFrameworkPhase" to (snapshot.primaryFrameworkPhase ?: ""),
                    "source" to source,
                    "trigger" to "phase_ready",
                ),
            )
            diagnosticCollector.collect(
                "runtime_benchmark_phase_ready",
                mapOf(
                    "selectionId" to response.selectionId,
                    "framework" to framework,
                    "primaryFrameworkPhase" to (snapshot.primaryFrameworkPhase ?: ""),
                ),
            )
            selectionCompletionScheduler.requestSelectionCompletion(snapshot, source)
        }.onFailure { throwable: Throwable ->
            ModelCenterLogger.w(
                "runtime benchmark phase ready 记录失败，不影响 packed artifacts 准备结果，selectionId=${response.selectionId}, framework=$framework, error=${throwable.message ?: throwable::class.java.simpleName}",
                tag = "ModelCenterManager",
            )
            diagnosticCollector.collect(
                "runtime_benchmark_phase_ready_record_failed",
                mapOf(
                    "selectionId" to response.selectionId,
                    "framework" to framework,
                    "error" to (throwable.message ?: throwable::class.java.simpleName),
                ),
            )
        }
    }

    private fun resolvedArtifactOutputFile(dir: File, artifact: ModelCenterArtifact): File {
        return File(dir, resolvedModelCenterArtifactRelativePath(artifact))
    }

    /**
     * ensureArtifactsDownloaded passes the raw target first and the resolved output second;
     * ModelArtifactCache.isArtifactReady makes the decision.
     */
    private fun resolvedArtifactReady(cacheDir: File, dir: File, artifact: ModelCenterArtifact): Boolean {
        return ModelArtifactCache.isArtifactReady(cacheDir, dir, artifact)
    }


    /**
     * Returns null when there are no artifacts, or when the package is neither remote nor bundled
     * packed. For remote packages this is the same directory that ensureArtifactsDownloaded fills,
     * which lets buildSelection find downloaded files.
     */
    private fun routePackageDir(packageInfo: ModelCenterPackage): File? {
        if (packageInfo.artifacts.isEmpty()) {
            return null
        }
        if (packageInfo.activationMode.equals("remote", ignoreCase = true) ||
            BundledPackedStrategyProvider.isBundledPackedPackage(packageInfo)
        ) {
            return File(rootDir, ModelRuntimeCacheNaming.INSTANCE.packageDirectoryName(packageInfo))
        }
        return null
    }

    /**
     * Blocks the calling thread on isAuthenticated. resolveAndActivate calls it while holding the
     * mutex, so that thread waits for the check. A missing repository or any exception means
     * remote resolution is not attempted.
     */
    private fun shouldResolveRemotely(): Boolean {
        val authRepository = AuthRepository.instance ?: return false
        return try {
            runBlocking(EmptyCoroutineContext) { authRepository.isAuthenticated() }
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Does nothing when no phases remain, and reuses an active job for the same selection. An
     * active job for another selection is cancelled before a new one starts; the log notes that
     * cache work already begun can still finish.
     */
    private fun startPackedRemainingArtifactPreparationIfNeeded(
        response: ModelCenterResolveResponse,
        packedRoutes: List<PackedModelRoute>,
        frameworkPhases: List<String>,
    ) {
        if (frameworkPhases.isEmpty()) {
            return
        }
        val activeJob = packedRemainingArtifactPreparationJob
        if (activeJob?.isActive == true && packedRemainingArtifactPreparationSelectionId == response.selectionId) {
            ModelCenterLogger.d(
                "复用已有 packed 剩余 framework artifacts 后台准备任务，selectionId=${response.selectionId}",
                "ModelCenterManager",
            )
            return
        }
        if (activeJob?.isActive == true) {
            ModelCenterLogger.i(
                "取消旧 packed 剩余 framework 调度，artifact cache 中已开始的 single-flight 可继续完成，" +
                    "oldSelection=${packedRemainingArtifactPreparationSelectionId}, newSelection=${response.selectionId}",
                "ModelCenterManager",
            )
            activeJob.cancel()
        }
        // The id is stored before launching, so awaitPackedRemainingArtifactPreparationIfRunning
        // matches the new job from the moment it exists.
        packedRemainingArtifactPreparationSelectionId = response.selectionId
        packedRemainingArtifactPreparationJob = packedArtifactPreparationScope.launch {
            startPackedRemainingArtifactPreparation(frameworkPhases, response, packedRoutes)
        }
    }

    private fun updatePackedFrameworkPreparationState(
        selectionId: String?,
        framework: String,
        status: PackedFrameworkPreparationStatus,
        lastError: String? = null,
    ) {
        synchronized(this) {
        val current = packedFrameworkPreparationState
        // States for the same selectionId are merged, with a later status for a framework
        // overwriting the earlier one. An update for a different selectionId than the stored
        // one, including null versus non-null, is dropped; a fresh map starts only when none is
        // stored.
        if (current != null && current.selectionId != selectionId) return
        // Example: the state (s1, {MNN: PENDING, TFLITE: PENDING}) updated with (s1, MNN, FAILED,
        // "io") becomes {MNN: FAILED, TFLITE: PENDING} with lastError "io". A later (s1, TFLITE,
        // SUCCEEDED) keeps "io" as lastError.
        packedFrameworkPreparationState = if (current != null && current.selectionId == selectionId) {
            current.copy(
                frameworkStates = current.frameworkStates + (framework to status),
                lastError = lastError ?: current.lastError,
            )
        } else {
            PackedFrameworkPreparationState(
                selectionId = selectionId,
                frameworkStates = mapOf(framework to status),
                lastError = lastError,
            )
        }
        }
    }


    // A cached selection is usable only if its model contract and packed strategy parse;
    // remote packages additionally need every artifact present and resolved on disk.
    private fun validateCachedSelection(selection: ActiveModelSelection): Boolean {
        // A contract that throws while parsing makes the cache unusable at once.
        runCatching { DetectionModelSpec.fromPackage(selection.response.packageInfo) }
            .onFailure {
                ModelCenterLogger.w(
                    "缓存模型契约无效，packageId=${selection.response.packageInfo.packageId}, error=${it.message}",
                    tag = TAG
                )
            }
            .getOrElse { return false }
        // A strategy that throws while parsing rejects the cache. A complete strategy hands the
        // decision to PackedSelectionCacheValidator and returns its result. A null or incomplete
        // strategy falls through to the single-package checks.
        runCatching { PackedInferenceStrategy.fromResponseOrNull(selection.response) }
            .onFailure {
                ModelCenterLogger.w(
                    "缓存 packed strategy 无效，selectionId=${selection.response.selectionId}, error=${it.message}",
                    tag = TAG
                )
            }
            .getOrElse { return false }
            ?.takeIf { it.isComplete }
            ?.let {
                val result = PackedSelectionCacheValidator.validate(selection)
                ModelCenterLogger.d(
                    "校验 packed 模型缓存结果，selectionId=${selection.response.selectionId}, valid=${result.valid}, preparedFramework=${result.preparedFramework ?: "-"}",
                    TAG
                )
                return result.valid
            }

        if (!selection.response.packageInfo.activationMode.equals("remote", ignoreCase = true)) {
            return true
        }

        // Every artifact needs both its raw and its resolved file ready, and a missing packageDir
        // fails the check. A remote package with no artifacts passes, because all() on an empty
        // list is true.
        val valid = selection.response.packageInfo.artifacts.all { artifact ->
            val rawFile = selection.packageDir?.let { root -> File(root, artifact.relativePath) } ?: return@all false
            val outputFile = selection.packageDir?.let { root -> resolvedArtifactOutputFile(root, artifact) } ?: return@all false
            resolvedArtifactReady(rawFile, outputFile, artifact)
        }
        ModelCenterLogger.d(
            "校验本地缓存结果，packageId=${selection.response.packageInfo.packageId}, valid=$valid",
            TAG
        )
        return valid
    }

    /**
     * Takes the mutex, so it must not be called from code already holding it. Returns null when
     * there is no bundled response or activation fails, and reports the failure. On success it
     * stores and persists the selection and publishes a LOCAL_ONLY snapshot with no remote resolve
     * and BUNDLED_SELECTION as source.
     */
    suspend fun activateBundledPackedFallback(callback: ((ResolveLifecycleStage) -> Unit)?): ActiveModelSelection? = mutex.withLock {
        val response = bundledPackedStrategyProvider.loadResponse() ?: return@withLock null
        runCatching {
            ModelCenterLogger.i("显式激活 bundled packed strategy，${modelCenterVersionLogSummary(response)}", TAG)
            activateSelection(response, callback)
        }.onFailure { error ->
            ModelCenterLogger.e("显式激活 bundled packed strategy 失败", error, TAG)
            diagnosticCollector.report(
                "model_center_bundled_packed_fallback_failed",
                mapOf(
                    "bundledSelectionId" to response.selectionId,
                    "error" to (error.message ?: error.javaClass.simpleName)
                )
            )
        }.getOrNull()?.also { selection ->
            currentSelection = selection
            persistSelection(selection)
            publishResolveRunSnapshot(
                ModelCenterResolveRunSnapshot(
                    ModelResolveMode.LOCAL_ONLY,
                    false,
                    false,
                    ModelSelectionRunSource.BUNDLED_SELECTION
                )
            )
            ModelCenterLogger.i("bundled packed strategy 激活成功，${modelCenterVersionLogSummary(selection.response)}", TAG)
        }
    }

    /**
     * A null selectionId waits for whatever job is running; a different id records a skip and
     * returns. With no job, or one already finished, it returns at once, and no failure report is
     * made. Otherwise it suspends until the job ends, then reports any FAILED phase of that
     * selection.
     */
    suspend fun awaitPackedRemainingArtifactPreparationIfRunning(
        selectionId: String?
    ) {
        if (selectionId != null &&
            packedRemainingArtifactPreparationSelectionId != selectionId
        ) {
            runtimeTrace.record(
                "packed_remaining_artifacts_wait_skipped",
                mapOf(
                    "selectionId" to selectionId,
                    "runningSelectionId" to packedRemainingArtifactPreparationSelectionId,
                    "skipReason" to "selection_mismatch"
                )
            )
            return
        }
        val current = packedRemainingArtifactPreparationJob ?: return
        if (!current.isActive) return
        runtimeTrace.record(
            "packed_remaining_artifacts_wait_started",
            mapOf("selectionId" to packedRemainingArtifactPreparationSelectionId)
        )
        ModelCenterLogger.i(
            "等待后台 packed 剩余 framework artifacts 准备完成，selectionId=${packedRemainingArtifactPreparationSelectionId}",
            TAG
        )
        current.join()
        runtimeTrace.record(
            "packed_remaining_artifacts_wait_completed",
            mapOf("selectionId" to packedRemainingArtifactPreparationSelectionId)
        )
        // Only state belonging to the waited selection is considered, so failures from a selection
        // that was replaced are not reported here.
        val state = packedFrameworkPreparationState
            ?.takeIf { it.selectionId == packedRemainingArtifactPreparationSelectionId }
        if (state?.frameworkStates?.values?.any { it == PackedFrameworkPreparationStatus.FAILED } == true) {
            diagnosticCollector.report(
                "model_center_packed_framework_preparation_failed",
                mapOf(
                    "selectionId" to state.selectionId,
                    "frameworkStates" to state.frameworkStates.mapValues { it.value.name },
                    "error" to state.lastError.orEmpty()
                )
            )
            ModelCenterLogger.w(
                "后台 packed 剩余 framework artifacts 存在失败，selectionId=${state.selectionId}, states=${state.frameworkStates}, error=${state.lastError.orEmpty()}",
                tag = TAG
            )
        }
    }

    /**
     * Loads lazily and caches the result. When nothing is stored, null is cached and the next call
     * tries the disk again.
     */
    fun getCurrentSelection(): ActiveModelSelection? {
        return currentSelection ?: loadCachedSelection().also { currentSelection = it }
    }

    /**
     * Framework and backend come from the first candidate of the default full-frame route. That
     * call throws when a packed selection has neither the LEGACY_FULL nor the FULL_FALLBACK route.
     */
    fun getCurrentSummary(): Map<String, Any?> {
        val selection = getCurrentSelection() ?: return emptyMap()
        val packageInfo = selection.response.packageInfo
        val runtime = selection.runtimeCandidates(appContext).firstOrNull()
        return mapOf(
            "selectionId" to selection.response.selectionId,
            "selectionSource" to selection.response.selectionSource,
            "packageId" to packageInfo.packageId,
            "packageVersion" to packageInfo.packageVersion,
            "packageDigest" to packageInfo.packageDigest,
            "activationMode" to packageInfo.activationMode,
            "task" to packageInfo.task,
            "architecture" to selection.modelSpec.architecture.wireValue,
            "inputWidth" to selection.modelSpec.inputWidth,
            "inputHeight" to selection.modelSpec.inputHeight,
            "framework" to runtime?.runtime?.framework,
            "backend" to runtime?.runtime?.backend
        )
    }

    /**
     * The whole run holds the mutex. It picks a source, skips activation when the server confirms
     * the active selection is still fresh, otherwise activates with fallbacks, then stores,
     * persists and publishes a run snapshot. It returns a selection or throws; it never returns
     * null.
     */
    suspend fun resolveAndActivate(
        forceRefresh: Boolean,
        resolveMode: ModelResolveMode,
        onLifecycleStage: ((ResolveLifecycleStage) -> Unit)? = null
    ): ActiveModelSelection {
        mutex.withLock {
            lastResolveRunSnapshot = null
            // A selection read from disk here is not stored in currentSelection until the run
            // succeeds.
            val cachedSelection = currentSelection ?: loadCachedSelection()
            val cachedPackedSelection = cachedSelection
                ?.takeIf { it.packedStrategy?.isComplete == true }
            // Only complete packed cached selections are validated. A non-packed cached selection
            // never becomes effectiveCachedPackedSelection, so it cannot be reused or serve as the
            // fallback.
            val cachedPackedSelectionValid = cachedPackedSelection?.let(::validateCachedSelection) ?: false
            val effectiveCachedPackedSelection = cachedPackedSelection?.takeIf {
                ModelStartupPreloadPolicy.INSTANCE.shouldUseCachedPackedSelection(
                    resolveMode,
                    cachedPackedSelectionValid,
                    true
                )
            }
            val allowResolve = shouldResolveRemotely()
            val shouldFetchRemoteAttempt = ModelStartupPreloadPolicy.INSTANCE.shouldFetchRemoteSelection(
                resolveMode,
                forceRefresh,
                allowResolve
            )

            onLifecycleStage?.invoke(ResolveLifecycleStage.RESOLVING_MODEL)
            ModelCenterLogger.d(
                "开始解析并激活模型，forceRefresh=$forceRefresh, resolveMode=$resolveMode, hasCached=${cachedSelection != null}, cachedPackedValid=$cachedPackedSelectionValid, allowRemote=$allowResolve",
                "ModelCenterManager"
            )
            val latestResponse = if (shouldFetchRemoteAttempt) {
                fetchSelectionFromServer(cachedSelection)
            } else {
                null
            }
            val runSource = when {
                latestResponse != null -> ModelSelectionRunSource.REMOTE_RESPONSE
                effectiveCachedPackedSelection != null -> ModelSelectionRunSource.CACHED_SELECTION
                else -> ModelSelectionRunSource.BUNDLED_SELECTION
            }
            // Priority is the server response, then a usable cached packed selection, then the
            // bundled packed asset. A missing bundled asset throws here, before any activation or
            // fallback.
            val selectedResponse = latestResponse
                ?: effectiveCachedPackedSelection?.response
                ?: bundledPackedStrategyProvider.loadResponse()
                ?: throw IllegalStateException("bundled packed strategy asset missing")
            ModelCenterLogger.i("模型选择完成，${modelCenterVersionLogSummary(selectedResponse)}", "ModelCenterManager")

            // Only a server response triggers the freshness check. If the decision allows reuse
            // and the active selection still validates, activation is skipped, the timestamp is
            // refreshed and ACTIVE_REUSED is published. This path starts no background preparation
            // job.
            if (latestResponse != null) {
                val activeIdentity = currentIdentity()
                val remoteIdentity = ModelSelectionIdentity.fromResponse(latestResponse)
                val freshnessDecision = ModelCenterFreshnessDecision.from(activeIdentity, remoteIdentity)
                if (freshnessDecision.canReuseActiveSelection) {
                    val activeSelection = currentSelection ?: loadCachedSelection()
                    if (activeSelection != null && validateCachedSelection(activeSelection)) {
                        diagnosticCollector.report("model_freshness_foreground_check", freshnessPayload(activeIdentity, remoteIdentity, freshnessDecision.result))
                        ModelCenterLogger.i("远端 strategy/Lua freshness 已确认，无需重新激活，selectionId=${latestResponse.selectionId}, strategyDigest=${remoteIdentity.strategyContentDigest}", "ModelCenterManager")
                        val freshSelection = activeSelectionWithFreshResolvedAt(activeSelection)
                        publishResolveRunSnapshot(
                            ModelCenterResolveRunSnapshot(
                                resolveMode,
                                allowResolve,
                                true,
                                ModelSelectionRunSource.ACTIVE_REUSED
                            )
                        )
                        return freshSelection
                    }
                }
                diagnosticCollector.report("model_freshness_foreground_check", freshnessPayload(activeIdentity, remoteIdentity, ModelFreshnessResult.UPGRADE_PREPARING))
            }

            // Only Exceptions are caught. The fallback is the usable cached packed selection when
            // one exists, otherwise the bundled packed strategy. When both are missing, a new
            // exception wraps the original.
            val (selection, finalRunSource) = try {
                activateSelection(selectedResponse, onLifecycleStage) to runSource
            } catch (e: Exception) {
                ModelCenterLogger.e("激活模型失败，回退到缓存或内置模型", e, "ModelCenterManager")
                diagnosticCollector.report(
                    "model_center_activation_failed",
                    mapOf(
                        "error" to (e.message ?: e::class.java.simpleName),
                        "packageId" to selectedResponse.packageInfo.packageId,
                        "packageVersion" to selectedResponse.packageInfo.packageVersion
                    )
                )
                Analytics.trackEvent(
                    "Inference_ModelInit_FailedAttempt",
                    mapOf(
                        "stage" to "model_center_activation",
                        "package_id" to selectedResponse.packageInfo.packageId,
                        "package_version" to selectedResponse.packageInfo.packageVersion,
                        "error" to (e.message ?: e::class.java.simpleName)
                    )
                )
                // The cached fallback object is returned unchanged, so it is persisted below with
                // its stored resolvedAtMs rather than a fresh one.
                effectiveCachedPackedSelection?.let {
                    it to ModelSelectionRunSource.CACHED_SELECTION
                } ?: (
                        activateBundledPackedFallbackOrNull(selectedResponse, onLifecycleStage)
                            ?: throw IllegalStateException("bundled packed strategy unavailable after activation failure", e)
                        ) to ModelSelectionRunSource.BUNDLED_SELECTION
            }
            // Stored and persisted before the snapshot is published, so a reader that sees the new
            // snapshot also finds the new selection.
            currentSelection = selection
            persistSelection(selection)

            publishResolveRunSnapshot(
                ModelCenterResolveRunSnapshot(
                    resolveMode,
                    allowResolve,
                    latestResponse != null,
                    finalRunSource
                )
            )
            ModelCenterLogger.i("模型激活成功，${modelCenterVersionLogSummary(selection.response)}, activationMode=${selection.response.packageInfo.activationMode}, packageDir=${selection.packageDir?.absolutePath ?: "bundled"}", "ModelCenterManager")
            return selection
        }
    }

    /**
     * Marks the phase RUNNING, prepares all routes in parallel on IO, then marks SUCCEEDED and
     * records readiness, or marks FAILED and rethrows. awaitAll throws on the first failed route,
     * and rethrowing out of supervisorScope cancels the routes still running.
     */
    private suspend fun preparePackedRoutes(
        response: ModelCenterResolveResponse,
        routes: List<PackedModelRoute>,
        framework: String
    ): Unit = supervisorScope {
        val scope = this
            val activationModes = routes
                .map { route -> route.packageInfo.activationMode.lowercase(Locale.ROOT) }
                .distinct()
                .joinToString("+")

            ModelCenterLogger.i(
                "开始准备 packed framework artifacts，" +
                    "selectionId=${response.selectionId}, framework=$framework, activationModes=$activationModes, routeCount=${routes.size}",
                tag = "ModelCenterManager"
            )
            runtimeTrace.record(
                "packed_framework_artifacts_prepare_started",
                mapOf(
                    "selectionId" to response.selectionId,
                    "framework" to framework,
                    "activationModes" to activationModes,
                    "routeCount" to routes.size
                )
            )
            // RUNNING is written before any route starts, so a waiter that reads the state mid-run
            // sees this phase in progress.
            updatePackedFrameworkPreparationState(
                selectionId = response.selectionId,
                framework = framework,
                status = ModelCenterManager.PackedFrameworkPreparationStatus.RUNNING
            )

            try {
                routes.map { route ->
                    scope.async(Dispatchers.IO) {
                        preparePackedRouteArtifacts(route, framework)
                    }
                }.awaitAll()

                updatePackedFrameworkPreparationState(
                    selectionId = response.selectionId,
                    framework = framework,
                    status = ModelCenterManager.PackedFrameworkPreparationStatus.SUCCEEDED
                )
                ModelCenterLogger.i(
                    "packed framework artifacts 准备完成，" +
                        "selectionId=${response.selectionId}, framework=$framework, activationModes=$activationModes, routeCount=${routes.size}",
                    tag = "ModelCenterManager"
                )
                runtimeTrace.record(
                    "packed_framework_artifacts_prepare_succeeded",
                    mapOf(
                        "selectionId" to response.selectionId,
                        "framework" to framework,
                        "activationModes" to activationModes,
                        "routeCount" to routes.size
                    )
                )
                // Readiness is recorded only after every route succeeded, and any error inside it
                // is logged rather than thrown.
                recordRuntimeBenchmarkPhaseReady(response, framework)
            } catch (t: Throwable) {
                val errorMessage = t.message ?: t.javaClass.simpleName
                updatePackedFrameworkPreparationState(
                    selectionId = response.selectionId,
                    framework = framework,
                    status = ModelCenterManager.PackedFrameworkPreparationStatus.FAILED,
                    lastError = errorMessage
                )
                runtimeTrace.record(
                    "packed_framework_artifacts_prepare_failed",
                    mapOf(
                        "selectionId" to response.selectionId,
                        "framework" to framework,
                        "activationModes" to activationModes,
                        "routeCount" to routes.size,
                        "error" to errorMessage
                    )
                )
                // The rethrow makes a failed primary phase fail activateSelection. For background
                // phases, startPackedRemainingArtifactPreparation catches it.
                throw t
            }
    }

    // Prepares each remaining framework in turn; a failure is reported and the next framework still runs.
    private suspend fun startPackedRemainingArtifactPreparation(
        frameworks: List<String>,
        response: ModelCenterResolveResponse,
        packedRoutes: List<PackedModelRoute>
    ) {
        // CancellationException is rethrown so that cancelling the job for a newer selection stops
        // the loop instead of moving to the next phase. Other failures are classified by
        // modelArtifactErrorCategory and reported.
        frameworks.forEach { framework ->
            try {
                preparePackedRoutes(response, packedRoutes, framework)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                ModelCenterLogger.e(
                    "后台 packed 剩余 framework artifacts 准备失败，selectionId=${response.selectionId}, framework=$framework",
                    throwable = t,
                    tag = "ModelCenterManager"
                )

                val errorType = modelArtifactErrorCategory(t)

                val messageText = t.message ?: t.javaClass.simpleName
                diagnosticCollector.report(
                    "model_center_packed_framework_preparation_failed",
                    mapOf(
                        "selectionId" to response.selectionId,
                        "framework" to framework,
                        "errorCategory" to errorType,
                        "error" to messageText
                    )
                )
            }
        }
    }

    /**
     * Preference keys and the directory name under filesDir. Renaming any of them makes previously
     * persisted selections or downloads invisible.
     */
    companion object {
        private const val TAG = "ModelCenterManager"
        private const val PREFS = "model_center_prefs"
        private const val KEY_SELECTION_JSON = "selection_json"
        private const val KEY_RESOLVED_AT_MS = "resolved_at_ms"
        private const val MODEL_DIR = "model_center"

        @Volatile
        private var INSTANCE: ModelCenterManager? = null

        /**
         * Double-checked singleton keeping the application context, so an Activity context is not
         * retained. The first caller's context wins and later ones are ignored.
         */
        fun getInstance(context: Context): ModelCenterManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ModelCenterManager(context.applicationContext).also { INSTANCE = it }
            }
        }

        // One candidate runtime in the primary-phase log, e.g. "pkg:MNN/OPENCL/r1:p2".
        @JvmStatic
        fun describeCapability(runtime: PackedRuntimeCapabilitySummary): CharSequence =
            "${runtime.packageId}:${runtime.framework}/${runtime.backend}/${runtime.runtimeId}:p${runtime.priority}"

        // One skipped runtime in the primary-phase log, with its skip reason.
        @JvmStatic
        fun summarizeCapability(runtime: PackedRuntimeCapabilitySummary): CharSequence =
            "${runtime.packageId}:${runtime.framework}/${runtime.backend}/${runtime.runtimeId}:${runtime.reason}"

        /**
         * Proxies the global ModelCenterLogger level, so setting it here changes logging for every
         * user of that logger.
         */
        var logLevel: ModelCenterLogger.Level
            get() = ModelCenterLogger.level
            set(level) {
                ModelCenterLogger.level = level
            }
    }
}
