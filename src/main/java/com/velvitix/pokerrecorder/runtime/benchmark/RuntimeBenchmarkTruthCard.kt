/*
 * Pairs a card label with its bounding box.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkTruthCard(
    val label: String,
    val bbox: RuntimeBenchmarkBox
)
