/*
 * Describes the runtime serving a route key: its id, framework, backend, optional precision and
 * optional selection signature.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

import com.velvitix.pokerrecorder.service.InferenceEngineSelectionSignature
import com.velvitix.pokerrecorder.service.ModelCenterManager
import unnamed.RouteKey

data class RuntimeBenchmarkRouteRuntime(
    val routeKey: RouteKey,
    val runtimeId: String,
    val framework: String,
    val backend: String,
    val precision: String?,
    val signature: InferenceEngineSelectionSignature?,
    @Transient val runtimeCandidate: ModelCenterManager.ModelRuntimeCandidate? = null
)
