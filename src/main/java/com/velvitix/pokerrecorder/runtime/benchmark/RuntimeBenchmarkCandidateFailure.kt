/*
 * Records why a candidate phase failed; stage, route, runtime and elapsed time default to null.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkCandidateFailure(
    val phase: RuntimeBenchmarkCandidatePhase,
    val reason: String,
    val stage: String? = null,
    val routeKey: String? = null,
    val runtimeId: String? = null,
    val elapsedMs: Long? = null
)
