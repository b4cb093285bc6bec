package unnamed

import android.content.Context
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设备信息管理器：采集一次设备信息（Build、营销名、ROM）并缓存；也缓存设备指纹。
 */
class DeviceInfoProvider(
    val dataStore: DataStore<Preferences>,
    @JvmField val context: Context
) {
    @Volatile private var cached: DeviceInfo? = null

    /** Fingerprint computed once by AuthInterceptor (under a lock on this object). */
    @Volatile var cachedFingerprint: String? = null

    /** The collected info, collecting it now if it is not cached yet. */
    fun getDeviceInfo(): DeviceInfo? = cached ?: collect()

    fun collect(): DeviceInfo? {
        cached?.let { return it }
        val rom = ROMS.firstNotNullOfOrNull { (name, key) -> systemProperty(key)?.let { name to it } }
        val info = DeviceInfo(
            manufacturer = Build.MANUFACTURER ?: "",
            brand = Build.BRAND ?: "",
            model = Build.MODEL ?: "",
            marketingName = MARKET_NAME_KEYS.firstNotNullOfOrNull { systemProperty(it) },
            romName = rom?.first,
            romVersion = rom?.second,
            display = Build.DISPLAY ?: "",
            sdkInt = Build.VERSION.SDK_INT
        )
        cached = info
        return info
    }

    suspend fun preloadDeviceInfo() {
        withContext(Dispatchers.IO) { collect() }
    }

    companion object {
        private val MARKET_NAME_KEYS = listOf("ro.product.marketname", "ro.config.marketing_name", "ro.vendor.oplus.market.name")
        private val ROMS = listOf(
            "MIUI" to "ro.miui.ui.version.name",
            "HarmonyOS" to "hw_sc.build.platform.version",
            "EMUI" to "ro.build.version.emui",
            "MagicOS" to "ro.build.version.magic",
            "ColorOS" to "ro.build.version.opporom",
            "OriginOS" to "ro.vivo.os.version",
            "Flyme" to "ro.flyme.version.id"
        )

        private fun systemProperty(key: String): String? = try {
            val value = Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java).invoke(null, key) as String?
            value?.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            null
        }
    }
}
