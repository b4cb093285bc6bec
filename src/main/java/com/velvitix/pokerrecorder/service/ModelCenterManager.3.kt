package com.velvitix.pokerrecorder.service

import android.content.Context
import android.content.SharedPreferences
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse
import com.google.gson.Gson
import java.io.File
import unnamed.Analytics
import unnamed.ApiClient
import unnamed.DiagnosticCollector

class ModelCenterManager(
    private val appContext: Context,
    private val prefs: SharedPreferences,
    private val gson: Gson,
    private val diagnosticCollector: DiagnosticCollector,
    artifactCacheFactory: () -> ModelArtifactCache,
    rootDirFactory: () -> File,
) {

    enum class PackedFrameworkPreparationStatus {
        PENDING,
        RUNNING,
        SUCCEEDED,
        FAILED,
    }

    private suspend fun fetchSelectionFromServer(currentSelection: ActiveModelSelection?): ModelCenterResolveResponse? {
        // With no API client instance this returns null before any log, diagnostic or analytics
        // event is emitted.
        val configRepo = ApiClient.getInstance()?.config ?: return null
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
            ) + request.runtime.toTelemetryProperties()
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
        ) + request.runtime.toTelemetryProperties())

        // Every failure path returns null, including the early return inside the try, so callers
        // cannot tell a failed request from a response with no usable data.
        return try {
            val response = configRepo.resolveModelPackage(request)
            // A non-success response and a success response with null data are handled the same
            // way, as a miss.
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
                    "routeCount" to selection.routePackages().size
                ) + request.runtime.toTelemetryProperties()
            )
            val strategy = PackedInferenceStrategy.fromResponseOrNull(selection)
            // False when the strategy cannot be built from the selection or is built but
            // incomplete.
            val isPacked = strategy?.isComplete() == true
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
                "route_count" to selection.routePackages().size,
                "route_runtime_chain" to selection.routeRuntimeChainSummary(),
                "route_package_versions" to selection.routePackageVersionSummary()
            ) + request.runtime.toTelemetryProperties())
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

    private fun freshnessPayload(
        activeIdentity: ModelSelectionIdentity?,
        serverIdentity: ModelSelectionIdentity,
        result: ModelFreshnessResult,
    ): Map<String, Any?> {
        // A failing runtime snapshot only drops the runtime entries from the payload.
        val snapshot = runCatching {
            InferenceEngineManager.getInstance(appContext).runtimeIdentitySnapshot()
        }.getOrNull()
        // Either the active or the prepared runtime identity may be missing; a missing one adds no
        // entries.
        val runtimePayload = snapshot?.let {
            (it.active?.toDiagnosticPayload("runtimeActive") ?: emptyMap<String, Any?>()) +
                (it.prepared?.toDiagnosticPayload("runtimePrepared") ?: emptyMap<String, Any?>())
        } ?: emptyMap<String, Any?>()
        // Later maps win on duplicate keys; prefixes keep active, server and runtime entries
        // apart, and both result keys carry the same value.
        return (activeIdentity?.toDiagnosticPayload("active") ?: emptyMap<String, Any?>()) +
            serverIdentity.toDiagnosticPayload("server") +
            runtimePayload +
            mapOf(
                "result" to result.name,
                "upgradeDecision" to result.name
            )
    }

    /**
     * The factory runs on first access, not at construction, and its result is reused afterwards.
     */
    private val artifactCache: ModelArtifactCache by lazy(artifactCacheFactory)

    private val rootDir: File by lazy(rootDirFactory)

    /**
     * Volatile so a state replaced on one thread is seen by readers on others; the whole state
     * object is swapped, never edited in place.
     */
    @Volatile
    private var packedFrameworkPreparationState: PackedFrameworkPreparationState? = null

    /**
     * Every framework starts as PENDING, and any previous preparation state is discarded.
     */
    private fun initializePackedFrameworkPreparationState(id: String, frameworkIds: List<String>) {
        packedFrameworkPreparationState = PackedFrameworkPreparationState(
            id,
            frameworkIds.associateWith { PackedFrameworkPreparationStatus.PENDING }
        )
    }

    /**
     * Returns null when nothing is stored, when the JSON parses to null, or when any step throws,
     * including the root directory factory.
     */
    private fun loadCachedSelection(): ActiveModelSelection? {
        return try {
            val json = prefs.getString("selection_json", null) ?: return null
            val selection = gson.fromJson(json, ModelCenterResolveResponse::class.java) ?: return null
            // Only remote activation uses a local package directory; the mode check ignores case.
            val packageDir = if (selection.packageInfo.activationMode.equals("remote", ignoreCase = true)) {
                File(rootDir, ModelRuntimeCacheNaming.packageDirectoryName(selection.packageInfo))
            } else {
                null
            }
            // When the directory does not exist, the selection has no package directory and an
            // empty artifact map.
            buildSelection(
                selection,
                packageDir?.takeIf { it.exists() },
                packageDir
                    ?.takeIf { it.exists() }
                    ?.let { dir -> buildArtifactMap(dir, selection.packageInfo.artifacts) }
                    ?: emptyMap()
            ).copy(resolvedAtMs = prefs.getLong("resolved_at_ms", 0L))
        } catch (e: Exception) {
            ModelCenterLogger.e("加载本地缓存模型选择失败", e, "ModelCenterManager")
            null
        }
    }

}
