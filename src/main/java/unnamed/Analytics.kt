/*
 * Sends every event to local tracking, either through the bound manager's logAndTrack or, when no
 * manager is set, through the static AnalyticsManager.trackEvent, with null-valued params dropped.
 * Only after repository is set and initialize() has created the IO scope does an event also launch
 * an AnalyticsEventLambda, which reads networkService at the time of the call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 收口埋点：一个事件写入 SLS 并上报热云（AnalyticsManager），
 * 绑定后端依赖（initialize）后，已登录用户的事件也上报到后端。
 */
object Analytics {
    @Volatile var manager: AnalyticsManager? = null
    @Volatile var repository: AnalyticsRepository? = null
    @Volatile var networkService: AuthRepository? = null
    @Volatile var deviceInfoManager: DeviceInfoProvider? = null
    @Volatile private var scope: CoroutineScope? = null

    val sdkInitialized: Boolean
        get() = AnalyticsManager.sdkInitialized

    /** 绑定后端埋点依赖（repository、networkService）之后调用。 */
    fun initialize() {
        // The scope is created only once, and SupervisorJob keeps one failed backend coroutine
        // from cancelling the others.
        if (scope == null) scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    @JvmStatic
    fun trackEvent(eventName: String, params: Map<String, Any?>? = null) {
        @Suppress("UNCHECKED_CAST")
        val properties = params?.filterValues { it != null } as Map<String, Any>?
        val m = manager
        if (m != null) m.logAndTrack(eventName, properties) else AnalyticsManager.trackEvent(eventName, properties)
        val repo = repository ?: return
        val s = scope ?: return
        // The backend copy keeps the null values that the local properties dropped.
        val backendParams = LinkedHashMap<String, Any?>(params ?: emptyMap())
        s.launch { AnalyticsEventLambda(networkService, eventName, backendParams, repo).run() }
    }

    @JvmStatic
    fun track(eventName: String, params: Map<String, Any?>? = null) = trackEvent(eventName, params)

    @JvmStatic
    fun logEvent(eventName: String, params: Map<String, Any?>? = null) = trackEvent(eventName, params)
}
