package com.velvitix.pokerrecorder.service

import android.content.Context
import com.velvitix.pokerrecorder.network.model.config.ModelCenterPackage
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.RouteKey

class ModelCenterManager private constructor(private val context: Context) {
    private val defaultModel = DetectionModelSpec.DEFAULT

    /**
     * Generated once per manager, so it stays the same for the life of the process.
     */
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

    companion object {

        @Volatile
        private var INSTANCE: ModelCenterManager? = null

        fun getInstance(context: Context): ModelCenterManager {
            return INSTANCE ?: synchronized(this) {
                // Double-checked locking so only one instance is created per process; it keeps the
                // application context, so the singleton never holds an Activity.
                INSTANCE ?: ModelCenterManager(context.applicationContext).also { INSTANCE = it }
            }
        }

        var logLevel: ModelCenterLogger.Level
            get() = ModelCenterLogger.level
            set(level) {
                ModelCenterLogger.level = level
            }
    }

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

        fun runtimeCandidates(context: Context?): List<ModelRuntimeCandidate> {
            // Legacy callers always use the default full-frame route; this throws
            // IllegalStateException if neither full-frame route is active.
            return routingSet.defaultRouteForLegacyConsumers().runtimeCandidates(context)
        }

        fun runtimeExecutableCandidates(
            context: Context?,
            primaryFrameworkPhase: String? = this.primaryFrameworkPhase
        ): List<ModelRuntimeCandidate> {
            return routingSet.defaultRouteForLegacyConsumers().executableRuntimeCandidates(
                context = context,
                primaryFrameworkPhase = primaryFrameworkPhase
            )
        }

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

    data class ActiveModelRoutingSet(
        private val routes: Map<RouteKey, ActiveModelRoute>
    ) {
        val routeKeys: Set<RouteKey>
            get() = routes.keys

        fun route(key: RouteKey): ActiveModelRoute? = routes[key]

        fun requireRoute(key: RouteKey): ActiveModelRoute {
            // Throws IllegalStateException instead of returning null, for callers that require the
            // route to exist.
            return routes[key] ?: error("model route not active: ${key.label}")
        }

        // Prefers the legacy full-frame route, then the full-frame fallback route.
        fun defaultRouteForLegacyConsumers(): ActiveModelRoute {
            return route(RouteKey.LEGACY_FULL)
                ?: route(RouteKey.FULL_FALLBACK)
                ?: error("no full-frame model route is active")
        }

        companion object {
            fun legacy(route: ActiveModelRoute): ActiveModelRoutingSet {
                // The resulting set holds only the LEGACY_FULL route, so
                // defaultRouteForLegacyConsumers resolves to it.
                return ActiveModelRoutingSet(mapOf(RouteKey.LEGACY_FULL to route))
            }
        }
    }

    data class ActiveModelRoute(
        val key: RouteKey,
        val response: ModelCenterResolveResponse,
        val packageInfo: ModelCenterPackage,
        val packageDir: File?,
        val artifactsByRelativePath: Map<String, File>,
        val modelSpec: DetectionModelSpec,
        val contract: DetectionLabelContract
    ) {

        fun runtimeCandidates(context: Context?): List<ModelRuntimeCandidate> {
            // Highest priority first; the sort is stable, so equal priorities keep their runtime
            // chain order.
            return runtimeCandidatesFor(packageInfo.runtimeChain.sortedByDescending { item -> item.priority })
        }

        fun executableRuntimeCandidates(
            context: Context?,
            primaryFrameworkPhase: String?
        ): List<ModelRuntimeCandidate> {
            val candidates = runtimeCandidates(context)
            // Any blocking reason from either gate returns an empty list rather than a partial
            // one, so callers see "nothing executable" as a single state.
            val blocking = RuntimeExecutabilityGate.blockingReason(context, candidates)
            if (blocking != null) {
                return emptyList()
            }
            // Checked only after the general executability gate has passed.
            val nativePackedReason = nativePackedRuntimeBlockingReason(context, candidates)
            if (nativePackedReason != null) {
                return emptyList()
            }
            // Ordering by framework phase happens only when no candidate is blocked.
            return RuntimePhaseRoutingPolicy.order(candidates, primaryFrameworkPhase)
        }
    }

    data class ModelRuntimeCandidate(
        val runtimeId: String,
        val backendName: String,
        val compatibility: ModelRuntimeCompatibilityResult,
        val executabilityReason: String? = null
    ) {

        fun withExecutabilityReason(reason: String?): ModelRuntimeCandidate {
            // Returns a new instance; this candidate is left unchanged.
            return copy(executabilityReason = reason)
        }
    }
}
