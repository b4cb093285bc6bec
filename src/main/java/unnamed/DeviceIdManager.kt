/*
 * Keeps one device identifier in a volatile in-memory field backed by a DataStore string
 * preference, and obtains it from OaidManager with ANDROID_ID as the fallback. Only
 * fetchDeviceIdWithRetry queries OAID: it recurses with a one-second delay until the retry count
 * reaches three, then reads ANDROID_ID, and hands any non-empty result to saveDeviceId.
 * getDeviceId and getDeviceIdBlocking only read, trying the field first and then the preference,
 * and copy a stored value into the field. restoreDeviceId reads the same way but falls through to
 * a fresh fetch starting at zero. An empty string means no identifier is available.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 设备ID管理器
 * 使用 OAID (Open Anonymous Device Identifier) 作为设备标识，获取失败时使用 ANDROID_ID 兜底
 * - 设备ID保存在内存缓存和持久化存储中
 *
 * @param context Android Context，用于读取 ANDROID_ID
 */
class DeviceIdManager(
    private val dataStore: DataStore<Preferences>,
    private val context: Context
) {
    
    /**
     * DEVICE_ID_KEY is the single preference entry that every reader and saveDeviceId share.
     */
    companion object {
        /**
         * 持久化存储设备ID的 Preferences key
         */
        private val DEVICE_ID_KEY = stringPreferencesKey("device_id")
    }

    @Volatile
    var cachedDeviceId: String? = null

    /**
     * 获取 OAID 设备唯一标识，带重试机制
     *
     * 重试策略：
     * - 如果返回空字符串或全0值，等待1秒后重试，最多重试3次
     * - 3次重试后仍然失败，使用Android ID作为兜底方案
     *
     * @param retryCount 当前重试次数
     * @return OAID 字符串，失败则返回 Android ID 或空字符串
     */
    public suspend fun fetchDeviceIdWithRetry(retryCount: Int): String {
        // retryCount counts the attempts already made. Starting from 0, OAID is queried at counts
        // 0, 1, 2 and 3, with a 1000 ms wait after each of the first three, so the fallback comes
        // after roughly 3 s. A caller passing 3 or more gets one attempt and then the fallback at
        // once.
        val maxRetries = 3
        val retryDelay = 1000L // 1秒

        return try {
            // 初始化 OAID
            OaidManager.initialize()

            // 获取 OAID 作为设备唯一标识
            val rawOaid = OaidManager.getOaid()

            // 检查 OAID 是否有效（全0的OAID也当作空处理）
            val isOaidAllZero = rawOaid == "00000000-0000-0000-0000-000000000000" ||
                               rawOaid == "0000000000000000000000000000000000000000000000000000000000000000"
            // isOaidAllZero is kept apart from isEmpty so that the logs and analytics below can
            // report why the OAID was rejected.
            val isEmpty = rawOaid.isNullOrEmpty() || isOaidAllZero

            if (!isEmpty) {
                // The value is saved before returning, so cachedDeviceId and the preference
                // already hold the OAID when the caller receives it. Only its first 8 characters
                // reach the log.
                saveDeviceId(rawOaid!!)
                AppLogger.tag("DeviceIdManager")
                AppLogger.d("成功获取OAID作为设备ID: ${rawOaid.take(8)}...")
                Analytics.trackEvent("Device_DeviceId_Fetch_Success", mapOf(
                    "source" to "oaid"
                ))
                return rawOaid
            }

            // OAID 为空或全0，检查是否需要重试
            if (retryCount >= maxRetries) {
                // 3次重试后仍然失败，使用Android ID作为兜底方案
                val androidId = readAndroidId()
                // ANDROID_ID is saved only when it is non-empty. An empty fallback leaves any
                // earlier cached or stored id untouched and returns an empty string.
                if (androidId.isNotEmpty()) {
                    saveDeviceId(androidId)
                    val reason = if (isOaidAllZero) "(全0受限)" else ""
                    AppLogger.tag("DeviceIdManager")
                    AppLogger.w("OAID获取失败${reason}，使用ANDROID_ID兜底: ${androidId.take(8)}...")
                    Analytics.trackEvent("Device_DeviceId_Fetch_Success", mapOf(
                        "source" to "android_id",
                        "reason" to if (isOaidAllZero) "oaid_all_zero" else "oaid_empty"
                    ))
                    androidId
                } else {
                    AppLogger.tag("DeviceIdManager")
                    AppLogger.w("无法获取OAID且ANDROID_ID为空，返回空设备ID")
                    Analytics.trackEvent("Device_DeviceId_Fetch_Failed", mapOf(
                        "source" to "oaid_android_id"
                    ))
                    ""
                }
            } else {
                // 未达到最大重试次数，等待后重试
                val nextRetry = retryCount + 1
                // The suffix stays empty when the OAID was simply null or empty rather than
                // all-zero.
                val statusText = if (isOaidAllZero) "(全0受限)" else ""
                AppLogger.tag("DeviceIdManager")
                AppLogger.d("获取设备ID失败${statusText}，将在${retryDelay}ms后重试 (${nextRetry}/${maxRetries})")
                Analytics.trackEvent("Device_DeviceId_Fetch_Retry", mapOf(
                    "retry_index" to nextRetry,
                    "reason" to if (isOaidAllZero) "oaid_all_zero" else "empty"
                ))
                // delay suspends without blocking the thread. Each retry adds one recursive call,
                // and maxRetries limits the chain to four calls.
                delay(retryDelay)

                // 递归重试
                fetchDeviceIdWithRetry(retryCount + 1)
            }
        } catch (e: Exception) {
            // Exceptions from initialize or getOaid use the same counter as empty results. A mix
            // of empty results and exceptions therefore still stops at the attempt with retryCount
            // 3.
            if (retryCount >= maxRetries) {
                // 3次重试后仍然失败，使用Android ID作为兜底方案
                val androidId = readAndroidId()
                if (androidId.isNotEmpty()) {
                    saveDeviceId(androidId)
                    AppLogger.tag("DeviceIdManager")
                    AppLogger.w(e, "OAID获取异常，使用ANDROID_ID兜底: ${androidId.take(8)}...")
                    Analytics.trackEvent("Device_DeviceId_Fetch_Success", mapOf(
                        "source" to "android_id_exception"
                    ))
                    androidId
                } else {
                    AppLogger.tag("DeviceIdManager")
                    AppLogger.e(e, "无法获取OAID且ANDROID_ID为空，返回空设备ID")
                    Analytics.trackEvent("Device_DeviceId_Fetch_Failed", mapOf(
                        "source" to "oaid_android_id_exception"
                    ))
                    ""
                }
            } else {
                // 未达到最大重试次数，记录异常并重试
                val nextRetry = retryCount + 1
                AppLogger.tag("DeviceIdManager")
                AppLogger.w(e, "获取设备ID异常，将重试 (${nextRetry}/${maxRetries})")
                // The reason falls back to the exception's simple class name when the exception
                // has no message.
                Analytics.trackEvent("Device_DeviceId_Fetch_Exception", mapOf(
                    "retry_index" to nextRetry,
                    "reason" to (e.message ?: e.javaClass.simpleName)
                ))
                delay(retryDelay)

                // 递归重试
                fetchDeviceIdWithRetry(retryCount + 1)
            }
        }
    }

    /**
     * 读取 Android ID（作为 OAID 获取失败的兜底方案）
     *
     * @return Android ID 字符串，失败则返回空字符串
     */
    public fun readAndroidId(): String {
        return try {
            // getString may return null. Null becomes an empty string, the same result as an
            // exception, so callers only need to check isEmpty.
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: ""
        } catch (e: Exception) {
            AppLogger.tag("DeviceIdManager")
            AppLogger.e(e, "读取 ANDROID_ID 失败")
            ""
        }
    }

    /**
     * 获取设备ID（suspend函数）
     * 优先使用缓存值，如果不存在则从持久化存储读取，不会重新获取 OAID
     *
     * @return 设备ID字符串，如果获取失败返回空字符串
     */
    public suspend fun getDeviceId(): String {
        // 优先从内存缓存获取（最快，同步）
        val cached = cachedDeviceId
        // This reader never fetches OAID and writes nothing when both sources are empty. A fresh
        // id comes only from restoreDeviceId or fetchDeviceIdWithRetry.
        if (!cached.isNullOrEmpty()) {
            AppLogger.tag("DeviceIdManager")
            AppLogger.d("从内存缓存获取设备ID: ${cached.take(8)}...")
            return cached
        }

        // 从持久化存储读取
        val persistedId = dataStore.data.map { it[DEVICE_ID_KEY] }.first()
        if (!persistedId.isNullOrEmpty()) {
            cachedDeviceId = persistedId
            AppLogger.tag("DeviceIdManager")
            AppLogger.d("从持久化存储获取设备ID: ${persistedId.take(8)}...")
            return persistedId
        }

        // 持久化存储为空，返回空字符串
        Analytics.trackEvent("Device_DeviceId_Fetch_Attempt", mapOf(
            "source" to "oaid"
        ))

        return ""
    }

    /**
     * 获取当前设备ID（同步，阻塞方式）
     *
     * 说明：优先读取内存缓存，其次通过阻塞读取持久化存储。
     * 如果仍为空，返回空字符串。
     */
    public fun getDeviceIdBlocking(): String {
        // Because let is inline, return here leaves getDeviceIdBlocking itself with the non-empty
        // cached value.
        cachedDeviceId?.let { if (it.isNotEmpty()) return it }
        val persisted = try {
            // runBlocking holds the calling thread until the first snapshot is read. A failure is
            // logged and then treated like a missing value.
            runBlocking(EmptyCoroutineContext) { dataStore.data.map { it[DEVICE_ID_KEY] }.first() }
        } catch (e: Exception) {
            AppLogger.tag("DeviceIdManager")
            AppLogger.w(e, "同步读取持久化设备ID失败")
            null
        }
        // A value found in storage is copied into the field, so the next call returns without
        // blocking.
        if (!persisted.isNullOrEmpty()) {
            cachedDeviceId = persisted
            AppLogger.tag("DeviceIdManager")
            AppLogger.d("同步从持久化存储恢复设备ID: ${persisted.take(8)}...")
            return persisted
        }
        return ""
    }

    /**
     * 网络连接恢复时，恢复设备ID
     * 策略：
     * 1. 如果内存缓存已存在，直接返回
     * 2. 如果持久化存储已存在，恢复到内存
     * 3. 否则触发重新获取流程
     *
     * @return 如果此次操作后有可用的设备ID返回 true，否则返回 false
     */
    public suspend fun restoreDeviceId(): Boolean {
        // 如果已有缓存，无需恢复
        if (!cachedDeviceId.isNullOrEmpty()) {
            AppLogger.tag("DeviceIdManager")
            AppLogger.d("设备ID已缓存，无需重新初始化: ${cachedDeviceId?.take(8)}...")
            return true
        }

        // 从持久化存储恢复（如果之前保存过）
        val persistedId = dataStore.data.map { it[DEVICE_ID_KEY] }.first()
        // The stored id is copied into memory only and is not written back.
        if (!persistedId.isNullOrEmpty()) {
            cachedDeviceId = persistedId
            AppLogger.tag("DeviceIdManager")
            AppLogger.d("从持久化存储恢复设备ID: ${persistedId.take(8)}...")
            return true
        }

        // 触发重新获取流程（OAID 获取失败会走 ANDROID_ID 兜底）
        AppLogger.tag("DeviceIdManager")
        AppLogger.i("网络恢复，尝试重新获取设备ID（OAID）")
        // Starting at 0 grants the full four OAID attempts. When OAID stays missing, this call
        // suspends for at least 3 seconds before the ANDROID_ID fallback.
        val deviceId = fetchDeviceIdWithRetry(0)

        // The result is true also when the id came from ANDROID_ID, and false only when both
        // sources gave nothing. saveDeviceId swallows its own errors, so true does not show that
        // the id was persisted.
        return deviceId.isNotEmpty()
    }

    /**
     * 保存设备ID到内存缓存和持久化存储
     *
     * @param deviceId 设备ID字符串
     */
    public suspend fun saveDeviceId(deviceId: String) {
        // The field is written before the DataStore edit. If the edit throws, memory keeps the new
        // id while storage keeps the old one, and the error is only logged, never rethrown.
        try {
            // 保存到内存缓存
            cachedDeviceId = deviceId

            // 保存到持久化存储
            dataStore.edit {
                it[DEVICE_ID_KEY] = deviceId
            }

            AppLogger.tag("DeviceIdManager")
            AppLogger.d("设备ID已保存到缓存和持久化存储")
        } catch (e: Exception) {
            AppLogger.tag("DeviceIdManager")
            AppLogger.e(e, "保存设备ID失败")
        }
    }
}
