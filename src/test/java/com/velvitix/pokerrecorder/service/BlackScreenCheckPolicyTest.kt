/*
 * Checks BlackScreenCheckPolicy.INSTANCE. resolveBlockedState decides from a game name, a
 * frame-detection result and a fallback result. shouldRunCheck decides from three flags whether to
 * check again.
 */
package com.velvitix.pokerrecorder.service

import org.junit.Assert.assertEquals
import org.junit.Test

/** The black-screen warning: Weile games judge from captured frames, others from the fallback check. */
class BlackScreenCheckPolicyTest {
    private val policy = BlackScreenCheckPolicy.INSTANCE

    @Test
    fun weileUsesFrameDetectionAndABlockedScreenKeepsBeingChecked() {
        // For 微乐 games the frame result wins: true beats a false fallback, and null gives false
        // even when the fallback says true. The other game takes the fallback.
        assertEquals(true, policy.resolveBlockedState("微乐斗地主", true, false))
        assertEquals(false, policy.resolveBlockedState("微乐斗地主", null, true))
        assertEquals(true, policy.resolveBlockedState("欢乐斗地主", false, true))
        assertEquals(false, policy.shouldRunCheck(true, false, false))
        assertEquals(true, policy.shouldRunCheck(true, false, true))
        assertEquals(false, policy.shouldRunCheck(false, true, true))
    }
}
