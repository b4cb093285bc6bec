/*
 * Read-only map over a PersistentHashMap whose stored values are ValueLink wrappers. Lookups and
 * size delegate to the backing map, get unwraps the link's value, and keys, entries and values are
 * view objects over this map.
 */
package unnamed

class PersistentHashMapImpl(
    val sentinelKey: Any?,
    val sentinelValue: Any?,
    val hashMap: PersistentHashMap
) : AbstractMap<Any?, Any?>(), PersistentMap {

    companion object {
        val EMPTY: PersistentHashMapImpl = PersistentHashMapImpl(
            RecordingTelemetry.SENTINEL,
            RecordingTelemetry.SENTINEL,
            PersistentHashMap.c
        )
    }

    /**
     * Mode 0 makes the view yield keys; entries use mode 1.
     */
    override val keys: Set<Any?>
        get() = PersistentMapView(this, 0)

    override val entries: Set<Map.Entry<Any?, Any?>>
        get() = PersistentMapView(this, 1)

    override fun containsKey(key: Any?): Boolean = hashMap.containsKey(key)

    /**
     * Returns null both for a missing key and for a null stored value.
     */
    override fun get(key: Any?): Any? = (hashMap.get(key) as ValueLink?)?.value

    override val size: Int
        get() = hashMap.size

    override val values: Collection<Any?>
        get() = OrderedMapValues(this)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        // Maps of different sizes are unequal without comparing any entries.
        if (size != other.size) return false

        val numEquals = PredicateLambda.forOrderedMap
        val stringEquals = PredicateLambda.forOrderedBuilder
        val listEquals = PredicateLambda.forHashMap
        val upperEquals = PredicateLambda.forHashBuilder

        // Known map kinds compare their backing structures directly, each with its own predicate;
        // any other Map falls back to AbstractMap equality.
        return when (other) {
            is PersistentHashMapImpl -> hashMap.a.equalsWith(other.hashMap.a, numEquals)
            is LinkedHashMapImpl -> hashMap.a.equalsWith(other.table.hashMap, stringEquals)
            is PersistentHashMap -> hashMap.a.equalsWith(other.a, listEquals)
            is PersistentEntryMap -> hashMap.a.equalsWith(other.hashMap, upperEquals)
            else -> super.equals(other)
        }
    }
}
