/*
 * Pairs a processor attempt plan with its loaded detector, diagnostic properties and runtime
 * summary.
 */
package com.velvitix.pokerrecorder.service

data class LoadedRouteProcessorAttempt(
    val attempt: ProcessorAttemptPlan,
    val detector: ConfigurableImageProcessor,
    val diagnosticProperties: Map<String, Any?>,
    val runtimeSummary: String,
)
