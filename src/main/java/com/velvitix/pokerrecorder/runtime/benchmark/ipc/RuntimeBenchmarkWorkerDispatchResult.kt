/*
 * Gives the three outcomes of sending a benchmark to a worker, and a when over them is exhaustive.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc

internal sealed class RuntimeBenchmarkWorkerDispatchResult {
    data class Completed(
        val result: RuntimeBenchmarkWorkerResult,
    ) : RuntimeBenchmarkWorkerDispatchResult()

    data class Failed(
        val failure: RuntimeBenchmarkWorkerFailure,
    ) : RuntimeBenchmarkWorkerDispatchResult()

    /**
     * Carries the same failure type as Failed, so only the subclass tells the two apart.
     */
    data class Cancelled(
        val failure: RuntimeBenchmarkWorkerFailure,
    ) : RuntimeBenchmarkWorkerDispatchResult()
}
