/*
 * Carries the elapsed milliseconds and the rule, sample-point, matched-rule and candidate counts
 * from a color bootstrap scan, each defaulting to zero.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class HandColorBootstrapScanMetrics(
    val colorBootstrapScanMs: Double = 0.0,
    val colorBootstrapRuleCount: Int = 0,
    val colorBootstrapSamplePointCount: Int = 0,
    val colorBootstrapMatchedRuleCount: Int = 0,
    val colorBootstrapCandidateComponentCount: Int = 0,
    val colorBootstrapMergedCandidateCount: Int = 0
)
