/*
 * Expected cards for one benchmark asset, with image size and schema version.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkGroundTruth(
    val schemaVersion: Int,
    val assetId: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val cards: List<RuntimeBenchmarkTruthCard>
)
