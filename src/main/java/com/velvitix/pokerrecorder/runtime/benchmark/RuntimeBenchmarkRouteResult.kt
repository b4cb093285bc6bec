/*
 * Benchmark outcome for one route key, with its p50Ms value, measuredMs list, predictions and a
 * nullable failure reason.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

import unnamed.RouteKey

data class RuntimeBenchmarkRouteResult(
    val routeKey: RouteKey,
    val p50Ms: Double,
    val measuredMs: List<Long>,
    val predictions: List<RuntimeBenchmarkPrediction>,
    val failureReason: String?
)
