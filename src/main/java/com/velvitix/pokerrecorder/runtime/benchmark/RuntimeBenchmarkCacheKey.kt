/*
 * Groups the device bucket, app version, selection signature, routing and runtime digests, and
 * benchmark asset identity into one key compared by value.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

data class RuntimeBenchmarkCacheKey(
    val deviceBucket: String,
    val appVersionName: String,
    val appVersionCode: Long,
    val selectionSignature: String,
    val routingSetDigest: String,
    val routeRuntimeDigests: Map<String, String>,
    val benchmarkAssetId: String,
    val benchmarkSchemaVersion: Int,
    val groundTruthDigest: String
)
