/*
 * Checks that CardOrderCodec's JSON comes back unchanged after encode and decode, and how decode
 * treats stored label lists.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The card order the user arranged in the floating window, stored per game mode. */
class CardOrderCodecTest {
    @Test
    fun roundTripsOrdersAndListsEachLabelOnce() {
        val orders = mapOf(LayoutKey("掼蛋") to Holder(listOf("D", "X", "2", "A")), LayoutKey("斗地主") to Holder(listOf("3", "4")))
        assertEquals(orders, CardOrderCodec.decode(CardOrderCodec.encode(orders)))

        val stored = """[{"gameMode":"510K","orderedLabels":["5","10","5","K"]},{"gameMode":"双扣","orderedLabels":[]}]"""
        // The second "5" is dropped and the first kept in place, giving 5, 10, K; an empty list
        // stays an empty Holder.
        assertEquals(
            mapOf(LayoutKey("510K") to Holder(listOf("5", "10", "K")), LayoutKey("双扣") to Holder(emptyList())),
            CardOrderCodec.decode(stored),
        )
    }
}
