package unnamed

/** What the app reports about the phone: Build fields plus the marketing name and the ROM. */
data class DeviceInfo(
    @JvmField val manufacturer: String,
    @JvmField val brand: String,
    @JvmField val model: String,
    @JvmField val marketingName: String?,
    @JvmField val romName: String?,
    @JvmField val romVersion: String?,
    @JvmField val display: String,
    @JvmField val sdkInt: Int
)
