/*
 * Bundles the input bitmap, ground truth, candidate phase, selection and source ids, and
 * cancellation token for one candidate run.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

import android.graphics.Bitmap

data class RuntimeBenchmarkCandidateExecutionRequest(
    val image: Bitmap,
    val groundTruth: RuntimeBenchmarkGroundTruth,
    val candidate: RuntimeBenchmarkCandidatePhase,
    val selectionId: String,
    val source: String,
    val cancellationToken: RuntimeBenchmarkCancellationToken
)
