/*
 * Plain holder that pairs a RouteKey with runtime, framework and backend strings. Unlike the other
 * fields, precision, signature and runtime candidate may be null, and the class is not Parcelable.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc

import com.velvitix.pokerrecorder.service.InferenceEngineSelectionSignature
import unnamed.RouteKey

data class RuntimeBenchmarkWorkerRoutePayload(
    val routeKey: RouteKey,
    val runtimeId: String,
    val framework: String,
    val backend: String,
    val precision: String?,
    val signature: InferenceEngineSelectionSignature?,
    val runtimeCandidate: RuntimeBenchmarkWorkerRuntimeCandidatePayload?,
)
