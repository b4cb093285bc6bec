/*
 * Asks a server whether this device is owed a retention gift and, when one was granted, shows a
 * dialog and refreshes subscription status. A single process-wide instance is built from the
 * services ApiClient exposes and holds one main-thread coroutine scope. checkAndShowRetentionGift
 * launches into that scope, checks login and device ID, waits, calls the API and hands the
 * response data to a handler. The handler parses the expiry, builds the dialog text and starts a
 * subscription refresh. Failures at each step are logged and swallowed, so callers never see an
 * exception.
 */
package com.velvitix.pokerrecorder.service

import android.app.Activity
import android.content.Context

import com.velvitix.pokerrecorder.network.api.GiftApiService
import com.velvitix.pokerrecorder.network.model.gift.RetentionGiftRequest
import com.velvitix.pokerrecorder.network.model.gift.RetentionGiftResponse

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

import unnamed.ApiClient
import unnamed.GiftDialogs
import unnamed.DeviceIdManager

/**
 * 赠送服务
 * 负责检查和显示留存赠送
 */
class GiftService private constructor(
    private val context: Context,
    private val giftApiService: GiftApiService,
    private val deviceIdManager: DeviceIdManager
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the other coroutines in this scope.
     * Dispatchers.Main lets the dialog code run directly after the network call resumes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    
    companion object {
        private const val TAG = "GiftService"
        
        // 单例实例
        @Volatile
        private var instance: GiftService? = null
        
        /**
         * 获取服务实例
         * @param context 上下文
         */
        fun getInstance(context: Context): GiftService? {
            // 尝试从 ApiClient 获取配置好的 GiftApiService
            val apiClient = ApiClient.instance ?: return null
            // Returns null while ApiClient.instance is null. Once the singleton exists, the
            // services passed on later calls are ignored.
            return getInstance(
                context = context,
                giftApiService = apiClient.giftApiService,
                deviceIdManager = apiClient.deviceIdManager
            )
        }
        
        /**
         * 获取服务实例（依赖注入版本）
         */
        fun getInstance(
            context: Context,
            giftApiService: GiftApiService,
            deviceIdManager: DeviceIdManager
        ): GiftService {
            // Double-checked locking: the @Volatile read skips the lock on later calls. The second
            // null check inside synchronized stops two racing threads from each creating an
            // instance. Only the application context is stored, so the singleton never keeps an
            // Activity alive.
            return instance ?: synchronized(this) {
                instance ?: GiftService(context.applicationContext, giftApiService, deviceIdManager).also {
                    instance = it
                }
            }
        }
    }
    
    /**
     * 检查并显示留存赠送
     * @param context 上下文（用于显示弹窗）
     */
    fun checkAndShowRetentionGift(context: Context) {
        scope.launch {
            try {
                val apiClient = ApiClient.instance
                // Login state is read from the current ApiClient at call time, not from the stored
                // giftApiService.
                if (apiClient == null || !apiClient.networkService.isLoggedIn()) {
                    Timber.tag(TAG).d("用户未登录或ApiClient未初始化，跳过留存赠送检查")
                    return@launch
                }
                
                // An empty device ID ends the check before the delay, so no request is sent.
                val deviceId = deviceIdManager.getDeviceId()
                if (deviceId.isEmpty()) {
                    Timber.tag(TAG).w("设备ID为空，跳过留存赠送检查")
                    return@launch
                }
                
                // 延迟 1.5 秒后再检查
                delay(1500)
                
                Timber.tag(TAG).d("开始检查留存赠送资格")
                
                // 构建请求
                val request = RetentionGiftRequest(deviceId = deviceId)
                
                // 调用 API
                val response = giftApiService.checkRetentionGift(request)
                
                // A non-2xx status is only logged. A 2xx with a null body or null data reaches the
                // handler as null.
                if (response.isSuccessful) {
                    val apiResponse = response.body()
                    val giftData = apiResponse?.data
                    
                    handleRetentionGiftResponse(context, giftData)
                } else {
                    Timber.tag(TAG).e("检查留存赠送失败: ${response.code()} ${response.message()}")
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "检查留存赠送异常")
            }
        }
    }
    
    /**
     * 处理留存赠送响应
     */
    private fun handleRetentionGiftResponse(context: Context, giftData: RetentionGiftResponse?) {
        if (giftData == null) {
            Timber.tag(TAG).d("留存赠送响应为空")
            return
        }
        
        // Only giftGranted matters here: it chooses the log level and whether the dialog appears.
        // eligible is only logged.
        if (giftData.giftGranted) {
            Timber.tag(TAG).i("留存赠送检查结果: eligible=${giftData.eligible}, giftGranted=${giftData.giftGranted}")
        } else {
            Timber.tag(TAG).d("留存赠送检查结果: eligible=${giftData.eligible}, giftGranted=${giftData.giftGranted}")
        }
        
        if (giftData.giftGranted) {
            // 显示留存赠送弹窗
            showRetentionGiftAlert(context, giftData.daysGranted, parseExpireTime(giftData.expireTime))
            
            // 刷新订阅状态
            scope.launch {
                try {
                    // This runs in its own coroutine so the dialog is not held up. Refresh errors
                    // are caught here and do not reach the gift flow. It receives the caller's
                    // context, which may be an Activity.
                    val subscriptionService = SubscriptionService.getInstance(context)
                    subscriptionService?.refreshSubscriptionStatus()
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "刷新订阅状态失败")
                }
            }
        }
    }
    
    /**
     * 解析过期时间字符串
     */
    private fun parseExpireTime(expireTimeStr: String?): Date? {
        // A null or empty string yields null, and the dialog then omits the expiry line.
        if (expireTimeStr.isNullOrEmpty()) return null
        // The pattern with milliseconds is tried first, then the pattern without them. The quoted
        // 'Z' is a literal, so the UTC zone must be set explicitly for the time to be read as UTC.
        return try {
            // 尝试解析 ISO 8601 格式
            val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
            sdf.parse(expireTimeStr)
        } catch (e: Exception) {
            // 如果解析失败，尝试其他格式
            try {
                val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
                sdf.parse(expireTimeStr)
            } catch (e2: Exception) {
                // When both patterns fail, only the second exception is logged.
                Timber.tag(TAG).w(e2, "解析过期时间失败: $expireTimeStr")
                null
            }
        }
    }
    
    /**
     * 显示留存赠送弹窗
     */
    private fun showRetentionGiftAlert(context: Context, days: Int, expireDate: Date?) {
        // Activity 已结束或已销毁时跳过
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            // Only an Activity is checked. Any other context goes straight on to the dialog.
            Timber.tag(TAG).w("Activity 已销毁，跳过显示留存赠送弹窗")
            return
        }
        
        Timber.tag(TAG).i("显示留存赠送弹窗: ${days}天")
        
        val title = "好久不见，送你免费 $days 天 SVIP"
        // The expiry line is added only when parsing succeeded.
        val message = if (expireDate != null) {
            "有效期至 ${formatDate(expireDate)}\n🎉 欢迎使用，祝你牌如云锦，手气长虹！"
        } else {
            "🎉 欢迎使用，祝你牌如云锦，手气长虹！"
        }
        
        try {
            // Dialog errors are caught so that a failed show never stops the subscription refresh
            // started after this call returns.
            GiftDialogs.showRetentionGiftDialog(
                context = context,
                days = days,
                expireDate = expireDate,
                onDismiss = { Timber.tag(TAG).d("留存赠送弹窗已关闭") },
                title = title,
                message = message
            )
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "显示留存赠送弹窗失败")
        }
    }
    
    /**
     * 格式化日期
     */
    private fun formatDate(date: Date): String {
        // No time zone is set, so the UTC expiry is shown in the device's default zone.
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        return sdf.format(date)
    }
}
