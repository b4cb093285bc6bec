/*
 * Runs one background preparation of the inference model at a time and reports its progress as a
 * PreloadStatus to registered listeners. Every public way to start preparation goes through
 * preloadLock. Each one then starts a coroutine through startPreloadJobLocked, skips the request,
 * or sets pendingForceReload so a forced reload runs once the active job or a model mutation is
 * out of the way. The job calls performPreload, which drives InferenceEngineManager.initAsync,
 * maps its stages onto statuses and then awaits readiness. After each pass the job records the
 * outcome in shared preferences, then either runs the queued forced reload or clears preloadJob
 * and ends.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.content.SharedPreferences
import com.velvitix.pokerrecorder.PokerRecorderApplication
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.DiagnosticCollector

/**
 * The constructor is private, so getInstance is the only way to get an instance; it always passes
 * the application context, which lives as long as the process.
 */
class ModelCachePreloader private constructor(private val context: Context) {
    companion object {
        private const val TAG = "ModelCachePreloader"
        /**
         * This class only writes the two keys below, after each preparation pass; forceReload
         * wipes the whole file before starting.
         */
        private const val PREFS_NAME = "model_cache_prefs"
        private const val KEY_LAST_PRELOAD_TIME = "last_preload_time"
        private const val KEY_LAST_PRELOAD_SUCCESS = "last_preload_success"

        /** The engine's preparation-stage callback of performPreload: each stage becomes the preload status of the same name. */
        @JvmStatic
        fun runPreparation(preloader: ModelCachePreloader, stage: InferenceEngineManager.PreparationStage): Any =
            preloader.updateStatus(PreloadStatus.valueOf(stage.name))

        /**
         * Volatile so that a thread reading INSTANCE outside the lock in getInstance sees the
         * instance fully published by the thread that created it inside the lock.
         */
        @Volatile
        private var INSTANCE: ModelCachePreloader? = null

        /**
         * Double-checked creation: the first caller's context decides which application context is
         * kept, and contexts passed later are ignored.
         */
        fun getInstance(context: Context): ModelCachePreloader {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ModelCachePreloader(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    /**
     * Most constants share their names with InferenceEngineManager.PreparationStage, because
     * runPreparation maps a stage by name through valueOf. IDLE and RESTORING_GAME_CONFIG are set
     * only by this class. FAILED_FALLBACK_TO_BUNDLED counts as neither ready nor in progress.
     */
    enum class PreloadStatus {
        IDLE,
        RESTORING_GAME_CONFIG,
        RESOLVING_MODEL,
        DOWNLOADING_MODEL,
        INITIALIZING_ENGINE,
        WARMING_UP,
        READY_BUNDLED,
        READY_REMOTE,
        FAILED_FALLBACK_TO_BUNDLED;

        /**
         * Only these two values count as ready; this decides the result of
         * waitForPreloadCompletion, the stored success flag and whether performPreload marks a
         * failure.
         */
        fun isReady(): Boolean = this == READY_BUNDLED || this == READY_REMOTE

        fun isInProgress(): Boolean {
            return when (this) {
                RESTORING_GAME_CONFIG,
                RESOLVING_MODEL,
                DOWNLOADING_MODEL,
                INITIALIZING_ENGINE,
                WARMING_UP -> true
                else -> false
            }
        }
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * SupervisorJob keeps one failed preload coroutine from cancelling the scope, so later jobs
     * can still be launched from it until cleanup cancels it.
     */
    private val preloadScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Assigned and cleared only while preloadLock is held, but read without the lock in
     * waitForPreloadCompletion and cleanup, hence volatile.
     */
    @Volatile
    private var preloadJob: Job? = null
    /**
     * Copy-on-write iteration lets a listener add or remove listeners while updateStatus is
     * notifying, and the same lambda instance is stored once.
     */
    private val statusListeners = CopyOnWriteArraySet<(PreloadStatus) -> Unit>()

    /**
     * Guards writes of currentStatus, and lets markRestoringGameConfiguration check and set the
     * status as one step.
     */
    private val statusLock = Any()

    private val preloadLock = Any()

    /**
     * Set whenever a forced reload or freshness check cannot start right away; cleared only under
     * preloadLock at the moment a queued reload is actually started.
     */
    @Volatile
    private var pendingForceReload: Boolean = false

    @Volatile
    var currentStatus: PreloadStatus = PreloadStatus.IDLE
        private set

    /**
     * Remote resolution is still refused later by shouldAllowRemoteResolve when the policy does
     * not allow it for this user.
     */
    fun startPreloadAsync(forceReload: Boolean = false) {
        startPreloadAsync(
            forceReload,
            ModelStartupPreloadPolicy.PreloadRequestMode.REMOTE_IF_ALLOWED,
        )
    }

    private fun startPreloadAsync(
        forceReload: Boolean,
        mode: ModelStartupPreloadPolicy.PreloadRequestMode,
    ) {
        // The checks run in this order under one lock. A request with forceReload=false while a
        // job is active is simply dropped. With forceReload=true it sets pendingForceReload, which
        // the running job picks up when its pass ends.
        synchronized(preloadLock) {
            if (preloadJob?.isActive == true) {
                if (forceReload) {
                    pendingForceReload = true
                    AppLogger.info(
                        "Model startup preload already active; queued force reload after current preparation, busyReason=active_preload_job, status=$currentStatus",
                    )
                } else {
                    AppLogger.info(
                        "Model startup preload already active, skipping",
                    )
                }
                return
            }
            val modelMutationBusyReason = modelMutationBusyReasonForPreload()
            // Only forced requests wait for a model mutation to finish; a normal request goes on
            // to the policy check even while the model is busy.
            if (forceReload && modelMutationBusyReason != null) {
                pendingForceReload = true
                AppLogger.info(
                    "Model startup force reload queued until model mutation idle, busyReason=$modelMutationBusyReason, status=$currentStatus",
                )
                return
            }
            val shouldSkipStart = ModelStartupPreloadPolicy.INSTANCE.shouldSkipStart(
                forceReload,
                currentStatus,
                false,
            )
            if (shouldSkipStart) {
                AppLogger.info(
                    "Model startup preload already ready, skipping",
                )
                return
            }
            // Starting the job while preloadLock is still held means no second request can pass
            // the isActive check before preloadJob is assigned.
            startPreloadJobLocked(forceReload = forceReload, mode = mode)
        }
    }

    private fun copyPrebuiltCacheIfAvailable() {
        // The runtime cache is bound to the decrypted model checksum, so no prebuilt cache is copied.
        AppLogger.info(
            "Skip prebuilt MNN cache copy; runtime cache is now bound to the decrypted model checksum",
        )
    }

    private fun isModelMutationIdleForPreload(): Boolean =
        modelMutationBusyReasonForPreload() == null

    /**
     * A null result means the model is idle. If the engine manager call throws, the result falls
     * back to "recording_start_in_progress" when a recording start is underway, otherwise null.
     */
    private fun modelMutationBusyReasonForPreload(): String? =
        runCatching {
            InferenceEngineManager.getInstance(context).modelMutationBusyReasonForPreload()
        }.getOrElse {
            ModelRuntimeActivityState.INSTANCE.takeIf {
                it.isRecordingStartInProgress()
            }?.let { "recording_start_in_progress" }
        }

    /**
     * Returns what awaitReady returns, so the result can be false while the status is
     * READY_BUNDLED if a ready stage was reported before readiness failed.
     */
    private suspend fun performPreload(forceReload: Boolean, allowRemoteResolve: Boolean): Boolean {
        return try {
            AppLogger.info(
                "Startup model preparation begin, forceReload=${forceReload}, allowRemoteResolve=${allowRemoteResolve}, status=$currentStatus"
            )
            copyPrebuiltCacheIfAvailable()
            val engineManager = InferenceEngineManager.getInstance(context)

            // The stage lambda below is invoked as preparation advances and turns each stage into
            // the status of the same name.
            engineManager.initAsync(
                null,
                -1,
                forceReload,
                allowRemoteResolve
            ) { stage ->
                when (stage) {
                    InferenceEngineManager.PreparationStage.RESOLVING_MODEL -> updateStatus(PreloadStatus.RESOLVING_MODEL)
                    InferenceEngineManager.PreparationStage.DOWNLOADING_MODEL -> updateStatus(PreloadStatus.DOWNLOADING_MODEL)
                    InferenceEngineManager.PreparationStage.INITIALIZING_ENGINE -> updateStatus(PreloadStatus.INITIALIZING_ENGINE)
                    InferenceEngineManager.PreparationStage.WARMING_UP -> updateStatus(PreloadStatus.WARMING_UP)
                    InferenceEngineManager.PreparationStage.READY_BUNDLED -> updateStatus(PreloadStatus.READY_BUNDLED)
                    InferenceEngineManager.PreparationStage.READY_REMOTE -> updateStatus(PreloadStatus.READY_REMOTE)
                    InferenceEngineManager.PreparationStage.FAILED_FALLBACK_TO_BUNDLED -> updateStatus(PreloadStatus.FAILED_FALLBACK_TO_BUNDLED)
                }
            }

            AppLogger.info(
                "Startup model preparation awaiting engine readiness, status=$currentStatus"
            )
            val success = engineManager.awaitReady()
            // The resolve snapshot is read only for the log line.
            val resolveSnapshot = ModelCenterManager.getInstance(context).lastResolveRunSnapshot
            AppLogger.info(
                "Startup model preparation engine readiness completed, success=${success}, status=$currentStatus, resolveRun=[${resolveSnapshot?.logSummary() ?: "unavailable"}]"
            )
            // A failed wait overwrites the status only if no ready stage was reported; for
            // example, WARMING_UP followed by success=false becomes FAILED_FALLBACK_TO_BUNDLED.
            if (!success && !currentStatus.isReady()) {
                updateStatus(PreloadStatus.FAILED_FALLBACK_TO_BUNDLED)
            }
            success
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error(e, "Startup model preparation failed")
            // The diagnostic event is recorded only for passes that were allowed to resolve
            // remotely.
            if (allowRemoteResolve) {
                recordFreshnessPreloadEvent(
                    reason = "preload_exception",
                    result = ModelFreshnessResult.DEGRADED_REMOTE_CHECK_FAILED,
                    extra = mapOf(
                        "error" to (e.message ?: e.javaClass.simpleName),
                        "status" to currentStatus.name,
                    ),
                )
            }
            // Any other exception overwrites the status with FAILED_FALLBACK_TO_BUNDLED, even if a ready
            // stage was reported first.
            updateStatus(PreloadStatus.FAILED_FALLBACK_TO_BUNDLED)
            false
        }
    }

    /**
     * Builds the payload with the result name under both "result" and "upgradeDecision". Entries
     * in extra are added last, so their "status" key replaces none of the fixed keys but adds to
     * them. Any failure to record is logged at warn level and never reaches the caller.
     */
    private fun recordFreshnessPreloadEvent(
        reason: String,
        result: ModelFreshnessResult,
        extra: Map<String, Any?> = emptyMap(),
    ) {
        runCatching {
            DiagnosticCollector.getInstance(context).record(
                event = "model_freshness_foreground_check",
                payload = mapOf(
                    "reason" to reason,
                    "result" to result.name,
                    "upgradeDecision" to result.name,
                    "preloadStatus" to currentStatus.name,
                ) + extra,
            )
        }.onFailure { error ->
            AppLogger.warn(
                error,
                "Failed to record model freshness preload event, reason=$reason, result=$result",
            )
        }
    }

    /**
     * LOCAL_ONLY returns false without looking at login state. Otherwise an application object
     * that is not PokerRecorderApplication counts as logged out, and the policy makes the final
     * decision.
     */
    private fun shouldAllowRemoteResolve(mode: ModelStartupPreloadPolicy.PreloadRequestMode): Boolean {
        if (mode == ModelStartupPreloadPolicy.PreloadRequestMode.LOCAL_ONLY) {
            AppLogger.info(
                "Startup model preparation will stay bundled for early local preload",
            )
            return false
        }
        val isLoggedIn = (context.applicationContext as? PokerRecorderApplication)
            ?.isUserLoggedInForRemoteModelPreload() == true
        val shouldAttemptRemote = ModelStartupPreloadPolicy.INSTANCE.shouldAttemptRemoteResolve(
            isLoggedIn,
            mode,
        )
        if (!shouldAttemptRemote) {
            AppLogger.info(
                "Startup model preparation will stay bundled because user is not logged in",
            )
        }
        return shouldAttemptRemote
    }

    /**
     * Callers must hold preloadLock. The coroutine runs one pass with the requested mode, then
     * keeps looping while a forced reload is queued and the model is idle.
     */
    private fun startPreloadJobLocked(
        forceReload: Boolean,
        mode: ModelStartupPreloadPolicy.PreloadRequestMode,
    ) {
        preloadJob = preloadScope.launch {
            performPreload(
                forceReload = forceReload,
                allowRemoteResolve = shouldAllowRemoteResolve(mode),
            )
            var currentMode = mode
            // Keep running queued force reloads until none is pending or the model is busy.
            while (true) {
                // apply() writes asynchronously, so the stored values may lag the status briefly.
                prefs.edit()
                    .putBoolean(KEY_LAST_PRELOAD_SUCCESS, currentStatus.isReady())
                    .putLong(KEY_LAST_PRELOAD_TIME, System.currentTimeMillis())
                    .apply()

                // Deciding under preloadLock closes the gap between passes. A request arriving
                // first sets pendingForceReload and is run here; a request arriving after
                // preloadJob is cleared starts its own job. False is passed as the active-job flag
                // because the only job running is this one.
                val shouldResume = synchronized(preloadLock) {
                    val modelMutationBusyReason = modelMutationBusyReasonForPreload()
                    if (ModelStartupPreloadPolicy.INSTANCE.shouldResumeQueuedForceReload(
                            pendingForceReload,
                            false,
                            modelMutationBusyReason == null,
                        )
                    ) {
                        pendingForceReload = false
                        true
                    } else {
                        if (pendingForceReload) {
                            AppLogger.info(
                                "Queued model force reload remains pending until model mutation idle, busyReason=${modelMutationBusyReason ?: "unknown"}, status=$currentStatus",
                            )
                        }
                        // Cleared inside the lock so that later requests see no job and can start
                        // a new one.
                        preloadJob = null
                        false
                    }
                }
                if (!shouldResume) {
                    break
                }
                AppLogger.info(
                    "Running queued force reload after current model preparation completed",
                )
                // Queued reloads always use REMOTE_IF_ALLOWED, even when the first pass was
                // LOCAL_ONLY.
                currentMode = ModelStartupPreloadPolicy.PreloadRequestMode.REMOTE_IF_ALLOWED
                performPreload(
                    forceReload = true,
                    allowRemoteResolve = shouldAllowRemoteResolve(currentMode),
                )
            }
        }
    }

    /**
     * Listeners run on the caller's thread, usually a Default dispatcher thread. An exception from
     * one listener is logged and does not stop the others.
     */
    private fun updateStatus(status: PreloadStatus) {
        synchronized(statusLock) { currentStatus = status }
        statusListeners.forEach { listener ->
            try {
                listener.invoke(status)
            } catch (e: Exception) {
                AppLogger.warn(e, "Error notifying preload status listener")
            }
        }
    }

    /**
     * The new listener is called at once with the current status on the calling thread, then again
     * on every later update.
     */
    fun addStatusListener(listener: (PreloadStatus) -> Unit) {
        statusListeners.add(listener)
        listener.invoke(currentStatus)
    }

    /**
     * Returns CHECK_QUEUED in three cases: an active job, a model mutation, or a status the policy
     * will not start from. Each of these also sets pendingForceReload. Otherwise it starts a
     * forced remote-if-allowed job and returns UPGRADE_PREPARING. Every path records a diagnostic
     * event.
     */
    fun checkFreshness(reason: String): ModelFreshnessResult {
        synchronized(preloadLock) {
            if (preloadJob?.isActive == true) {
                pendingForceReload = true
                AppLogger.info(
                    "Model freshness check queued after active preload, reason=$reason, busyReason=active_preload_job, status=$currentStatus",
                )
                val result = ModelFreshnessResult.CHECK_QUEUED
                recordFreshnessPreloadEvent(
                    reason = reason,
                    result = result,
                    extra = mapOf("status" to currentStatus.name, "hasActiveJob" to true, "busyReason" to "active_preload_job"),
                )
                return result
            }
            val modelMutationBusyReason = modelMutationBusyReasonForPreload()
            if (modelMutationBusyReason != null) {
                pendingForceReload = true
                AppLogger.info(
                    "Model freshness check queued until model mutation idle, reason=$reason, status=$currentStatus, busyReason=$modelMutationBusyReason",
                )
                val result = ModelFreshnessResult.CHECK_QUEUED
                recordFreshnessPreloadEvent(
                    reason = reason,
                    result = result,
                    extra = mapOf("status" to currentStatus.name, "hasActiveJob" to false, "busyReason" to modelMutationBusyReason),
                )
                return result
            }
            if (ModelStartupPreloadPolicy.INSTANCE.shouldSkipForegroundFreshnessStart(
                    currentStatus,
                    false,
                )
            ) {
                pendingForceReload = true
                // For example, status WARMING_UP yields busyReason "preload_status_warming_up".
                val busyReason = "preload_status_${currentStatus.name.lowercase()}"
                AppLogger.info(
                    "Model freshness check queued, reason=$reason, status=$currentStatus, busyReason=$busyReason",
                )
                val result = ModelFreshnessResult.CHECK_QUEUED
                recordFreshnessPreloadEvent(
                    reason = reason,
                    result = result,
                    extra = mapOf("status" to currentStatus.name, "hasActiveJob" to false, "busyReason" to busyReason),
                )
                return result
            }
            AppLogger.info(
                "Model freshness check starts, reason=$reason, status=$currentStatus",
            )
            startPreloadJobLocked(
                forceReload = true,
                mode = ModelStartupPreloadPolicy.PreloadRequestMode.REMOTE_IF_ALLOWED,
            )
            val result = ModelFreshnessResult.UPGRADE_PREPARING
            recordFreshnessPreloadEvent(
                reason = reason,
                result = result,
                extra = mapOf("status" to currentStatus.name, "hasActiveJob" to false),
            )
            return result
        }
    }

    /**
     * A forced start in REMOTE_IF_ALLOWED mode, so it is queued rather than dropped while a job is
     * active.
     */
    fun retryPreload() {
        startPreloadAsync(true)
    }

    /**
     * Not forced, so it is skipped while any job is active, and its first pass never resolves
     * remotely.
     */
    fun startLocalPreloadAsync() {
        startPreloadAsync(
            forceReload = false,
            mode = ModelStartupPreloadPolicy.PreloadRequestMode.LOCAL_ONLY,
        )
    }

    fun resumePendingForceReloadIfIdle(reason: String) {
        synchronized(preloadLock) {
            // Unlike the job loop, this passes the real active flag, so nothing resumes while a
            // job is still running; that job's own loop handles the queue.
            val shouldResume = ModelStartupPreloadPolicy.INSTANCE.shouldResumeQueuedForceReload(
                pendingForceReload,
                preloadJob?.isActive == true,
                isModelMutationIdleForPreload(),
            )
            if (!shouldResume) {
                return
            }
            pendingForceReload = false
            AppLogger.info(
                "Resuming queued model force reload, reason=$reason",
            )
            startPreloadJobLocked(
                forceReload = true,
                mode = ModelStartupPreloadPolicy.PreloadRequestMode.REMOTE_IF_ALLOWED,
            )
        }
    }

    fun forceReload() {
        // Stored preferences are cleared even when the start below is queued or skipped.
        prefs.edit().clear().apply()
        startPreloadAsync(forceReload = true)
    }

    fun hasActivePreloadJob(): Boolean {
        synchronized(preloadLock) {
            return preloadJob?.isActive == true
        }
    }

    /**
     * Only moves the status away from IDLE. updateStatus takes statusLock again, which works
     * because monitors are reentrant, so listeners are notified while the lock is held.
     */
    fun markRestoringGameConfiguration() {
        synchronized(statusLock) {
            if (currentStatus == PreloadStatus.IDLE) {
                updateStatus(PreloadStatus.RESTORING_GAME_CONFIG)
            }
        }
    }

    /**
     * Reads preloadJob once. When it is null, this returns the current readiness at once.
     * Otherwise it waits for the whole job, including any queued reloads that job runs.
     */
    suspend fun waitForPreloadCompletion(): Boolean {
        preloadJob?.join()
        return currentStatus.isReady()
    }

    fun removeStatusListener(listener: (PreloadStatus) -> Unit) {
        statusListeners.remove(listener)
    }

    /**
     * After the scope is cancelled, a coroutine launched from it is cancelled before it starts, so
     * this instance prepares nothing further. Cancellation reaches performPreload at its next
     * suspension point.
     */
    fun cleanup() {
        preloadJob?.cancel()
        preloadScope.cancel()
        statusListeners.clear()
    }
}
