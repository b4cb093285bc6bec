package unnamed

/** Device facts the accessibility navigator checks adapters against. */
class DeviceProfile(@JvmField val family: FamilyKey, @JvmField val sdkInt: Int, @JvmField val settingsVersion: Long?)
