/*
 * DeckConfigModeResolver.INSTANCE maps a mode name to the keys a saved deck may be stored under.
 * It also lays a saved deck over a base deck.
 */
package com.velvitix.pokerrecorder.service

import org.junit.Assert.assertEquals
import org.junit.Test

/** A saved deck for a game mode (custom modes included) laid over the mode's base deck. */
class DeckConfigModeResolverTest {
    private val resolver = DeckConfigModeResolver.INSTANCE

    @Test
    fun findsCustomDecksAlsoUnderTheirOlderKeys() {
        // The input is trimmed, and a 自定义 prefix adds the bare name as a second key. A bare 自定义
        // falls back to 默认, and a blank name gives no keys.
        assertEquals(listOf("自定义我的玩法", "我的玩法"), resolver.resolvedLookupKeys(" 自定义我的玩法 "))
        assertEquals(listOf("自定义", "默认"), resolver.resolvedLookupKeys("自定义"))
        assertEquals(listOf("掼蛋"), resolver.resolvedLookupKeys("掼蛋"))
        assertEquals(emptyList<String>(), resolver.resolvedLookupKeys("  "))
    }

    @Test
    fun savedCountsReplaceBaseCountsAndWhiteboardsStayOffUnlessSaved() {
        val base = mapOf(PokerCardLabel.ACE to 8, PokerCardLabel.KING to 8, PokerCardLabel.WHITEBOARD to 2)
        // Saved counts replace base counts and add labels the base lacks. The base WHITEBOARD
        // count of 2 drops to 0 unless the saved deck names it.
        assertEquals(
            mapOf(PokerCardLabel.ACE to 4, PokerCardLabel.KING to 8, PokerCardLabel.WHITEBOARD to 0, PokerCardLabel.EAGLE to 2),
            resolver.merge(base, mapOf(PokerCardLabel.ACE to 4, PokerCardLabel.EAGLE to 2)),
        )
        assertEquals(1, resolver.merge(base, mapOf(PokerCardLabel.WHITEBOARD to 1))[PokerCardLabel.WHITEBOARD])
    }
}
