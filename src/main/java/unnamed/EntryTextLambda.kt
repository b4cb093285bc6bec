package unnamed

/**
 * The joinToString transform for one map entry in the analytics card config: kind 1 writes the
 * entry as "key":value, so the joined config reads {"x":4,...}.
 */
class EntryTextLambda(private val kind: Int) : (Map.Entry<*, *>) -> CharSequence {
    override fun invoke(entry: Map.Entry<*, *>): CharSequence = when (kind) {
        1 -> "\"" + entry.key + "\":" + entry.value
        else -> throw IllegalStateException("EntryTextLambda kind $kind")
    }
}
