package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Stores the floating-window card orders, one per game mode, as a JSON list. */
object CardOrderCodec {
    @Serializable
    private class Entry(val gameMode: String, val orderedLabels: List<String>)

    private val json = Json { ignoreUnknownKeys = true }
    private val serializer = ListSerializer(Entry.serializer())

    /** Each order comes back with every label once; a later entry for the same mode wins. */
    @JvmStatic
    fun decode(text: String): Map<LayoutKey, Holder> =
        json.decodeFromString(serializer, text).associate { LayoutKey(it.gameMode) to Holder(it.orderedLabels).a() }

    @JvmStatic
    fun encode(orders: Map<LayoutKey, Holder>): String =
        json.encodeToString(serializer, orders.map { (key, value) -> Entry(key.gameMode, value.orderedLabels) })
}
