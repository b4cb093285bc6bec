/*
 * Adds authentication, device and app-version headers to each request passing through OkHttp, then
 * reports 401 responses. The bearer token is read synchronously from encrypted DataStore
 * preferences via loadStoredPrefs, and the device ID comes from the device ID manager; if either
 * is missing or fails, only that header is dropped and the request still proceeds. A device
 * fingerprint header is sent only on logged-in HTTPS calls to the common-config path of an allowed
 * origin after privacy consent, and it is cached on the device info provider under a lock.
 * Non-ASCII device strings pass through urlEncode so they can be used as header values.
 */
package unnamed

import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp拦截器，用于自动添加认证token、设备信息和应用版本
 */
class AuthInterceptor(
    @JvmField val secureTokenStorage: DataStore<Preferences>,
    @JvmField val EXTRA_ANDROID_DEVICE_FINGERPRINT: DeviceIdManager,
    @JvmField val deviceInfoManager: DeviceInfoProvider
) : Interceptor {
    /**
     * Holds the decryption helper that loadStoredPrefs uses to turn the stored preference into the
     * plain token.
     */
    @JvmField
    val httpEagerCache: CredentialStore = CredentialStore

    /**
     * Origins allowed to receive the fingerprint; strings that fail to parse as HttpUrl are
     * dropped by mapNotNullTo instead of throwing.
     */
    @JvmField
    val distanceBuffersAligned: ArrayList<HttpUrl> = listOf(
        "https://api.service.example",
        "https://api.service.example",
        "https://api-test.service.example"
    ).mapNotNullTo(ArrayList()) { url: String -> url.toHttpUrlOrNull() }

    /**
     * 网络层：同步拦截请求并添加必要的头部信息、应用级版本号，以及稳定的 `X-Device-ID`
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest: Request = chain.request()
        val requestBuilder: Request.Builder = originalRequest.newBuilder()

        // 同步获取token（阻塞等待协程结果）
        val token = runBlocking(EmptyCoroutineContext) {
            // Blocks the OkHttp worker thread until DataStore emits its first snapshot and
            // decryption finishes; an empty token is treated like a missing one below.
            loadStoredPrefs()
        } as String?
        if (token != null && token.isNotEmpty()) {
            requestBuilder.addHeader("Authorization", "Bearer $token")
            AppLogger.tree.debug("✅ Added auth token to request: " + originalRequest.url)
        } else {
            AppLogger.tree.debug("\u26a0\ufe0f No auth token available for request: " + originalRequest.url)
        }

        // Build fields fall back to "unknown" when null, and device strings are percent-encoded
        // because OkHttp rejects header values with non-ASCII characters.
        requestBuilder
            .addHeader("X-OS-Type", "android")
            .addHeader(
                "User-Agent",
                "AIPokerRecorder-Android/1.3.8 (${urlEncode(Build.MODEL ?: "unknown")}; Android ${Build.VERSION.RELEASE})"
            )
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            // 设备信息
            .addHeader("X-System-Version", Build.VERSION.RELEASE ?: "unknown")
            .addHeader("X-Device-Model", urlEncode(Build.MODEL ?: "unknown"))
            .addHeader("X-Device-Brand", urlEncode(Build.BRAND ?: "unknown"))
            .addHeader("X-Device-Manufacturer", urlEncode(Build.MANUFACTURER ?: "unknown"))

        // A failure here only skips the three ROM and marketing headers; headers added earlier
        // stay on the builder.
        try {
            val deviceInfo = deviceInfoManager.getDeviceInfo()
            if (deviceInfo != null) {
                val encodedMarketingName = urlEncode(deviceInfo.marketingName ?: "unknown")
                val encodedRomName = urlEncode(deviceInfo.romName ?: "unknown")
                val encodedRomVersion = urlEncode(deviceInfo.romVersion ?: "unknown")

                requestBuilder
                    .addHeader("X-Device-Marketing-Name", encodedMarketingName)
                    .addHeader("X-ROM-Name", encodedRomName)
                    .addHeader("X-ROM-Version", encodedRomVersion)
            }
        } catch (e: Exception) {
            AppLogger.tree.warnError(e, "Failed to inject ROM/marketing headers")
        }

        // Inject the app build number and app version.
        requestBuilder.addHeader("X-APP-BuildNumber", "13828")
        requestBuilder.addHeader("X-APP-Version", "1.3.8")
        AppLogger.tree.debug("Added app version to request: 1.3.8")

        try {
            // The caller's exception handling means a device ID failure never stops the request;
            // an empty ID just omits the header.
            val deviceId = EXTRA_ANDROID_DEVICE_FINGERPRINT.getDeviceIdBlocking()
            if (!deviceId.isEmpty()) {
                requestBuilder.addHeader("X-Device-ID", deviceId)
                AppLogger.tree.debug("✅ Added device ID to request: " + deviceId.take(8) + "...")
            } else {
                AppLogger.tree.warn("\u26a0\ufe0f Device ID not available yet, will be fetched in background")
            }
        } catch (e: Exception) {
            AppLogger.tree.error(e, "❌ Failed to get device ID from DeviceIdManager")
        }

        // 仅对已登录、受信任主机的通用配置请求，在同意隐私政策后附加设备指纹
        var androidDeviceFingerprint: String? = null
        val requestUrl = originalRequest.url
        // All four must hold: a non-empty token, HTTPS, the exact path, and an allowed origin
        // whose scheme, host and port all equal the request's.
        if (!token.isNullOrEmpty() &&
            requestUrl.isHttps &&
            requestUrl.encodedPath == "/api/v1/common-config" &&
            distanceBuffersAligned.any { allowed: HttpUrl ->
                allowed.scheme == requestUrl.scheme &&
                    allowed.host == requestUrl.host &&
                    allowed.port == requestUrl.port
            }
        ) {
            // The lock makes the consent check, cache read and compute-then-store sequence run one
            // thread at a time for this provider.
            androidDeviceFingerprint = synchronized(deviceInfoManager) {
                val result = runCatching {
                    if (!deviceInfoManager.context.getSharedPreferences("app_prefs", 0)
                            .getBoolean("privacyPolicyAgreed", false)
                    ) {
                        // Returning from the synchronized block skips both the error logging and
                        // the cache write, so no fingerprint is sent before consent.
                        return@synchronized null
                    }
                    val cached = deviceInfoManager.cachedFingerprint
                    if (cached != null) {
                        return@synchronized cached
                    }
                    // A blank result becomes null, so it is neither sent nor cached and is
                    // computed again on the next matching request.
                    DeviceFingerprint.compute(deviceInfoManager.context).takeUnless { it.isBlank() }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    AppLogger.tree.tag("DeviceInfoManager")
                    AppLogger.tree.warnError(error, "设备指纹计算失败")
                }
                // Only a successful non-null value is stored; after an exception the cache stays
                // empty and the next call retries.
                result.getOrNull()?.also { deviceInfoManager.cachedFingerprint = it }
            }
        }

        if (androidDeviceFingerprint != null) {
            // header() replaces any existing value, unlike the addHeader calls above.
            requestBuilder.header("X-Android-Device-Fingerprint", androidDeviceFingerprint)
        }

        originalRequest = requestBuilder.build()
        val response = chain.proceed(originalRequest)
        // The response is returned unchanged either way, so callers still see the 401; the event
        // only tells session handling which URL failed.
        if (response.code == 401) {
            AppLogger.tree.warn("Received 401 Unauthorized, token may be expired")
            // 通过EventBus发送未授权事件
            try {
                val requestUrl = originalRequest.url.toString()
                SessionManager.unauthorizedEvents.tryEmit(UnauthorizedEvent(requestUrl))
            } catch (e: Exception) {
                AppLogger.tree.error(e, "Failed to send unauthorized event from AuthInterceptor")
            }
        }
        return response
    }

    /**
     * 从存储的偏好中读取认证数据。
     */
    suspend fun loadStoredPrefs(): String? {
        // Takes one snapshot of the preferences and does not keep observing later changes.
        val encryptedPrefs = secureTokenStorage.data.first()
        return httpEagerCache.decryptValue(encryptedPrefs, CredentialStore.encryptedAuthTokenKey)
    }

    companion object {
        /**
         * 将非可打印 ASCII 字符按 UTF-8 字节进行百分号编码。
         */
        @JvmStatic
        fun urlEncode(value: String): String {
            // Each printable ASCII char from space to tilde is copied as-is, including '%'; every
            // other char becomes its UTF-8 bytes as %XX. Example: "é" is bytes C3 A9, giving
            // "%C3%A9".
            if (value.isEmpty()) return value
            val builder = StringBuilder(value.length)
            for (ch in value) {
                if (ch.code in 0x20..0x7E) {
                    builder.append(ch)
                } else {
                    val bytes = ch.toString().toByteArray(Charsets.UTF_8)
                    for (b in bytes) {
                        builder.append('%')
                        // Masking with 0xFF undoes Kotlin's signed bytes: 0xC3 is -61, which
                        // without the mask would shift to a huge index; masked it becomes 195,
                        // whose high nibble 12 selects 'C'.
                        builder.append("0123456789ABCDEF"[(b.toInt() and 0xFF) ushr 4])
                        builder.append("0123456789ABCDEF"[b.toInt() and 0x0F])
                    }
                }
            }
            return builder.toString()
        }
    }
}
