package unnamed

/** kotlin.collections.mapOf under the name the decompiled flow collectors call it by. */
internal object MapUtils {
    @JvmStatic fun toMap(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf(*pairs)
    @JvmStatic fun linkedMapOf(vararg pairs: Pair<String, Any?>): LinkedHashMap<String, Any?> = kotlin.collections.linkedMapOf(*pairs)
    @JvmStatic fun plus(map: Map<String, Any?>, other: Map<String, Any?>): Map<String, Any?> = map + other
    @JvmStatic fun mapOf(vararg pairs: Pair<String, Any?>): Map<String, Any?> = kotlin.collections.mapOf(*pairs)
}
