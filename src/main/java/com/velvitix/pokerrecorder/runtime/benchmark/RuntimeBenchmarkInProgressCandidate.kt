/*
 * Describes a benchmark still running: cache key, phase, source and start time.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkInProgressCandidate(
    val key: RuntimeBenchmarkCacheKey,
    val phaseId: String,
    val phaseSummary: String,
    val source: String,
    val startedAtMs: Long
)
