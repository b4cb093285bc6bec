/*
 * Represents one candidate's benchmark outcome as either a completed result or a failure, never
 * both.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

sealed class RuntimeBenchmarkCandidateExecutionResult {
    /**
     * Pairs the result with its creation timestamp.
     */
    data class Completed(
        val result: RuntimeBenchmarkCandidateResult,
        val createdAtMs: Long
    ) : RuntimeBenchmarkCandidateExecutionResult()

    data class Failed(
        val failure: RuntimeBenchmarkCandidateFailure
    ) : RuntimeBenchmarkCandidateExecutionResult()
}
