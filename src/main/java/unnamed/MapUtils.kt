package unnamed

/** kotlin.collections.mapOf under the name the decompiled flow collectors call it by. */
internal object MapUtils {
    fun toMap(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf(*pairs)
}
