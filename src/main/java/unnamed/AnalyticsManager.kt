/*
 * Sends analytics to two places: SLS, through the reporter, and the SolarEngine SDK. The companion
 * object holds shared global state that decides whether an SDK call happens now or is deferred:
 * sdkInitialized, trackingResumeTimeMillis and pendingUserId. When the SDK is not ready,
 * trackEvent and trackLogin hand AnalyticsEventQueue a lambda that calls the same method again.
 * setUserId always records the id in the SLS context first. It then either logs in to the SDK or
 * caches the id. logAndTrack writes to SLS before it tracks the event.
 */
package unnamed

import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.SECustomEventModel
import com.reyun.solar.engine.infos.SELoginEventModel
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * 事件分析管理器
 *
 * 功能：
 * 1. 上报自定义事件、登录事件到热云SDK
 * 2. 写入埋点到 SLS
 * 3. 设置用户ID
 * 4. 将热云SDK presetProperties 注入为 X-Solar-* 头
 */
class AnalyticsManager(
    loggerManager: LoggerManager,
    val attributionHeaderStore: AttributionHeaders,
    private val solarHeaderStore: SolarHeaderStore,
    private val slsAnalyticsReporter: SlsAnalyticsReporter,
    private val analyticsSlsContextStore: AnalyticsSlsContextStore
) {

    companion object {
        private const val TAG = "AnalyticsManager"

        @Volatile
        var instance: AnalyticsManager? = null
        val lock = Any()
        val pendingEvents = CopyOnWriteArrayList<Pair<String, Map<String, Any>?>>()

        @Volatile
        var initStarted = false

        // SDK 初始化状态
        @Volatile
        var sdkInitialized = false

        @Volatile
        @JvmField
        var trackingEnabled = false

        // 早于该时间的事件不直接上报，而是加入待处理队列
        @Volatile
        var trackingResumeTimeMillis: Long = 0

        // 热云SDK未初始化时缓存的用户ID
        @Volatile
        var pendingUserId: String? = null

        /**
         * 注入热云 SDK presetProperties
         * 将 presetProperties 注入 SolarHeaderStore（X-Solar-* 头）
         */
        fun injectPresetProperties(manager: AnalyticsManager) {
            // Any Throwable from getInstance or from reading presetProperties becomes null, which
            // falls through to the warning branch.
            val props = try { SolarEngineManager.getInstance().presetProperties } catch (e: Throwable) { null }
            try {
                when (props) {
                    is Map<*, *> -> {
                        // Null keys are dropped and the other keys are turned into strings.
                        // Values, including nulls, pass through unchanged. If two keys give the
                        // same string, toMap keeps the last one.
                        val map = props.entries.mapNotNull { (k, v) ->
                            k?.let { it.toString() to v }
                        }.toMap()
                        manager.solarHeaderStore.updateHeaders(map)
                        AppLogger.tree.tag(TAG)
                        AppLogger.tree.debug("已从 SDK presetProperties 注入 ${map.size} 个 X-Solar-* 头")
                    }
                    is JSONObject -> {
                        manager.solarHeaderStore.updateHeadersFromJson(props)
                        AppLogger.tree.tag(TAG)
                        AppLogger.tree.debug("已从 SDK presetProperties(JSONObject) 注入 X-Solar-* 头")
                    }
                    else -> {
                        AppLogger.tree.tag(TAG)
                        AppLogger.tree.warn("未能从热云SDK获得 presetProperties")
                    }
                }
            } catch (t: Throwable) {
                AppLogger.tree.tag(TAG)
                AppLogger.tree.warnWithCause(t, "读取热云 presetProperties 失败")
            }
        }

        /**
         * 上报自定义事件到热云
         * SDK 未初始化或未到恢复上报时间时，事件加入待处理队列
         */
        fun trackEvent(eventName: String, properties: Map<String, Any>?) {
            // Both conditions must hold. Because trackingResumeTimeMillis starts at 0, only
            // initialization gates events until it is set. With a resume time of 5000 and a
            // current time of 4999, the event is queued.
            if (sdkInitialized && System.currentTimeMillis() >= trackingResumeTimeMillis) {
                try {
                    val customProperties = JSONObject()
                    // Null or empty properties leave customProperties as an empty JSONObject.
                    if (properties != null && properties.isNotEmpty()) {
                        for ((key, value) in properties) {
                            customProperties.put(key, value)
                        }
                    }
                    val baseProperties = JSONObject()
                    // The event name is passed as the model's name and also copied into the base
                    // properties under event_name.
                    baseProperties.put("event_name", eventName)
                    val model = SECustomEventModel(eventName, baseProperties, customProperties)
                    SolarEngineManager.getInstance().track(model)
                    AppLogger.tree.tag(TAG)
                    AppLogger.tree.debug("事件上报成功: $eventName")
                } catch (e: Exception) {
                    AppLogger.tree.tag(TAG)
                    AppLogger.tree.error(e, "事件上报失败: $eventName")
                }
                return
            }
            // The queued lambda runs the same checks again when it is invoked, so it may queue
            // itself again if the SDK is still not ready.
            AnalyticsEventQueue.enqueue { trackEvent(eventName, properties) }
        }

        /**
         * 上报登录事件到热云
         * SDK 未初始化时，事件加入待处理队列
         */
        fun trackLogin(loginType: String, properties: LinkedHashMap<String, Any>) {
            // Only initialization is checked here. trackingResumeTimeMillis does not delay login
            // events, unlike trackEvent.
            if (!sdkInitialized) {
                AnalyticsEventQueue.enqueue { trackLogin(loginType, properties) }
                return
            }
            try {
                val customProperties = JSONObject()
                for ((key, value) in properties) {
                    customProperties.put(key, value)
                }
                // The login status is always reported as success, whatever the properties contain.
                val model = SELoginEventModel(loginType, "success", customProperties)
                SolarEngineManager.getInstance().trackAppLogin(model)
                AppLogger.tree.tag(TAG)
                AppLogger.tree.debug("登录事件上报成功: $loginType")
            } catch (e: Exception) {
                AppLogger.tree.tag(TAG)
                AppLogger.tree.error(e, "登录事件上报失败")
            }
        }
    }

    /**
     * 上报事件到SLS
     * @param event 事件对象
     */
    fun writeToSls(event: ParamsProvider) {
        // Reporter failures are logged with the event's class name and are not rethrown, so
        // logAndTrack still goes on to trackEvent.
        try {
            slsAnalyticsReporter.reportEvent(event)
        } catch (t: Throwable) {
            AppLogger.tree.tag(TAG)
            AppLogger.tree.warnWithCause(t, "写入埋点 SLS 失败: %s", event.javaClass.simpleName)
        }
    }

    /**
     * 设置用户ID
     *
     * 注意：热云SDK未初始化时会缓存userId，等待初始化完成后补偿设置
     * @param userId 用户唯一标识符
     */
    fun setUserId(userId: String) {
        val slsState = analyticsSlsContextStore.state
        // The userId is written to the SLS context under its lock before the SDK check, so SLS
        // gets the id even when the SDK is not ready.
        synchronized(slsState.lock) {
            slsState.userId = userId
        }
        if (!sdkInitialized) {
            // 热云SDK未完全初始化，缓存userId以便后续补偿设置
            pendingUserId = userId
            AppLogger.tree.tag(TAG)
            AppLogger.tree.warn("热云SDK未完全初始化，缓存用户ID以便补偿设置: $userId")
            return
        }
        try {
            SolarEngineManager.getInstance().login(userId)
            AppLogger.tree.tag(TAG)
            AppLogger.tree.debug("设置用户ID成功: $userId")
        } catch (e: Exception) {
            AppLogger.tree.tag(TAG)
            AppLogger.tree.error(e, "设置用户ID失败")
        }
    }

    /**
     * 记录事件到 SLS 并上报到热云
     * @param eventName 事件名称
     * @param properties 自定义事件属性参数
     */
    fun logAndTrack(eventName: String, properties: Map<String, Any>?) {
        // SLS is written first. Because writeToSls swallows its failures, the SolarEngine report
        // still runs.
        writeToSls(CustomEvent(eventName, properties))
        trackEvent(eventName, properties)
    }
}
