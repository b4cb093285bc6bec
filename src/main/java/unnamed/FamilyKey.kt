package unnamed

/** ROM family that picks the device-specific accessibility settings routes. */
enum class FamilyKey { XIAOMI, OPPO, VIVO, UNKNOWN }
