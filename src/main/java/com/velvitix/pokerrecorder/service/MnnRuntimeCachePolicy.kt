package com.velvitix.pokerrecorder.service

/**
 * Decides whether native inference writes back to the runtime cache:
 * warmup inference updates it after inference, live detectors never do.
 */
object MnnRuntimeCachePolicy {
    /**
     * Warmup writes the runtime cache after inference but never on release.
     */
    fun warmupInferencePolicy(): NativeWritePolicy = NativeWritePolicy(
        shouldUpdateRuntimeCacheAfterInference = true,
        shouldUpdateRuntimeCacheOnRelease = false
    )

    /**
     * Live detectors take both flags from the functions below, which return false, so they never
     * write the cache.
     */
    fun liveDetectorPolicy(): NativeWritePolicy = NativeWritePolicy(
        shouldUpdateRuntimeCacheAfterInference = shouldUpdateRuntimeCacheAfterInference(),
        shouldUpdateRuntimeCacheOnRelease = shouldUpdateRuntimeCacheOnRelease()
    )

    fun shouldUpdateRuntimeCacheAfterInference(): Boolean = false

    fun shouldUpdateRuntimeCacheOnRelease(): Boolean = false

    data class NativeWritePolicy(
        val shouldUpdateRuntimeCacheAfterInference: Boolean,
        val shouldUpdateRuntimeCacheOnRelease: Boolean
    )
}
