/*
 * Builds a benchmark detector for one route from that route's single runtime candidate. create
 * turns the candidate into attempt plans and lets RouteProcessorAttemptLoader load them, passing a
 * metrics map and createDetector as the processor factory. It wraps the loaded attempt in a
 * RouteShadowDetector. A missing candidate or a null load result ends the call with an
 * IllegalStateException that names the route key and runtime id.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkProcessorFactory
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkRouteRuntime
import unnamed.ModelEntry
import unnamed.RouteShadowDetector

internal class RuntimeBenchmarkRouteProcessorFactory(
    context: Context,
    private val numThreads: Int = DEFAULT_THREAD_COUNT
) : RuntimeBenchmarkProcessorFactory {
    /**
     * Only the application context is kept, so a short-lived Context such as an Activity is not
     * held by the factory or by the wrappers it builds.
     */
    private val appContext = context.applicationContext

    override fun create(
        routeRuntime: RuntimeBenchmarkRouteRuntime,
        cancellationToken: RuntimeBenchmarkCancellationToken
    ): ModelEntry {
        // Cancellation is checked before any planning or loading, and again after the load, just
        // before the result is wrapped.
        cancellationToken.throwIfCancelled()
        val candidate = routeRuntime.runtimeCandidate ?: error(
            "runtime_benchmark_candidate_missing:${routeRuntime.routeKey.value}:${routeRuntime.runtimeId}"
        )
        // Planning sees only this one candidate, with its package id, version and digest as the
        // identity, and receives numThreads as the last argument.
        val plans = InferenceEngineSelectionPlanner.buildAttemptPlans(
            identity = EnginePackageIdentity(
                packageId = candidate.packageId,
                packageVersion = candidate.packageVersion,
                packageDigest = candidate.packageDigest
            ),
            activationMode = candidate.activationMode,
            runtimeCandidates = listOf(candidate),
            null,
            emptyList(),
            numThreads
        )
        val loadedAttempt = RouteProcessorAttemptLoader.load(
            routeKey = routeRuntime.routeKey.value,
            attempts = plans,
            metricProperties(routeRuntime, candidate),
            cancellationToken,
            createDetector = ::createDetector
        ) ?: error(
            "runtime_benchmark_route_load_failed:${routeRuntime.routeKey.value}:${routeRuntime.runtimeId}"
        )
        cancellationToken.throwIfCancelled()
        // The token joins the route key and the detector's identity hash code; for example, route
        // main with hash 12345 gives runtime-benchmark-main-12345.
        return RouteShadowDetector(
            routeKey = routeRuntime.routeKey,
            detector = loadedAttempt.detector,
            modelSpec = loadedAttempt.attempt.modelSpec,
            diagnosticProperties = loadedAttempt.diagnosticProperties,
            selectionSignature = loadedAttempt.attempt.toSelectionSignature(),
            detectorToken = "runtime-benchmark-${routeRuntime.routeKey.value}-${System.identityHashCode(loadedAttempt.detector)}"
        )
    }

    /**
     * Both backends of a framework share one wrapper type, built with appContext and the spec. Any
     * Exception thrown while constructing it becomes null instead of escaping to the loader.
     */
    private fun createDetector(
        type: PokerImageProcessor.ProcessorType,
        modelSpec: DetectionModelSpec
    ): ConfigurableImageProcessor? {
        return try {
            // With no else branch, this when must cover every ProcessorType, so a new type has to
            // be mapped here before the code compiles.
            when (type) {
                PokerImageProcessor.ProcessorType.MNN_OPENCL,
                PokerImageProcessor.ProcessorType.MNN_CPU -> {
                    MNNImageProcessorWrapper(appContext, modelSpec)
                }

                PokerImageProcessor.ProcessorType.TFLITE_GPU,
                PokerImageProcessor.ProcessorType.TFLITE_CPU -> {
                    TFLiteImageProcessorWrapper(appContext, modelSpec)
                }

                PokerImageProcessor.ProcessorType.NCNN_VULKAN,
                PokerImageProcessor.ProcessorType.NCNN_CPU -> {
                    NCNNImageProcessorWrapper(appContext, modelSpec)
                }
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Builds a flat metrics map for the loader. The route key appears under both routeKey and
     * route_key, and benchmark is always true.
     */
    private fun metricProperties(
        runtime: RuntimeBenchmarkRouteRuntime,
        candidate: ModelCenterManager.ModelRuntimeCandidate
    ): Map<String, Any?> {
        val modelSpec = candidate.modelSpec
        return mapOf(
            "pipelineMode" to "runtime_benchmark",
            "routeKey" to runtime.routeKey.value,
            "route_key" to runtime.routeKey.value,
            "packageId" to candidate.packageId,
            "packageVersion" to candidate.packageVersion,
            "packageDigest" to candidate.packageDigest,
            "activationMode" to candidate.activationMode,
            "selectionId" to candidate.selectionId,
            "selectionReason" to candidate.selectionReason,
            "runtimeId" to candidate.runtime.runtimeId,
            "framework" to candidate.runtime.framework,
            "backend" to candidate.runtime.backend,
            "precision" to candidate.runtime.precision,
            "inputWidth" to modelSpec.inputWidth,
            "inputHeight" to modelSpec.inputHeight,
            "architecture" to modelSpec.architecture.wireValue,
            "benchmark" to true
        )
    }

    private companion object {
        const val DEFAULT_THREAD_COUNT = -1
    }
}
