package com.velvitix.pokerrecorder.service

import android.content.Context
import android.content.SharedPreferences
import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse
import com.google.gson.Gson
import java.io.File
import unnamed.CoroutineScopeUtils
import unnamed.DataStoreScope
import unnamed.DefaultDispatcher
import unnamed.DiagnosticCollector
import unnamed.JobFactory
import unnamed.JobHandle
import unnamed.SuspendLock
import unnamed.TaskScope

class ModelCenterManager private constructor(context: Context) {

    enum class ResolveLifecycleStage {
        RESOLVING_MODEL,
        DOWNLOADING_MODEL
    }

    @Volatile
    private var lastResolveRunSnapshot: ModelCenterResolveRunSnapshot? = null

    @Volatile
    private var packedFrameworkPreparationState: PackedFrameworkPreparationState? = null

    @Volatile
    private var packedRemainingArtifactPreparationJob: JobHandle? = null

    @Volatile
    private var packedRemainingArtifactPreparationSelectionId: String? = null

    private val appContext = context.applicationContext
    private val prefs: SharedPreferences = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val gson = Gson()
    private val mutex: SuspendLock = DataStoreScope()
    internal val diagnosticCollector: DiagnosticCollector = DiagnosticCollector.getInstance(appContext)
    internal val runtimeTrace: ModelRuntimeTraceStore = ModelRuntimeTraceStore.fromContext(appContext)
    private val selectionCompletionScheduler: SelectionCompletionScheduler = SelectionCompletionScheduler.default(appContext)
    private val bundledPackedStrategyProvider = BundledPackedStrategyProvider(appContext, gson)
    /**
     * The lazy delegate lets this refer to rootDir, which is declared below. rootDir is only read
     * on first access, not at construction.
     */
    private val artifactCache by lazy {
        ModelArtifactCache(File(rootDir, "artifact_blobs"))
    }
    private val packedArtifactPreparationScope: TaskScope =
        CoroutineScopeUtils.create(JobFactory.newJob() + DefaultDispatcher.instance)
    private val rootDir: File by lazy {
        File(appContext.filesDir, MODEL_DIR)
    }

    @Volatile
    private var currentSelection: ActiveModelSelection? = loadCachedSelection()

    private suspend fun activateBundledPackedFallbackOrNull(
        response: ModelCenterResolveResponse,
        onLifecycleStageChanged: ((ResolveLifecycleStage) -> Unit)?
    ): ActiveModelSelection? {
        val bundledResponse = bundledPackedStrategyProvider.loadResponse() ?: return null
        // A bundled response with the same selection ID as the failed one would only repeat that
        // selection, so there is no fallback in that case.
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

    private suspend fun activateSelection(
        response: ModelCenterResolveResponse,
        onLifecycleStageChanged: ((ResolveLifecycleStage) -> Unit)? = null
    ): ActiveModelSelection {
        val packedStrategy = PackedInferenceStrategy.fromResponseOrNull(response)
        // Only a complete packed strategy takes this path. Anything else falls through to the
        // single-package handling below.
        if (packedStrategy?.isComplete == true) {
            onLifecycleStageChanged?.invoke(ResolveLifecycleStage.DOWNLOADING_MODEL)
            // A route is kept only if it is remote or bundled-packed and has at least one
            // artifact. All other routes are dropped silently.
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
            // With no eligible routes the selection is still built, but with a null primary
            // framework ID.
            val primarySelectionId = if (packedRoutes.isEmpty()) {
                null
            } else {
                val routePackages = packedRoutes.map { it.packageInfo }
                val runtimeFilter = packedRuntimeCapabilityFilter(routePackages)
                val orderedFrameworks = PackedArtifactPreparationPlan.executableFrameworkPhases(
                    routePackages,
                    runtimeFilter
                )
                // The first executable framework phase becomes the primary one. An empty list
                // throws, which the bundled fallback catches and turns into null.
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
                // The preparation state is initialized before any route is prepared.
                initializePackedFrameworkPreparationState(response.selectionId, orderedFrameworks)
                preparePackedRoutes(response, packedRoutes, selectedFrameworkId)
                // The primary phase is ready; the remaining phases are prepared afterwards.
                startPackedRemainingArtifactPreparationIfNeeded(response, packedRoutes, orderedFrameworks.drop(1))
                selectedFrameworkId
            }
            return buildSelection(response, null, emptyMap(), primarySelectionId)
        }
        val packageData = response.packageInfo
        val modelSpec = DetectionModelSpec.fromPackage(packageData)
        // A package that is not remote, or has no artifacts, uses the built-in model. No download
        // happens and the source dir is null.
        if (!packageData.activationMode.equals("remote", true) || packageData.artifacts.isEmpty()) {
            ModelCenterLogger.d(
                "当前选择使用内置模型，${modelCenterVersionLogSummary(response)}, activationMode=${packageData.activationMode}",
                TAG
            )
            return buildSelection(response, null, emptyMap())
        }
        // DOWNLOADING_MODEL is reported only once a download is actually going to happen.
        onLifecycleStageChanged?.invoke(ResolveLifecycleStage.DOWNLOADING_MODEL)
        ModelCenterLogger.i(
            "准备激活远程模型包，${modelCenterVersionLogSummary(response)}, artifactCount=${packageData.artifacts.size}, arch=${modelSpec.architecture.wireValue}, input=${modelSpec.inputWidth}x${modelSpec.inputHeight}",
            TAG
        )
        val sourceDir = ensureArtifactsDownloaded(packageData)
        val artifactFiles = buildArtifactMap(sourceDir, packageData.artifacts)
        return buildSelection(response, sourceDir, artifactFiles)
    }

    /**
     * This refreshes the timestamp, then updates both the in-memory selection and the persisted
     * copy.
     */
    private fun activeSelectionWithFreshResolvedAt(selection: ActiveModelSelection): ActiveModelSelection {
        return selection.copy(resolvedAtMs = System.currentTimeMillis()).also {
            currentSelection = it
            persistSelection(it)
        }
    }

    private fun buildArtifactMap(sourceDir: File, artifacts: List<ModelCenterArtifact>): Map<String, File> {
        // Roles are compared lowercased, and blank roles are ignored. For roles ["Det", "det",
        // "cls"] the counts are det=2 and cls=1.
        val roleCounts = artifacts.mapNotNull { it.role.lowercase().takeIf(String::isNotBlank) }
            .groupingBy { it }
            .eachCount()
        // Role aliases are only added for roles that occur exactly once.
        val uniqueRoleAliases = roleCounts.filterValues { it == 1 }.keys

        // Keys keep artifact order. A later put with the same key replaces the earlier file.
        return LinkedHashMap<String, File>().apply {
            artifacts.forEach { artifact ->
                val originalRelativePath = artifact.relativePath
                val originalFile = File(sourceDir, originalRelativePath)
                // An artifact loaded from memory maps to its original file. Every other artifact
                // maps to its resolved output file.
                val resolvedFile = if (loadsFromMemory(artifact)) {
                    originalFile
                } else {
                    resolvedArtifactOutputFile(sourceDir, artifact)
                }

                // Each artifact is reachable by its original and its resolved relative path. If
                // the two paths are equal, the resolved file wins.
                put(originalRelativePath, originalFile)
                put(resolvedModelCenterArtifactRelativePath(artifact), resolvedFile)

                val roleAlias = artifact.role.lowercase().takeIf(String::isNotBlank)
                if (roleAlias != null && uniqueRoleAliases.contains(roleAlias)) {
                    put("role/$roleAlias", resolvedFile)
                }
            }
        }
    }

    companion object {
        private const val TAG = "ModelCenterManager"
        private const val PREFS = "model_center_prefs"
        private const val KEY_SELECTION_JSON = "selection_json"
        private const val KEY_RESOLVED_AT_MS = "resolved_at_ms"
        private const val MODEL_DIR = "model_center"

        @Volatile
        private var INSTANCE: ModelCenterManager? = null
    }
}
