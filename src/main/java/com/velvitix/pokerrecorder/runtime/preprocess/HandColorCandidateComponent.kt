/*
 * Records one color-rule candidate: its own box, the adjacent white box, their merged inference
 * box, sample-point counts, and its acceptance result.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class HandColorCandidateComponent(
    val ruleId: String,
    val candidateBox: IntBox,
    val adjacentWhiteBox: IntBox,
    val mergedInferenceBox: IntBox,
    val hitPointCount: Int,
    val adjacencyGapSamplePoints: Int,
    val adjacencyPointCount: Int,
    val topOverflowSamplePoints: Int,
    val bottomOverflowSamplePoints: Int,
    val accepted: Boolean,
    val rejectReason: String?
)
