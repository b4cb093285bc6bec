/*
 * Pairs a scanned frame's size, index, timestamp and observation id with its candidate components
 * and scan metrics.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class HandColorBootstrapScanResult(
    val frameWidth: Int,
    val frameHeight: Int,
    val frameIndex: Long,
    val timestampMs: Long,
    val observationId: String,
    val candidates: List<HandColorCandidateComponent>,
    val metrics: HandColorBootstrapScanMetrics
)
