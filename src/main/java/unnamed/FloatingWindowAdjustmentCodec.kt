package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Stores the floating-window adjustments, keyed by (player count, deck count), as a JSON list. */
object FloatingWindowAdjustmentCodec {
    @Serializable
    private class Entry(val playerCount: Int, val deckCount: Int, val adjustment: FloatingWindowAdjustment)

    private val json = Json { ignoreUnknownKeys = true }
    private val serializer = ListSerializer(Entry.serializer())

    /** Each adjustment comes back clamped into the editor ranges; a later entry with the same key wins. */
    @JvmStatic
    fun decode(text: String): Map<HandKey, FloatingWindowAdjustment> =
        json.decodeFromString(serializer, text).associate { HandKey(it.playerCount, it.deckCount) to it.adjustment.a() }

    @JvmStatic
    fun encode(adjustments: Map<HandKey, FloatingWindowAdjustment>): String =
        json.encodeToString(serializer, adjustments.map { (key, value) -> Entry(key.first, key.second, value) })
}
