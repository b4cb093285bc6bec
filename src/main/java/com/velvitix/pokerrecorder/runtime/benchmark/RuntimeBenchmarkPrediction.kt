/*
 * One predicted label with its confidence score and bounding box.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkPrediction(
    val label: String,
    val confidence: Float,
    val bbox: RuntimeBenchmarkBox
)
