/*
 * Feeds RecognizedCard values through LuaRecognizedPointMapper.toLuaRecognizedPts and reads back a
 * list of string-keyed maps, one per card in input order, checking each entry by key.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.service.PokerImageProcessor.Bounds
import com.velvitix.pokerrecorder.service.PokerImageProcessor.RecognizedCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Recognised cards handed to the business Lua rules as recognized_pts entries. */
class LuaRecognizedPointMapperTest {
    /**
     * Shared by every card in both tests, so the last assertion of the first test can expect these
     * four floats back as doubles in a nested bounds map.
     */
    private val bounds = Bounds(0.1f, 0.2f, 0.05f, 0.08f)

    @Test
    fun mapsValueColourSuitAndSource() {
        val pts = LuaRecognizedPointMapper.toLuaRecognizedPts(
            listOf(
                RecognizedCard("K", 0.5f, bounds, 3, originalLabel = "RK", suit = "♥", sourceTrackId = "t1", sourceRegionId = " "),
                RecognizedCard("10", 0.5f, bounds, 4, originalLabel = "B10", suit = "?"),
            )
        )
        assertEquals("K", pts[0]["base_card"])
        assertEquals("RK", pts[0]["colored_card"])
        assertEquals("♥", pts[0]["suit"])
        assertEquals("t1", pts[0]["track_id"])
        // A blank source region id, here a single space, leaves the key out instead of sending an
        // empty value.
        assertFalse(pts[0].containsKey("source_region_id"))
        assertEquals(mapOf("x" to 0.1f.toDouble(), "y" to 0.2f.toDouble(), "w" to 0.05f.toDouble(), "h" to 0.08f.toDouble()), pts[0]["bounds"])
        assertEquals("10", pts[1]["base_card"])
        // A suit of "?" is treated as unknown, so no suit key is sent.
        assertFalse(pts[1].containsKey("suit"))
    }

    @Test
    fun aWildJokerIsSentAsBigJokerWithoutSuit() {
        val pt = LuaRecognizedPointMapper.toLuaRecognizedPts(
            listOf(RecognizedCard("5", 0.9f, bounds, 5, originalLabel = "R5", suit = "♦", isWildJoker = true))
        ).single()
        // With isWildJoker set, the recognised rank 5 and its suit are dropped: base_card becomes
        // D and label becomes 大王, while original_label still keeps R5.
        assertEquals("D", pt["base_card"])
        assertEquals("大王", pt["label"])
        assertEquals("R5", pt["original_label"])
        assertEquals(true, pt["wild_joker"])
        assertFalse(pt.containsKey("suit"))
    }
}
