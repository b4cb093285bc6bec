/*
 * Checks that FloatingWindowAdjustmentCodec decodes stored JSON into adjustments keyed by player
 * and deck count, with out-of-range values held to bounds, and encodes them back to the same map.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** Saved floating-window sizes, per player and deck count, come back inside the editor's slider ranges. */
class FloatingWindowAdjustmentCodecTest {
    @Test
    fun roundTripsAndClampsStoredAdjustments() {
        val stored = """[{"playerCount":4,"deckCount":2,"adjustment":{"widthScale":1.2,"leftFontScale":0.9}},
            {"playerCount":6,"deckCount":3,"adjustment":{"widthScale":3.0,"heightScale":0.1,"lineHeightScale":0.1,"rightFontScale":9,"x":1}}]"""
        val decoded = FloatingWindowAdjustmentCodec.decode(stored)
        // Missing fields take defaults and the unknown "x" is ignored.
        assertEquals(
            listOf(FloatingWindowAdjustment(1.2f, 0f, 1f, 0.9f, 1f), FloatingWindowAdjustment(1.4f, 0.6f, 0.8f, 1f, 1.5f)),
            decoded.values.toList(),
        )
        assertEquals(decoded, FloatingWindowAdjustmentCodec.decode(FloatingWindowAdjustmentCodec.encode(decoded)))
    }
}
