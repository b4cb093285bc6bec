package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.Analytics
import unnamed.DiagnosticCollector
import unnamed.RouteKey

/**
 * 模型中心管理器
 *
 * 负责从后端获取模型配置，下载模型到本地路径
 *
 * - 未拿到远端结果时，优先回退到缓存的 selection，再回退到内置 packed strategy
 * - 激活失败时，同样优先回退到缓存的 selection，再回退到内置 packed strategy
 * - mode 决定是否允许执行真正的 remote resolve
 * - 解析与激活过程由 mutex 串行执行
 *
 * @param diagnosticCollector 诊断上报能力
 * @param bundledPackedStrategyProvider 内置 packed strategy bundle 适配器
 */
class ModelCenterManager(
    private val diagnosticCollector: DiagnosticCollector,
    private val bundledPackedStrategyProvider: BundledPackedStrategyProvider = BundledPackedStrategyProvider()
) {
    companion object {
        @Volatile
        private var INSTANCE: ModelCenterManager? = null
    }

    enum class ResolveLifecycleStage {
        RESOLVING_MODEL,
        DOWNLOADING_MODEL
    }

    private val mutex = Mutex()

    @Volatile
    private var currentSelection: ActiveModelSelection? = null

    @Volatile
    var lastResolveRunSnapshot: ModelCenterResolveRunSnapshot? = null
        private set

    suspend fun resolveAndActivate(
        forceRefresh: Boolean,
        resolveMode: ModelResolveMode,
        onLifecycleStage: ((ResolveLifecycleStage) -> Unit)? = null
    ): ActiveModelSelection {
        // Runs are serialized; a concurrent caller waits until the current run returns or throws.
        mutex.withLock {
            // Cleared first so that a run which throws leaves no snapshot instead of the previous
            // run's snapshot.
            lastResolveRunSnapshot = null
            val cachedSelection = currentSelection ?: loadCachedSelection()
            val cachedPackedSelection = cachedSelection
                ?.takeIf { it.packedStrategy?.isComplete() == true }
            // Only selections whose packed strategy is complete are validated; otherwise this is
            // false.
            val cachedPackedSelectionValid = cachedPackedSelection?.let(::validateCachedSelection) ?: false
            val effectiveCachedPackedSelection = cachedPackedSelection?.takeIf {
                // hasCachedSelection is always true here because takeIf runs only on a non-null
                // cached selection.
                ModelStartupPreloadPolicy.shouldUseCachedPackedSelection(
                    resolveMode = resolveMode,
                    hasCachedSelection = true,
                    packedRuntimeValid = cachedPackedSelectionValid
                )
            }
            val allowResolve = shouldResolveRemotely()
            val shouldFetchRemoteAttempt = ModelStartupPreloadPolicy.shouldFetchRemoteSelection(
                resolveMode = resolveMode,
                forceRefresh = forceRefresh,
                allowResolve = allowResolve
            )

            // Emitted before any remote fetch, including runs that never fetch.
            onLifecycleStage?.invoke(ResolveLifecycleStage.RESOLVING_MODEL)
            ModelCenterLogger.d(
                "开始解析并激活模型，forceRefresh=$forceRefresh, resolveMode=$resolveMode, hasCached=${cachedSelection != null}, cachedPackedValid=$cachedPackedSelectionValid, allowRemote=$allowResolve",
                "ModelCenterManager"
            )
            val latestResponse = if (shouldFetchRemoteAttempt) {
                // The cached selection is passed even when its packed strategy is incomplete or
                // failed validation.
                fetchSelectionFromServer(fallbackSelection = cachedSelection)
            } else {
                null
            }
            // Chosen before activation; the catch below may replace it with CACHED_SELECTION or
            // BUNDLED_SELECTION.
            val runSource = when {
                latestResponse != null -> ModelSelectionRunSource.REMOTE_RESPONSE
                effectiveCachedPackedSelection != null -> ModelSelectionRunSource.CACHED_SELECTION
                else -> ModelSelectionRunSource.BUNDLED_SELECTION
            }
            // Order is remote response, then the cached packed selection, then the bundled asset;
            // when all three are missing the call throws.
            val selectedResponse = latestResponse
                ?: effectiveCachedPackedSelection?.response
                ?: bundledPackedStrategyProvider.loadResponse()
                ?: throw IllegalStateException("bundled packed strategy asset missing")
            ModelCenterLogger.i("模型选择完成，${selectedResponse.modelCenterVersionLogSummary()}", "ModelCenterManager")

            if (latestResponse != null) {
                val activeIdentity = currentIdentity()
                val remoteIdentity = ModelSelectionIdentity.fromResponse(latestResponse)
                val freshnessDecision = ModelCenterFreshnessDecision.from(activeIdentity, remoteIdentity)
                // A reusable identity still needs a valid active selection; otherwise it falls
                // through to full activation below.
                if (freshnessDecision.canReuseActiveSelection) {
                    val activeSelection = currentSelection ?: loadCachedSelection()
                    if (activeSelection != null && validateCachedSelection(activeSelection)) {
                        diagnosticCollector.report("model_freshness_foreground_check", freshnessPayload(activeIdentity, remoteIdentity, freshnessDecision.result))
                        ModelCenterLogger.i("远端 strategy/Lua freshness 已确认，无需重新激活，selectionId=${latestResponse.selectionId}, strategyDigest=${remoteIdentity.strategyContentDigest}", "ModelCenterManager")
                        val freshSelection = activeSelectionWithFreshResolvedAt(activeSelection)
                        publishResolveRunSnapshot(
                            ModelCenterResolveRunSnapshot(
                                resolveMode = resolveMode,
                                allowResolve = allowResolve,
                                remoteFetchAttempted = true,
                                runSource = ModelSelectionRunSource.ACTIVE_REUSED
                            )
                        )
                        // This early return skips activateSelection and persistSelection and
                        // leaves currentSelection unchanged.
                        return freshSelection
                    }
                }
                // Reached when reuse was not allowed or the active selection failed validation.
                diagnosticCollector.report("model_freshness_foreground_check", freshnessPayload(activeIdentity, remoteIdentity, ModelFreshnessResult.UPGRADE_PREPARING))
            }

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
                // The cached packed selection is returned as is, without activating it again. If
                // there is none, the bundled fallback is tried, and when that is null the thrown
                // exception keeps the activation error as its cause.
                effectiveCachedPackedSelection?.let {
                    it to ModelSelectionRunSource.CACHED_SELECTION
                } ?: (
                        activateBundledPackedFallbackOrNull(selectedResponse, onLifecycleStage)
                            ?: throw IllegalStateException("bundled packed strategy unavailable after activation failure", e)
                        ) to ModelSelectionRunSource.BUNDLED_SELECTION
            }
            // Memory is updated before persisting; if persistSelection throws, no snapshot is
            // published for this run.
            currentSelection = selection
            persistSelection(selection)

            // remoteFetchAttempted is true only when the fetch returned a response; a fetch that
            // returned null is recorded as false.
            publishResolveRunSnapshot(
                ModelCenterResolveRunSnapshot(
                    resolveMode = resolveMode,
                    allowResolve = allowResolve,
                    remoteFetchAttempted = latestResponse != null,
                    runSource = finalRunSource
                )
            )
            ModelCenterLogger.i("模型激活成功，${selection.response.modelCenterVersionLogSummary()}, activationMode=${selection.response.packageInfo.activationMode}, packageDir=${selection.packageDir?.absolutePath ?: "bundled"}", "ModelCenterManager")
            return selection
        }
    }

    class ActiveModelRoute(
        val key: RouteKey,
        val response: ModelCenterResolveResponse,
        val packageInfo: ModelCenterPackage,
        val packageDir: File?,
        val artifactsByRelativePath: Map<String, File>,
        val modelSpec: DetectionModelSpec,
        val contract: DetectionLabelContract
    )

}
