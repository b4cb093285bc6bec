/*
 * Flattens a failed candidate into text fields with its start and detection timestamps.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkFailedCandidate(
    val phaseId: String,
    val phaseSummary: String,
    val source: String,
    val failureReason: String,
    val startedAtMs: Long,
    val detectedAtMs: Long
)
