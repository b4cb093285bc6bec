/*
 * Drives the PokerGameState singleton for a three-player 斗地主 setup: the own hand and played cards
 * go in, and remainingCards is read back as a map from card name to count. The state is one shared
 * instance, so each test starts with updateGameConfig and then resetGameState, which keeps counts
 * from leaking between tests. An override set from Lua replaces the computed map until it is
 * cleared. The 打大A mode adds danzi restore and reset on top of the same counts.
 */
package com.velvitix.pokerrecorder.service

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The floating window's remaining-card counts: the deck less the own hand and the other seats' plays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PokerGameStateTest {
    /**
     * getInstance returns the shared state, so this field is the same object in every test.
     */
    private val state = PokerGameState.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun newGame() {
        // The config is set before the reset, and resetGameState keeps it, as the second test
        // shows through gameMode.
        state.updateGameConfig("测试平台", "斗地主", 3, 1)
        state.resetGameState()
    }

    @Test
    fun remainingCardsCountOwnHandAndOthersPlaysButNotOwnPlays() {
        val fresh = state.remainingCards.value
        // A fresh 斗地主 deck counts 54 cards, and its keys start with 大王, 小王, 2 and A.
        assertEquals(54, fresh.values.sum())
        assertEquals(listOf("大王", "小王", "2", "A"), fresh.keys.take(4))
        assertFalse(state.isGameStarted.value)

        // Worked numbers: the hand holds one 大王 and two A, DEALER's own A is not subtracted again,
        // and NEXT plays K K and 3. That gives 大王 1-1=0, A 4-2=2, K 4-2=2, 3 4-1=3, and a total of
        // 54-6=48.
        state.updatePlayerInitHands(listOf("大王", "A", "A"))
        state.updatePlayedCards(mapOf(
            PlayerPosition.DEALER to listOf(listOf("A")),
            PlayerPosition.NEXT to listOf(listOf("K", "K"), listOf("3")),
        ))
        val left = state.remainingCards.value
        // Once a hand and played cards are set, the game counts as started.
        assertTrue(state.isGameStarted.value)
        assertEquals(0, left["大王"])
        assertEquals(2, left["A"])
        assertEquals(2, left["K"])
        assertEquals(3, left["3"])
        assertEquals(54 - 6, left.values.sum())
    }

    @Test
    fun luaOverrideWinsUntilClearedAndNewGameResetsCardsButKeepsSetup() {
        state.updatePlayerInitHands(listOf("2"))
        // The override is returned exactly as given, even though it names only one card.
        state.setRemainingCardsOverride(mapOf("2" to 1))
        assertEquals(mapOf("2" to 1), state.remainingCards.value)
        state.clearRemainingCardsOverride()
        // After clearing, the computed count comes back: four 2s less the one in hand gives 3.
        assertEquals(3, state.remainingCards.value["2"])

        // A new game restores the full 54 and clears the started flag, but the gameMode set by
        // updateGameConfig stays.
        state.resetGameState()
        assertEquals(54, state.remainingCards.value.values.sum())
        assertFalse(state.isGameStarted.value)
        assertEquals("斗地主", state.gameMode.value)
    }

    @Test
    fun daDaARestoredDanziReturnToTheUnknownCards() {
        state.updateGameConfig("测试平台", "打大A", 4, 1)
        assertTrue(state.isDaDaAMode)
        state.updatePlayedCards(mapOf(PlayerPosition.OPPOSITE to listOf(listOf("5", "5"))))
        val before = state.remainingCards.value["5"]!!
        // Restoring one FIVE as danzi adds one back to the unknown 5 count, and resetting the
        // danzi state takes it away again.
        state.restoreDanziCards(listOf(PokerCardLabel.FIVE))
        assertEquals(before + 1, state.remainingCards.value["5"])
        state.resetDaDaADanziState()
        assertEquals(before, state.remainingCards.value["5"])
    }

    @Test
    fun screenRecordStaysBlockedWhileEitherSourceBlocksIt() {
        // screenRecordBlocked is the OR of two sources: clearing one leaves it blocked until the
        // Weile capture source clears too.
        state.setScreenRecordBlocked(true)
        state.setWeileCaptureScreenRecordBlocked(true)
        state.setScreenRecordBlocked(false)
        assertTrue(state.screenRecordBlocked.value)
        state.setWeileCaptureScreenRecordBlocked(false)
        assertFalse(state.screenRecordBlocked.value)
    }
}
