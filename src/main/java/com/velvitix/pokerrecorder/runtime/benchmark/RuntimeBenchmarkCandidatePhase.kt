/*
 * Describes one benchmark candidate: framework, backend, nullable precision and its route
 * runtimes.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkCandidatePhase(
    val phaseId: String,
    val framework: String,
    val backend: String,
    val precision: String?,
    val routes: List<RuntimeBenchmarkRouteRuntime>
)
