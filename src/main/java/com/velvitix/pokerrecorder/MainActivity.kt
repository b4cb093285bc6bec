/*
 * Serves as the app's main screen host. On first launch it sends the user to the welcome screen
 * and finishes; otherwise it starts services and sets Compose content that exposes three services
 * through composition locals. Most start-up steps sit in their own try blocks, so one failure is
 * logged and onCreate carries on. `onNewIntent` passes VIEW intents to DeepLinkManager with
 * `navControllerRef`. `onResume` triggers tasks for the tracked page, refreshes the activity
 * config and checks for a retention gift.
 */
package com.velvitix.pokerrecorder

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.core.view.WindowInsetsCompat
import com.velvitix.pokerrecorder.service.DeepLinkManager
import com.velvitix.pokerrecorder.service.GiftService
import com.velvitix.pokerrecorder.service.NetworkMonitorService
import com.velvitix.pokerrecorder.service.OrderService
import com.velvitix.pokerrecorder.service.PromotionService
import com.velvitix.pokerrecorder.service.ScreenCaptureManager
import com.velvitix.pokerrecorder.service.SubscriptionService
import com.velvitix.pokerrecorder.service.TaskManager
import com.velvitix.pokerrecorder.ui.auth.WelcomeActivity
import com.bytedance.ads.convert.BDConvert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppLogger
import unnamed.ActivityConfigManager
import unnamed.ApiClient
import unnamed.AuthManager
import unnamed.AuthRepository
import unnamed.ChannelResolver
import unnamed.PageTracker

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var networkMonitorService: NetworkMonitorService
    
    @Inject
    lateinit var networkService: AuthRepository
    
    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var promotionService: PromotionService
    
    // Get SubscriptionService instance directly without Hilt injection
    val subscriptionService: SubscriptionService by lazy {
        // Runs on first access, which happens when `setContent` builds the composition locals; a
        // Kotlin lazy is synchronized by default.
        SubscriptionService.getInstance(this)
    }

    /**
     * Being a field initializer, it registers before the activity is started, as the result API
     * requires; the callback only logs each permission's result.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        permissions.forEach { (permission, granted) ->
            AppLogger.logger.info("🔐 权限 $permission: ${if (granted) "已授予" else "被拒绝"}")
        }
    }

    /**
     * Passed as-is to DeepLinkManager, including while it is null.
     */
    @JvmField
    var navControllerRef: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Lets content draw behind the system bars, which is why the insets listener below adds
        // padding back.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = Color.parseColor("#141414")
        window.navigationBarColor = Color.parseColor("#141414")

        val window = this.window
        // The controller picks its implementation by API level: 35 and up, 30 to 34, and older.
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // False means light icons, which stay readable on the dark bar colors set above.
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
        
        AppLogger.logger.info("🚀 MainActivity.onCreate")

        // Check if user has already agreed to the privacy agreement
        val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        // A missing key reads as false, so a fresh install takes the welcome path.
        val hasShownWelcome = prefs.getBoolean("hasShownWelcomeScreen", false)

        // Redirecting happens before any service set-up, and `return` skips everything below,
        // including `setContent`.
        if (!hasShownWelcome) {
            // Redirect to Welcome screen
            AppLogger.logger.info("🎯 首次启动，跳转到Welcome页面")
            val intent = Intent(this, WelcomeActivity::class.java)
            startActivity(intent)
            finish() // Close MainActivity
            return // Exit onCreate early
        }

        // User has already agreed, show main content
        AppLogger.logger.info("🎯 用户已同意协议，显示主界面")
        
        // 🎯 初始化广告转化追踪SDK - 在MainActivity启动时初始化
        initBDConvertSDK()
        
        // 🧾 Initialize OrderService
        try {
            // Called for initialization only; the returned instance is discarded.
            OrderService.getInstance(this)
            AppLogger.logger.info("🧾 OrderService 已初始化")
        } catch (e: Exception) {
            AppLogger.logger.error(e, "🧾 OrderService 初始化失败")
        }

        // 🎯 初始化渠道信息
        val channel = ChannelResolver.getChannel(this)
        AppLogger.logger.info("📱 当前应用渠道: $channel")
        
        // Only the first matching branch logs, so a test channel is never reported as domestic; a
        // channel that matches nothing logs nothing.
        when {
            ChannelResolver.isTestChannel(this) -> {
                AppLogger.logger.info("🧪 检测到测试渠道，启用调试功能")
            }
            ChannelResolver.isDomesticChannel(this) -> {
                AppLogger.logger.info("🇨🇳 检测到国内渠道，启用国内功能")
            }
            channel == "googleplay" -> {
                AppLogger.logger.info("🌍 检测到Google Play渠道，启用国际功能")
            }
        }


        // 在 onCreate 中添加权限请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                val notificationManager = getSystemService(NotificationManager::class.java)
                // POST_NOTIFICATIONS became a runtime permission in API 33, so the request is made
                // only there, and only when no manager is available or notifications are off.
                if (notificationManager == null || !notificationManager.areNotificationsEnabled()) {
                    permissionLauncher.launch(arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    ))
                }
            } catch (e: Exception) {
            }
        }


        val rootView = findViewById<View>(android.R.id.content)
        // Only the bottom system-bar inset becomes padding, so content still runs under the status
        // bar; for example, a 48 px navigation bar gives padding (0, 0, 0, 48). The insets are
        // returned unconsumed, so child views receive them too.
        ViewCompat.setOnApplyWindowInsetsListener(rootView!!) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 只添加底部内边距
            view.setPadding(
                0,
                0,
                0,
                insets.bottom // 只应用底部内边距
            )
            windowInsets
        }

        // 开屏时检查推广码领取情况
        if (promotionService.shouldCheckOnStartup()) {
            AppLogger.logger.info("🎁 应用启动时检查推广码状态")
            // The status check comes before the start-up dialog, and both run only when
            // `shouldCheckOnStartup` allows it.
            promotionService.checkPromotionCodeStatus()
            
            // 应用启动时自动检查并弹窗显示推广码
            promotionService.checkAndShowPromotionDialogOnStartup()
        }

        // 🎯 初始化活动配置管理器
        try {
            // When no ApiClient exists yet, the config manager is not created here.
            val apiClient = ApiClient.instance
            if (apiClient != null) {
                ActivityConfigManager.getInstance(this, apiClient.activityRepository)
            }
        } catch (e: Exception) {
            AppLogger.logger.warn(e, "ActivityConfigManager 初始化失败")
        }

        // The capture consent's launcher, registered before the activity starts.
        ScreenCaptureManager.getInstance(this).initializePermissionLauncher(this)

        // PokerRecorderMainScreen and its children read the three services through the locals
        // provided here.
        setContent {
            CompositionLocalProvider(
                LocalSubscriptionService provides subscriptionService,
                LocalAuthManager provides authManager,
                LocalPromotionService provides promotionService
            ) {
                PokerRecorderMainScreen()
            }
        }
    }
    
    /**
     * 处理新的 Deep Link Intent
     * 在应用已运行时，新的 Deep Link 会进入这里
     */
    override fun onNewIntent(intent: Intent) {
        // setIntent makes later getIntent calls return this intent. Only ACTION_VIEW with data
        // counts as a deep link; navControllerRef may be null, and errors are logged.
        super.onNewIntent(intent)
        
        AppLogger.logger.info("🔗 MainActivity.onNewIntent - 处理Deep Link")
        
        // Set the new intent as current
        setIntent(intent)
        
        // Handle Deep Link if present
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            try {
                // Failures are logged, so a bad link does not stop the activity.
                DeepLinkManager.getInstance().handleDeepLink(this, navControllerRef, intent.data)
            } catch (e: Exception) {
                AppLogger.logger.warn(e, "🔗 Deep Link 处理失败")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // 触发基于页面的任务检查
        val currentRoute = PageTracker.currentPage.get() as String?
        if (currentRoute != null) {
            // A known route gives page-specific tasks; with no tracked route, the activity-level
            // trigger is used instead.
            TaskManager.triggerForPage(this, currentRoute)
        } else {
            TaskManager.triggerForActivity(this)
        }

        // 🎯 恢复时刷新活动配置
        try {
            val apiClient = ApiClient.instance
            if (apiClient != null) {
                // Refreshes on every resume, including the first one right after onCreate.
                ActivityConfigManager.getInstance(this, apiClient.activityRepository).refreshConfig()
            }
        } catch (e: Exception) {
            AppLogger.logger.warn(e, "ActivityConfigManager 刷新失败")
        }

        // 🎁 检查留存赠送
        checkAndShowRetentionGift()
    }
    
    /**
     * Check and show retention gift if applicable
     */
    private fun checkAndShowRetentionGift() {
        try {
            // A null service is skipped through the safe call.
            val giftService = GiftService.getInstance(this)
            giftService?.checkAndShowRetentionGift(this)
        } catch (e: Exception) {
            AppLogger.logger.warn(e, "检查留存赠送失败")
        }
    }
    
    /**
     * 初始化字节跳动广告转化归因SDK
     */
    private fun initBDConvertSDK() {
        try {
            AppLogger.logger.info("🔄 开始初始化字节跳动广告转化归因SDK")
            
            // 在子线程中初始化BDConvert SDK
            Thread {
                try {
                    // Runs on a new plain thread with the application context and this activity; a
                    // failure here is logged on that thread, while the outer try only covers
                    // creating and starting the thread.
                    BDConvert.init(applicationContext, this)
                    
                    AppLogger.logger.info("✅ 字节跳动广告转化归因SDK初始化成功")
                } catch (e: Exception) {
                    AppLogger.logger.error(e, "❌ 字节跳动广告转化归因SDK初始化失败")
                }
            }.start()
            
        } catch (e: Exception) {
            AppLogger.logger.error(e, "❌ 字节跳动广告转化归因SDK初始化异常")
        }
    }
    
}
