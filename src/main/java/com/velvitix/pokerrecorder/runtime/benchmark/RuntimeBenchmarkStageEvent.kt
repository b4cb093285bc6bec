/*
 * Pairs a stage name with the route runtime it concerns.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkStageEvent(
    val stage: String,
    val routeRuntime: RuntimeBenchmarkRouteRuntime
)
