package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** The distribution channel, read from the CHANNEL meta-data of the application in the manifest. */
object ChannelResolver {
    private const val DEFAULT_CHANNEL = "official"

    /** Channels of the domestic app stores. */
    @JvmField val channels: List<String> = listOf("official", "huawei", "honor", "xiaomi", "oppo", "vivo", "yingyongbao")
    private val testChannels = setOf("test", "debug")
    /** Channels whose packages ask for an invite code at start; none is configured. */
    val forceChannels: Set<String> = emptySet()

    @Volatile private var cached: String? = null

    @JvmStatic
    fun getChannel(context: Context): String {
        cached?.let { return it }
        val channel = try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("CHANNEL")?.toString()?.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            null
        } ?: DEFAULT_CHANNEL
        cached = channel
        return channel
    }

    @JvmStatic
    fun resolveChannel(context: Context): String = getChannel(context)

    @JvmStatic
    fun isTestChannel(context: Context): Boolean = getChannel(context) in testChannels

    @JvmStatic
    fun isDomesticChannel(context: Context): Boolean = getChannel(context) in channels

    @JvmStatic
    fun isDomestic(context: Context): Boolean = isDomesticChannel(context)
}
