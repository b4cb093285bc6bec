/*
 * Keeps the user's membership tier, expiry dates and the list of purchasable products in
 * StateFlows. The flows are seeded from SharedPreferences when the object is built and then
 * refreshed from the backend. Refreshes start from the init block, from process foreground
 * (onStart), from a network becoming available and from a local login broadcast; all of them
 * launch on one IO scope. Every backend subscription result passes through
 * updateSubscriptionFromNetwork, which updates the flows, persists the tier and syncs user
 * attributes. Product loading goes through the guards in checkAndPreloadProducts, then
 * preloadProductsWithRetry, which falls back to a 24-hour local cache; cleanup undoes the
 * registrations made in init.
 */
package com.velvitix.pokerrecorder.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvitix.pokerrecorder.network.model.NetworkError
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionStatus
import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription
import com.velvitix.pokerrecorder.network.model.subscription.VIPPlan
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.ActivityTracker
import unnamed.AnalyticsTracker
import unnamed.ApiClient
import unnamed.AppLogger
import unnamed.UserPreferencesRepository
import unnamed.GiftDialogs
import unnamed.MembershipInfo
import unnamed.SubscriptionTier
import unnamed.UserAttributeManager
import unnamed.UserInfo

/**
 * 订阅服务，管理用户订阅状态和后端数据同步
 */
class SubscriptionService private constructor(
    private val context: Context
) : DefaultLifecycleObserver {

    /**
     * Holds the persisted tier and per-tier expiry times, plus the raw product cache and its
     * timestamp. saveSubscriptionStatus and cacheProductsToLocal write it; loadSubscriptionStatus
     * and loadCachedProducts read it.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE)
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * With SupervisorJob, one failing child coroutine does not cancel its siblings. Once cleanup
     * cancels this scope, coroutines launched on it afterwards do not run their bodies.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // ============ 1. 广播接收器 ============
    private val loginBroadcastReceiver = object : BroadcastReceiver() {
        // Only LOGIN_SUCCESS intents that carry a UserInfo extra are acted on. In the launched
        // coroutine, refreshSubscriptionStatus is awaited before checkFreeTrialAfterLogin, so the
        // trial check runs after the fetch has finished.
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "com.velvitix.pokerrecorder.LOGIN_SUCCESS") {
                // The safe cast makes an extra of the wrong type behave the same as a missing one,
                // so the broadcast is ignored.
                val userInfo = intent.getSerializableExtra("user_info") as? UserInfo
                if (userInfo != null) {
                    AppLogger.logger.info("📊 [SubscriptionService] 接收到用户登录成功广播，用户ID: ${userInfo.userId}")
                    onUserLoginSuccess(userInfo)
                    PostLoginDialogManager.getInstance().startPostLoginFlow()
                    AppLogger.logger.info("📊 登录成功，开始处理登录后弹窗队列")
                    serviceScope.launch {
                        refreshSubscriptionStatus()
                        checkFreeTrialAfterLogin(intent, context)
                    }
                }
            }
        }
    }

    // ============ 2. 网络恢复监听器 ============
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            // checkAndPreloadProducts still applies its ready flag and its 60-second throttle, so
            // quick reconnects do not fetch the products again. The subscription refresh only runs
            // for a logged-in user.
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                AppLogger.logger.info("📊 [SubscriptionService] 网络已连接，检查是否需要预加载")
                checkAndPreloadProducts()
                if (isUserLoggedIn()) {
                    serviceScope.launch {
                        refreshSubscriptionStatus()
                    }
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                AppLogger.logger.info("📊 [SubscriptionService] 网络连接丢失")
            }
        }

    /**
     * Resolved on first access through the Hilt entry point. The catch logs and rethrows, so the
     * failure reaches the caller. Because a lazy initializer that throws stays uninitialized, the
     * next access tries again; isUserLoggedIn and loadSubscriptionStatus catch this and treat the
     * user as logged out.
     */
    private val userPreferences: UserPreferencesRepository by lazy {
        try {
            EntryPointAccessors.fromApplication(context, UserPreferencesEntryPoint::class.java)
                .getUserPreferences()
        } catch (e: Exception) {
            AppLogger.logger.error(e, "获取UserPreferences失败")
            throw e
        }
    }

    /**
     * A failure here is rethrown, but updateSubscriptionFromNetwork catches it, so only the
     * attribute sync is skipped and the tier update still applies.
     */
    private val userAttributeManager: UserAttributeManager by lazy {
        try {
            EntryPointAccessors.fromApplication(context, UserAttributeManagerEntryPoint::class.java)
                .getUserAttributeManager()
        } catch (e: Exception) {
            AppLogger.logger.error(e, "获取UserAttributeManager失败，会员属性将不会同步到SLS")
            throw e
        }
    }

    /**
     * Guards against overlapping preloads. It is set when the preload coroutine starts and cleared
     * in its finally block.
     */
    private var isPreloadingProducts = false

    /**
     * Makes the products-load success event fire at most once per instance, even after
     * refreshProducts reloads the list.
     */
    @Volatile
    private var hasTrackedProductsLoadSuccess = false

    /**
     * Epoch milliseconds of the last call that got past the throttle. The initial 0 lets the first
     * call through, and refreshProducts resets it to 0 to skip the throttle.
     */
    @Volatile
    private var lastProductsPreloadTime: Long = 0
    /**
     * Example: a preload at t=10_000 followed by a call at t=50_000 gives 40_000 < 60_000, so the
     * second call is skipped.
     */
    private val MIN_PRODUCTS_PRELOAD_INTERVAL_MS = 60_000L

    /**
     * Set when the free-trial dialog starts showing. It is cleared when the dialog closes or when
     * there is no usable activity.
     */
    @Volatile
    private var isFreeTrialDialogShowing = false

    /**
     * Set by the public retry entry point so that a second call made while the flag is true
     * returns at once.
     */
    @Volatile
    internal var isRefreshRetryInProgress = false

    /**
     * days counts whole days left, hours is the leftover 0–23, and isExpiring is true when fewer
     * than 7 whole days remain.
     */
    data class RemainingTime(val days: Int, val hours: Int, val isExpiring: Boolean)

    // ============ 3. 核心状态流 ============
    private val _subscriptionStatus = MutableStateFlow(SubscriptionTier.NONE)
    val subscriptionStatus: StateFlow<SubscriptionTier> = _subscriptionStatus.asStateFlow()

    /**
     * Combines the tier with the login flag, the expiry date and the expired-day count.
     * refreshSubscriptionStatus returns this value on success.
     */
    private val _membershipInfo = MutableStateFlow(MembershipInfo(SubscriptionTier.NONE, false))
    val membershipInfo: StateFlow<MembershipInfo> = _membershipInfo.asStateFlow()

    /**
     * Whole days since expiry. It is 0 after applyNoneStatus; the active-tier apply methods leave
     * it unchanged.
     */
    private val _expiredDays = MutableStateFlow(0)
    val expiredDays: StateFlow<Int> = _expiredDays.asStateFlow()

    /**
     * VIP and SVIP expiry are tracked separately; getRemainingTime uses the later of the two.
     */
    private val _vipExpireTime = MutableStateFlow<Date?>(null)
    val vipExpireTime: StateFlow<Date?> = _vipExpireTime.asStateFlow()

    private val _svipExpireTime = MutableStateFlow<Date?>(null)
    val svipExpireTime: StateFlow<Date?> = _svipExpireTime.asStateFlow()

    private val _products = MutableStateFlow<List<SubscriptionProduct>>(emptyList())
    val products: StateFlow<List<SubscriptionProduct>> = _products.asStateFlow()

    private val _isProductsLoading = MutableStateFlow(false)
    val isProductsLoading: StateFlow<Boolean> = _isProductsLoading.asStateFlow()

    /**
     * Becomes true once a list comes from the network or the cache. While it is true,
     * checkAndPreloadProducts returns early.
     */
    private val _isProductsReady = MutableStateFlow(false)
    val isProductsReady: StateFlow<Boolean> = _isProductsReady.asStateFlow()

    /**
     * Cleared at the start of each attempt and set only when the final attempt fails. It stays set
     * even if the cache fallback then succeeds.
     */
    private val _productLoadError = MutableStateFlow<String?>(null)
    val productLoadError: StateFlow<String?> = _productLoadError.asStateFlow()

    // 当前产品列表
    val currentProducts: List<SubscriptionProduct> get() = _products.value

    companion object {
        @Volatile
        private var INSTANCE: SubscriptionService? = null

        /**
         * Double-checked locking on the companion object. Only the application context is stored,
         * and the context from the first call wins; later context arguments are ignored.
         */
        fun getInstance(context: Context): SubscriptionService {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SubscriptionService(context.applicationContext).also { INSTANCE = it }
            }
        }

        /**
         * Never creates the instance; it returns null until getInstance has run.
         */
        fun getInstanceIfInitialized(): SubscriptionService? {
            return INSTANCE
        }
    }

    // ============ 初始化 ============
    init {
        // Cached state is loaded first so the flows show the last known tier before any network
        // call. Observers are registered before the first preload and refresh.
        loadSubscriptionStatus()
        setupLifecycleObserver()
        setupLoginStatusObserver()
        setupNetworkStatusObserver()
        checkAndPreloadProducts()
        if (isUserLoggedIn()) {
            serviceScope.launch {
                try {
                    AppLogger.logger.info("📊 [SubscriptionService] 初始化时检测到用户已登录，开始刷新订阅状态")
                    refreshSubscriptionStatus()
                } catch (e: Exception) {
                    AppLogger.logger.error(e, "初始化时刷新订阅状态失败")
                }
            }
        }
    }

    // ============ 4. 生命周期监听 ============
    override fun onStart(owner: LifecycleOwner) {
        // Called through ProcessLifecycleOwner whenever the whole app comes to the foreground, not
        // for each activity.
        AppLogger.logger.info("📊 [SubscriptionService] 应用进入前台")
        if (isUserLoggedIn()) {
            serviceScope.launch {
                try {
                    refreshSubscriptionStatus()
                } catch (e: Exception) {
                    AppLogger.logger.error(e, "应用前台刷新订阅状态失败")
                }
            }
        } else {
            AppLogger.logger.info("📊 [SubscriptionService] 用户未登录，跳过订阅状态刷新")
        }
        checkAndPreloadProducts()
    }

    override fun onStop(owner: LifecycleOwner) {
        AppLogger.logger.info("📊 [SubscriptionService] 应用进入后台")
    }

    // ============ 5. 核心方法 - 后端数据同步 ============

    /**
     * 等待网络连接后从后端API获取订阅状态
     */
    suspend fun refreshSubscriptionStatus(): Result<MembershipInfo> {
        // If the network wait fails, the method returns its timeout exception at once. Otherwise
        // it returns the fetch result, and the outer catch turns anything thrown into a failure.
        return try {
            try {
                waitForNetworkConnection()
            } catch (e: Exception) {
                AppLogger.logger.error(e, "等待网络连接超时，刷新订阅状态终止")
                return Result.failure(e)
            }
            fetchSubscriptionFromApi()
        } catch (e: Exception) {
            AppLogger.logger.error(e, "刷新订阅状态失败")
            Result.failure(e)
        }
    }

    /**
     * 带重试机制的订阅状态刷新
     */
    fun refreshSubscriptionStatusWithRetry(
        maxRetries: Int = 5,
        baseDelay: Long = 1500L,
        backoffMultiplier: Double = 1.8
    ) {
        // The flag check and set happen on the calling thread before the coroutine is launched, so
        // repeat calls while the flag is true are dropped without launching.
        if (isRefreshRetryInProgress) {
            AppLogger.logger.info("📊 [SubscriptionService] 刷新重试正在进行中，跳过新请求")
            return
        }
        isRefreshRetryInProgress = true
        serviceScope.launch {
            refreshSubscriptionStatusWithRetry(initialDelayMs = baseDelay, maxAttempts = maxRetries, backoffFactor = backoffMultiplier)
        }
    }

    /**
     * 内部方法：从API获取订阅数据
     */
    private suspend fun fetchSubscriptionFromApi(): Result<MembershipInfo> {
        // With no ApiClient, the method fails without making any network call.
        val subscriptionRepository = ApiClient.instance?.subscriptionRepository
            ?: return Result.failure(Exception("ApiClient未初始化"))

        return try {
            val response = subscriptionRepository.getMySubscription()
            // Only code 200000 counts as success. response.data is passed on as-is, including
            // null, and the success value is whatever membershipInfo holds after that update.
            if (response.code == 200000) {
                val sub = response.data
                updateSubscriptionFromNetwork(sub)
                Result.success(_membershipInfo.value)
            } else {
                val msg = response.message
                AppLogger.logger.warn("获取订阅状态失败: $msg")
                // A 401 becomes NetworkError.Unauthorized so callers can tell it apart; any other
                // code becomes a plain Exception carrying the server message.
                if (response.code == 401) return Result.failure(NetworkError.Unauthorized(msg))
                Result.failure(Exception(msg))
            }
        } catch (e: Exception) {
            AppLogger.logger.error(e, "调用订阅状态接口异常")
            Result.failure(e)
        }
    }

    /**
     * 预加载产品列表，失败时延迟重试
     */
    internal fun preloadProductsWithRetry(attempt: Int = 0) {
        // attempt runs from 0 to maxRetries (3), which allows up to four attempts in total.
        if (isPreloadingProducts) {
            AppLogger.logger.info("📊 [SubscriptionService] 正在预加载中，跳过重复请求")
            return
        }
        AppLogger.logger.info("📊 [SubscriptionService] 开始预加载产品列表 (第${attempt + 1}次尝试)")
        val maxRetries = 3
        serviceScope.launch {
            isPreloadingProducts = true
            _isProductsLoading.value = true
            _productLoadError.value = null
            try {
                try {
                    waitForNetworkConnection()
                    val apiClient = ApiClient.instance ?: throw Exception("ApiClient未初始化")
                    val response = apiClient.subscriptionRepository.getVipPlans()
                    // A non-success code, null data and an empty list all throw, so each of them
                    // takes the retry path below.
                    if (response.code != 200000) {
                        throw Exception(response.message)
                    }
                    val vipPlans = response.data ?: emptyList()
                    if (vipPlans.isEmpty()) {
                        throw Exception("产品列表为空")
                    }
                    val products = convertVipPlansToProducts(vipPlans)
                    // The products are published and marked ready before caching;
                    // cacheProductsToLocal catches its own errors, so a cache failure cannot undo
                    // a good load.
                    _products.value = products
                    _isProductsReady.value = true
                    cacheProductsToLocal(vipPlans)
                    AppLogger.logger.info("✅ [SubscriptionService] 产品列表预加载成功 (第${attempt + 1}次尝试)，数量: ${products.size}")
                    if (!hasTrackedProductsLoadSuccess) {
                        hasTrackedProductsLoadSuccess = true
                        try {
                            AnalyticsTracker.trackEvent(
                                "Purchase_StoreKit_Products_Load_Success",
                                mapOf(
                                    "products_count" to products.size,
                                    "total_attempts" to attempt + 1,
                                    "had_retry" to (attempt > 0),
                                    "source" to "service_preload"
                                )
                            )
                        } catch (e: Exception) {
                            // 埋点失败不影响预加载结果
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the scope in cleanup stops the preload instead
                    // of scheduling a retry.
                    throw e
                } catch (e: Exception) {
                    AppLogger.logger.error(e, "❌ [SubscriptionService] 预加载产品列表失败 (第${attempt + 1}次尝试): ${e.message}")
                    if (attempt < maxRetries) {
                        // Linear backoff: attempts 0, 1 and 2 wait 2000, 4000 and 6000 ms before
                        // retrying. A failure on attempt 3 goes to the cache fallback instead.
                        val retryDelay = (attempt + 1) * 2000L
                        AppLogger.logger.info("📊 [SubscriptionService] 将在${retryDelay}ms后进行第${attempt + 2}次重试")
                        // The retry runs in a separate coroutine. The finally block below clears
                        // isPreloadingProducts before the delay ends, so the guard does not block
                        // the retry. If another preload is running by then, the retry is skipped.
                        serviceScope.launch {
                            delay(retryDelay)
                            preloadProductsWithRetry(attempt + 1)
                        }
                    } else {
                        AppLogger.logger.warn("❌ [SubscriptionService] 产品列表预加载失败，已达到最大重试次数(${maxRetries + 1}次)")
                        _productLoadError.value = e.message
                        // The cache is tried only after the final network attempt fails.
                        loadCachedProducts()
                    }
                }
            } finally {
                // Runs on success, on failure and on cancellation, so the loading flags are always
                // reset.
                isPreloadingProducts = false
                _isProductsLoading.value = false
            }
        }
    }

    // 转换后端VIPPlan为前端SubscriptionProduct
    private fun convertVipPlansToProducts(vipPlans: List<VIPPlan>): List<SubscriptionProduct> {
        return vipPlans.map { plan ->
            val vipType = when {
                // Any plan type containing "svip", in any letter case, maps to SVIP; every other
                // type maps to VIP.
                plan.type.lowercase().contains("svip") -> SubscriptionProduct.VIPType.SVIP
                else -> SubscriptionProduct.VIPType.VIP
            }
            // Example: price 30000 with duration 30 gives "¥30" and "每天¥1.00".
            val price = "¥${plan.price / 1000}"
            val dailyPrice = "每天¥${"%.2f".format(plan.price / 1000.0 / plan.duration)}"
            SubscriptionProduct(
                id = plan.planCode,
                title = plan.name,
                price = price,
                perDayPrice = dailyPrice,
                isRecommended = plan.defaultSelected,
                priority = plan.priority,
                features = plan.features,
                type = vipType,
                description = plan.description,
                duration = plan.duration,
                serverUIConfig = plan.uiConfig
            ).also { product ->
                if (product.serverUIConfig != null) {
                    AppLogger.logger.info("✅ [SubscriptionService] 产品 ${product.id} 包含后端UI配置")
                }
            }
        }.sortedBy { it.priority }
    }

    // ============ 6. 状态查询接口 ============
    fun getCurrentSubscriptionStatus(): SubscriptionTier = _subscriptionStatus.value

    fun getCurrentMembershipInfo(): MembershipInfo = _membershipInfo.value

    fun hasVipPermission(): Boolean {
        // Expired tiers grant no permission; only active VIP or SVIP does.
        return when (_subscriptionStatus.value) {
            SubscriptionTier.VIP, SubscriptionTier.SVIP -> true
            else -> false
        }
    }

    fun hasSvipPermission(): Boolean = _subscriptionStatus.value == SubscriptionTier.SVIP

    fun isExpired(): Boolean {
        return when (_subscriptionStatus.value) {
            SubscriptionTier.EXPIRED_VIP, SubscriptionTier.EXPIRED_SVIP -> true
            else -> false
        }
    }

    fun getRemainingTime(): RemainingTime {
        val now = Date()
        val vipExpire = _vipExpireTime.value
        val svipExpire = _svipExpireTime.value
        // Uses the later of the two expiry dates, or whichever one is non-null.
        val expireTime = if (vipExpire != null && svipExpire != null) {
            if (vipExpire.after(svipExpire)) vipExpire else svipExpire
        } else if (vipExpire != null) vipExpire
        else svipExpire

        if (expireTime == null) return RemainingTime(0, 0, false)
        // A missing or past expiry gives (0, 0, false).
        if (expireTime.time <= now.time) return RemainingTime(0, 0, false)

        val diff = expireTime.time - now.time
        val days = TimeUnit.MILLISECONDS.toDays(diff).toInt()
        // The remainder after whole days is truncated to hours. Example: 3 days 5 hours 20 minutes
        // left gives days=3, hours=5, isExpiring=true.
        val hours = TimeUnit.MILLISECONDS.toHours(diff % TimeUnit.DAYS.toMillis(1)).toInt()

        return RemainingTime(days.coerceAtLeast(0), hours.coerceAtLeast(0), days < 7)
    }

    // ============ 7. 状态更新接口 ============
    fun updateLoginStatus(isLoggedIn: Boolean) {
        // Only the login flag changes; tier and expiry are kept. The save call writes only the
        // tier and expiry times, not the login flag.
        val currentInfo = _membershipInfo.value
        _membershipInfo.value = MembershipInfo(currentInfo.status, isLoggedIn, currentInfo.expireDate, currentInfo.expiredDays)
        saveSubscriptionStatus()
        AppLogger.logger.info("📊 [SubscriptionService] 更新登录状态: $isLoggedIn")
    }

    fun clearSubscriptionStatus() {
        AppLogger.logger.info("📊 [SubscriptionService] 用户登出，清空订阅状态")
        // applyNoneStatus nulls the expiry flows, and saveSubscriptionStatus writes only non-null
        // times, so the old timestamps stay in prefs. The saved "none" status makes
        // loadSubscriptionStatus ignore them.
        applyNoneStatus(isLoggedIn = false)
        saveSubscriptionStatus()
    }

    fun updateSubscriptionStatusFromApi(subscription: UserSubscription?, networkStatus: SubscriptionStatus) {
        // The tier comes only from subscription. The call follows the same path as an API refresh,
        // including persistence and attribute sync.
        updateSubscriptionFromNetwork(subscription)
    }

    // ============ 8. 核心方法 - 产品管理 ============

    fun refreshProducts() {
        // Clearing the ready flag and the timestamp gets past the first two guards of
        // checkAndPreloadProducts. The preload is still skipped when offline.
        _isProductsReady.value = false
        lastProductsPreloadTime = 0
        checkAndPreloadProducts()
    }

    // ============ 9. 核心方法 - 生命周期管理 ============

    fun cleanup() {
        // The scope is cancelled first so running refreshes and preloads stop. Each unregister is
        // wrapped because unregistering a receiver or callback that is not registered throws.
        serviceScope.cancel()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(loginBroadcastReceiver)
        } catch (e: Exception) {
            AppLogger.logger.debug("取消注册登录广播接收器时发生异常: ${e.message}")
        }
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            AppLogger.logger.debug("取消注册网络状态监听器时发生异常: ${e.message}")
        }
        AppLogger.logger.info("📊 [SubscriptionService] 订阅服务清理完成")
    }

    // ============ 10. 私有工具方法 ============

    private fun applyNoneStatus(isLoggedIn: Boolean) {
        // Resets every tier field, including expired days and both expiry times.
        _subscriptionStatus.value = SubscriptionTier.NONE
        _vipExpireTime.value = null
        _svipExpireTime.value = null
        _expiredDays.value = 0
        _membershipInfo.value = MembershipInfo(SubscriptionTier.NONE, isLoggedIn)
    }

    private fun applySvipStatus(expireTime: Date) {
        // Leaves the VIP expiry and the expired-day count unchanged; the other apply methods
        // likewise touch only their own tier's expiry.
        _subscriptionStatus.value = SubscriptionTier.SVIP
        _svipExpireTime.value = expireTime
        _membershipInfo.value = MembershipInfo(SubscriptionTier.SVIP, true, expireTime)
    }

    private fun applyVipStatus(expireTime: Date) {
        _subscriptionStatus.value = SubscriptionTier.VIP
        _vipExpireTime.value = expireTime
        _membershipInfo.value = MembershipInfo(SubscriptionTier.VIP, true, expireTime)
    }

    private fun applyExpiredVipStatus(expireTime: Date, expiredDays: Int) {
        _subscriptionStatus.value = SubscriptionTier.EXPIRED_VIP
        _vipExpireTime.value = expireTime
        _expiredDays.value = expiredDays
        _membershipInfo.value = MembershipInfo(SubscriptionTier.EXPIRED_VIP, true, expireTime, expiredDays)
    }

    private fun applyExpiredSvipStatus(expireTime: Date, expiredDays: Int) {
        _subscriptionStatus.value = SubscriptionTier.EXPIRED_SVIP
        _svipExpireTime.value = expireTime
        _expiredDays.value = expiredDays
        _membershipInfo.value = MembershipInfo(SubscriptionTier.EXPIRED_SVIP, true, expireTime, expiredDays)
    }

    private fun loadSubscriptionStatus() {
        // runBlocking blocks the constructing thread until the login read finishes. The login flag
        // is used only in the else branch, because the vip and svip apply methods hard-code true.
        val statusStr = prefs.getString("subscription_status", "none")
        val isLoggedIn = try { runBlocking { userPreferences.isLoggedIn() } } catch (e: Exception) { false }
        val vipTime = prefs.getLong("vip_expire_time", 0L)
        val svipTime = prefs.getLong("svip_expire_time", 0L)
        val now = Date()

        when (statusStr) {
            "vip" -> if (vipTime > 0) {
                val expireDate = Date(vipTime)
                // The saved date decides between active and expired. Example: "vip" with a time
                // one day in the past applies EXPIRED_VIP with 1 expired day.
                if (expireDate.after(now)) applyVipStatus(expireDate)
                else applyExpiredVipStatus(expireDate, calculateExpiredDays(expireDate))
            }
            "svip" -> if (svipTime > 0) {
                val expireDate = Date(svipTime)
                if (expireDate.after(now)) applySvipStatus(expireDate)
                else applyExpiredSvipStatus(expireDate, calculateExpiredDays(expireDate))
            }
            else -> applyNoneStatus(isLoggedIn)
        }
    }

    private fun saveSubscriptionStatus() {
        prefs.edit().apply {
            // Active and expired tiers are saved under the same string; on load, the stored date
            // decides which one applies.
            putString("subscription_status", when (_subscriptionStatus.value) {
                SubscriptionTier.VIP, SubscriptionTier.EXPIRED_VIP -> "vip"
                SubscriptionTier.SVIP, SubscriptionTier.EXPIRED_SVIP -> "svip"
                else -> "none"
            })
            // A null expiry is skipped rather than removed, so the previous value for that key
            // stays in prefs.
            _vipExpireTime.value?.let { putLong("vip_expire_time", it.time) }
            _svipExpireTime.value?.let { putLong("svip_expire_time", it.time) }
            apply()
        }
    }

    private fun calculateExpiredDays(expireTime: Date): Int {
        val diff = Date().time - expireTime.time
        // Truncates to whole days; expiry 36 hours ago gives 1. A future date gives 0 or a
        // negative value.
        return TimeUnit.MILLISECONDS.toDays(diff).toInt()
    }

    private fun setupLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        AppLogger.logger.info("📊 [SubscriptionService] 已注册应用生命周期监听器")
    }

    private fun setupLoginStatusObserver() {
        val filter = IntentFilter("com.velvitix.pokerrecorder.LOGIN_SUCCESS")
        // Registered through LocalBroadcastManager, so only broadcasts sent the same way inside
        // this process arrive here.
        LocalBroadcastManager.getInstance(context).registerReceiver(loginBroadcastReceiver, filter)
        AppLogger.logger.info("📊 [SubscriptionService] 已注册登录状态监听器")
    }

    private fun setupNetworkStatusObserver() {
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // onAvailable fires for each network that matches the INTERNET capability request, not
        // only the default one.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        AppLogger.logger.info("📊 [SubscriptionService] 已注册网络状态监听器")
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Checks only that the active network declares the INTERNET capability, not that it is
        // validated.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    private fun isUserLoggedIn(): Boolean {
        return try { runBlocking { userPreferences.isLoggedIn() } } catch (e: Exception) { false }
    }

    private suspend fun waitForNetworkConnection() {
        val startTime = System.currentTimeMillis()
        // Returns at once when already online. Otherwise it polls every 500 ms, which is about 60
        // checks over the 30 seconds.
        if (isNetworkAvailable()) return
        AppLogger.logger.info("📊 [SubscriptionService] 网络未连接，开始轮询等待网络连接（最长等待30秒）")
        val timeout = 30_000L
        val pollInterval = 500L
        do {
            // The timeout is checked before each delay, so the final network check can happen up
            // to one poll interval after 30 seconds. The thrown Exception reaches callers as a
            // failure.
            if (System.currentTimeMillis() - startTime >= timeout) {
                AppLogger.logger.warn("❌ [SubscriptionService] 等待网络连接超时（${timeout / 1000}秒），网络仍未连接")
                throw Exception("网络连接超时，请检查网络后重试")
            }
            delay(pollInterval)
        } while (!isNetworkAvailable())
        AppLogger.logger.info("✅ [SubscriptionService] 网络连接已恢复，等待时间: ${System.currentTimeMillis() - startTime}ms")
    }

    private fun checkAndPreloadProducts() {
        // Guards run in order: ready flag, 60-second throttle, connectivity.
        if (_isProductsReady.value) {
            AppLogger.logger.info("📊 [SubscriptionService] 产品列表已预加载成功，跳过重复预加载")
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastProductsPreloadTime < MIN_PRODUCTS_PRELOAD_INTERVAL_MS) {
            AppLogger.logger.info("📊 [SubscriptionService] 距上次预加载不足 ${MIN_PRODUCTS_PRELOAD_INTERVAL_MS}ms，跳过")
            return
        }
        // The timestamp is recorded before the network check, so an offline attempt still starts
        // the 60-second window. An onAvailable call inside that window is then skipped.
        lastProductsPreloadTime = now
        if (!isNetworkAvailable()) {
            AppLogger.logger.info("📊 [SubscriptionService] 网络未连接，暂停产品预加载")
            return
        }
        AppLogger.logger.info("📊 [SubscriptionService] 网络已连接，开始预加载公开产品列表")
        preloadProductsWithRetry()
    }

    private fun cacheProductsToLocal(vipPlans: List<VIPPlan>) {
        try {
            // The raw VIPPlan list is cached rather than converted products, so loading the cache
            // runs convertVipPlansToProducts again.
            val productsJson = Gson().toJson(vipPlans)
            prefs.edit()
                .putString("cached_products", productsJson)
                .putLong("cache_timestamp", System.currentTimeMillis())
                .apply()
            AppLogger.logger.info("📦 [SubscriptionService] 产品列表已缓存到本地")
        } catch (e: Exception) {
            AppLogger.logger.error(e, "❌ [SubscriptionService] 缓存产品列表失败")
        }
    }

    private fun loadCachedProducts() {
        try {
            val cachedProductsJson = prefs.getString("cached_products", null)
            // A missing timestamp reads as 0, which makes the age huge, so that cache counts as
            // expired and is removed.
            val cacheTimestamp = prefs.getLong("cache_timestamp", 0)
            if (cachedProductsJson == null) {
                AppLogger.logger.info("📦❌ [SubscriptionService] 无可用的产品缓存")
                return
            }
            val cacheAge = System.currentTimeMillis() - cacheTimestamp
            val maxCacheAge = 24 * 60 * 60 * 1000L
            // Caches 24 hours old or older are removed and not used. Example: an age of 25 hours
            // clears both keys and leaves the flows unchanged.
            if (cacheAge >= maxCacheAge) {
                AppLogger.logger.info("📦⏰ [SubscriptionService] 缓存已过期，清除旧缓存")
                prefs.edit().remove("cached_products").remove("cache_timestamp").apply()
                return
            }
            // A parse or conversion error is caught below and logged, leaving the product flows as
            // they were.
            val vipPlans = Gson().fromJson(cachedProductsJson, Array<VIPPlan>::class.java).asList()
            val products = convertVipPlansToProducts(vipPlans)
            _products.value = products
            _isProductsReady.value = true
            AppLogger.logger.info("📦✅ [SubscriptionService] 已加载缓存的产品列表，数量: ${products.size}")
        } catch (e: Exception) {
            AppLogger.logger.error(e, "❌ [SubscriptionService] 加载缓存的产品列表失败")
        }
    }

    private fun onUserLoginSuccess(userInfo: UserInfo) {
        AppLogger.logger.info("📊 [SubscriptionService] 用户登录成功，开始刷新订阅状态和预加载产品")
        val currentInfo = _membershipInfo.value
        // Sets the login flag in memory only; it is not saved to prefs here.
        _membershipInfo.value = MembershipInfo(currentInfo.status, true, currentInfo.expireDate, currentInfo.expiredDays)
        serviceScope.launch {
            refreshSubscriptionStatus()
        }
        // Forces a fresh product load even if a list is already ready or the throttle window is
        // still open.
        refreshProducts()
    }

    private fun updateSubscriptionFromNetwork(subscription: UserSubscription?) {
        val mapping = SubscriptionStatusMapper.map(subscription)
        val newStatus = mapping.status
        val expireTime = mapping.expireDate
        val daysExpired = mapping.expiredDays
        // The tier, expiry date and expired days come from the mapper. The per-tier expiry flows
        // take the raw subscription fields, which are null when subscription is null. The login
        // flag is kept from the current info.
        _subscriptionStatus.value = newStatus
        val currentInfo = _membershipInfo.value
        _membershipInfo.value = MembershipInfo(
            newStatus,
            currentInfo.isLoggedIn,
            expireTime,
            daysExpired
        )
        _vipExpireTime.value = subscription?.vipExpireTime
        _svipExpireTime.value = subscription?.svipExpireTime
        _expiredDays.value = daysExpired
        // Saved before the attribute sync, so a sync failure cannot affect the persisted state.
        saveSubscriptionStatus()

        try {
            // Both when blocks are used as values, so they must cover every tier.
            val vipStatus = when (newStatus) {
                SubscriptionTier.NONE -> "none"
                SubscriptionTier.VIP, SubscriptionTier.SVIP -> "active"
                SubscriptionTier.EXPIRED_VIP, SubscriptionTier.EXPIRED_SVIP -> "expired"
            }
            val vipType = when (newStatus) {
                SubscriptionTier.NONE -> null
                SubscriptionTier.VIP -> "vip"
                SubscriptionTier.SVIP -> "svip"
                SubscriptionTier.EXPIRED_VIP -> "vip"
                SubscriptionTier.EXPIRED_SVIP -> "svip"
            }
            // The expiry is sent as epoch milliseconds, or null when there is no expiry date.
            val vipExpireTimestamp = expireTime?.let { it.time }
            userAttributeManager.updateSubscription(vipStatus, vipType, vipExpireTimestamp)
            AppLogger.logger.info("✅ [SubscriptionService] 已同步会员属性到SLS: status=$vipStatus, type=$vipType")
        } catch (e: Exception) {
            AppLogger.logger.error(e, "❌ [SubscriptionService] 同步会员属性到SLS失败")
        }

        AppLogger.logger.info("📊 [SubscriptionService] 已从后端获取订阅状态: $newStatus")
    }

    private fun showFreeTrialDialog(trialDays: Int, endDate: Date) {
        // Stops a second show while one dialog is already up.
        if (isFreeTrialDialogShowing) return
        isFreeTrialDialogShowing = true
        val activity = ActivityTracker.currentActivity
        // With no usable activity, the flag is reset and dismissal is reported just as a close
        // would report it.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            AppLogger.logger.debug("Activity不可用，跳过免费试用弹窗显示")
            isFreeTrialDialogShowing = false
            PostLoginDialogManager.getInstance().currentDialogDismissed()
            return
        }
        GiftDialogs.showFreeTrialDialog(
            activity,
            trialDays,
            endDate,
            { onFreeTrialDialogClosed() },
            null,
            null
        )
    }

    internal fun enqueueFreeTrialDialog(trialDays: Int, endDate: Date) {
        // The dialog is queued under FREE_TRIAL, and showFreeTrialDialog runs only when the queue
        // invokes the lambda.
        PostLoginDialogManager.getInstance().enqueueDialog(PostLoginDialogType.FREE_TRIAL) {
            showFreeTrialDialog(trialDays, endDate)
        }
    }

    /**
     * Passed to the dialog as its close callback. It clears the showing flag and then reports
     * dismissal.
     */
    private fun onFreeTrialDialogClosed() {
        isFreeTrialDialogShowing = false
        AppLogger.logger.info("✅ 免费试用弹窗已关闭，通知队列管理器显示下一个")
        PostLoginDialogManager.getInstance().currentDialogDismissed()
    }
}
