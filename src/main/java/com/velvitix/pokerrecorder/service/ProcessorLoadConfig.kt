/*
 * Immutable load settings for a processor; every field has a default, so callers pass only what
 * differs, with file paths and precision left null unless given.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken

data class ProcessorLoadConfig(
    val useGpu: Boolean = true,
    val numThreads: Int = -1,
    val modelFilePath: String? = null,
    val paramFilePath: String? = null,
    val cacheFilePath: String? = null,
    val precision: String? = null,
    val runtimeTelemetry: Map<String, Any?> = emptyMap(),
    val cancellationToken: RuntimeBenchmarkCancellationToken = RuntimeBenchmarkCancellationToken.NONE
)
