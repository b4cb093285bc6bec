/*
 * Keeps the current promotional activity config, its SKU list and an enabled flag in state flows.
 * At construction it loads a recent copy from SharedPreferences, then requests a fresh one from
 * the backend on an IO coroutine. A successful fetch updates the flows, rewrites the cache and
 * applies or resets the launcher icon; a response with no activity clears the cache and resets the
 * icon instead. Refreshes are also started when the process returns to the foreground, when the
 * default network comes back after a loss, and on a login-success local broadcast, mostly gated by
 * the five-minute cache age. checkAndShowPopup runs the frequency, total-count, daily-count and
 * interval rules against per-activity preference keys, holds the popup until login when the user
 * cannot auto-login, and otherwise posts it to the host window; recordPopupShown updates those
 * same keys. One instance is shared through getInstance.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig
import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU
import com.velvitix.pokerrecorder.network.model.activity.PopupActivityConfig
import com.velvitix.pokerrecorder.service.AppIconManager
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * 活动配置管理器
 *
 * 负责从本地缓存或后端获取活动配置，管理全局启用开关、SKU 列表、活动弹窗的展示规则以及 App Icon 配置。
 * 采用单例模式。
 */
class ActivityConfigManager(
    private val context: Context,
    private val activityRepository: ActivityRepository
) {

    /**
     * One private file holds both the cached config JSON with its save time and every popup
     * counter, so clearing the whole file would reset popup history as well as the cache.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("activity_config_prefs", Context.MODE_PRIVATE)

    private val gson = Gson()

    // 使用 AuthManager 检查登录状态
    private val authManager: AuthManager by lazy {
        (context.applicationContext as PokerRecorderApplication).authManager
    }

    /**
     * The entry and its save time are written together in cacheConfig and removed together in
     * clearConfigCache. refreshConfig reads only the timestamp, so a missing entry reads as time 0
     * and always counts as stale.
     */
    private val cacheKey = "activity_config_cache"
    private val cacheTimestampKey = "activity_config_cache_timestamp"
    // SharedPreferences key 前缀
    private val popupShownPrefix = "activity_popup_shown_"           // 后缀：activityId（once 频率使用）
    /**
     * Unlike popupShownPrefix, this holds a millisecond timestamp that is compared against local
     * midnight, which allows one show per calendar day in the device time zone.
     */
    private val dailyPopupShownPrefix = "activity_popup_shown_daily_" // 后缀：activityId（daily 频率使用，存储上次弹出时间戳）
    /**
     * Raised on every recorded show whatever the frequency, is never reset in this class, and is
     * compared with effectiveMaxShowCount.
     */
    private val totalPopupCountPrefix = "activity_popup_total_count_"       // 后缀：activityId
    private val dailyPopupCountPrefix = "activity_popup_daily_count_"       // 后缀：activityId（每日展示计数）
    /**
     * Holds the time of the last counted show, not a date. Any value before today's local midnight
     * means the stored daily count belongs to an earlier day and is treated as zero.
     */
    private val dailyPopupCountDatePrefix = "activity_popup_daily_count_date_" // 后缀：activityId（daily 计数日期）
    /**
     * Read by the interval check. An absent key reads as 0, which means never shown and skips the
     * interval rule.
     */
    private val lastPopupShownTimePrefix = "activity_popup_last_shown_time_"   // 后缀：activityId（最近一次弹出时间戳）

    /**
     * This is 300,000 ms. It decides both whether init uses the cache and whether refreshConfig
     * fetches. For example, a cache saved 4 minutes ago is loaded and skips refresh, while one
     * saved 6 minutes ago is ignored at init and refetched.
     */
    private val cacheTtlMillis = 5 * 60 * 1000L  // 5 分钟 TTL

    /** 当前活动配置 */
    private val _activityConfig = MutableStateFlow<ActivityConfig?>(null)

    /** 全局启用状态（由当前活动的 isCurrentlyActive 决定） */
    private val _isFeatureEnabled = MutableStateFlow(false)

    /** 当前活动配置与启用状态（只读） */
    val activityConfigState: StateFlow<ActivityConfig?> = _activityConfig.asStateFlow()
    /**
     * These are read-only views. Values are written only inside this class, in init and
     * fetchConfig.
     */
    val featureEnabledState: StateFlow<Boolean> = _isFeatureEnabled.asStateFlow()

    /** SKU 列表 */
    private val _skuList = MutableStateFlow<List<ActivitySKU>>(emptyList())

    // ===== 网络监听 =====
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Becomes non-null once registerNetworkCallback builds the callback, and also serves as the
     * guard against registering twice.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    // 追踪上一次网络状态
    private var wasConnected = false

    // ===== 延迟弹窗等待登录 =====
    private var loginReceiverRegistered = false

    // 登录成功广播接收器
    private val loginReceiver = object : BroadcastReceiver() {
        // Arrives through LocalBroadcastManager, so only in-process broadcasts with the
        // login-success action reach it. checkAndShowPopup registers it lazily.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.velvitix.pokerrecorder.LOGIN_SUCCESS") {
                // 先尝试显示延迟的弹窗配置
                val pending = pendingPopup
                // The host is held weakly. If that Activity has been collected, the pending popup
                // stays stored and is not shown here; only a live host uses it up.
                val hostActivity = pendingHostActivity?.get()
                if (pending != null && hostActivity != null) {
                    val (pendingActivityConfig, pendingPopupConfig) = pending
                    schedulePopupDisplay(hostActivity, pendingActivityConfig, pendingPopupConfig)
                    // Both fields are cleared after scheduling, so a second login broadcast does
                    // not show the same popup again.
                    pendingPopup = null
                    pendingHostActivity = null
                }

                // 刷新配置
                refreshConfig()
            }
        }
    }

    // 待显示的弹窗配置（等待登录后显示）
    private var pendingPopup: Pair<ActivityConfig, PopupActivityConfig>? = null
    /**
     * Paired with pendingPopup. Each deferred check overwrites both fields, so only the most
     * recent host and config wait for login.
     */
    private var pendingHostActivity: WeakReference<Activity>? = null

    // 应用回到前台时刷新活动配置
    private val appLifecycleObserver = object : DefaultLifecycleObserver {
        // Registered on the process lifecycle, so onStart fires when the app as a whole returns to
        // the foreground, not once per Activity. refreshConfig still skips the fetch while the
        // cache is under five minutes old.
        override fun onStart(owner: LifecycleOwner) {
            refreshConfig()
        }
    }

    // ===== 初始化 =====

    init {
        AppLogger.logger.info("🎉 ActivityConfigManager 初始化开始")

        // 1. 从本地缓存加载
        val cachedJson = prefs.getString(cacheKey, null)
        // With no entry, the flows stay at null and false until the network fetch below completes.
        if (cachedJson != null) {
            val timestamp = prefs.getLong(cacheTimestampKey, 0L)
            val age = System.currentTimeMillis() - timestamp
            // A stale cache is not loaded at all, so an expired config never appears even briefly;
            // the fetch below replaces it.
            if (age <= cacheTtlMillis) {
                try {
                    val config = gson.fromJson(cachedJson, ActivityConfig::class.java)
                    _activityConfig.value = config
                    // Here the enabled state comes from the config's own isCurrentlyActive, while
                    // fetchConfig takes it from the response's isActive. The SKU list is not
                    // cached, so it stays empty until a fetch succeeds.
                    _isFeatureEnabled.value = config?.isCurrentlyActive == true
                    AppLogger.logger.info("🎉 已从本地缓存加载活动配置: ${config?.name}")
                } catch (e: Exception) {
                    // Malformed or incompatible JSON is only logged. The flows keep their defaults
                    // and the entry stays until it is overwritten or cleared.
                    AppLogger.logger.error(e, "🎉 解析本地缓存失败")
                }
            } else {
                AppLogger.logger.info("🎉 本地缓存已过期")
            }
        }

        // 2. 从网络获取
        fetchConfig()

        // 3. 在主线程注册应用生命周期监听，记录初始网络状态并注册网络回调
        try {
            // Adding a lifecycle observer must happen on the main thread, so it is posted to
            // Dispatchers.Main and attached asynchronously rather than inside the constructor. The
            // fetch above is already running and waits for neither step.
            CoroutineScope(Dispatchers.Main).launch {
                ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
            }

            val network = connectivityManager.activeNetwork
            val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
            // Seeds wasConnected so that the first onAvailable for an already connected network is
            // not treated as a restoration. With no active network it starts false, and the first
            // onAvailable then triggers a refresh.
            wasConnected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

            // 注册网络回调（确保网络恢复后能刷新配置）
            registerNetworkCallback()
        } catch (e: Exception) {
            // If reading the network state throws, the rest of this block is skipped, including
            // callback registration.
            AppLogger.logger.error(e, "🎉 注册应用生命周期监听失败")
        }

        AppLogger.logger.info("🎉 ActivityConfigManager 初始化完成")
    }


    // ===== 配置获取 =====

    /**
     * 从后端获取活动配置
     */
    internal fun fetchConfig() {
        // Each call starts its own coroutine on a fresh scope with no handle to cancel it.
        // Overlapping calls can each write the flows, so the response that finishes last sets the
        // state.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                AppLogger.logger.info("🎉 开始拉取活动配置...")
                // Any exception from the request or from the handling below reaches the catch. The
                // catch only logs and leaves the current config, SKUs and cache untouched.
                val response = activityRepository.networkService.executeRequest(
                    { activityRepository.api.fetchActiveActivity() }, true
                )
                val data = response.data
                if (response.isSuccess && data != null) {
                    // The enabled flag and SKU list are taken from the response before the
                    // activity is inspected, so both branches below see them already updated.
                    _isFeatureEnabled.value = data.isActive
                    _skuList.value = data.skus ?: emptyList()
                    AppLogger.logger.info("🎉 活动 SKU 数量: ${_skuList.value.size}")
                    val config = data.activity
                    if (config != null) {
                        _activityConfig.value = config
                        // Caching resets the five-minute timestamp, so refresh triggers within the
                        // next five minutes are skipped.
                        cacheConfig(config)
                        AppLogger.logger.info("🎉 活动配置已更新: ${config.name}, isActive: ${data.isActive}")
                        logActivityDetails(config)
                        // Icon work runs on this IO coroutine and is skipped entirely when the
                        // user cannot auto-login.
                        applyAppIconConfig(this@ActivityConfigManager, config, data.isActive)
                    } else {
                        // 没有活动：清除 SKU、本地缓存并恢复默认图标
                        _activityConfig.value = null
                        _skuList.value = emptyList()
                        // Removing the timestamp makes the next refreshConfig fetch straight away,
                        // because a missing timestamp reads as 0.
                        clearConfigCache()
                        AppLogger.logger.info("🎉 当前无活动配置")
                        resetAppIcon(this@ActivityConfigManager)
                    }
                } else {
                    // A non-success response leaves the previous state, cache and timestamp in
                    // place. A later refresh trigger tries again once the cache is stale.
                    AppLogger.logger.warn("🎉 拉取活动配置返回非成功: code=${response.code}")
                }
            } catch (e: Exception) {
                AppLogger.logger.error(e, "🎉 拉取活动配置失败")
            }
        }
    }

    /** 将 config 写入 SharedPreferences 缓存 */
    private fun cacheConfig(config: ActivityConfig) {
        try {
            // The catch keeps a failed serialisation or write from affecting the in-memory config
            // that fetchConfig has already set.
            val json = gson.toJson(config)
            // The JSON and its timestamp go into one editor commit, so they are stored as a pair;
            // apply() writes to disk asynchronously.
            prefs.edit()
                .putString(cacheKey, json)
                .putLong(cacheTimestampKey, System.currentTimeMillis())
                .apply()
            AppLogger.logger.info("🎉 活动配置已缓存到本地")
        } catch (e: Exception) {
            AppLogger.logger.error(e, "🎉 缓存活动配置失败")
        }
    }

    /** 清除 SharedPreferences 中的配置缓存 */
    private fun clearConfigCache() {
        prefs.edit()
            .remove(cacheKey)
            .remove(cacheTimestampKey)
            .apply()
        AppLogger.logger.info("🎉 已清除活动配置缓存")
    }

    /** 记录活动详细信息到日志 */
    private fun logActivityDetails(config: ActivityConfig) {
        AppLogger.logger.info("🎉 活动详情:")
        AppLogger.logger.info("  - ID: ${config.id}")
        AppLogger.logger.info("  - Name: ${config.name}")
        AppLogger.logger.info("  - Type: ${config.activityType}")
        AppLogger.logger.info("  - Status: ${config.status}")
        AppLogger.logger.info("  - StartTime: ${config.startTime}")
        AppLogger.logger.info("  - EndTime: ${config.endTime}")
        AppLogger.logger.info("  - Priority: ${config.priority}")
        AppLogger.logger.info("  - StyleMode: ${config.styleMode.value}")
        // Logging only; each nested block is skipped when that section of the config is null.
        config.skuConfig?.let { skuConfig ->
            AppLogger.logger.info("  - SKU IDs: ${skuConfig.enabledSKUIDs}")
        }
        config.popupConfig?.let { popupConfig ->
            AppLogger.logger.info("  - Popup Enabled: ${popupConfig.isEnabled}")
            AppLogger.logger.info("  - Popup TriggerType: ${popupConfig.triggerType}")
        }
        config.imageAssets?.let { assets ->
            AppLogger.logger.info("  - HomeContactImage: ${assets.homeContactImage}")
        }
    }

    /**
     * 刷新配置（缓存过期后才刷新，避免重复请求）
     */
    fun refreshConfig() {
        // Only the stored timestamp is consulted, not the in-memory flows. On first run or after
        // clearConfigCache the age equals the whole epoch time, so a fetch always happens.
        val timestamp = prefs.getLong(cacheTimestampKey, 0L)
        val age = System.currentTimeMillis() - timestamp
        if (age > cacheTtlMillis) {
            fetchConfig()
        } else {
            AppLogger.logger.info("🎉 缓存仍有效，跳过刷新")
        }
    }

    // ===== 核心业务方法 =====

    /**
     * 获取当前活动配置
     */
    fun getCurrentActivity(): ActivityConfig? = _activityConfig.value

    /**
     * 获取 SVIP 专属 SKU 列表
     */
    fun getSvipSkus(): List<ActivitySKU> {
        // When the feature is off, no SKUs are returned even if _skuList holds some, so callers
        // need no separate enabled check.
        if (!_isFeatureEnabled.value) {
            return emptyList()
        }
        val svipSkuIds = _activityConfig.value?.skuConfig?.svipSkuIds
        val allSkus = _skuList.value

        // 如果指定了 svipSkuIds，按 ID 筛选
        return if (svipSkuIds != null && svipSkuIds.isNotEmpty()) {
            // Explicit IDs take precedence over the isSVIP flag. Lower priority numbers sort first
            // and null priorities last; for example, priorities 2, null, 1 come out as 1, 2, null.
            // Equal priorities keep server order because sortedBy is stable.
            allSkus.filter { it.id in svipSkuIds }
                .sortedBy { it.priority ?: Int.MAX_VALUE }
        } else {
            // 否则使用内置的 SVIP 产品类别
            allSkus.filter { it.isSVIP }
                .sortedBy { it.priority ?: Int.MAX_VALUE }
        }
    }

    /**
     * 获取 VIP 专属 SKU 列表
     */
    fun getVipSkus(): List<ActivitySKU> {
        // Same rules as getSvipSkus, using vipSkuIds and isVIP. An empty ID list falls back to the
        // flag just as a null one does.
        if (!_isFeatureEnabled.value) {
            return emptyList()
        }
        val vipSkuIds = _activityConfig.value?.skuConfig?.vipSkuIds
        val allSkus = _skuList.value

        // 如果指定了 vipSkuIds，按 ID 筛选
        return if (vipSkuIds != null && vipSkuIds.isNotEmpty()) {
            allSkus.filter { it.id in vipSkuIds }
                .sortedBy { it.priority ?: Int.MAX_VALUE }
        } else {
            // 否则使用内置的 VIP 产品类别
            allSkus.filter { it.isVIP }
                .sortedBy { it.priority ?: Int.MAX_VALUE }
        }
    }

    /**
     * 检查功能是否启用
     */
    fun isFeatureEnabled(): Boolean = _isFeatureEnabled.value

    /**
     * 检查用户是否已登录（未登录时弹窗配置会暂存，等待登录成功广播）
     */
    private fun isUserLoggedIn(): Boolean {
        // The first access to authManager resolves it lazily from the application object, which is
        // why that access sits inside the try. Any exception counts as not logged in, which defers
        // popups and skips icon changes.
        AppLogger.logger.info("🎉 [DEBUG] isUserLoggedIn() 开始执行...")
        return try {
            AppLogger.logger.info("🎉 [DEBUG] 准备访问 authManager...")
            val result = authManager.canAutoLogin()
            AppLogger.logger.info("🎉 [DEBUG] 登录状态检查完成 (AuthManager): result=$result")
            result
        } catch (e: Exception) {
            AppLogger.logger.error(e, "🎉 [DEBUG] 检查登录状态失败! 异常类型: ${e.javaClass.simpleName}")
            false
        }
    }


    // ===== 活动弹窗功能 =====

    /**
     * 检查并触发活动弹窗
     *
     * 频率 / 次数 / 间隔均在本地存储中记录。
     *
     * @param activity 当前页面
     */
    fun checkAndShowPopup(activity: Activity) {
        // Rules run in a fixed order: frequency, total count, daily count, interval, then login.
        // The first failing rule returns, and nothing is recorded by this method.
        AppLogger.logger.info("🎉 [ActivityPopup] checkAndShowActivityPopup() 开始, activity=${activity.javaClass.simpleName}")
        val activityConfig = _activityConfig.value
        // No popup is shown without a config, whether none was ever loaded or a no-activity fetch
        // cleared it.
        if (activityConfig == null) {
            AppLogger.logger.info("🎉 [ActivityPopup] currentActivity 为空，返回")
            return
        }
        AppLogger.logger.info("🎉 [ActivityPopup] currentActivity=${activityConfig.name}, id=${activityConfig.id}")

        val popupConfig = activityConfig.popupConfig
        if (popupConfig == null) {
            AppLogger.logger.info("🎉 [ActivityPopup] popupConfig 为空，返回")
            return
        }
        AppLogger.logger.info("🎉 [ActivityPopup] popupConfig: isEnabled=${popupConfig.isEnabled}, triggerType=${popupConfig.triggerType}, triggerFrequency=${popupConfig.triggerFrequency}, imageUrl=${popupConfig.imageUrl?.take(50)}")

        // 检查弹窗配置是否启用且触发类型为 app_start
        if (popupConfig.isEnabled == true && popupConfig.triggerType == "app_start") {
            // A null frequency is treated as once. Any other value skips both frequency checks and
            // relies only on the count and interval rules below.
            val frequency = popupConfig.triggerFrequency ?: "once"

            if (frequency == "once") {
                // Under once, the first recorded show blocks this activity id for good. A new
                // activity id starts fresh because every key is suffixed with the id.
                if (prefs.getBoolean(popupShownPrefix + activityConfig.id, false)) {
                    AppLogger.logger.info("🎉 [ActivityPopup] shouldShowPopup=false，频率/次数/间隔规则拦截")
                    return
                }
            } else if (frequency == "daily") {
                // Today's start is local midnight in Calendar's default zone. For example, a show
                // at 23:50 yesterday is before midnight and allows a popup, while a show at 08:00
                // today blocks until tomorrow.
                val lastShown = prefs.getLong(dailyPopupShownPrefix + activityConfig.id, 0L)
                val today = java.util.Calendar.getInstance()
                today.set(java.util.Calendar.HOUR_OF_DAY, 0)
                today.set(java.util.Calendar.MINUTE, 0)
                today.set(java.util.Calendar.SECOND, 0)
                today.set(java.util.Calendar.MILLISECOND, 0)
                val todayStart = today.timeInMillis
                if (lastShown >= todayStart) {
                    AppLogger.logger.info("🎉 [ActivityPopup] shouldShowPopup=false，频率/次数/间隔规则拦截")
                    return
                }
            }

            // 检查弹窗展示总次数是否达到上限
            if (popupConfig.hasMaxShowCountLimit) {
                val shownCount = prefs.getInt(totalPopupCountPrefix + activityConfig.id, 0)
                // For example, a limit of 3 with 3 recorded shows blocks the popup. The counter
                // rises only when recordPopupShown runs.
                if (shownCount >= popupConfig.effectiveMaxShowCount) {
                    AppLogger.logger.info("🚫 活动 ${activityConfig.id} 已达总展示次数上限: $shownCount/${popupConfig.effectiveMaxShowCount}")
                    AppLogger.logger.info("🎉 [ActivityPopup] shouldShowPopup=false，频率/次数/间隔规则拦截")
                    return
                }
            }

            // 检查每日展示次数是否达到上限
            if (popupConfig.hasDailyMaxShowCountLimit) {
                val dailyCountKey = dailyPopupCountPrefix + activityConfig.id
                val dailyCountDateKey = dailyPopupCountDatePrefix + activityConfig.id
                var dailyCount = prefs.getInt(dailyCountKey, 0)
                val lastDailyCountDate = prefs.getLong(dailyCountDateKey, 0L)
                val todayForDaily = java.util.Calendar.getInstance()
                todayForDaily.set(java.util.Calendar.HOUR_OF_DAY, 0)
                todayForDaily.set(java.util.Calendar.MINUTE, 0)
                todayForDaily.set(java.util.Calendar.SECOND, 0)
                todayForDaily.set(java.util.Calendar.MILLISECOND, 0)
                // The stored count is valid only for the day of its timestamp. For example, a
                // count of 2 saved yesterday reads as 0 today and passes a daily limit of 1.
                // Nothing is written here; recordPopupShown stores the reset.
                if (lastDailyCountDate < todayForDaily.timeInMillis) {
                    dailyCount = 0
                }
                if (dailyCount >= popupConfig.effectiveDailyMaxShowCount) {
                    AppLogger.logger.info("🚫 活动 ${activityConfig.id} 已达每日展示次数上限: $dailyCount/${popupConfig.effectiveDailyMaxShowCount}")
                    AppLogger.logger.info("🎉 [ActivityPopup] shouldShowPopup=false，频率/次数/间隔规则拦截")
                    return
                }
            }

            // 检查展示间隔是否满足
            if (popupConfig.hasShowIntervalLimit) {
                val lastShownTime = prefs.getLong(lastPopupShownTimePrefix + activityConfig.id, 0L)
                // A zero timestamp means never shown, so the first popup is never held back by the
                // interval.
                if (lastShownTime > 0L) {
                    // Minutes are fractional. For example, a show 10 minutes ago against a
                    // 30-minute interval gives 10.0 < 30 and blocks, while 30.5 minutes passes.
                    val intervalMinutes = (System.currentTimeMillis() - lastShownTime) / 60000.0
                    if (intervalMinutes < popupConfig.effectiveShowIntervalMinutes) {
                        AppLogger.logger.info("🚫 活动 ${activityConfig.id} 展示间隔不足: ${intervalMinutes.toInt()}分钟 / 需要${popupConfig.effectiveShowIntervalMinutes}分钟")
                        AppLogger.logger.info("🎉 [ActivityPopup] shouldShowPopup=false，频率/次数/间隔规则拦截")
                        return
                    }
                }
            }

            AppLogger.logger.info("🎉 [ActivityPopup] shouldShowPopup=true，频率检查通过")

            // 检查用户是否已登录，未登录则保存配置等待登录
            val isLoggedIn = isUserLoggedIn()
            AppLogger.logger.info("🎉 [ActivityPopup] isUserLoggedIn=$isLoggedIn")

            // Deferral stores the config and host, then waits for the login broadcast. The
            // receiver later schedules the popup without rerunning the frequency and count checks.
            if (!isLoggedIn) {
                AppLogger.logger.info("🎉 [ActivityPopup] 用户未登录，保存 pending 配置并等待登录")
                pendingPopup = Pair(activityConfig, popupConfig)
                pendingHostActivity = WeakReference(activity)

                // 注册登录成功广播接收器
                if (!loginReceiverRegistered) {
                    // The flag is set before registering and never cleared, so the receiver is
                    // registered at most once per instance and keeps handling every later login.
                    loginReceiverRegistered = true
                    AppLogger.logger.info("🎉 注册登录成功广播接收器")
                    val filter = IntentFilter("com.velvitix.pokerrecorder.LOGIN_SUCCESS")
                    // Uses the manager's own context, which getInstance supplies as the
                    // application context, so the registration does not depend on the Activity
                    // passed in.
                    LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver, filter)
                } else {
                    AppLogger.logger.info("🎉 已注册登录成功广播接收器，跳过重复注册")
                }
                return
            }

            // 已登录，直接显示弹窗
            AppLogger.logger.info("🎉 [ActivityPopup] 所有检查通过！调用 schedulePopupDisplay()")
            // Everything up to here runs on the caller's thread; only the display itself is
            // deferred by schedulePopupDisplay.
            schedulePopupDisplay(activity, activityConfig, popupConfig)
        } else {
            AppLogger.logger.info("🎉 [ActivityPopup] 条件不满足(isEnabled=${popupConfig.isEnabled}, triggerType=${popupConfig.triggerType})，跳过")
        }
    }

    /**
     * 显示活动弹窗（延迟后在给定宿主 Activity 上展示）
     */
    private fun schedulePopupDisplay(activity: Activity, activityConfig: ActivityConfig, popupConfig: PopupActivityConfig) {
        val showDelay = popupConfig.showAfterSeconds ?: 1

        // Posting to the decor view runs the dialog on the UI thread after the delay. Example:
        // showAfterSeconds of 3 gives 3,000 ms, and null gives 1 second.
        // MultiTaskRunnable checks the host is still alive, shows the popup (simple image or
        // server-built) and records it as shown only after it was displayed.
        activity.window.decorView.postDelayed(
            MultiTaskRunnable(activity, this, activityConfig, popupConfig, 0),
            showDelay * 1000L
        )
    }

    /**
     * 记录弹窗已展示（根据触发频次进行持久化记录）
     * - once: 仅标记已展示过
     * - daily: 记录本次弹窗的时间戳
     */
    fun recordPopupShown(activityId: Long, triggerFrequency: String) {
        // Current values are read from prefs rather than from the editor, because nothing written
        // in this block is visible until apply() at the end.
        prefs.edit().apply {
            // Frequencies other than once and daily write no frequency marker, but they still
            // count toward the totals below.
            if (triggerFrequency == "once") {
                putBoolean(popupShownPrefix + activityId, true)
            } else if (triggerFrequency == "daily") {
                putLong(dailyPopupShownPrefix + activityId, System.currentTimeMillis())
            }
            // 每次弹窗展示后，总次数 + 1，记录最近展示时间
            val nowTime = System.currentTimeMillis()
            // For example, a stored total of 2 becomes 3, and an absent key counts from 0 to 1.
            val totalCount = prefs.getInt(totalPopupCountPrefix + activityId, 0)
            putInt(totalPopupCountPrefix + activityId, totalCount + 1)

            // 每日展示次数 +1
            val dailyCountKey = dailyPopupCountPrefix + activityId
            val dailyCountDateKey = dailyPopupCountDatePrefix + activityId
            var dailyCount = prefs.getInt(dailyCountKey, 0)
            val lastDailyCountDate = prefs.getLong(dailyCountDateKey, 0L)
            val today = java.util.Calendar.getInstance().apply {
                set(java.util.Calendar.HOUR_OF_DAY, 0)
                set(java.util.Calendar.MINUTE, 0)
                set(java.util.Calendar.SECOND, 0)
                set(java.util.Calendar.MILLISECOND, 0)
            }
            // Same midnight rule as checkAndShowPopup: a count dated before today restarts, so the
            // first show of a day stores 1.
            if (lastDailyCountDate < today.timeInMillis) {
                dailyCount = 0
            }
            putInt(dailyCountKey, dailyCount + 1)
            // The current time is stored rather than midnight. checkAndShowPopup only compares it
            // against today's midnight, so any time today counts as today.
            putLong(dailyCountDateKey, nowTime)

            // Feeds the interval rule and is written on every show, whatever the frequency.
            putLong(lastPopupShownTimePrefix + activityId, nowTime)
            apply()
        }
    }

    // ===== 网络监听 =====

    /**
     * 注册网络状态变化回调
     * 使用 registerDefaultNetworkCallback 监听 Wi-Fi/移动网络
     */
    private fun registerNetworkCallback() {
        // 如果已经注册过，不再重复注册
        if (networkCallback != null) {
            AppLogger.logger.info("🎉 [ActivityPopup] 网络回调已注册，跳过")
            return
        }

        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // These callbacks arrive on a ConnectivityManager thread rather than the main thread.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: android.net.Network) {
                onNetworkRestored()
            }

            // Losing the default network arms the next onAvailable to count as a restoration.
            override fun onLost(network: android.net.Network) {
                if (wasConnected) {
                    wasConnected = false
                }
            }
        }

        // If registration throws, networkCallback stays non-null, so later calls to this method
        // return early without retrying.
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
            AppLogger.logger.info("🎉 [ActivityPopup] 已注册网络状态变化监听")
        } catch (e: Exception) {
            AppLogger.logger.error(e, "🎉 [ActivityPopup] 注册网络回调失败")
        }
    }

    /**
     * 网络恢复时的处理
     * 检测到网络从断开变为可用状态时调用
     */
    private fun onNetworkRestored() {
        // onAvailable also fires on registration for an existing default network and on network
        // switches. The wasConnected check turns those into no-ops unless a loss or an unconnected
        // start came first.
        AppLogger.logger.info("🎉 [ActivityPopup] 网络连接可用，wasConnected=$wasConnected")

        // 只有当网络之前是断开状态时，才处理网络恢复
        if (!wasConnected) {
            wasConnected = true
            AppLogger.logger.info("🎉 [ActivityPopup] 网络恢复连接，检查活动配置")

            // 检查是否需要刷新配置
            if (_activityConfig.value == null) {
                // 当前没有活动配置，重新拉取
                AppLogger.logger.info("🎉 [ActivityPopup] 当前无活动配置，网络恢复后重新拉取并检查弹窗")
                // With no config, the five-minute rule is bypassed and a fetch always runs.
                // fetchConfig starts its own IO coroutine, so this outer launch only hops threads.
                CoroutineScope(Dispatchers.IO).launch {
                    fetchConfig()
                }
            } else {
                // 已有活动配置，刷新配置
                AppLogger.logger.info("🎉 [ActivityPopup] 已有活动配置，尝试刷新")
                // With a config already loaded, the five-minute rule applies, so a brief drop and
                // reconnect within five minutes of the last save fetches nothing.
                refreshConfig()
            }
        }
    }

    companion object {

        @Volatile
        private var instance: ActivityConfigManager? = null

        /**
         * Double-checked locking: the unlocked read of the volatile field is the fast path, and
         * the second read inside synchronized stops two threads from each building an instance.
         * Only the first call's arguments are used, and the application context is stored rather
         * than the context passed in.
         */
        fun getInstance(context: Context, activityRepository: ActivityRepository): ActivityConfigManager {
            return instance ?: synchronized(this) {
                instance ?: ActivityConfigManager(
                    context.applicationContext,
                    activityRepository
                ).also { instance = it }
            }
        }

        /**
         * 应用 App Icon 配置
         *
         * @param manager ActivityConfigManager 实例
         * @param activityConfig 当前活动配置
         * @param isActivityActive 活动是否处于激活状态
         */
        private fun applyAppIconConfig(manager: ActivityConfigManager, activityConfig: ActivityConfig, isActivityActive: Boolean) {
            // 检查用户是否已登录
            if (!manager.isUserLoggedIn()) {
                // Without auto-login no icon change happens, so an icon set earlier stays until a
                // later fetch runs while the user is logged in.
                AppLogger.logger.info("🎉 用户未登录，跳过 App Icon 配置应用")
                return
            }

            // 检查图标配置是否为空，如果为空则修改为默认图标
            val iconConfig = activityConfig.pageStyleConfig?.appIconConfig

            // There are three outcomes. An active activity with an icon config applies that name
            // and flag; otherwise a non-default current icon is reset; otherwise
            // applyIconConfig(null, false) is called.
            try {
                val iconManager = AppIconManager.getInstance(manager.context)
                if (isActivityActive && iconConfig != null) {
                    val iconName = iconConfig.iconName
                    // A null isEnabled counts as false.
                    val isEnabled = iconConfig.isEnabled == true
                    AppLogger.logger.info("🎉 App Icon 配置: iconName=$iconName, isEnabled=$isEnabled")
                    iconManager.applyIconConfig(iconName, isEnabled)
                } else {
                    AppLogger.logger.info("🎉 活动未激活或无图标配置，检查是否需要重置图标")
                    // 检查是否需要重置为默认图标
                    if (iconManager.getCurrentIconName() != "default") {
                        iconManager.resetToDefault()
                        AppLogger.logger.warn("🎉 已重置为默认 App Icon")
                    } else {
                        // An earlier icon switch that is still pending would otherwise run later.
                        iconManager.applyIconConfig(null, false)
                    }
                }
            } catch (e: Exception) {
                // Failures from AppIconManager are only logged and do not affect the config
                // already stored.
                AppLogger.logger.error(e, "🎉 应用 App Icon 配置失败")
            }
        }

        /**
         * 重置 App Icon 为默认
         */
        private fun resetAppIcon(manager: ActivityConfigManager) {
            // 检查用户是否已登录
            if (!manager.isUserLoggedIn()) {
                AppLogger.logger.info("🎉 用户未登录，跳过 App Icon 重置")
                return
            }

            // Unlike the fallback in applyAppIconConfig, this makes no call at all when the
            // current icon is already the default.
            try {
                val iconManager = AppIconManager.getInstance(manager.context)
                if (iconManager.getCurrentIconName() != "default") {
                    iconManager.resetToDefault()
                    AppLogger.logger.warn("🎉 已重置为默认 App Icon")
                }
            } catch (e: Exception) {
                AppLogger.logger.error(e, "🎉 重置 App Icon 失败")
            }
        }
    }
}
