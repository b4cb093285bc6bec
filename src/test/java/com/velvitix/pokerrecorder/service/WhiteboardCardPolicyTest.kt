/*
 * Checks WhiteboardCardPolicy on pairs of platform and mode names, and on the preset decks it
 * builds for each joker flag and card count.
 */
package com.velvitix.pokerrecorder.service

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Whiteboard (白) games: which games have them, and the full deck the remaining-card counts start from. */
class WhiteboardCardPolicyTest {
    @Test
    fun enabledOnlyForTheTwoTonghuaGames() {
        assertTrue(WhiteboardCardPolicy.isEnabled("松溪 同花", ""))
        // A match can come from either the platform name or the mode name, while 同花顺 with 510K
        // does not count.
        assertTrue(WhiteboardCardPolicy.isEnabled("微乐", "精版同花"))
        assertFalse(WhiteboardCardPolicy.isEnabled("同花顺", "510K"))
    }

    @Test
    fun presetDecksAddUpToTheirCardCount() {
        for ((hasJoker, count) in listOf(true to 164, false to 164, false to 160)) {
            // Each deck maps card labels to counts that add up to the requested total: two
            // whiteboards only with jokers, none without, and no eagles.
            val deck = WhiteboardCardPolicy.preset(hasJoker, count)
            assertEquals(count, deck.values.sum())
            assertEquals(if (hasJoker) 2 else 0, deck[PokerCardLabel.WHITEBOARD])
            assertEquals(0, deck[PokerCardLabel.EAGLE])
        }
    }
}
