package com.velvitix.pokerrecorder.service

/**
 * Example delays: attempt 0 is 150 ms, 1 is 300, 2 is 600, 3 and above 1200.
 */
data class ModelArtifactRetryPolicy(
    val maxRemoteAttempts: Int = 3,
    val maxDigestAttempts: Int = 2,
    // Exponential backoff: 150 ms doubled per attempt, shift capped at 3.
    val delayMs: (Int) -> Long = { attempt -> (1 shl attempt.coerceAtMost(3)) * 150L },
)
