package com.velvitix.pokerrecorder.service

import android.content.Context
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ActionCallback
import unnamed.DiagnosticReporter

class ModelCenterManager(
    private val appContext: Context,
    private val diagnosticCollector: DiagnosticReporter,
    private val runtimeTrace: ModelRuntimeTraceStore,
    private val bundledPackedStrategyProvider: BundledPackedStrategyProvider
) {
    enum class PackedFrameworkPreparationStatus {
        PENDING,
        RUNNING,
        SUCCEEDED,
        FAILED
    }

    private val mutex = Mutex()

    @Volatile
    private var currentSelection: ActiveModelSelection? = null

    @Volatile
    private var packedFrameworkPreparationState: PackedFrameworkPreparationState? = null

    @Volatile
    private var packedRemainingArtifactPreparationJob: Job? = null

    @Volatile
    private var packedRemainingArtifactPreparationSelectionId: String? = null

    // A cached selection is usable only if its model contract and packed strategy parse;
    // remote packages additionally need every artifact present and resolved on disk.
    private fun validateCachedSelection(selection: ActiveModelSelection): Boolean {
        runCatching { DetectionModelSpec.fromPackage(selection.response.packageInfo) }
            .onFailure {
                ModelCenterLogger.w(
                    "缓存模型契约无效，packageId=${selection.response.packageInfo.packageId}, error=${it.message}",
                    tag = TAG
                )
            }
            .getOrElse { return false }
        // A parse failure rejects the cache. A null or incomplete strategy falls through to the
        // package checks below. A complete strategy lets the packed validator decide alone.
        runCatching { PackedInferenceStrategy.fromResponseOrNull(selection.response) }
            .onFailure {
                ModelCenterLogger.w(
                    "缓存 packed strategy 无效，selectionId=${selection.response.selectionId}, error=${it.message}",
                    tag = TAG
                )
            }
            .getOrElse { return false }
            ?.takeIf { it.isComplete() }
            ?.let {
                val result = PackedSelectionCacheValidator.validate(selection)
                ModelCenterLogger.d(
                    "校验 packed 模型缓存结果，selectionId=${selection.response.selectionId}, valid=${result.valid}, preparedFramework=${result.preparedFramework ?: "-"}",
                    TAG
                )
                return result.valid
            }

        // Only "remote" packages, in any letter case, need their files checked; every other
        // activation mode passes here.
        if (!selection.response.packageInfo.activationMode.equals("remote", ignoreCase = true)) {
            return true
        }

        // A missing packageDir fails every artifact. An empty artifact list passes, because all()
        // on no items is true.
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
     * The mutex is held through the whole activation, so it cannot overlap another locked
     * activation. The result is null when no bundled response exists or activation throws; the
     * failure is reported, not rethrown.
     */
    suspend fun activateBundledPackedFallback(callback: ActionCallback): ActiveModelSelection? = mutex.withLock {
        val response = bundledPackedStrategyProvider.loadResponse() ?: return@withLock null
        runCatching {
            ModelCenterLogger.i("显式激活 bundled packed strategy，${response.modelCenterVersionLogSummary()}", TAG)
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
            // The selection is cached, persisted and published only after activation succeeded.
            persistSelection(selection)
            publishResolveRunSnapshot(
                ModelCenterResolveRunSnapshot(
                    ModelResolveMode.LOCAL_ONLY,
                    false,
                    false,
                    ModelSelectionRunSource.BUNDLED_SELECTION
                )
            )
            ModelCenterLogger.i("bundled packed strategy 激活成功，${selection.response.modelCenterVersionLogSummary()}", TAG)
        }
    }

    suspend fun awaitPackedRemainingArtifactPreparationIfRunning(
        selectionId: String?
    ) {
        // A null selectionId waits on whichever preparation job is running; a different id skips
        // the wait.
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
        // With no job, or one already finished, the call returns at once and records no trace.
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
        // This suspends until the job completes. A failure inside the job does not surface here;
        // it is read from the state below.
        current.join()
        runtimeTrace.record(
            "packed_remaining_artifacts_wait_completed",
            mapOf("selectionId" to packedRemainingArtifactPreparationSelectionId)
        )
        // Framework state counts only when it belongs to the selection that was just awaited.
        // Failures are reported and logged, never thrown.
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

    fun getCurrentSelection(): ActiveModelSelection? {
        // A null result from the cache is not stored, so the next call loads the cache again.
        return currentSelection ?: loadCachedSelection().also { currentSelection = it }
    }

    fun getCurrentSummary(): Map<String, Any?> {
        // Callers get an empty map, not null, when there is no selection.
        val selection = getCurrentSelection() ?: return emptyMap()
        val packageInfo = selection.response.packageInfo
        // Only the first runtime candidate is reported; framework and backend are null when there
        // is none.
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

    companion object {
        private const val TAG = "ModelCenterManager"

        @Volatile
        private var INSTANCE: ModelCenterManager? = null
    }
}
