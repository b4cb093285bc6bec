/*
 * Resolves card names through PokerCardLabel.fromFullName and fromValue. The cases cover Chinese
 * and letter colour prefixes, surrounding spaces, joker names and names that must be rejected.
 */
package com.velvitix.pokerrecorder.service

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Recognised and Lua card names, with or without a colour prefix, map to one card label. */
class PokerCardLabelTest {
    @Test
    fun fullNamesWithColourPrefixesResolve() {
        assertEquals(PokerCardLabel.ACE, PokerCardLabel.fromFullName("红A"))
        // B10 and " 黑10 " both reduce to 10 once the prefix and the surrounding spaces are
        // removed.
        assertEquals(PokerCardLabel.TEN, PokerCardLabel.fromFullName("B10"))
        assertEquals(PokerCardLabel.TEN, PokerCardLabel.fromFullName(" 黑10 "))
        assertEquals(PokerCardLabel.JOKER_BIG, PokerCardLabel.fromFullName("大王"))
        assertEquals(PokerCardLabel.JOKER_SMALL, PokerCardLabel.fromFullName("X"))
        assertEquals(PokerCardLabel.WHITEBOARD, PokerCardLabel.fromFullName("W"))
        // A bare prefix with no rank, or an unknown rank after a prefix, yields null.
        assertNull(PokerCardLabel.fromFullName("R"))
        assertNull(PokerCardLabel.fromFullName("红Z"))
        assertEquals(PokerCardLabel.EAGLE, PokerCardLabel.fromValue("E"))
        // fromValue takes the short value E but not the Chinese name.
        assertNull(PokerCardLabel.fromValue("鹰"))
    }
}
