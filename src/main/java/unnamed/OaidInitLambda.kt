/*
 * Starts OAID retrieval only after privacy consent. It returns true early when a ready flag and a
 * non-blank cached OAID already exist. Otherwise it clears the ready flag, records device details
 * to analytics, and loads two native libraries once under a lock. It then checks the SDK version,
 * initialises the certificate, sets a timeout and calls InitSdk with a listener. The shared
 * OaidManager state, including ready, oaid, initialized, appContext and lock, carries results
 * between these steps and later calls. The return value is the ready flag after the certificate
 * step. The OAID itself arrives later, if at all, through the listener.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Looper
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.bun.miitmdid.core.MdidSdkHelper

/**
 * OAID 初始化 lambda 内部具体实现。
 *
 * 仅在已获隐私同意时执行：加载 native 库、检查 SDK 版本、初始化证书，
 * 并通过 MdidSdkHelper 异步获取 OAID。返回证书是否已初始化成功。
 */
class OaidInitLambda(
    private val application: PokerRecorderApplication
) {
    suspend operator fun invoke(context: Context): Boolean {
        val hasConsent = application.hasPrivacyConsent()

        if (!hasConsent) {
            AppLogger.info("\uD83D\uDD12 [NetworkDependency] 隐私未同意，跳过OAID初始化")
            return false
        }

        val logger = AppLogger
        val startMessage = "\uD83D\uDD04 [NetworkDependency] 开始初始化OAID"
        logger.info(startMessage)

        val manager = OaidManager.getInstance()

        val ready = OaidManager.ready
        val cachedOaid = OaidManager.oaid

        // Both conditions are needed: ready with an empty or blank OAID still falls through to a
        // full reinitialisation.
        if (ready && cachedOaid != null && !cachedOaid.isBlank()) {
            val msg = "OAID已初始化，无需重新初始化"
            val priority = 3
            val tagN = "OAIDManager"
            RecordingTelemetry.log(priority, msg, tagN)
            return true
        }

        RecordingTelemetry.logEvent(LogEvent.OAID_REINIT, "网络恢复，尝试重新初始化OAID", "OAIDManager")

        // ready is cleared here, so the cached-OAID branch below only logs and initialisation continues.
        OaidManager.ready = false
        OaidManager.appContext = context.applicationContext

        val currentOaid = OaidManager.oaid
        if (currentOaid != null) {
            logger.tag("OAIDManager")
            val oaid = OaidManager.oaid
            // Only the first 10 characters of the OAID reach the log.
            val str = if (oaid != null) oaid.take(10) else null
            val messageN = "OAID已缓存: " + str + "..."
            logger.info(messageN)
            val readyAfterCache = OaidManager.ready
            if (readyAfterCache) return readyAfterCache
        }

        // Start time handed to the listener below so the asynchronous result can be related to
        // this attempt.
        val currentTimeMillis = System.currentTimeMillis()

        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        val model = Build.MODEL
        val sdkInt = Build.VERSION.SDK_INT
        val deviceInfo = arrayOf<Pair<String, Any?>>(
            Pair("mode", "async"),
            Pair("manufacturer", manufacturer),
            Pair("brand", brand),
            Pair("model", model),
            Pair("sdk_int", sdkInt)
        )

        val paramsN = mapOf(*deviceInfo)
        Analytics.track("Device_OAID_Init_Start", paramsN)

        // Double-checked: the flag is read without the lock, then rechecked inside it so only one
        // thread performs the loads.
        val nativeLoaded = OaidManager.initialized
        if (!nativeLoaded) {
            synchronized(OaidManager.lock) {
                val nativeLoadedLocked = OaidManager.initialized
                if (!nativeLoadedLocked) {
                    try {
                        System.loadLibrary("msaoaidauth")
                    } catch (e2: Throwable) {
                        val mN = "OAIDManager"
                        logger.tag(mN)
                        val eMsg = "加载 msaoaidauth 失败"
                        logger.warnWithCause(e2, eMsg)
                    }
                    try {
                        System.loadLibrary("msaoaidsec")
                    } catch (e3: Throwable) {
                        val mN2 = "OAIDManager"
                        logger.tag(mN2)
                        val eMsg2 = "加载 msaoaidsec 失败"
                        logger.warnWithCause(e3, eMsg2)
                    }
                    // Set even when either load throws, so no later call retries the loads.
                    OaidManager.initialized = true
                    val mN3 = "OAIDManager"
                    logger.tag(mN3)
                    val msg3 = "OAID native 库加载完成"
                    logger.info(msg3)

                    val success = java.lang.Boolean.TRUE
                    val paramsN3 = mapOf(Pair("success", success))
                    Analytics.track("Device_OAID_Native_Load", paramsN3)
                }
            }
        }

        try {
            // A version mismatch only logs a warning; initialisation proceeds either way.
            val sdkVersionCode = MdidSdkHelper.SDK_VERSION_CODE
            if (sdkVersionCode != 20250430) {
                val mN4 = "OAIDManager"
                logger.tag(mN4)
                val msg4 = "OAID SDK版本不匹配: " + sdkVersionCode + " vs 20250430"
                logger.warn(msg4)
            }
        } catch (e4: Exception) {
            val mN5 = "OAIDManager"
            logger.tag(mN5)
            val eMsg4 = "检查OAID SDK版本失败"
            logger.errorWithCause(e4, eMsg4)
        }

        val readyBeforeCert = OaidManager.ready
        if (!readyBeforeCert) {
            try {
                // True off the main looper; passed on so certificate loading knows whether
                // blocking work is acceptable.
                val bgSafe = Looper.getMainLooper() != Looper.myLooper()
                val certContent = OaidManager.loadCertificate(context, bgSafe)
                if (certContent.length > 0) {
                    val initCert = MdidSdkHelper.InitCert(context, certContent)
                    // ready now holds exactly what InitCert returned; an empty certificate leaves
                    // it false.
                    OaidManager.ready = initCert
                    val certReady = OaidManager.ready
                    if (certReady) {
                        val msg5 = "OAID证书初始化成功"
                        val priorityN = 3
                        val tagN2 = "OAIDManager"
                        RecordingTelemetry.log(priorityN, msg5, tagN2)
                    } else {
                        val mN6 = "OAIDManager"
                        logger.tag(mN6)
                        val wMsg = "OAID证书初始化失败"
                        logger.error(wMsg)
                    }
                } else {
                    val mN7 = "OAIDManager"
                    logger.tag(mN7)
                    val wMsg2 = "OAID证书内容为空(网络/缓存)"
                    logger.error(wMsg2)
                }

                val readyAfterCert = OaidManager.ready
                val flag = !readyAfterCert
                // Only a main-thread call starts a background refresh while the certificate is not
                // ready; a background call does not retry here.
                if (flag) {
                    val isMainThread = Looper.getMainLooper() == Looper.myLooper()
                    if (isMainThread) {
                        // 主线程上证书未就绪时，转到后台线程刷新证书
                        val appContext = OaidManager.appContext
                        if (appContext != null) {
                            val t = Thread(DispatchRunnable(8, manager, appContext), "oaid-cert-refresh")
                            t.start()
                        }
                    }
                }
            } catch (e5: Exception) {
                val mN8 = "OAIDManager"
                logger.tag(mN8)
                val eMsg5 = "OAID证书初始化异常"
                logger.errorWithCause(e5, eMsg5)
            }
        }

        try {
            // 5000 ms, that is five seconds.
            MdidSdkHelper.setGlobalTimeout(5000L)
        } catch (e6: Exception) {
            val mN9 = "OAIDManager"
            logger.tag(mN9)
            val eMsg6 = "设置OAID超时时间失败"
            logger.errorWithCause(e6, eMsg6)
        }

        try {
            val callback = OaidSupportListener(manager, currentTimeMillis)
            // The returned code goes straight to the manager; a thrown exception instead reports
            // its message, or the class's simple name when there is none, as the failure reason.
            val result = MdidSdkHelper.InitSdk(context, true, true, false, false, callback)
            manager.onResultCode(result)
        } catch (e7: Exception) {
            val mN10 = "OAIDManager"
            logger.tag(mN10)
            val eMsg7 = "OAID SDK初始化失败"
            logger.errorWithCause(e7, eMsg7)

            val message = e7.message
            val reason = message ?: e7.javaClass.simpleName
            val paramsN4 = mapOf(Pair("reason", reason))
            Analytics.track("Device_OAID_Fetch_Failed", paramsN4)
        }

        // Reflects only the certificate outcome of this call, not whether an OAID has been
        // obtained.
        val result = OaidManager.ready
        return result
    }
}
