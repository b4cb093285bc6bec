/*
 * Describes one candidate runtime configuration and its routes sent to the worker.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc

data class RuntimeBenchmarkWorkerCandidatePayload(
    val phaseId: String,
    val framework: String,
    val backend: String,
    val precision: String?,
    val routes: List<RuntimeBenchmarkWorkerRoutePayload>
)
