/*
 * Feeds HandConnectedFastScanPolicy white-component connection results, where each component lists
 * the area types it touches, together with the game name and player count. The policy keeps state
 * between calls. A forced dealer-hand scan is held for two more frames, and a call for another
 * game or player count clears that hold.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** In four-player Guandan, a hand touching a play area forces the dealer-hand scan for a few frames. */
class HandConnectedFastScanPolicyTest {
    private val policy = HandConnectedFastScanPolicy()

    /**
     * Builds a 1080x2400 result with one component per list passed in, with ids c0, c1 and so on.
     */
    private fun frame(vararg areas: List<String>) = WhiteComponentConnectionResult(
        1080, 2400, 1, 0,
        areas.mapIndexed { i, a -> WhiteComponentConnection("c$i", IntBox(0, 0, 10, 10), 5, a) }, 0.0,
    )

    @Test
    fun connectionToAPlayAreaForcesTheScanThenHoldsTwoFrames() {
        val connected = policy.evaluate(frame(listOf("dealer", "opposite"), listOf("next", "opposite")), "掼蛋", 4)
        assertTrue(connected.forceDealerHandScan)
        // Area types are deduplicated in first-seen order and dealer is left out, giving opposite
        // and then next.
        assertEquals(listOf("opposite", "next"), connected.connectedAreaTypes)
        assertEquals(listOf("c0", "c1"), connected.connectedComponentIds)

        // These two calls are forced only by the hold: a dealer-only frame and a null frame use up
        // the two held frames, and the empty frame after them is not forced.
        assertTrue(policy.evaluate(frame(listOf("dealer")), "掼蛋", 4).forceDealerHandScan)
        assertTrue(policy.evaluate(null, "掼蛋", 4).forceDealerHandScan)
        assertFalse(policy.evaluate(frame(), "掼蛋", 4).forceDealerHandScan)
    }

    @Test
    fun otherGamesNeverForceTheScanAndClearTheHold() {
        policy.evaluate(frame(listOf("previous")), "掼蛋", 4)
        // Switching to three players clears the hold set just before, so this call and the later
        // ones are not forced.
        assertFalse(policy.evaluate(frame(listOf("previous")), "掼蛋", 3).forceDealerHandScan)
        assertFalse(policy.evaluate(frame(listOf("previous")), "斗地主", 4).forceDealerHandScan)
        assertFalse(policy.evaluate(frame(), "掼蛋", 4).forceDealerHandScan)
    }
}
