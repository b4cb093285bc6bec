/*
 * Pairs a benchmark apply action with its optional reason string.
 */
package com.velvitix.pokerrecorder.service

internal data class RuntimeBenchmarkApplyDecision(
    val action: RuntimeBenchmarkApplyAction,
    val reason: String?
)
