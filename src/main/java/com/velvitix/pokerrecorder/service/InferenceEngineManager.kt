/*
 * Prepares detection runtimes and swaps them in. initAsync launches prepareRuntime, which resolves
 * a selection through ModelCenterManager and builds a RoutedModelPool with one entry per route
 * from processor attempt plans. It then passes the pool to installRuntime, where
 * InferenceEngineActivationPolicy decides whether the runtime becomes active now, waits as
 * preparedRuntime, or is released. Requests that arrive while a recording is starting or running
 * are stored in the pending fields and replayed by the idle hooks that onRecordingStartFinished
 * runs. Both runtime slots are swapped under lock, and each displaced runtime has its pool
 * released.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import com.velvitix.pokerrecorder.runtime.benchmark.CalibratedRuntimeRanking
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidatePhase
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidateResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.ModelEntry
import unnamed.RouteShadowDetector
import unnamed.RoutedModelPool
import unnamed.RouteKey

/**
 * Owns the production inference runtime: resolves the model selection through ModelCenterManager,
 * builds one route detector per active route, and swaps in a prepared runtime only while no
 * recording session is starting or running.
 */
class InferenceEngineManager private constructor(val appContext: Context) {

    /**
     * prepareRuntime reports resolve stages from ModelCenterManager, then INITIALIZING_ENGINE,
     * WARMING_UP and one READY value; as soon as any step throws, it reports
     * FAILED_FALLBACK_TO_BUNDLED instead.
     */
    enum class PreparationStage {
        RESOLVING_MODEL,
        DOWNLOADING_MODEL,
        INITIALIZING_ENGINE,
        WARMING_UP,
        READY_BUNDLED,
        READY_REMOTE,
        FAILED_FALLBACK_TO_BUNDLED
    }

    /** One built runtime: the selection it serves and the route detectors built for it. */
    class EngineRuntime(
        val selection: ModelCenterManager.ActiveModelSelection,
        val pool: RoutedModelPool
    ) {
        /**
         * Recomputed on every read from the entries ready at that moment, so one runtime can give
         * different signatures while its routes are still loading.
         */
        val signature: InferenceEngineSelectionSignature?
            get() = packedRouteRuntimeSignature(pool.readyEntries().filterIsInstance<ModelEntry>())
    }

    class MnnOpenClProductionWarmupTimeoutException(
        val routeKey: String,
        val runtimeId: String?
    ) : Exception("MNN OpenCL production warmup timeout, route=$routeKey, runtime=${runtimeId ?: "-"}")

    data class RuntimeIdentitySnapshot(
        val active: ModelSelectionIdentity?,
        val prepared: ModelSelectionIdentity?
    )

    /**
     * The Default dispatcher runs the builds; SupervisorJob keeps one failed launch from
     * cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Guards the swaps of activeRuntime and preparedRuntime and the replacement of prepareJob and
     * selectionCompletionJob.
     */
    private val lock = Any()

    /**
     * The runtime serving business frames; preparedRuntime holds the next one until the session is
     * idle.
     */
    @Volatile
    private var activeRuntime: EngineRuntime? = null

    @Volatile
    private var preparedRuntime: EngineRuntime? = null

    /**
     * Replaced only once completed, so callers awaiting an unfinished one receive the result of
     * whichever preparation completes it next.
     */
    @Volatile
    private var readiness = CompletableDeferred<Boolean>()

    @Volatile
    private var prepareJob: Job? = null

    @Volatile
    private var selectionCompletionJob: Job? = null

    /**
     * The forceReload and allowRemoteResolve flags of a prepare deferred by a busy session; a
     * later deferral overwrites an earlier one.
     */
    @Volatile
    private var pendingPrepare: Pair<Boolean, Boolean>? = null

    @Volatile
    private var pendingSelectionCompletion: Pair<ModelCenterManager.ActiveModelSelection, String>? = null

    /**
     * Set by applyBenchmarkRanking while a session is busy and consumed by
     * tryConsumePendingRuntimeBenchmarkApply.
     */
    @Volatile
    private var pendingBenchmarkApply: Pair<ModelCenterManager.ActiveModelSelection, CalibratedRuntimeRanking>? = null

    /**
     * Set true by onRecordingStartFinished("capture_started") and by interruptSelectionCompletion;
     * cleared by any other finish reason or by promotePreparedRuntimeIfIdle("recording_stopped").
     */
    @Volatile
    private var recordingActive = false

    @Volatile
    private var firstDetectionLogged = false

    fun initAsync(
        gameName: String?,
        playerCount: Int,
        forceReload: Boolean,
        allowRemoteResolve: Boolean,
        onStage: (PreparationStage) -> Unit
    ) {
        AppLogger.info("[InferenceEngine] initAsync game=${gameName ?: "-"}, players=$playerCount, forceReload=$forceReload, remote=$allowRemoteResolve")
        // A deferred request keeps only the two flags; gameName, playerCount and onStage are
        // dropped, and the replay passes a no-op callback. Here gameName and playerCount are only
        // logged.
        if (modelMutationBusyReasonForPreload() != null) {
            pendingPrepare = forceReload to allowRemoteResolve
            return
        }
        synchronized(lock) {
            // An unfinished preparation is kept unless forceReload is set, which cancels it and
            // starts over.
            if (prepareJob?.isActive == true && !forceReload) return
            prepareJob?.cancel()
            // A fresh deferred is made only when the previous one is completed; otherwise existing
            // waiters stay attached to it.
            if (readiness.isCompleted) readiness = CompletableDeferred()
            prepareJob = scope.launch { prepareRuntime(forceReload, allowRemoteResolve, onStage) }
        }
    }

    suspend fun awaitReady(): Boolean = readiness.await()

    private suspend fun prepareRuntime(
        forceReload: Boolean,
        allowRemoteResolve: Boolean,
        onStage: (PreparationStage) -> Unit
    ) {
        // Every step runs inside runCatching, so any non-cancellation failure ends in
        // FAILED_FALLBACK_TO_BUNDLED and a readiness of false.
        val ready = runCatching {
            // allowRemoteResolve chooses REMOTE_IF_ALLOWED over LOCAL_ONLY; resolve stages are
            // forwarded to onStage through prepareRuntime2.
            val selection = ModelCenterManager.getInstance(appContext).resolveAndActivate(
                forceReload,
                if (allowRemoteResolve) ModelResolveMode.REMOTE_IF_ALLOWED else ModelResolveMode.LOCAL_ONLY
            ) { stage -> prepareRuntime2(this, onStage, stage) }
            onStage(PreparationStage.INITIALIZING_ENGINE)
            val runtime = buildRuntime(selection)
            onStage(PreparationStage.WARMING_UP)
            // A result of true only means the runtime reached installRuntime; during a session it
            // may wait as prepared rather than become active.
            installRuntime(runtime, "prepare")
            // A case-insensitive "remote" gives READY_REMOTE; any other activation mode gives
            // READY_BUNDLED.
            val remote = selection.response.packageInfo.activationMode.equals("remote", ignoreCase = true)
            onStage(if (remote) PreparationStage.READY_REMOTE else PreparationStage.READY_BUNDLED)
            true
        }.getOrElse {
            // Cancellation is rethrown, so a cancelled preparation leaves readiness for the
            // replacement job to complete.
            if (it is CancellationException) throw it
            AppLogger.logger.error(it, "[InferenceEngine] runtime preparation failed")
            onStage(PreparationStage.FAILED_FALLBACK_TO_BUNDLED)
            false
        }
        readiness.complete(ready)
    }

    private fun buildRuntime(selection: ModelCenterManager.ActiveModelSelection): EngineRuntime {
        // Each route entry the pool requests is built by createRouteEntry; the cast expects routes
        // from selection.routingSet.
        val pool = RoutedModelPool { route -> createRouteEntry(route as ModelCenterManager.ActiveModelRoute, selection) }
        pool.syncRoutes(selection.routingSet)
        return EngineRuntime(selection, pool)
    }

    private fun createRouteEntry(
        route: ModelCenterManager.ActiveModelRoute,
        selection: ModelCenterManager.ActiveModelSelection
    ): ModelEntry {
        // The candidates depend on primaryFrameworkPhase, which applyBenchmarkRanking changes
        // before it rebuilds.
        val candidates = route.executableRuntimeCandidates(appContext, selection.primaryFrameworkPhase)
        val plans = InferenceEngineSelectionPlanner.buildAttemptPlans(
            EnginePackageIdentity(route.packageInfo.packageId, route.packageInfo.packageVersion, route.packageInfo.packageDigest),
            route.packageInfo.activationMode,
            candidates,
            null,
            emptyList(),
            -1
        )
        AppLogger.info("[InferenceEngine] route ${route.key.value} attempts: ${plans.joinToString { describeProcessorAttempt(it) }}")
        // A null load result throws IllegalStateException with route_load_failed and the route
        // key, which fails the build and whatever preparation or completion called it.
        val loaded = RouteProcessorAttemptLoader.load(
            route.key.value,
            plans,
            mapOf("routeKey" to route.key.value, "selectionId" to selection.response.selectionId),
            createDetector = { type, spec -> createRouteDetector(type, spec) }
        ) ?: error("route_load_failed:${route.key.value}")
        // identityHashCode in the token gives separate detectors for the same route different
        // tokens.
        return RouteShadowDetector(
            routeKey = route.key,
            detector = loaded.detector,
            modelSpec = loaded.attempt.modelSpec,
            diagnosticProperties = loaded.diagnosticProperties,
            selectionSignature = loaded.attempt.toSelectionSignature(),
            detectorToken = "production-${route.key.value}-${System.identityHashCode(loaded.detector)}"
        )
    }

    /**
     * Any constructor exception is caught and returned as null. The CPU and GPU variants of each
     * framework share one wrapper class, which receives the model spec.
     */
    fun createRouteDetector(
        type: PokerImageProcessor.ProcessorType,
        modelSpec: DetectionModelSpec
    ): ConfigurableImageProcessor? = try {
        when (type) {
            PokerImageProcessor.ProcessorType.MNN_OPENCL,
            PokerImageProcessor.ProcessorType.MNN_CPU -> MNNImageProcessorWrapper(appContext, modelSpec)
            PokerImageProcessor.ProcessorType.TFLITE_GPU,
            PokerImageProcessor.ProcessorType.TFLITE_CPU -> TFLiteImageProcessorWrapper(appContext, modelSpec)
            PokerImageProcessor.ProcessorType.NCNN_VULKAN,
            PokerImageProcessor.ProcessorType.NCNN_CPU -> NCNNImageProcessorWrapper(appContext, modelSpec)
        }
    } catch (_: Exception) {
        null
    }

    /** Installs a runtime now when idle; during a session it waits as the prepared runtime. */
    private fun installRuntime(runtime: EngineRuntime, reason: String) {
        // The decision uses the busy state, the signatures of the active and new runtimes, and
        // whether every route of the active runtime is ready.
        val action = InferenceEngineActivationPolicy.decidePreparedSelectionAction(
            sessionActive = isSessionBusy(),
            activeSignature = activeRuntime?.signature,
            preparedSignature = runtime.signature,
            activeRuntimeReady = activeRuntime?.pool?.allReady() == true
        )
        when (action) {
            // promotePreparedRuntimeIfIdle returns early when busy, so the runtime can still
            // remain prepared.
            PreparedSelectionAction.ACTIVATE_NOW -> replaceStalePreparedRuntime(this, runtime).also { promotePreparedRuntimeIfIdle(reason) }
            PreparedSelectionAction.DEFER_UNTIL_SESSION_IDLE -> replaceStalePreparedRuntime(this, runtime)
            // On NO_OP with no active runtime, this one is installed anyway; when an active one
            // exists, the new pool is released and the active runtime kept.
            PreparedSelectionAction.NO_OP -> if (activeRuntime == null) {
                replaceStalePreparedRuntime(this, runtime)
                promotePreparedRuntimeIfIdle(reason)
            } else {
                runtime.pool.releaseAll()
            }
        }
    }

    /**
     * Busy covers both a recording start in progress and active capture.
     */
    private fun isSessionBusy(): Boolean = recordingActive || ModelRuntimeActivityState.INSTANCE.isRecordingStartInProgress()

    fun onRecordingStartRequested(reason: String) {
        ModelRuntimeActivityState.INSTANCE.markRecordingStartRequested(reason)
    }

    fun onRecordingStartFinished(reason: String) {
        ModelRuntimeActivityState.INSTANCE.markRecordingStartFinished(reason)
        // Only "capture_started" counts as recording. Any other reason runs the idle hooks in this
        // order: promotion first, then the pending benchmark, prepare and completion requests.
        recordingActive = reason == "capture_started"
        if (!recordingActive) {
            promotePreparedRuntimeIfIdle(reason)
            tryConsumePendingRuntimeBenchmarkApply(reason)
            resumePendingRuntimePrepareIfIdle(reason)
            resumePendingSelectionCompletionIfIdle(reason)
        }
    }

    /**
     * Null means frames may be submitted: an active runtime exists and every route in its pool is
     * ready.
     */
    fun businessFrameSubmissionBlockedReason(): String? = when {
        activeRuntime == null -> "inference_runtime_not_ready"
        activeRuntime?.pool?.allReady() != true -> "inference_route_not_ready"
        else -> null
    }

    /**
     * Stricter than isSessionBusy: a running selection completion also blocks a preload.
     */
    fun modelMutationBusyReasonForPreload(): String? = when {
        ModelRuntimeActivityState.INSTANCE.isRecordingStartInProgress() -> "recording_start_in_progress"
        recordingActive -> "recording_active"
        selectionCompletionJob?.isActive == true -> "selection_completion_running"
        else -> null
    }

    fun runtimeIdentitySnapshot(): RuntimeIdentitySnapshot = RuntimeIdentitySnapshot(
        active = activeRuntime?.let { ModelSelectionIdentity.fromSelection(it.selection) },
        prepared = preparedRuntime?.let { ModelSelectionIdentity.fromSelection(it.selection) }
    )

    fun requestSelectionCompletion(selection: ModelCenterManager.ActiveModelSelection, source: String) {
        // While busy, only the latest request is kept; resumePendingSelectionCompletionIfIdle
        // replays it.
        if (isSessionBusy()) {
            pendingSelectionCompletion = selection to source
            return
        }
        synchronized(lock) {
            // A newer completion cancels the older one before launching its own build.
            selectionCompletionJob?.cancel()
            selectionCompletionJob = scope.launch {
                runCatching { installRuntime(buildRuntime(selection), source) }
                    .onFailure { AppLogger.logger.error(it, "[InferenceEngine] selection completion failed, source=$source") }
            }
        }
    }

    fun requestSelectionCompletionFromForeground(reason: String) {
        val selection = ModelCenterManager.getInstance(appContext).getCurrentSelection() ?: return
        // Skips the rebuild when the active runtime already serves this selection id and all its
        // routes are ready.
        if (activeRuntime?.selection?.response?.selectionId == selection.response.selectionId &&
            activeRuntime?.pool?.allReady() == true
        ) return
        requestSelectionCompletion(selection, reason)
    }

    fun interruptSelectionCompletion(reason: String) {
        // recordingActive is set before cancelling, so the idle hooks stay blocked until a finish
        // or "recording_stopped" clears it.
        recordingActive = true
        val job = selectionCompletionJob ?: return
        if (job.isActive) {
            AppLogger.info("[InferenceEngine] selection completion interrupted, reason=$reason")
            job.cancel()
        }
    }

    fun promotePreparedRuntimeIfIdle(reason: String) {
        if (reason == "recording_stopped") recordingActive = false
        if (isSessionBusy()) return
        // preparedRuntime is taken and cleared in one locked step, so only one caller can promote
        // it.
        val prepared = synchronized(lock) { preparedRuntime.also { preparedRuntime = null } } ?: return
        clearStaleActiveRuntime(this, prepared)
        AppLogger.info("[InferenceEngine] prepared runtime promoted, reason=$reason, selection=${prepared.selection.response.selectionId}")
    }

    fun tryConsumePendingRuntimeBenchmarkApply(reason: String) {
        if (isSessionBusy()) return
        val (selection, ranking) = pendingBenchmarkApply ?: return
        // Cleared before launching; if a session is busy again by then, applyBenchmarkRanking
        // stores the request back.
        pendingBenchmarkApply = null
        scope.launch {
            runCatching { applyBenchmarkRanking(this@InferenceEngineManager, selection, ranking, RuntimeBenchmarkCancellationToken.NONE) }
                .onFailure { AppLogger.logger.error(it, "[InferenceEngine] pending benchmark apply failed, reason=$reason") }
        }
        AppLogger.info("[InferenceEngine] pending benchmark apply consumed, reason=$reason")
    }

    fun resumePendingRuntimePrepareIfIdle(reason: String) {
        if (isSessionBusy()) return
        val (forceReload, allowRemote) = pendingPrepare ?: return
        pendingPrepare = null
        AppLogger.info("[InferenceEngine] resume pending prepare, reason=$reason")
        // Replays with no game name, a player count of -1 and a no-op stage callback.
        initAsync(null, -1, forceReload, allowRemote) { }
    }

    fun resumePendingSelectionCompletionIfIdle(reason: String) {
        if (isSessionBusy()) return
        val (selection, source) = pendingSelectionCompletion ?: return
        pendingSelectionCompletion = null
        // The resume reason is appended to the source for logging.
        requestSelectionCompletion(selection, "$source|$reason")
    }

    fun activeRuntimeSummaryForDiagnostics(): String {
        val runtime = activeRuntime ?: return "none"
        return "selection=${runtime.selection.response.selectionId}, signature=${runtime.signature?.summary() ?: "-"}"
    }

    /**
     * entry.attributes is cast unchecked and added after routeKey and ready, so attribute keys
     * with those names win.
     */
    fun activeRouteRuntimeDiagnostics(): List<Map<String, Any?>> =
        activeRuntime?.pool?.readyEntries()?.filterIsInstance<ModelEntry>().orEmpty().map { entry ->
            @Suppress("UNCHECKED_CAST")
            mapOf("routeKey" to entry.routeKey.value, "ready" to entry.isReady) +
                (entry.attributes as Map<String, Any?>)
        }

    /** The ready processor of the active runtime for a business route; null while that route has none ready. */
    fun acquireRouteProcessorForBusiness(route: RouteKey): ModelEntry? =
        activeRuntime?.pool?.readyEntries()?.filterIsInstance<ModelEntry>()
            ?.firstOrNull { it.routeKey == route && it.isReady }

    fun resetLoggingFlags() {
        firstDetectionLogged = false
    }

    companion object {
        @Volatile
        private var INSTANCE: InferenceEngineManager? = null

        @JvmStatic
        fun getInstance(context: Context): InferenceEngineManager =
            INSTANCE ?: synchronized(this) {
                // Double-checked locking on the companion; only the application context is kept.
                INSTANCE ?: InferenceEngineManager(context.applicationContext).also { INSTANCE = it }
            }

        /** Makes [runtime] the active one and releases the runtime it replaces. */
        @JvmStatic
        fun clearStaleActiveRuntime(manager: InferenceEngineManager, runtime: EngineRuntime): EngineRuntime? {
            // Swaps under the lock and releases outside it; the identity check keeps the runtime
            // just installed from being released. Returns the previous runtime, or null.
            val stale = synchronized(manager.lock) { manager.activeRuntime.also { manager.activeRuntime = runtime } }
            if (stale != null && stale !== runtime) stale.pool.releaseAll()
            return stale
        }

        /** Makes [runtime] the prepared one and releases the prepared runtime it replaces. */
        @JvmStatic
        fun replaceStalePreparedRuntime(manager: InferenceEngineManager, runtime: EngineRuntime): EngineRuntime? {
            // Same swap-then-release steps as clearStaleActiveRuntime, applied to the prepared
            // slot.
            val stale = synchronized(manager.lock) { manager.preparedRuntime.also { manager.preparedRuntime = runtime } }
            if (stale != null && stale !== runtime) stale.pool.releaseAll()
            return stale
        }

        /**
         * Returns null until getInstance has created the singleton.
         */
        @JvmStatic
        fun createEngine(type: PokerImageProcessor.ProcessorType, modelSpec: DetectionModelSpec): ConfigurableImageProcessor? =
            INSTANCE?.createRouteDetector(type, modelSpec)

        @JvmStatic
        fun resolveLifecycleStage(stage: ModelCenterManager.ResolveLifecycleStage): PreparationStage = when (stage) {
            ModelCenterManager.ResolveLifecycleStage.RESOLVING_MODEL -> PreparationStage.RESOLVING_MODEL
            ModelCenterManager.ResolveLifecycleStage.DOWNLOADING_MODEL -> PreparationStage.DOWNLOADING_MODEL
        }

        /**
         * Forwards the mapped stage to onStage; the Any return is always Unit.
         */
        @JvmStatic
        fun prepareRuntime2(
            manager: InferenceEngineManager,
            onStage: (PreparationStage) -> Unit,
            stage: ModelCenterManager.ResolveLifecycleStage
        ): Any {
            onStage(resolveLifecycleStage(stage))
            return Unit
        }

        /**
         * Only logs the mapped stage.
         */
        @JvmStatic
        fun resolveLifecycleStageCallback(manager: InferenceEngineManager, stage: ModelCenterManager.ResolveLifecycleStage): Any {
            AppLogger.info("[InferenceEngine] resolve stage=${resolveLifecycleStage(stage)}")
            return Unit
        }

        /**
         * Resolves the phase from result.phase using the manager's app context.
         */
        @JvmStatic
        fun resolveRuntimeBenchmarkCandidatePhase(
            selection: ModelCenterManager.ActiveModelSelection,
            manager: InferenceEngineManager,
            result: RuntimeBenchmarkCandidateResult
        ): RuntimeBenchmarkCandidatePhase? =
            RuntimeBenchmarkSelectionResolver.INSTANCE.resolveCandidatePhase(selection, result.phase, manager.appContext)

        /** Rebuilds the selection's runtime on the ranked phase; deferred while a session is busy. */
        @JvmStatic
        fun applyBenchmarkRanking(
            manager: InferenceEngineManager,
            selection: ModelCenterManager.ActiveModelSelection,
            ranking: CalibratedRuntimeRanking,
            cancellationToken: RuntimeBenchmarkCancellationToken
        ): Boolean {
            // A busy session stores the request, overwriting any earlier one, and returns false
            // without building.
            if (manager.isSessionBusy()) {
                manager.pendingBenchmarkApply = selection to ranking
                return false
            }
            // A ranking that resolves to no phase returns false and leaves both runtimes
            // untouched.
            val phase = RuntimeBenchmarkSelectionResolver.INSTANCE.resolve(selection, ranking, manager.appContext) ?: return false
            // Cancellation is checked after resolving and before the build starts.
            cancellationToken.throwIfCancelled()
            // Only the primary framework phase changes; createRouteEntry reads it when listing
            // candidates.
            val ranked = selection.copy(primaryFrameworkPhase = phase.framework)
            manager.installRuntime(manager.buildRuntime(ranked), "runtime_benchmark:${ranking.source}")
            return true
        }

        @JvmStatic
        fun handleRuntimeBenchmarkRanking(
            manager: InferenceEngineManager,
            selection: ModelCenterManager.ActiveModelSelection,
            ranking: CalibratedRuntimeRanking,
            source: String
        ) {
            // Returns at once; the apply runs on the manager's scope, and failures are only
            // logged.
            AppLogger.info("[InferenceEngine] benchmark ranking published, source=$source, selection=${selection.response.selectionId}")
            manager.scope.launch {
                runCatching { applyBenchmarkRanking(manager, selection, ranking, RuntimeBenchmarkCancellationToken.NONE) }
                    .onFailure { AppLogger.logger.error(it, "[InferenceEngine] benchmark ranking apply failed") }
            }
        }

        /**
         * Example: an MNN_OPENCL plan with no runtime id or backend and 4 threads reads
         * "MNN_OPENCL/-/-/threads=4".
         */
        @JvmStatic
        fun describeProcessorAttempt(plan: ProcessorAttemptPlan): String =
            "${plan.processorType}/${plan.runtimeId ?: "-"}/${plan.backend ?: "-"}/threads=${plan.threads}"
    }
}
