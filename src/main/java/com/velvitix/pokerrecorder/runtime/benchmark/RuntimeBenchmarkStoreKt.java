/*
 * Tests whether two benchmark cache keys describe the same runtime inputs by comparing eight of
 * their fields.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import kotlin.jvm.internal.Intrinsics;


public final class RuntimeBenchmarkStoreKt {
    /**
     * Device bucket, app version name and code, routing-set digest, route runtime digests,
     * benchmark asset ID, schema version and ground-truth digest must all be equal. Fields not
     * listed here do not affect the result. areEqual treats two nulls as equal.
     */
    static final boolean matchesRuntimeInputsIgnoringSelectionSignature(RuntimeBenchmarkCacheKey runtimeBenchmarkCacheKey, RuntimeBenchmarkCacheKey runtimeBenchmarkCacheKey2) {
        return Intrinsics.areEqual(runtimeBenchmarkCacheKey.getDeviceBucket(), runtimeBenchmarkCacheKey2.getDeviceBucket()) && Intrinsics.areEqual(runtimeBenchmarkCacheKey.getAppVersionName(), runtimeBenchmarkCacheKey2.getAppVersionName()) && runtimeBenchmarkCacheKey.getAppVersionCode() == runtimeBenchmarkCacheKey2.getAppVersionCode() && Intrinsics.areEqual(runtimeBenchmarkCacheKey.getRoutingSetDigest(), runtimeBenchmarkCacheKey2.getRoutingSetDigest()) && Intrinsics.areEqual(runtimeBenchmarkCacheKey.getRouteRuntimeDigests(), runtimeBenchmarkCacheKey2.getRouteRuntimeDigests()) && Intrinsics.areEqual(runtimeBenchmarkCacheKey.getBenchmarkAssetId(), runtimeBenchmarkCacheKey2.getBenchmarkAssetId()) && runtimeBenchmarkCacheKey.getBenchmarkSchemaVersion() == runtimeBenchmarkCacheKey2.getBenchmarkSchemaVersion() && Intrinsics.areEqual(runtimeBenchmarkCacheKey.getGroundTruthDigest(), runtimeBenchmarkCacheKey2.getGroundTruthDigest());
    }
}
