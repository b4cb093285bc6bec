/*
 * Benchmark result type, with an optional reason and ranking, both null by default.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkOutcome(
    val type: RuntimeBenchmarkOutcomeType,
    val reason: String? = null,
    val ranking: CalibratedRuntimeRanking? = null
)
