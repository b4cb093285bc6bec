/*
 * Tries a route's detector candidates in list order and returns the first one that is both created
 * and fully loaded, or null when none is. For each attempt it resolves the thread count and emits
 * paired attempt events. It then builds the detector through the caller's factory and loads it
 * with a ProcessorLoadConfig. A failed step is reported through trackFailure, the detector is
 * released, and the loop moves on to the next attempt. Cancellation is checked between steps and
 * rethrown rather than counted as a failure, and a detector that already exists is cleaned up
 * first.
 */
package com.velvitix.pokerrecorder.service

import unnamed.Analytics
import unnamed.AppLogger

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancelledException

/**
 * 路由级 detector 候选加载器。
 *
 * 它不负责 route 选择和缓存策略，只负责在已经给定 attempt 列表后，
 * 按顺序完成“创建 detector -> 加载模型 -> 返回首个可用候选”。
 */
internal object RouteProcessorAttemptLoader {

    /**
     * Adds result and error to the supplied properties and sends the same map under both failure
     * event names. Because the right side of the map plus wins, these two keys replace any
     * same-named entries.
     */
    private fun trackFailure(
        trackEvent: (String, Map<String, Any?>) -> Unit,
        metricProperties: Map<String, Any?>,
        result: String,
        error: String
    ) {
        val failedAttemptProperties =
            metricProperties + mapOf(
                "result" to result,
                "error" to error
            )
        trackEvent("Inference_ModelInit_FailedAttempt", failedAttemptProperties)
        trackEvent("Inference_ModelRuntimeCandidate_Failed", failedAttemptProperties)
    }

    fun load(
        routeKey: String,
        attempts: List<ProcessorAttemptPlan>,
        metricProperties: Map<String, Any?>,
        cancellationToken: RuntimeBenchmarkCancellationToken = RuntimeBenchmarkCancellationToken.NONE,
        trackEvent: (String, Map<String, Any?>) -> Unit = { name, properties ->
            Analytics.trackEvent(name, properties)
        },
        createDetector: (PokerImageProcessor.ProcessorType, DetectionModelSpec) -> ConfigurableImageProcessor?
    ): LoadedRouteProcessorAttempt? {
        // Runtime id of the most recent failed attempt, reported as the predecessor of the next
        // one. It stays null for the first attempt and is only updated on failure paths, because
        // success returns immediately.
        var previousRuntimeId: String? = null

        attempts.forEachIndexed { index, attempt ->
            cancellationToken.throwIfCancelled()
            // Only the thread count is replaced. The original attempt.threads is still reported as
            // requested_threads next to the resolved value.
            val actualAttempt =
                attempt.copy(
                    threads = resolveRuntimeThreadCount(
                        processorType = attempt.processorType,
                        requestedThreadCount = attempt.threads,
                        defaultThreadCount = attempt.threads
                    )
                )
            // Null on the last attempt, so its telemetry shows no successor.
            val nextRuntimeId = attempts.getOrNull(index + 1)?.runtimeId
            val enrichedMetricProperties =
                metricProperties + actualAttempt.toTelemetryProperties()
            // Every key is written in both camelCase and snake_case. The index is 1-based, so the
            // second of three attempts logs attempt_index 2 and attempt_count 3.
            val logProperties =
                enrichedMetricProperties + mapOf(
                    "routeKey" to routeKey,
                    "route_key" to routeKey,
                    "attemptIndex" to index + 1,
                    "attempt_index" to index + 1,
                    "attemptCount" to attempts.size,
                    "attempt_count" to attempts.size,
                    "previousRuntimeId" to previousRuntimeId,
                    "previous_runtime_id" to previousRuntimeId,
                    "nextRuntimeId" to nextRuntimeId,
                    "next_runtime_id" to nextRuntimeId,
                    "requestedThreads" to attempt.threads,
                    "requested_threads" to attempt.threads,
                    "resolvedThreads" to actualAttempt.threads,
                    "resolved_threads" to actualAttempt.threads
                )
            trackEvent("Inference_ModelInit_Attempt", logProperties)
            trackEvent("Inference_ModelRuntimeCandidate_Attempt", logProperties)

            // A thrown exception and a null result both end this attempt without a detector, and
            // each is reported with its own result and error values.
            val detector =
                try {
                    cancellationToken.throwIfCancelled()
                    createDetector(actualAttempt.processorType, actualAttempt.modelSpec)
                        ?.also { created ->
                            // 创建期间被取消时先释放刚创建的 detector
                            if (cancellationToken.isCancelled) {
                                runCatching { created.cleanup() }
                                cancellationToken.throwIfCancelled()
                            }
                        }
                } catch (error: RuntimeBenchmarkCancelledException) {
                    throw error
                } catch (error: Exception) {
                    trackFailure(
                        trackEvent = trackEvent,
                        metricProperties = logProperties,
                        result = "exception",
                        error = error.message ?: error.javaClass.simpleName
                    )
                    AppLogger.error(
                        error,
                        "[InferenceEngine] route detector create failed, route=$routeKey, attempt=${index + 1}/${attempts.size}, runtime=${actualAttempt.toSelectionSignature().summary()}"
                    )
                    // Remembered so the following attempt reports this runtime as its predecessor.
                    previousRuntimeId = actualAttempt.runtimeId
                    return@forEachIndexed
                }
                    ?: run {
                        trackFailure(
                            trackEvent = trackEvent,
                            metricProperties = logProperties,
                            result = "failed",
                            error = "create_returned_null"
                        )
                        previousRuntimeId = actualAttempt.runtimeId
                        return@forEachIndexed
                    }

            // The full attempt telemetry and the cancellation token travel with the load so the
            // detector can use them during loading.
            val loadConfig =
                ProcessorLoadConfig(
                    useGpu = actualAttempt.useGpu,
                    numThreads = actualAttempt.threads,
                    modelFilePath = actualAttempt.modelFilePath,
                    paramFilePath = actualAttempt.paramFilePath,
                    cacheFilePath = actualAttempt.cacheFilePath,
                    precision = actualAttempt.precision,
                    runtimeTelemetry = logProperties,
                    cancellationToken = cancellationToken
                )
            // Set when the load threw, so the not-ready branch below does not report the same
            // attempt a second time.
            var loadFailedWithException = false
            // Both loadModelWithSource and isModelLoaded must be true. Short-circuiting skips
            // isModelLoaded when the load returns false. Cancellation after a successful load
            // still lands in the cancel handler, so the loaded detector is released.
            val loaded =
                try {
                    cancellationToken.throwIfCancelled()
                    (detector.loadModelWithSource(loadConfig) && detector.isModelLoaded())
                        .also {
                            cancellationToken.throwIfCancelled()
                        }
                } catch (error: RuntimeBenchmarkCancelledException) {
                    // Cleanup errors are swallowed so the original cancellation is what
                    // propagates.
                    runCatching { detector.cleanup() }
                    throw error
                } catch (error: Exception) {
                    trackFailure(
                        trackEvent = trackEvent,
                        metricProperties = logProperties,
                        result = "exception",
                        error = error.message ?: error.javaClass.simpleName
                    )
                    AppLogger.error(
                        error,
                        "[InferenceEngine] route detector load failed, route=$routeKey, attempt=${index + 1}/${attempts.size}, runtime=${actualAttempt.toSelectionSignature().summary()}"
                    )
                    loadFailedWithException = true
                    false
                }

            if (loaded) {
                val summary = actualAttempt.toSelectionSignature().summary()
                // The next-runtime keys are nulled because no further attempt follows a success.
                val successMetricProperties =
                    logProperties + mapOf(
                        "result" to "success",
                        "nextRuntimeId" to null,
                        "next_runtime_id" to null
                    )
                trackEvent("Inference_ModelInit_Success", successMetricProperties)
                trackEvent("Inference_ModelRuntimeCandidate_Success", successMetricProperties)
                AppLogger.info(
                    "[InferenceEngine] route detector load success, route=$routeKey, attempt=${index + 1}/${attempts.size}, runtime=$summary"
                )
                // Ownership of the loaded detector passes to the caller, and any remaining
                // attempts are never tried.
                return LoadedRouteProcessorAttempt(
                    attempt = actualAttempt,
                    detector = detector,
                    diagnosticProperties = logProperties,
                    runtimeSummary = summary
                )
            }

            // 异常已单独上报，这里只记录正常返回但未就绪的情况
            if (!loadFailedWithException) {
                AppLogger.warn(
                    "[InferenceEngine] route detector load returned not ready, route=$routeKey, attempt=${index + 1}/${attempts.size}, runtime=${actualAttempt.toSelectionSignature().summary()}"
                )
                trackFailure(
                    trackEvent = trackEvent,
                    metricProperties = logProperties,
                    result = "failed",
                    error = "load_returned_false"
                )
            }

            // Releases this failed detector before the next attempt creates another one.
            previousRuntimeId = actualAttempt.runtimeId
            runCatching { detector.cleanup() }
        }
        // Reached when every attempt failed or the list was empty; an empty list emits no events.
        return null
    }
}
