/*
 * Builds the intent that opens the permission guide and reads its route back on arrival, and
 * handles SolarEngine callbacks that update shared AnalyticsManager state. A successful
 * attribution writes the attribution JSON into the request-header store. When SDK start-up
 * completes, the handler holds AnalyticsManager.lock while it marks the SDK ready, schedules
 * delayed tasks, logs in a pending user and injects preset properties.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.velvitix.pokerrecorder.ui.permissions.AccessibilityPipGuideActivity
import com.reyun.solar.engine.OnAttributionListener
import com.reyun.solar.engine.OnInitializationCallback
import com.reyun.solar.engine.SolarEngineManager
import org.json.JSONObject

/**
 * SolarEngine callbacks (attribution result, end of SDK start-up) and the intents of the permission
 * guide. kind tells the instances apart.
 */
class StatePolicy(@JvmField val kind: Int) :
    OnAttributionListener,
    OnInitializationCallback {

    companion object {
        /**
         * Records the arrival time from elapsedRealtime and picks the CandidateType whose key
         * equals the navigation_route extra; a missing or unknown extra yields a null route, not
         * an error.
         */
        @JvmStatic
        fun buildRouteState(intent: Intent): RouteState {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val route = CandidateType.entries.firstOrNull { it.key == intent.getStringExtra("navigation_route") }
            return RouteState(elapsedRealtime, route)
        }

        /**
         * Writes the same navigation_route key that buildRouteState reads, so a null targetRoute
         * comes back as null. NEW_TASK lets the intent be started from a non-Activity context.
         */
        @JvmStatic
        fun createGuideIntent(
            context: Context,
            source: NavigationSource,
            targetRoute: CandidateType?,
            allowFloatingWindow: Boolean,
            allowPictureInPicture: Boolean,
        ): Intent =
            Intent(context, AccessibilityPipGuideActivity::class.java)
                .putExtra("navigation_source", source.key)
                .putExtra("navigation_route", targetRoute?.key)
                .putExtra("floating_guide", allowFloatingWindow)
                .putExtra("allow_pip", allowPictureInPicture)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    }

    /**
     * A failure is only logged; existing headers stay as they are.
     */
    override fun onAttributionFail(errorCode: Int) {
        val logger = AppLogger.tree
        logger.tag("AnalyticsManager")
        logger.warn("归因结果获取失败: code=$errorCode")
    }

    override fun onAttributionSuccess(attribution: JSONObject) {
        // Any exception from the header update is caught and logged, so none is thrown back into
        // the SDK callback.
        try {
            val instance = AnalyticsManager.instance
            instance?.attributionHeaderStore?.updateHeaders(attribution)
            val logger = AppLogger.tree
            logger.tag("AnalyticsManager")
            logger.info("归因结果获取成功，已写入默认请求头")
        } catch (e: Throwable) {
            val logger = AppLogger.tree
            logger.tag("AnalyticsManager")
            logger.exception(e, "处理归因结果失败")
        }
    }

    /**
     * Everything runs under AnalyticsManager.lock, and initStarted is cleared on both the success and
     * the error path. On success, each follow-up step has its own try, so one failing step does
     * not skip the ones after it.
     */
    override fun onInitializationCompleted(errorCode: Int) {
        synchronized(AnalyticsManager.lock) {
            if (errorCode == 0) {
                AnalyticsManager.sdkInitialized = true
                // Wall-clock time one second ahead, e.g. completion at 10,000 ms stores 11,000 ms.
                AnalyticsManager.trackingResumeTimeMillis = System.currentTimeMillis() + 1000L
                val logger = AppLogger.tree
                logger.tag("AnalyticsManager")
                logger.info("✅ 热云SDK完全初始化成功，调试模式: false")
                try {
                    // Schedules DelayedRunnable variant 0 on the main thread after two seconds and
                    // variant 1 on a new thread at once; if scheduling throws, the queue is
                    // retried immediately instead.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(0), 2000L)
                    Thread(DelayedRunnable(1)).start()
                } catch (e: Throwable) {
                    val errorLogger = AppLogger.tree
                    errorLogger.tag("AnalyticsManager")
                    errorLogger.exception(e, "延迟补发埋点调度失败，改为立即补发")
                    AnalyticsEventQueue.retry()
                }
                try {
                    // A non-blank pendingUserId is passed to login, and the finally clears it
                    // whether login succeeds or fails, so it is tried once; a null or blank id is
                    // left untouched.
                    AnalyticsManager.pendingUserId?.let { cache ->
                        if (!cache.isBlank()) {
                            try {
                                SolarEngineManager.getInstance().login(cache)
                                val userLogger = AppLogger.tree
                                userLogger.tag("AnalyticsManager")
                                userLogger.info("补偿设置用户ID成功: $cache")
                            } catch (e: Throwable) {
                                val userLogger = AppLogger.tree
                                userLogger.tag("AnalyticsManager")
                                userLogger.exception(e, "补偿设置用户ID失败")
                            } finally {
                                AnalyticsManager.pendingUserId = null
                            }
                        }
                    }
                } catch (e: Throwable) {
                    val errorLogger = AppLogger.tree
                    errorLogger.tag("AnalyticsManager")
                    errorLogger.exception(e, "处理补偿用户ID失败")
                }
                try {
                    // Skipped when no AnalyticsManager instance exists.
                    AnalyticsManager.instance?.let { AnalyticsManager.injectPresetProperties(it) }
                } catch (e: Throwable) {
                    val errorLogger = AppLogger.tree
                    errorLogger.tag("AnalyticsManager")
                    errorLogger.exception(e, "更新 X-Solar-* 头失败")
                }
            } else {
                // On failure sdkInitialized is not set, and no queued events are retried or users
                // logged in.
                val logger = AppLogger.tree
                logger.tag("AnalyticsManager")
                logger.error("❌ 热云SDK完全初始化失败，错误码: $errorCode")
            }
            AnalyticsManager.initStarted = false
            val logger = AppLogger.tree
            logger.tag("AnalyticsManager")
            logger.info("🔓 热云SDK初始化流程结束，已解锁")
        }
    }

}
