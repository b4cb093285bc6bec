/*
 * Runs GameDeckManager under Robolectric with a plain Application. It saves a custom deck for the
 * mode 朋友局 and reads it back through the manager and through GameModeDeckResolver. The manager is
 * one shared instance tied to the application context, so a saved deck outlives a single test. The
 * @After hook removes the deck so each test starts without it.
 */
package com.velvitix.pokerrecorder.service

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A user's own deck for a custom mode is saved, feeds the game's initial deck, and can be reset or removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameDeckManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = GameDeckManager.getInstance(context)

    @After
    fun clear() = manager.removeCustomDeckConfig("朋友局")

    @Test
    fun savedCustomDeckFeedsTheInitialDeckOfThatMode() {
        assertFalse(manager.hasCustomDeckConfig("朋友局"))
        manager.setCustomDeckConfig("朋友局", mapOf(PokerCardLabel.ACE to 2, PokerCardLabel.EAGLE to 9))
        assertTrue(manager.hasCustomDeckConfig("朋友局"))

        // The 自定义-prefixed mode finds the deck saved under the bare name. ACE comes from that
        // deck, while KING keeps the one-deck base count of 4.
        val deck = GameModeDeckResolver.calculateInitialDeckByMode(context, "自定义朋友局", 1)
        assertEquals(2, deck[PokerCardLabel.ACE])
        assertEquals(4, deck[PokerCardLabel.KING])
        // Reserved cards follow the switch, even when a saved deck names them.
        assertNull(deck[PokerCardLabel.EAGLE])
        // With hasEagleCard on, the same mode returns 6 eagles rather than the saved 9.
        assertEquals(6, manager.getDeckConfig("自定义朋友局", 1, hasEagleCard = true)[PokerCardLabel.EAGLE])
    }

    @Test
    fun resetSavesTheStandardDeckAndRemoveDropsTheSavedOne() {
        manager.setCustomDeckConfig("朋友局", mapOf(PokerCardLabel.ACE to 2))
        // Resetting for two decks saves the standard counts, so ACE becomes 8 and the saved entry
        // still exists.
        manager.resetCustomDeckToStandard("朋友局", 2)
        assertTrue(manager.hasCustomDeckConfig("朋友局"))
        assertEquals(8, manager.getCustomDeckConfig("朋友局", 2)[PokerCardLabel.ACE])

        manager.removeCustomDeckConfig("朋友局")
        assertFalse(manager.hasCustomDeckConfig("朋友局"))
        // With nothing saved, the one-deck standard of 4 aces comes back.
        assertEquals(4, manager.getCustomDeckConfig("朋友局", 1)[PokerCardLabel.ACE])
    }
}
