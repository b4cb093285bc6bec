package com.velvitix.pokerrecorder.service

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** After a failed MNN init, the runtime cache file is dropped and init retried once, unless the model itself is wrong. */
class MnnCacheRecoveryPolicyTest {
    private val policy = MnnCacheRecoveryPolicy.INSTANCE

    @Test
    fun retriesOnceForAnIdentifiedCacheButNeverForAShapeMismatch() {
        assertTrue(policy.shouldRetryAfterInitFailure("createSession failed", true, false))
        assertTrue(policy.shouldRetryAfterInitFailure(null, true, false))
        assertFalse(policy.shouldRetryAfterInitFailure("createSession failed", true, true))
        assertFalse(policy.shouldRetryAfterInitFailure("createSession failed", false, false))
        assertFalse(policy.shouldRetryAfterInitFailure("Input Shape Mismatch for tensor images", true, false))
    }
}
