/*
 * Records a special-area scan outcome: request, trigger flag, optional native result, timing, plus
 * acknowledgement and retry attempt bookkeeping.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

/**
 * includeInInference and gateReason default to triggered and reason; supportCount sums region
 * samplePointCount, giving 0 with a null result.
 */
data class SpecialAreaScan(
    val request: SpecialAreaRequest,
    val triggered: Boolean,
    val result: NativePreprocessResult?,
    val reason: String,
    val durationMs: Long,
    val awaitingAck: Boolean = false,
    val attemptCount: Int = 0,
    val firstAttemptTimestampMs: Long? = null,
    val lastAttemptTimestampMs: Long? = null,
    val lastAckTimestampMs: Long? = null,
    val includeInInference: Boolean = triggered,
    val gateReason: String = reason,
    val supportCount: Int = result?.regions.orEmpty().sumOf { it.samplePointCount },
    val baselineSupportCount: Int? = null,
    val supportDelta: Int? = null,
    val fastScan: Boolean = false,
)
