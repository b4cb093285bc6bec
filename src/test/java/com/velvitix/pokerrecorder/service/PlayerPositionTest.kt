/*
 * Calls PlayerPosition.otherPositionsForCount for player counts from two to six and checks which
 * seats come back and in what order.
 */
package com.velvitix.pokerrecorder.service

import org.junit.Assert.assertEquals
import org.junit.Test

/** The seats shown besides the user's own depend on the player count. */
class PlayerPositionTest {
    @Test
    fun otherSeatsFollowThePlayerCount() {
        assertEquals(listOf(PlayerPosition.OPPOSITE), PlayerPosition.otherPositionsForCount(2))
        assertEquals(listOf(PlayerPosition.PREVIOUS, PlayerPosition.NEXT), PlayerPosition.otherPositionsForCount(3))
        // The order runs previous, opposite, next, and two players leave only the opposite seat.
        assertEquals(listOf(PlayerPosition.PREVIOUS, PlayerPosition.OPPOSITE, PlayerPosition.NEXT), PlayerPosition.otherPositionsForCount(4))
        assertEquals(4, PlayerPosition.otherPositionsForCount(5).size)
        assertEquals(5, PlayerPosition.otherPositionsForCount(6).size)
        // DEALER never appears among the other seats for any count from 2 to 6.
        for (count in 2..6) assertEquals(false, PlayerPosition.DEALER in PlayerPosition.otherPositionsForCount(count))
        // fromValue resolves the lower-case string right2 to RIGHT2.
        assertEquals(PlayerPosition.RIGHT2, PlayerPosition.fromValue("right2"))
    }
}
