/*
 * Exposes Kotlin's map builders and operators as static functions that Java can call. In mapOf,
 * toMap and linkedMapOf the pairs keep their order, and a repeated key takes the last value. In
 * plus and plusMap, the values from other replace those in map on shared keys.
 */
package unnamed

/** kotlin.collections.mapOf under the name the decompiled flow collectors call it by. */
internal object MapUtils {
    @JvmStatic fun toMap(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf(*pairs)
    @JvmStatic fun linkedMapOf(vararg pairs: Pair<String, Any?>): LinkedHashMap<String, Any?> = kotlin.collections.linkedMapOf(*pairs)
    @JvmStatic fun plus(map: Map<String, Any?>, other: Map<String, Any?>): Map<String, Any?> = map + other
    @JvmStatic fun mapOf(vararg pairs: Pair<String, Any?>): Map<String, Any?> = kotlin.collections.mapOf(*pairs)
    /**
     * Sizes a hash map for expectedSize entries at a 0.75 load factor. For example, 2 gives 3, 12
     * gives 12/0.75+1 = 17, and anything from 2^30 up gives Int.MAX_VALUE.
     */
    @JvmStatic fun capacityFor(expectedSize: Int): Int = if (expectedSize < 3) expectedSize + 1 else if (expectedSize < (1 shl 30)) ((expectedSize / 0.75f) + 1.0f).toInt() else Int.MAX_VALUE
    @JvmStatic fun toMutableMap(map: Map<String, Any?>): MutableMap<String, Any?> = map.toMutableMap()
    @JvmStatic fun singletonMap(pair: Pair<String, Any?>): Map<String, Any?> = kotlin.collections.mapOf(pair)
    @JvmStatic fun plusMap(map: Map<String, Any?>, other: Map<String, Any?>): Map<String, Any?> = map + other
}
