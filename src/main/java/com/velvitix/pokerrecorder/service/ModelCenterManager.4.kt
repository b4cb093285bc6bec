package com.velvitix.pokerrecorder.service

import android.content.Context
import android.content.SharedPreferences
import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact
import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse
import com.google.gson.Gson
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.AuthRepository
import unnamed.DiagnosticCollector

class ModelCenterManager {

    @Volatile
    private var packedFrameworkPreparationState: PackedFrameworkPreparationState? = null
    private val appContext: Context
    private val prefs: SharedPreferences
    private val gson: Gson
    private val diagnosticCollector: DiagnosticCollector
    private val runtimeTrace: ModelRuntimeTraceStore
    private val selectionCompletionScheduler: SelectionCompletionScheduler
    private val bundledPackedStrategyProvider: BundledPackedStrategyProvider
    private val packedArtifactPreparationScope: CoroutineScope

    enum class PackedFrameworkPreparationStatus {
        PENDING,
        RUNNING,
        SUCCEEDED,
        FAILED
    }

    private fun packedRuntimeCapabilityFilter(packedModels: List<ModelCenterPackage>): PackedRuntimeCapabilityFilter {
        // An empty list, or one with any non-bundled package, places no capability limits on
        // runtimes.
        if (packedModels.isEmpty()) {
            return PackedRuntimeCapabilityFilter.ALLOW_ALL
        }
        if (!packedModels.all { packageInfo: ModelCenterPackage -> BundledPackedStrategyProvider.isBundledPackedPackage(packageInfo) }) {
            return PackedRuntimeCapabilityFilter.ALLOW_ALL
        }

        val openClCapability = GpuCompatibilityChecker.checkGpuCompatibility()
        val openClQuarantine = MnnOpenClRuntimeHealthGate.currentQuarantine()
        return PackedRuntimeCapabilityFilter(
            allowTfliteGpu = TFLiteImageProcessor.isGpuSupported(),
            tfliteGpuSkipReason = "tflite_gpu_delegate_unsupported",
            allowMnnOpenCl = openClCapability.isOpenClCompatible && openClQuarantine == null,
            mnnOpenClSkipReason = when {
                // Device incompatibility is checked first, so a quarantine reason is only reported
                // on an OpenCL-capable device.
                !openClCapability.isOpenClCompatible -> "mnn_opencl_device_incompatible"
                openClQuarantine != null -> "mnn_opencl_quarantined:${openClQuarantine.reason}"
                else -> "mnn_opencl_unavailable"
            },
        )
    }

    private fun persistSelection(selection: ActiveModelSelection) {
        // Only the response is stored as JSON, together with its resolve time. apply() writes
        // asynchronously, so the data may not be on disk when this returns.
        prefs.edit()
            .putString("selection_json", gson.toJson(selection.response))
            .putLong("resolved_at_ms", selection.resolvedAtMs)
            .apply()
    }

    private suspend fun preparePackedRouteArtifacts(route: PackedModelRoute, selectionId: String?): File? {
        val mcp = route.packageInfo
        // "remote" is matched case-insensitively, and every other activation mode goes through the
        // bundled provider.
        return if (mcp.activationMode.equals("remote", ignoreCase = true)) {
            ensureArtifactsDownloaded(mcp, selectionId)
        } else {
            bundledPackedStrategyProvider.prepareRouteArtifacts(
                routeKey = route.key,
                packageInfo = mcp,
                rootDir = rootDir,
                selectionId = selectionId,
                artifactCache = artifactCache,
            )
        }
    }

    private suspend fun preparePackedRoutes(
        response: ModelCenterResolveResponse,
        packedRoutes: List<PackedModelRoute>,
        selectionId: String?,
    ) = coroutineScope {
        // Each route is prepared in parallel on the IO dispatcher. A null cache dir only logs a
        // warning and skips that route. An exception from any route cancels its siblings and
        // propagates out of coroutineScope.
        packedRoutes.map { packedRoute: PackedModelRoute ->
            async(Dispatchers.IO) {
                packedRoute to preparePackedRouteArtifacts(packedRoute, selectionId)
            }
        }.awaitAll().forEach { (route: PackedModelRoute, cacheDir: File?) ->
            if (cacheDir == null) {
                ModelCenterLogger.w("packed route artifacts 准备失败，跳过 runtime，routeKey=${route.key}", tag = "ModelCenterManager")
            }
        }
    }

    @Volatile
    private var lastResolveRunSnapshot: ModelCenterResolveRunSnapshot? = null

    private fun publishResolveRunSnapshot(snapshot: ModelCenterResolveRunSnapshot) {
        // The volatile write happens before logging, so readers see the snapshot even if logging
        // throws.
        lastResolveRunSnapshot = snapshot
        ModelCenterLogger.i(buildString {
            append("模型 resolve 本轮结果，")
            append(snapshot.logSummary())
        }, "ModelCenterManager")
    }

    private fun recordPackedPrimaryFrameworkPhaseSelected(
        selectionId: String?,
        frameworkPhases: List<String>,
        primaryFrameworkPhase: String?,
        candidateRuntimes: List<PackedRuntimeCapabilitySummary>,
        skippedRuntimes: List<PackedRuntimeCapabilitySummary>,
    ) {
        // Each entry looks like "pkg:MNN/OPENCL/r1:p2", with entries joined by "|". An empty list
        // gives "".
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

    private fun recordRuntimeBenchmarkPhaseReady(response: ModelCenterResolveResponse, framework: String) {
        // 记录失败只打日志和诊断，不影响 packed artifacts 准备结果。
        runCatching {
            // Rebuilt from the response alone, with a null second argument and no extra map
            // entries.
            val snapshot = buildSelection(response, null, emptyMap())
            val packedStrategy = snapshot.packedStrategy
            if (packedStrategy == null || !packedStrategy.isComplete()) {
                runtimeTrace.record(
                    "runtime_benchmark_schedule_skipped",
                    mapOf(
                        "selectionId" to response.selectionId,
                        "framework" to framework,
                        "skipReason" to "packed_strategy_incomplete",
                    ),
                )
                // runCatching is inline, so this returns from the whole function. Scheduling is
                // skipped and no failure diagnostic is emitted.
                return
            }
            // For example, " mnn " becomes "MNN" and the source is "model_center_phase_ready:MNN".
            // The trace fields still carry the raw framework value.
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

    private fun resolvedArtifactReady(cacheDir: File, dir: File, artifact: ModelCenterArtifact): Boolean {
        return ModelArtifactCache.isArtifactReady(cacheDir, dir, artifact)
    }

    private val rootDir: File by lazy {
        // Runs once, on first access of rootDir, because it is lazy. It removes a single legacy
        // model file and then any legacy plaintext models under model_center before the directory
        // is used.
        File(appContext.filesDir, "mnn_model.dat").delete()// 删除旧的模型文件
        File(appContext.filesDir, "model_center").apply {
            mkdirs()
            ModelArtifactCache.deleteLegacyPlaintextModels(this)
        }
    }


    private fun routePackageDir(packageInfo: ModelCenterPackage): File? {
        // A package without artifacts never gets a directory, even when it is remote or bundled.
        if (packageInfo.artifacts.isEmpty()) {
            return null
        }
        if (packageInfo.activationMode.equals("remote", ignoreCase = true) ||
            BundledPackedStrategyProvider.isBundledPackedPackage(packageInfo)
        ) {
            // Only remote or bundled packed packages get a per-package directory under rootDir.
            // Every other package returns null.
            return File(rootDir, ModelRuntimeCacheNaming.packageDirectoryName(packageInfo))
        }
        return null
    }

    private fun shouldResolveRemotely(): Boolean {
        // With no AuthRepository instance, resolution stays local. Any exception from the auth
        // check also yields false.
        val authRepository = AuthRepository.instance ?: return false
        return try {
            // Blocks the calling thread until the suspend auth check returns.
            runBlocking(EmptyCoroutineContext) { authRepository.isAuthenticated() }
        } catch (e: Exception) {
            false
        }
    }

    @Volatile
    private var packedRemainingArtifactPreparationJob: Job? = null

    @Volatile
    private var packedRemainingArtifactPreparationSelectionId: String? = null

    private fun startPackedRemainingArtifactPreparationIfNeeded(
        response: ModelCenterResolveResponse,
        packedRoutes: List<PackedModelRoute>,
        frameworkPhases: List<String>,
    ) {
        // With no phases there is nothing to schedule, and any job already running is left
        // untouched.
        if (frameworkPhases.isEmpty()) {
            return
        }
        val activeJob = packedRemainingArtifactPreparationJob
        // A job is reused only while it is still active and belongs to the same selectionId. A
        // finished or cancelled job for the same selection is replaced.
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
            // Only the scheduling job is cancelled here. Routes are filtered per call, so the new
            // job starts from its own route list.
            activeJob.cancel()
        }
        // Set before launching, so a later call for the same selection sees the matching id and
        // reuses this job instead of starting another.
        packedRemainingArtifactPreparationSelectionId = response.selectionId
        packedRemainingArtifactPreparationJob = packedArtifactPreparationScope.launch {
            preparePackedRoutes(
                response = response,
                packedRoutes = packedRoutes.filter { it.frameworkPhase in frameworkPhases }.sortedBy { it.key },
                selectionId = response.selectionId,
            )
        }
    }

    private fun updatePackedFrameworkPreparationState(
        selectionId: String?,
        framework: String,
        status: PackedFrameworkPreparationStatus,
        lastError: String? = null,
    ) {
        val current = packedFrameworkPreparationState
        // States for the same selectionId are merged, with a later status for a framework
        // overwriting the earlier one. A different selectionId, including null versus non-null,
        // starts a fresh map.
        packedFrameworkPreparationState = if (current != null && current.selectionId == selectionId) {
            // A null lastError keeps the previous error rather than clearing it.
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
