/*
 * Benchmarks candidate phases on one bitmap against its ground truth and returns a calibrated
 * ranking.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

import android.graphics.Bitmap

interface RuntimeBenchmarkExecutor {
    /**
     * Callers that omit the token get NONE.
     */
    fun run(
        bitmap: Bitmap,
        groundTruth: RuntimeBenchmarkGroundTruth,
        candidates: List<RuntimeBenchmarkCandidatePhase>,
        cancellationToken: RuntimeBenchmarkCancellationToken = RuntimeBenchmarkCancellationToken.NONE
    ): CalibratedRuntimeRanking
}
