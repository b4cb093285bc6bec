/*
 * Stored benchmark result for one cache key: an optional ranking, a failure flag with optional
 * reason, creation time, and failed candidates, which default to an empty list.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkPersistedRecord(
    val key: RuntimeBenchmarkCacheKey,
    val ranking: CalibratedRuntimeRanking?,
    val failed: Boolean,
    val failureReason: String?,
    val createdAtMs: Long,
    val failedCandidates: List<RuntimeBenchmarkFailedCandidate> = emptyList()
)
