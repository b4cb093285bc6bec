package com.velvitix.pokerrecorder.runtime.benchmark

data class CalibratedRuntimeRanking(
    val benchmarkAssetId: String,
    val benchmarkSchemaVersion: Int,
    val source: String,
    val candidates: List<RuntimeBenchmarkCandidateResult>,
    val createdAtMs: Long,
) {
    /**
     * Keeps candidates with no failure that passed quality, in preference order. It is rebuilt on
     * every read.
     */
    val passingCandidates: List<RuntimeBenchmarkCandidateResult>
        get() = candidates
            .filter { it.failureReason == null && it.quality.passed }
            .sortedByRuntimeBenchmarkPreference()

    /**
     * Null when no candidate passes.
     */
    val selected: RuntimeBenchmarkCandidateResult?
        get() = passingCandidates.firstOrNull()
}
