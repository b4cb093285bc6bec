package unnamed

/** Keeps the attributes a client log may carry: no null values, no sensitive keys, values as text. */
class ClientLogFieldPolicy {
    fun filter(attributes: Map<*, *>?): Map<String, String> = filterAttributes(attributes)

    companion object {
        @JvmStatic
        fun filterAttributes(attributes: Map<*, *>?): Map<String, String> {
            val kept = LinkedHashMap<String, String>()
            attributes?.forEach { (key, value) ->
                if (key != null && value != null && !SensitiveKeys.isSensitiveKey(key.toString())) {
                    kept[key.toString()] = SensitiveKeys.toLogString(value)
                }
            }
            return kept
        }
    }
}
