/*
 * Holds a candidate's quality result, per-route results and median phase latency, with a nullable
 * failure reason.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkCandidateResult(
    val phase: RuntimeBenchmarkCandidatePhase,
    val quality: RuntimeBenchmarkQualityResult,
    val routeResults: List<RuntimeBenchmarkRouteResult>,
    val phaseLatencyP50Ms: Double,
    val failureReason: String?
)
