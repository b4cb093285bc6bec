/*
 * Pairs a route key string with the inference runtime signature chosen for it.
 */
package com.velvitix.pokerrecorder.service

data class PackedRouteRuntimeSignature(
    val routeKey: String,
    val runtime: InferenceEngineSelectionSignature
)
