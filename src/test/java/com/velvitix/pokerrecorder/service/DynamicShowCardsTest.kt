/*
 * Drives DynamicShowCards through configure, setRuntimeSupported, toggle and resetRound, then
 * reads its state flow for enabled seats, per-seat revisions, a generation and the Lua input map.
 * configure takes a game key and the seats the current layout offers. Toggles take effect only for
 * offered seats while runtime support is on. A separate case checks ShowCardSchema.mappedAreas.
 */
package com.velvitix.pokerrecorder.service

import org.junit.Assert.assertEquals
import org.junit.Test

/** Show-card buttons on the floating window: which seats' shown cards the Lua rules should read. */
class DynamicShowCardsTest {
    private val cards = DynamicShowCards()
    private fun seat(p: PlayerPosition) = DynamicShowCardSeat(p, CGRectF(0f, 0f, 0.1f, 0.1f), ShowCardButtonAnchor.LEFT)
    private val enabled get() = cards.state.value.enabled

    @Test
    fun togglesSeatsOfTheCurrentGameOnlyWhileSupported() {
        cards.configure("510K/4", listOf(seat(PlayerPosition.OPPOSITE), seat(PlayerPosition.NEXT)))
        cards.toggle(PlayerPosition.OPPOSITE)
        // Runtime support was still off, so the toggle above was ignored.
        assertEquals(emptySet<PlayerPosition>(), enabled)

        cards.setRuntimeSupported(true)
        cards.toggle(PlayerPosition.OPPOSITE)
        cards.toggle(PlayerPosition.NEXT)
        cards.toggle(PlayerPosition.PREVIOUS)
        // PREVIOUS is not among the configured seats, so toggling it changed nothing.
        assertEquals(setOf(PlayerPosition.OPPOSITE, PlayerPosition.NEXT), enabled)
        val lua = cards.state.value.luaInput()
        assertEquals(true, lua["configured"])
        // Each seat's revision is 1 after its first counted toggle, stored as a Long under the
        // lowercase seat name.
        assertEquals(mapOf("opposite" to 1L, "next" to 1L), lua["revisions"])

        // The same game keeps the choices of seats that remain; another game starts empty.
        cards.configure("510K/4", listOf(seat(PlayerPosition.OPPOSITE)))
        // The same key 510K/4 keeps OPPOSITE's choice, while NEXT drops out with its seat. The new
        // key 掼蛋/4 clears both the choices and the revisions.
        assertEquals(setOf(PlayerPosition.OPPOSITE), enabled)
        cards.configure("掼蛋/4", listOf(seat(PlayerPosition.OPPOSITE)))
        assertEquals(emptySet<PlayerPosition>(), enabled)
        assertEquals(emptyMap<PlayerPosition, Long>(), cards.state.value.revisions)
    }

    @Test
    fun aSchemaWithoutEnabledIgnoresAnOppositeAreaPastTheEdge() {
        fun schema(x: Double) = ShowCardSchema(3, PlayerPositionConfig(opposite = Position(x, 0.1, 0.3, 0.2)), true, 0.0, 9.0, emptyList(), emptyList())
        // x 0.6 plus width 0.3 ends at 0.9 and is mapped. x 0.8 would end at 1.1, past the right
        // edge, so it is left out.
        assertEquals(mapOf(AreaType.OPPOSITE_SHOW_CARD to CGRectF(0.6f, 0.1f, 0.3f, 0.2f)), schema(0.6).mappedAreas(3))
        assertEquals(emptyMap<AreaType, CGRectF>(), schema(0.8).mappedAreas(3))
    }

    @Test
    fun aRoundResetForAnOldGenerationIsIgnored() {
        cards.setRuntimeSupported(true)
        cards.configure("510K/4", listOf(seat(PlayerPosition.OPPOSITE)))
        val stale = cards.state.value.generation
        cards.toggle(PlayerPosition.OPPOSITE)
        // The toggle advanced the generation, so a reset carrying the earlier value is ignored and
        // only the current generation clears the round.
        cards.resetRound(stale)
        assertEquals(setOf(PlayerPosition.OPPOSITE), enabled)
        cards.resetRound(cards.state.value.generation)
        assertEquals(emptySet<PlayerPosition>(), enabled)
        cards.toggle(PlayerPosition.OPPOSITE)
        cards.setRuntimeSupported(false)
        // Turning runtime support off also clears the enabled seats.
        assertEquals(emptySet<PlayerPosition>(), enabled)
    }
}
