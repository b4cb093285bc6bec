// Java interop bridge: MapFactory is R8's name for kotlin.collections.MapsKt statics.
package unnamed

object MapFactory {
    /** mapOf(vararg pairs): a LinkedHashMap in pair order. */
    @JvmStatic fun <K, V> U(pairs: Array<out Pair<K, V>>): Map<K, V> = mapOf(*pairs)
}
