/*
 * Runs runtime benchmarks for an active model selection and publishes the resulting ranking of
 * candidate phases. A request is built from ground truth, candidate phases and a cache key; a
 * stored record for that key is reused, and otherwise each candidate goes through the executor and
 * the results are ranked, saved and published. Requests pass through prepareBenchmarkRequest, then
 * runForSelection, then runCandidatesWithCrashGuard. Only the key of the most recently prepared
 * request may publish, and a lock over the running-request map keeps at most one run per key.
 * cancelRunningForSelection cancels a run's token and, after a delay, abandons a run that is still
 * registered so that its late result is discarded.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

import com.google.gson.Gson
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkModelsKt.latencyWeight

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkModelsKt.weightedPhaseLatencyScoreMs

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkModelsKt.sortedByRuntimeBenchmarkPreference

import android.content.Context
import android.graphics.Bitmap

import com.velvitix.pokerrecorder.runtime.benchmark.ipc.AndroidRuntimeBenchmarkWorkerDispatcher
import com.velvitix.pokerrecorder.runtime.benchmark.ipc.RuntimeBenchmarkProcessController
import com.velvitix.pokerrecorder.runtime.benchmark.ipc.SubprocessRuntimeBenchmarkExecutor
import com.velvitix.pokerrecorder.service.InferenceEngineManager
import com.velvitix.pokerrecorder.service.ModelCenterManager
import com.velvitix.pokerrecorder.service.ModelRuntimeTraceStore

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.Analytics
import unnamed.AppLogger
import unnamed.CallbackBridge

/**
 * Primary constructor that takes a per-candidate executor. trace defaults to a no-op and
 * metricSink to Analytics.trackEvent. rankingListenerRef is volatile because setRankingListener
 * may replace it while publishIfCurrent reads it on another thread.
 */
class RuntimeBenchmarkCoordinator(
    private val assetSource: RuntimeBenchmarkAssetSource,
    private val store: RuntimeBenchmarkStore,
    private val candidateSource: RuntimeBenchmarkCandidateSource,
    private val candidateExecutor: RuntimeBenchmarkCandidateExecutor,
    private val scope: CoroutineScope,
    private val cacheKeyProvider: RuntimeBenchmarkCacheKeyProvider = DefaultRuntimeBenchmarkCacheKeyProvider(),
    @Volatile private var rankingListenerRef: RuntimeBenchmarkRankingListener? = null,
    private val trace: (String, Map<String, Any?>) -> Unit = { _, _ -> },
    private val metricSink: (String, Map<String, Any?>) -> Unit = Analytics::trackEvent,
    private val abandonmentDelayMs: Long = DEFAULT_ABANDONMENT_DELAY_MS
) {
    // Wraps the given RuntimeBenchmarkExecutor in LocalRuntimeBenchmarkCandidateExecutor, with the
    // wall clock as its time source. Every other argument passes through unchanged.
    constructor(
        assetSource: RuntimeBenchmarkAssetSource,
        store: RuntimeBenchmarkStore,
        candidateSource: RuntimeBenchmarkCandidateSource,
        runner: RuntimeBenchmarkExecutor,
        scope: CoroutineScope,
        cacheKeyProvider: RuntimeBenchmarkCacheKeyProvider = DefaultRuntimeBenchmarkCacheKeyProvider(),
        listener: RuntimeBenchmarkRankingListener? = null,
        trace: (String, Map<String, Any?>) -> Unit = { _, _ -> },
        metricSink: (String, Map<String, Any?>) -> Unit = Analytics::trackEvent,
        abandonmentDelayMs: Long = DEFAULT_ABANDONMENT_DELAY_MS
    ) : this(
        assetSource = assetSource,
        store = store,
        candidateSource = candidateSource,
        candidateExecutor = LocalRuntimeBenchmarkCandidateExecutor(runner, { System.currentTimeMillis() }),
        scope = scope,
        cacheKeyProvider = cacheKeyProvider,
        rankingListenerRef = listener,
        trace = trace,
        metricSink = metricSink,
        abandonmentDelayMs = abandonmentDelayMs
    )

    // Key of the ranking held in memory, set together with ranking in publishIfCurrent.
    // rankingForSelection returns the in-memory ranking only when this key equals the selection's
    // key.
    @Volatile
    private var currentRankingKey: RuntimeBenchmarkCacheKey? = null

    // Key of the most recently prepared request. A run whose key differs is treated as stale, and
    // its result is neither saved nor published. It is read without the lock, which is why it is
    // volatile.
    @Volatile
    private var latestBenchmarkKey: RuntimeBenchmarkCacheKey? = null

    // Last published ranking, read by currentRanking and currentSummary. It stays null until a run
    // or a cache hit publishes.
    @Volatile
    private var ranking: CalibratedRuntimeRanking? = null

    // Non-null while benchmarks are suppressed; it holds the reason that goes into the skip
    // metric.
    @Volatile
    private var suppressedReason: String? = null

    // Guards runningRequests and abandonedKeys, which are plain collections, and also guards the
    // write to latestBenchmarkKey.
    private val lock = Any()
    // Holds at most one entry per key. An entry lives from registration in runForSelection until
    // that run's finally block, and cancelRunningForSelection finds entries by selectionId.
    private val runningRequests = mutableMapOf<RuntimeBenchmarkCacheKey, RunningBenchmarkRequest>()
    // Keys written off while their run was still going. A run that ends with its key in this set
    // returns CANCELLED instead of saving. The key is removed when a new run registers it.
    private val abandonedKeys = mutableSetOf<RuntimeBenchmarkCacheKey>()

    fun setRankingListener(listener: RuntimeBenchmarkRankingListener?) {
        rankingListenerRef = listener
    }

    /**
     * 先查持久化记录；未命中时，仅当内存 ranking 的 key 与当前 selection 的 key 一致时返回内存 ranking。
     */
    fun rankingForSelection(selection: ModelCenterManager.ActiveModelSelection): CalibratedRuntimeRanking? {
        // Built with suppressSkipLog, so a lookup emits no skip metrics. It does not go through
        // prepareBenchmarkRequest, so it ignores suppression and leaves latestBenchmarkKey
        // unchanged. It returns null when ground truth fails to load or there are no candidates.
        val request = buildBenchmarkRequest(
            selection = selection,
            source = "ranking_lookup",
            suppressSkipLog = true
        ) ?: return null
        val storeKey = request.key
        val storeRecord = store.load(storeKey)
        // A stored record takes precedence over memory: a failed record yields null even when the
        // in-memory ranking carries the same key.
        if (storeRecord != null) {
            return if (storeRecord.failed) null else storeRecord.ranking
        }
        return if (currentRankingKey == storeKey) ranking else null
    }

    fun currentRanking(): CalibratedRuntimeRanking? {
        return ranking
    }

    // Null values are filtered out, so with no ranking the map holds only "available" set to
    // false.
    fun currentSummary(): Map<String, Any?> {
        val currentRanking = ranking
        val phase = currentRanking?.selected?.phase
        return mapOf(
            "available" to (currentRanking != null),
            "assetId" to currentRanking?.benchmarkAssetId,
            "schemaVersion" to currentRanking?.benchmarkSchemaVersion,
            "selectedPhaseId" to phase?.phaseId,
            "selectedLatencyP50Ms" to currentRanking?.selected?.phaseLatencyP50Ms,
            "candidateCount" to currentRanking?.candidates?.size,
            "source" to currentRanking?.source,
            "createdAtMs" to currentRanking?.createdAtMs
        ).filterValues { it != null }
    }

    // Prepares the request on the caller's thread, so suppression, skip metrics and the
    // latestBenchmarkKey update happen at once. The run then happens in scope, and its outcome is
    // dropped.
    fun requestBenchmark(
        selection: ModelCenterManager.ActiveModelSelection,
        source: String,
        cancellationToken: RuntimeBenchmarkCancellationToken = RuntimeBenchmarkCancellationToken.NONE
    ) {
        val request = prepareBenchmarkRequest(selection, source) ?: return
        scope.launch {
            runForSelection(selection, source, request, cancellationToken)
        }
    }

    // Runs on the calling coroutine and returns the outcome. A null request maps to NO_CANDIDATES
    // with reason "no_benchmark_request", whether it came from suppression, a ground-truth load
    // failure or an empty candidate list.
    suspend fun requestBenchmarkAndWait(
        selection: ModelCenterManager.ActiveModelSelection,
        source: String,
        cancellationToken: RuntimeBenchmarkCancellationToken = RuntimeBenchmarkCancellationToken.NONE
    ): RuntimeBenchmarkOutcome {
        val request = prepareBenchmarkRequest(selection, source)
            ?: return RuntimeBenchmarkOutcome(
                type = RuntimeBenchmarkOutcomeType.NO_CANDIDATES,
                reason = "no_benchmark_request"
            )
        return runForSelection(selection, source, request, cancellationToken)
    }

    fun cancelRunningForSelection(selectionId: String, reason: String) {
        // Takes a snapshot under the lock, so tokens are cancelled and abandonment is scheduled
        // outside it. abandonIfStillRunning takes the lock again on its own.
        val matching = synchronized(lock) {
            runningRequests
                .filter { (_, running) -> running.selectionId == selectionId }
                .map { (key, running) -> key to running }
        }
        matching.forEach { (storeKey, running) ->
            running.token.cancel(reason)
            // With a zero or negative delay, the abandon check runs synchronously on the caller's
            // thread.
            if (abandonmentDelayMs <= 0L) {
                abandonIfStillRunning(storeKey, selectionId, reason)
            } else {
                scope.launch {
                    delay(abandonmentDelayMs)
                    abandonIfStillRunning(storeKey, selectionId, reason)
                }
            }
        }
    }

    // Affects only requests prepared afterwards; runs already in progress continue. Passing false
    // clears the reason.
    fun setSuppressedForEvaluation(suppressed: Boolean, reason: String = "model_eval") {
        suppressedReason = if (suppressed) reason else null
    }

    private fun prepareBenchmarkRequest(
        selection: ModelCenterManager.ActiveModelSelection,
        source: String
    ): BenchmarkRequest? {
        // A suppressed request emits a skip metric and builds nothing, so latestBenchmarkKey keeps
        // its previous value.
        suppressedReason?.let { reason ->
            metricSink(
                "Inference_RuntimeBenchmark_Skipped",
                mapOf(
                    "selection_id" to selection.response.selectionId,
                    "benchmark_source" to source,
                    "skip_reason" to reason
                )
            )
            return null
        }
        val request = buildBenchmarkRequest(
            selection = selection,
            source = source
        ) ?: return null
        // Recording the key before the run starts makes this request the latest one. An earlier
        // run for a different key that is still going will then finish as stale_benchmark_key.
        synchronized(lock) {
            latestBenchmarkKey = request.key
        }
        return request
    }

    private fun buildBenchmarkRequest(
        selection: ModelCenterManager.ActiveModelSelection,
        source: String,
        suppressSkipLog: Boolean = false
    ): BenchmarkRequest? {
        // A ground-truth load error becomes a skip metric. Its failure text is the exception
        // message, or the exception's simple class name when there is no message.
        val groundTruth = runCatching {
            assetSource.loadGroundTruth()
        }.getOrElse { error ->
            if (!suppressSkipLog) {
                metricSink(
                    "Inference_RuntimeBenchmark_Skipped",
                    benchmarkMetricProperties(selection, source, emptyList()) + mapOf(
                        "skip_reason" to "ground_truth_load_failed",
                        "failure_reason" to (error.message ?: error.javaClass.simpleName)
                    )
                )
            }
            return null
        }
        // Ground truth is loaded first, so a load failure is reported even when the candidate list
        // would also be empty.
        val candidates = candidateSource.build(selection)
        if (candidates.isEmpty()) {
            if (!suppressSkipLog) {
                metricSink(
                    "Inference_RuntimeBenchmark_Skipped",
                    benchmarkMetricProperties(selection, source, candidates) + mapOf(
                        "skip_reason" to "no_candidate_phases"
                    )
                )
            }
            return null
        }
        return BenchmarkRequest(
            groundTruth = groundTruth,
            candidates = candidates,
            key = cacheKeyProvider.build(
                selection,
                groundTruth,
                candidates
            )
        )
    }

    // Not a suspend function: the whole benchmark runs synchronously on the calling thread. The
    // order is cache lookup, duplicate check, stale-candidate consumption and registration,
    // execution, then saving and publishing.
    private fun runForSelection(
        selection: ModelCenterManager.ActiveModelSelection,
        source: String,
        request: BenchmarkRequest,
        cancellationToken: RuntimeBenchmarkCancellationToken
    ): RuntimeBenchmarkOutcome {
        val groundTruth = request.groundTruth
        val candidates = request.candidates
        val key = request.key
        // This check is outside the try, so a token that is already cancelled throws
        // RuntimeBenchmarkCancelledException to the caller instead of producing a CANCELLED
        // outcome.
        cancellationToken.throwIfCancelled()
        // Any stored record, success or failure, ends the request without running candidates.
        store.load(key)?.let { record ->
            AppLogger.info("[RuntimeBenchmark] cache hit, selectionId=${selection.response.selectionId}, source=$source, failed=${record.failed}, selectedPhase=${record.ranking?.selected?.phase?.phaseId}")
            metricSink(
                "Inference_RuntimeBenchmark_CacheHit",
                benchmarkMetricProperties(selection, source, candidates) + mapOf(
                    "failed" to record.failed,
                    "selected_phase_id" to record.ranking?.selected?.phase?.phaseId
                )
            )
            // A stored failure is returned as FAILED with its stored reason, and nothing is
            // published.
            if (record.failed) {
                return RuntimeBenchmarkOutcome(
                    type = RuntimeBenchmarkOutcomeType.FAILED,
                    reason = record.failureReason
                )
            }
            // A stored ranking is published only if its key is still the latest one. The outcome
            // is CACHE_HIT either way, and its ranking may be null if the record has none.
            record.ranking?.let { result ->
                publishIfCurrent(key, selection, source, result)
            }
            return RuntimeBenchmarkOutcome(
                type = RuntimeBenchmarkOutcomeType.CACHE_HIT,
                ranking = record.ranking
            )
        }
        synchronized(lock) {
            // This early return, and the one in the later check, happen before the try, so the
            // finally block does not remove the entry that belongs to the other run.
            if (runningRequests.containsKey(key)) {
                AppLogger.info("[RuntimeBenchmark] already running, selectionId=${selection.response.selectionId}, source=$source")
                trace(
                    "runtime_benchmark_already_running",
                    mapOf(
                        "selectionId" to selection.response.selectionId,
                        "source" to source,
                        "candidateCount" to candidates.size
                    )
                )
                metricSink(
                    "Inference_RuntimeBenchmark_Skipped",
                    benchmarkMetricProperties(selection, source, candidates) + mapOf(
                        "skip_reason" to "already_running"
                    )
                )
                return RuntimeBenchmarkOutcome(
                    type = RuntimeBenchmarkOutcomeType.ALREADY_RUNNING,
                    reason = "already_running"
                )
            }
        }
        val failedCandidates: List<RuntimeBenchmarkFailedCandidate>
        val effectiveCancellationToken: RuntimeBenchmarkCancellationToken
        // Consuming and registering share one lock, so only the run that registers can take the
        // stale candidate.
        synchronized(lock) {
        // At most one stale candidate per key is taken. It is counted as failed and not scheduled.
        // For example, with candidates A, B and C and stale candidate B, B is recorded as failed
        // and only A and C run.
        val staleCandidate = store.consumeStaleCandidate(key)
        failedCandidates = staleCandidate?.let { listOf(it) } ?: emptyList()

        val schedulableCandidates = candidates.filter { phase ->
            failedCandidates.none { it.phaseId == phase.phaseId }
        }

        // Reached only when every candidate has the stale candidate's phaseId, for example in a
        // one-candidate list. The failure is saved only for the latest key, but FAILED is returned
        // either way.
        if (schedulableCandidates.isEmpty()) {
            if (isCurrentBenchmarkKey(key)) {
                store.saveFailure(
                    key = key,
                    reason = "all_candidates_blocked_by_previous_crash",
                    failedCandidates = failedCandidates
                )
                metricSink(
                    "Inference_RuntimeBenchmark_Failed",
                    benchmarkMetricProperties(selection, source, candidates) + mapOf(
                        "failure_reason" to "all_candidates_blocked_by_previous_crash",
                        "skipped_candidate_count" to failedCandidates.size
                    )
                )
            }
            return RuntimeBenchmarkOutcome(
                type = RuntimeBenchmarkOutcomeType.FAILED,
                reason = "all_candidates_blocked_by_previous_crash"
            )
        }
        // The shared NONE token cannot be cancelled, so a running request gets its own token.
        effectiveCancellationToken = if (cancellationToken === RuntimeBenchmarkCancellationToken.NONE) {
            RuntimeBenchmarkCancellationToken.Companion.cancellable()
        } else {
            cancellationToken
        }
        // Second check under the lock. The first check ran in a separate block, so another
        // caller may have registered this key in the meantime. Checking and inserting in one block
        // keeps at most one run per key.
        synchronized(lock) {
            if (runningRequests.containsKey(key)) {
                AppLogger.info("[RuntimeBenchmark] already running, selectionId=${selection.response.selectionId}, source=$source")
                trace(
                    "runtime_benchmark_already_running",
                    mapOf(
                        "selectionId" to selection.response.selectionId,
                        "source" to source,
                        "candidateCount" to candidates.size
                    )
                )
                metricSink(
                    "Inference_RuntimeBenchmark_Skipped",
                    benchmarkMetricProperties(selection, source, candidates) + mapOf(
                        "skip_reason" to "already_running"
                    )
                )
                return RuntimeBenchmarkOutcome(
                    type = RuntimeBenchmarkOutcomeType.ALREADY_RUNNING,
                    reason = "already_running"
                )
            }
            // Registering clears any earlier abandonment of this key, so that this fresh run's
            // result is not discarded.
            abandonedKeys.remove(key)
            runningRequests[key] = RunningBenchmarkRequest(
                selectionId = selection.response.selectionId,
                source = source,
                token = effectiveCancellationToken
            )
        }
        }

        return try {
            AppLogger.info("[RuntimeBenchmark] started, selectionId=${selection.response.selectionId}, source=$source, candidateCount=${candidates.size}")
            metricSink(
                "Inference_RuntimeBenchmark_Started",
                benchmarkMetricProperties(selection, source, candidates)
            )
            // The image is loaded inside the try, so a load error becomes a FAILED outcome instead
            // of escaping to the caller.
            val image = assetSource.loadImage()
            val rawRanking = runCandidatesWithCrashGuard(
                image = image,
                groundTruth = groundTruth,
                candidates = candidates,
                key = key,
                selectionId = selection.response.selectionId,
                source = source,
                previouslyFailedCandidates = failedCandidates,
                cancellationToken = effectiveCancellationToken
            )
            // The checks run in order: abandonment, then staleness, then cancellation. Abandoned
            // and stale results are neither saved nor published, and for an abandoned key
            // abandonIfStillRunning has already saved a failure.
            if (isAbandoned(key)) {
                RuntimeBenchmarkOutcome(
                    type = RuntimeBenchmarkOutcomeType.CANCELLED,
                    reason = "abandoned_after_cancellation"
                )
            } else if (latestBenchmarkKey != key) {
                RuntimeBenchmarkOutcome(
                    type = RuntimeBenchmarkOutcomeType.CANCELLED,
                    reason = "stale_benchmark_key"
                )
            } else {
            // A token cancelled after the last candidate finished still discards the result; the
            // catch below turns the throw into CANCELLED.
            effectiveCancellationToken.throwIfCancelled()
            // The ranking is relabelled with the request's source in place of
            // "runtime_benchmark_runner".
            val result = rawRanking.copy(source = source)
            // A ranking with no selected entry is saved as the failure "no_passing_candidate",
            // together with the stale candidates.
            if (result.selected == null) {
                store.saveFailure(key, "no_passing_candidate", failedCandidates)
                metricSink(
                    "Inference_RuntimeBenchmark_Failed",
                    benchmarkMetricProperties(selection, source, candidates) + mapOf(
                        "failure_reason" to "no_passing_candidate"
                    )
                )
                RuntimeBenchmarkOutcome(
                    type = RuntimeBenchmarkOutcomeType.FAILED,
                    reason = "no_passing_candidate"
                )
            } else {
                // The result is saved before publishing, so the store already holds it when the
                // listener runs. publishIfCurrent checks the key again, because the latest key may
                // have changed since the staleness check above.
                store.saveSuccess(key, result, failedCandidates)
                AppLogger.info("[RuntimeBenchmark] completed, selectionId=${selection.response.selectionId}, source=$source, selectedPhase=${result.selected?.phase?.phaseId}, latencyP50=${result.selected?.phaseLatencyP50Ms}")
                metricSink(
                    "Inference_RuntimeBenchmark_Completed",
                    benchmarkMetricProperties(selection, source, candidates) + benchmarkResultMetricProperties(result)
                )
                publishIfCurrent(key, selection, source, result)
                RuntimeBenchmarkOutcome(
                    type = RuntimeBenchmarkOutcomeType.COMPLETED,
                    ranking = result
                )
            }
            }
        } catch (error: RuntimeBenchmarkCancelledException) {
            // Cancellation thrown by a check or by the executor is reported as a skip rather than
            // a failure, and nothing is saved.
            AppLogger.info(
                "[RuntimeBenchmark] skipped, selectionId=${selection.response.selectionId}, source=$source, reason=cancelled, cancelReason=${error.cancelReason}"
            )
            metricSink(
                "Inference_RuntimeBenchmark_Skipped",
                benchmarkMetricProperties(selection, source, candidates) + mapOf(
                    "skip_reason" to "cancelled_by_selection_completion_interrupt",
                    "cancel_reason" to error.cancelReason
                )
            )
            RuntimeBenchmarkOutcome(
                type = RuntimeBenchmarkOutcomeType.CANCELLED,
                reason = error.cancelReason
            )
        } catch (error: Throwable) {
            // Any other error, from the store, the image load or the executor, is saved as a
            // failure only for the latest key. FAILED is returned in both cases.
            AppLogger.error(error, "[RuntimeBenchmark] failed, selectionId=${selection.response.selectionId}, source=$source")
            if (isCurrentBenchmarkKey(key)) {
                store.saveFailure(key, error.message ?: error.javaClass.simpleName)
                metricSink(
                    "Inference_RuntimeBenchmark_Failed",
                    benchmarkMetricProperties(selection, source, candidates) + mapOf(
                        "failure_reason" to (error.message ?: error.javaClass.simpleName)
                    )
                )
            }
            RuntimeBenchmarkOutcome(
                type = RuntimeBenchmarkOutcomeType.FAILED,
                reason = error.message ?: error.javaClass.simpleName
            )
        } finally {
            // The entry is removed on every exit from the try, including cancellation and errors,
            // so that a later request for the key can register.
            synchronized(lock) {
                runningRequests.remove(key)
            }
        }
    }

    // Runs the remaining candidates one at a time, in list order, and ranks every result,
    // including the failed ones.
    @Throws(InterruptedException::class)
    private fun runCandidatesWithCrashGuard(
        image: Bitmap,
        groundTruth: RuntimeBenchmarkGroundTruth,
        candidates: List<RuntimeBenchmarkCandidatePhase>,
        key: RuntimeBenchmarkCacheKey,
        selectionId: String,
        source: String,
        previouslyFailedCandidates: List<RuntimeBenchmarkFailedCandidate>,
        cancellationToken: RuntimeBenchmarkCancellationToken
    ): CalibratedRuntimeRanking {
        // Stale failures enter the results first, as failed entries with no timestamp, so they
        // appear in the ranking but never set createdAtMs.
        val results = mutableListOf<RuntimeBenchmarkCandidateResult>()
        previouslyFailedCandidates.forEach { failed ->
            candidates.firstOrNull { it.phaseId == failed.phaseId }?.let { phase ->
                results += staleCandidateResult(phase, failed.failureReason)
            }
        }
        val resultTimestamps = mutableListOf<Long>()
        val attemptedPhaseIds = previouslyFailedCandidates.map { it.phaseId }.toSet()
        // Each candidate is wrapped in markCandidateStarted and markCandidateFinished. The start
        // mark is written before the executor runs, so a process that dies mid-candidate leaves a
        // started mark with no finished mark in the store.
        candidates.filter { it.phaseId !in attemptedPhaseIds }.forEach { phase ->
            cancellationToken.throwIfCancelled()
            store.markCandidateStarted(
                key,
                phase.phaseId,
                summaryText(phase),
                source
            )
            try {
                cancellationToken.throwIfCancelled()
                val execution = candidateExecutor.executeCandidate(
                    RuntimeBenchmarkCandidateExecutionRequest(
                        image = image,
                        groundTruth = groundTruth,
                        candidate = phase,
                        selectionId = selectionId,
                        source = source,
                        cancellationToken = cancellationToken
                    )
                )
                // A Completed result keeps the executor's timestamp. A Failed one becomes a failed
                // entry stamped with the current time, and the loop moves on to the next
                // candidate.
                when (execution) {
                    is RuntimeBenchmarkCandidateExecutionResult.Completed -> {
                        results += execution.result
                        resultTimestamps += execution.createdAtMs
                    }
                    is RuntimeBenchmarkCandidateExecutionResult.Failed -> {
                        results += staleCandidateResult(phase, execution.failure.reason)
                        resultTimestamps += System.currentTimeMillis()
                    }
                }
            } catch (cancelled: RuntimeBenchmarkCancelledException) {
                // On cancellation, the in-progress mark is cleared before finally marks the
                // candidate finished, and the exception is rethrown so runForSelection reports
                // CANCELLED. Other exceptions skip the clear but still reach finally.
                store.clearInProgressCandidate(key, phase.phaseId)
                throw cancelled
            } finally {
                store.markCandidateFinished(key, phase.phaseId)
            }
        }
        // createdAtMs is the last timestamp in run order: candidates finishing at 1000 and then
        // 1500 give 1500. The current time is used only when no candidate ran.
        return CalibratedRuntimeRanking(
            groundTruth.assetId,
            groundTruth.schemaVersion,
            "runtime_benchmark_runner",
            sortedByRuntimeBenchmarkPreference(results),
            resultTimestamps.lastOrNull() ?: System.currentTimeMillis()
        )
    }

    // Builds a result for a candidate without measurements: quality not passed with zero counts,
    // an empty list, Double.MAX_VALUE as latency, and the failure reason kept.
    private fun staleCandidateResult(
        phase: RuntimeBenchmarkCandidatePhase,
        failureReason: String?
    ): RuntimeBenchmarkCandidateResult {
        return RuntimeBenchmarkCandidateResult(
            phase,
            RuntimeBenchmarkQualityResult(false, 0.0, 0.0, 0, 0, 0),
            emptyList(),
            Double.MAX_VALUE,
            failureReason
        )
    }

    // Joins phase fields and routes with "/" and "|", writing null precision as empty. For
    // example, phase p1 with framework f, backend gpu, no precision and one route det on runtime
    // r1 gives "p1/f/gpu//det:r1/f/gpu/".
    private fun summaryText(phase: RuntimeBenchmarkCandidatePhase): String {
        return listOf(
            phase.phaseId,
            phase.framework,
            phase.backend,
            phase.precision ?: "",
            phase.routes.joinToString("|") { route ->
                "${route.routeKey.value}:${route.runtimeId}/${route.framework}/${route.backend}/${route.precision ?: ""}"
            }
        ).joinToString("/")
    }

    // The key and ranking are set before the listener is called, so a listener that calls
    // currentRanking already sees this result.
    private fun publishIfCurrent(
        key: RuntimeBenchmarkCacheKey,
        selection: ModelCenterManager.ActiveModelSelection,
        source: String,
        result: CalibratedRuntimeRanking
    ) {
        if (latestBenchmarkKey != key) {
            return
        }
        currentRankingKey = key
        ranking = result
        rankingListenerRef?.onRuntimeBenchmarkRankingPublished(selection, result, source)
    }

    // Acts only if the key is still registered to the same selection. A run that has already
    // finished, or one registered by another selection, is left alone.
    private fun abandonIfStillRunning(key: RuntimeBenchmarkCacheKey, selectionId: String, reason: String) {
        val stillRunning = synchronized(lock) {
            runningRequests[key]?.selectionId == selectionId
        }
        if (!stillRunning) return

        val failureReason = "abandoned_after_cancellation:$reason"
        // The store returns the candidate that was in progress, or null, for example between
        // candidates. With null, nothing is saved and the run is not marked abandoned.
        val staleCandidate = store.abandonInProgressCandidate(key, failureReason)
        if (staleCandidate == null) {
            trace(
                "runtime_benchmark_abandon_skipped",
                mapOf(
                    "selectionId" to selectionId,
                    "reason" to reason,
                    "failureReason" to failureReason,
                    "skipReason" to "no_in_progress_candidate"
                )
            )
            return
        }
        // The failure is saved without checking latestBenchmarkKey. The key is added to
        // abandonedKeys after saving, so when the run ends it returns CANCELLED instead of
        // overwriting this failure.
        store.saveFailure(key, failureReason, listOf(staleCandidate))
        synchronized(lock) {
            abandonedKeys += key
        }
        trace(
            "runtime_benchmark_abandoned_after_cancellation",
            mapOf(
                "selectionId" to selectionId,
                "reason" to reason,
                "failureReason" to failureReason,
                "phaseId" to staleCandidate.phaseId
            )
        )
        metricSink(
            "Inference_RuntimeBenchmark_Failed",
            mapOf(
                "selection_id" to selectionId,
                "failure_reason" to failureReason,
                "phase_id" to staleCandidate.phaseId
            )
        )
    }

    private fun isAbandoned(key: RuntimeBenchmarkCacheKey): Boolean {
        return synchronized(lock) { key in abandonedKeys }
    }

    // Reads the volatile key without the lock. A later request can change it right after this
    // check.
    private fun isCurrentBenchmarkKey(key: RuntimeBenchmarkCacheKey): Boolean {
        return latestBenchmarkKey == key
    }

    // Null values are dropped: a selection without packedStrategy yields no strategy_* keys.
    private fun benchmarkMetricProperties(
        selection: ModelCenterManager.ActiveModelSelection,
        source: String,
        candidates: List<RuntimeBenchmarkCandidatePhase>
    ): Map<String, Any?> {
        return mapOf(
            "selection_id" to selection.response.selectionId,
            "selection_source" to selection.response.selectionSource,
            "benchmark_source" to source,
            "candidate_count" to candidates.size,
            "primary_framework_phase" to selection.primaryFrameworkPhase,
            "strategy_id" to selection.packedStrategy?.strategyId,
            "strategy_version" to selection.packedStrategy?.strategyVersion,
            "strategy_content_digest" to selection.packedStrategy?.contentDigest
        ).filterValues { it != null }
    }

    // The latency score and weight come from the shared model helpers, so the metric matches their
    // calculation; null values are dropped.
    private fun benchmarkResultMetricProperties(ranking: CalibratedRuntimeRanking): Map<String, Any?> {
        val selectedResult = ranking.selected
        val selectedPhase = selectedResult?.phase
        return mapOf(
            "asset_id" to ranking.benchmarkAssetId,
            "schema_version" to ranking.benchmarkSchemaVersion,
            "selected_phase_id" to selectedPhase?.phaseId,
            "selected_framework" to selectedPhase?.framework,
            "selected_backend" to selectedPhase?.backend,
            "selected_precision" to selectedPhase?.precision,
            "selected_latency_p50_ms" to selectedResult?.phaseLatencyP50Ms,
            "selected_latency_score_ms" to weightedPhaseLatencyScoreMs(selectedResult),
            "selected_latency_weight" to latencyWeight(selectedResult)
        ).filterValues { it != null }
    }

    // Ground truth, candidates and the key derived from them by cacheKeyProvider, built once per
    // request.
    data class BenchmarkRequest(
        val groundTruth: RuntimeBenchmarkGroundTruth,
        val candidates: List<RuntimeBenchmarkCandidatePhase>,
        val key: RuntimeBenchmarkCacheKey
    )

    // One registered run; cancelRunningForSelection matches on selectionId and cancels token.
    data class RunningBenchmarkRequest(
        val selectionId: String,
        val source: String,
        val token: RuntimeBenchmarkCancellationToken
    )

    companion object {
        /**
         * Default wait, in milliseconds, between cancelling a run and abandoning it.
         */
        const val DEFAULT_ABANDONMENT_DELAY_MS = 2_000L

        @Volatile
        private var INSTANCE: RuntimeBenchmarkCoordinator? = null

        /**
         * Double-checked locking on the volatile INSTANCE. Only the application context is kept,
         * and the first caller's context builds the single instance.
         */
        fun getInstance(context: Context): RuntimeBenchmarkCoordinator {
            val appContext = context.applicationContext
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    // Records are stored under the "runtime_benchmark" directory in the app's
                    // files directory. The process controller receives a clock, a function that
                    // kills a process by pid, and the trace recorder.
                    val assetSource = RuntimeBenchmarkAssetLoader(appContext, Gson())
                    val coordinator = RuntimeBenchmarkCoordinator(
                        assetSource = assetSource,
                        store = RuntimeBenchmarkStore(
                            File(appContext.filesDir, "runtime_benchmark")
                        ),
                        candidateSource = RuntimeBenchmarkCandidateBuilder(),
                        candidateExecutor = SubprocessRuntimeBenchmarkExecutor(
                            AndroidRuntimeBenchmarkWorkerDispatcher(
                                appContext,
                                RuntimeBenchmarkProcessController(
                                    { System.currentTimeMillis() },
                                    { pid: Int -> android.os.Process.killProcess(pid) },
                                    { event: String, properties: Map<String, Any?> ->
                                        ModelRuntimeTraceStore.fromContext(appContext).record(event, properties)
                                    }
                                )
                            ),
                            Gson()
                        ),
                        scope = CoroutineScope(
                            SupervisorJob() + Dispatchers.IO
                        ),
                        rankingListenerRef = CallbackBridge(6, InferenceEngineManager.getInstance(appContext)),
                        trace = { event, properties ->
                            ModelRuntimeTraceStore.fromContext(appContext).record(event, properties)
                        }
                    )
                    INSTANCE = coordinator
                    coordinator
                }
            }
        }
    }
}
