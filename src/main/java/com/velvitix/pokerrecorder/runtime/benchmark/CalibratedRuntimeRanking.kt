/*
 * Records one calibration run's candidate results and derives the usable ones. Failed or
 * quality-rejected candidates are dropped, and the rest are sorted by runtime preference.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkModelsKt.sortedByRuntimeBenchmarkPreference

data class CalibratedRuntimeRanking(
    val benchmarkAssetId: String,
    val benchmarkSchemaVersion: Int,
    val source: String,
    val candidates: List<RuntimeBenchmarkCandidateResult>,
    val createdAtMs: Long,
) {
    /**
     * This is recomputed on each read, and a candidate passes only with no failure reason and a
     * passed quality check.
     */
    val passingCandidates: List<RuntimeBenchmarkCandidateResult>
        get() = sortedByRuntimeBenchmarkPreference(candidates
            .filter { it.failureReason == null && it.quality.passed })

    /**
     * This is null when no candidate passes.
     */
    val selected: RuntimeBenchmarkCandidateResult?
        get() = passingCandidates.firstOrNull()
}
