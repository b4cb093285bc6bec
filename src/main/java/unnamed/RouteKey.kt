package unnamed

/** Model route of a packed strategy; [value] is the route's wire name (strategy.model_routes.<value>). */
enum class RouteKey(@JvmField val value: String) {
    PACKED_320("packed_320"),
    PACKED_640("packed_640"),
    FULL_FALLBACK("full_fallback"),
    LEGACY_FULL("legacy_full");

    @JvmField
    val key: String = value
}
