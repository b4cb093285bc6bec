/*
 * Outcome of one quality evaluation: pass flag, recall, precision and match, miss and extra
 * counts.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkQualityResult(
    val passed: Boolean,
    val recall: Double,
    val precision: Double,
    val matchedCount: Int,
    val missingCount: Int,
    val extraCount: Int
)
