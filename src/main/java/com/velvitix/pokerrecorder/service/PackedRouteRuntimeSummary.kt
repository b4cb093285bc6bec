/*
 * Describes which framework, backend, processor type and optional package version serve a route.
 */
package com.velvitix.pokerrecorder.service

internal data class PackedRouteRuntimeSummary(
    val routeKey: String,
    val framework: String,
    val backend: String,
    val processorType: PokerImageProcessor.ProcessorType,
    val packageId: String?,
    val packageVersion: String?
)
