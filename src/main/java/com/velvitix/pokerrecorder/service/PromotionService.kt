/*
 * Tracks the user's promotion (invite) code status, bound code and deadline, restores them from
 * SharedPreferences when constructed, and exposes LiveData flags that the UI observes to open the
 * code-entry dialog or the bound-code dialog. checkPromotionCodeStatus and
 * checkAndShowPromotionDialogOnStartup fetch the status from the server, then write it to the
 * LiveData and to preferences through saveStatus. bindPromotionCode sends the bind request,
 * refreshes the subscription and the status, and shows the invitation-success dialog either
 * directly or through PostLoginDialogManager's queue. Work runs in a Main-dispatcher scope with a
 * SupervisorJob, so one failed child coroutine does not cancel the others.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvitix.pokerrecorder.network.model.promotion.PromotionCodeStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityTracker
import unnamed.ApiClient
import unnamed.AppLogger
import unnamed.AuthManager
import unnamed.GiftDialogs
import unnamed.ChannelResolver

/**
 * 推广码服务
 */
@Singleton
class PromotionService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiClient: ApiClient,
    private val authManager: AuthManager,
    private val subscriptionService: SubscriptionService
) {
    /**
     * Preference keys shared by restoreSavedStatus, saveStatus and clearPromotionStatus;
     * clearPromotionStatus removes all four stored keys.
     */
    companion object {
        private const val TAG = "PromotionService"
        private const val PREFS_NAME = "promotion_prefs"
        private const val KEY_HAS_CHECKED = "has_checked_promotion_status"
        private const val KEY_PROMOTION_STATUS = "promotion_status"
        private const val KEY_PROMOTION_CODE = "promotion_code"
        private const val KEY_DEADLINE = "promotion_deadline"

        // 静态实例
        @Volatile
        private var INSTANCE: PromotionService? = null

        /**
         * Returns the object assigned in init, or null until this singleton has been constructed.
         */
        fun getInstanceIfInitialized(): PromotionService? = INSTANCE
    }

    // 协程作用域
    private val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // SharedPreferences
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // 私有LiveData
    private val _promotionStatus = MutableLiveData<PromotionCodeStatus?>()
    /**
     * Inside serviceScope coroutines these LiveData fields are set with value, which is allowed
     * because the scope uses the Main dispatcher; clearPromotionStatus uses postValue instead.
     */
    val promotionStatus: LiveData<PromotionCodeStatus?> = _promotionStatus

    private val _promotionCode = MutableLiveData<String?>()
    val promotionCode: LiveData<String?> = _promotionCode

    private val _promotionDeadline = MutableLiveData<Date?>()
    val promotionDeadline: LiveData<Date?> = _promotionDeadline

    /**
     * Starts false so observers see no dialog at construction; set true by the startup check, the
     * login queue callback or a manual trigger; set false by bind success, completePromotionFlow,
     * skipPromotionCode and clearPromotionStatus.
     */
    private val _shouldShowPromotionDialog = MutableLiveData(false)
    val shouldShowPromotionDialog: LiveData<Boolean> = _shouldShowPromotionDialog

    /**
     * Set true only in showPromotionDialogManually; completePromotionFlow, skipPromotionCode and
     * clearPromotionStatus reset it to false.
     */
    private val _isManualTrigger = MutableLiveData(false)
    val isManualTrigger: LiveData<Boolean> = _isManualTrigger

    // 显示已绑定的推广码弹窗标志
    private val _shouldShowBoundCodeDialog = MutableLiveData(false)
    /**
     * Set true by showBoundPromotionCodeDialog and false by dismissBoundCodeDialog or
     * clearPromotionStatus.
     */
    val shouldShowBoundCodeDialog: LiveData<Boolean> = _shouldShowBoundCodeDialog



    /**
     * Computed once in init from the resolved channel; checkAndShowPromotionDialogOnStartup does
     * nothing unless it is true.
     */
    private val _isForceInviteCodeChannel = MutableLiveData(false)
    val isForceInviteCodeChannel: LiveData<Boolean> = _isForceInviteCodeChannel

    // 状态变量
    private var isProcessingLoginFlow = false

    // 渠道相关配置
    private val channelBonusDays = 1  // 默认赠送1天

    /**
     * restoreSavedStatus and the channel check assign LiveData values with setValue, which Android
     * allows only on the main thread, so this object has to be constructed there.
     */
    init {
        AppLogger.setTag(TAG)
        AppLogger.logInfo("✅ PromotionService 初始化完成")
        INSTANCE = this

        // 恢复之前保存的推广码状态
        restoreSavedStatus()

        // 检查强制邀请码渠道
        val channel = ChannelResolver.resolveChannel(context)
        // The flag is true only when the resolved channel appears in
        // ChannelResolver.forceChannels.
        val isForceChannel = channel in ChannelResolver.forceChannels
        AppLogger.logInfo("检查强制邀请码渠道: channel=$channel, isForceChannel=$isForceChannel")
        _isForceInviteCodeChannel.value = isForceChannel
        AppLogger.setTag(TAG)
        AppLogger.logInfo("渠道包状态: isForceInviteCodeChannel=${_isForceInviteCodeChannel.value}")
    }

    /**
     * 解析iso8601时间字符串
     */
    private fun parseIso8601Date(dateString: String?): Date? {
        // A null input returns before any formatter is built. A string with fractional seconds or
        // a numeric offset in place of the literal Z does not match the pattern; the
        // ParseException is caught and logged, and null is returned.
        return try {
            if (dateString == null) return null
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            formatter.parse(dateString)
        } catch (e: Exception) {
            AppLogger.setTag(TAG)
            AppLogger.error(e, "解析时间字符串失败: $dateString")
            null
        }
    }

    /**
     * 恢复保存的推广码状态
     */
    private fun restoreSavedStatus() {
        // -1 marks a missing deadline; saveStatus removes the key when there is no deadline, so
        // this default applies.
        val statusName = sharedPreferences.getString(KEY_PROMOTION_STATUS, null)
        val code = sharedPreferences.getString(KEY_PROMOTION_CODE, null)
        val deadlineTime = sharedPreferences.getLong(KEY_DEADLINE, -1L)

        // With no saved status nothing is restored, even if a code is stored. An unknown enum name
        // makes valueOf throw, and then none of the three LiveData fields is set.
        if (statusName != null) {
            try {
                val status = PromotionCodeStatus.valueOf(statusName)
                _promotionStatus.value = status
                _promotionCode.value = code

                // A stored time of zero or less leaves the deadline LiveData null.
                if (deadlineTime > 0) {
                    _promotionDeadline.value = Date(deadlineTime)
                }

                AppLogger.setTag(TAG)
                AppLogger.logInfo("恢复推广码状态: $status, code=$code, deadline=${_promotionDeadline.value}")
            } catch (e: Exception) {
                AppLogger.setTag(TAG)
                AppLogger.error(e, "恢复推广码状态失败")
            }
        }
    }

    /**
     * 保存推广码状态
     */
    private fun saveStatus(status: PromotionCodeStatus, code: String?, deadline: Date?) {
        // The key is removed when there is no deadline, so a later restore cannot bring back a
        // deadline from an earlier status. apply writes the change asynchronously.
        sharedPreferences.edit().apply {
            putString(KEY_PROMOTION_STATUS, status.name)
            putString(KEY_PROMOTION_CODE, code)
            if (deadline != null) {
                putLong(KEY_DEADLINE, deadline.time)
            } else {
                remove(KEY_DEADLINE)
            }
            putBoolean(KEY_HAS_CHECKED, true)
            apply()
        }
    }



    /**
     * 显示受邀用户成功提示弹窗
     */
    private fun showInvitationSuccessDialog() {
        // Waits 300 ms before reading the current Activity, then either shows the gift dialog or
        // reports the queue slot as finished.
        serviceScope.launch {
            delay(300)

            // 获取Activity
            val activity = ActivityTracker.getCurrentActivity()

            // If the Activity is missing, finishing or destroyed, the else branch still calls
            // currentDialogDismissed, so a queued flow moves on instead of waiting for a dialog
            // that never appears.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // 获取SVIP过期时间
                val svipExpireTime = subscriptionService.svipExpireTime.value

                // 格式化过期时间
                val formattedDate = if (svipExpireTime != null) {
                    // Formats the SVIP expiry time in the device's local zone; when no expiry time
                    // is known, the subtitle falls back to the fixed "1天后" text.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    dateFormat.timeZone = TimeZone.getDefault() // 使用本地时区
                    dateFormat.format(svipExpireTime) ?: "1天后"
                } else {
                    "1天后"
                }

                AppLogger.setTag(TAG)
                AppLogger.logInfo("显示邀请成功弹窗: trialDays=1, expiryDate=$svipExpireTime")

                // onDismiss tells PostLoginDialogManager that this dialog has closed, which lets
                // the next queued dialog run.
                GiftDialogs.showDialog(
                    fragmentActivity = activity,
                    trialDays = 1, // 获得1天SVIP
                    svipExpireTime = svipExpireTime,
                    onDismiss = {
                        // 弹窗关闭后通知队列管理器
                        AppLogger.setTag(TAG)
                        AppLogger.logInfo("✅ 邀请成功弹窗已关闭，通知队列管理器")
                        PostLoginDialogManager.getInstance().currentDialogDismissed()
                    },
                    title = "邀请成功，已免费获得 1 天SVIP",
                    subtitle = "会员有效期至 $formattedDate"
                )
            } else {
                AppLogger.setTag(TAG)
                AppLogger.logDebug("Activity不可用，跳过邀请成功弹窗显示")
                // 立即通知队列管理器弹窗已完成
                val dialogManager = PostLoginDialogManager.getInstance()
                dialogManager.currentDialogDismissed()
            }
        }
    }

    /**
     * 绑定推广码
     */
    fun bindPromotionCode(
        code: String,
        onSuccess: () -> Unit,
        onError: (String, Int?) -> Unit
    ) {
        // onSuccess and onError are called from the Main-dispatcher coroutine after the request
        // finishes; neither is called before the request returns.
        AppLogger.setTag(TAG)
        AppLogger.logInfo("开始绑定推广码: $code")

        serviceScope.launch {
            try {
                // 执行绑定请求
                val result = apiClient.promotionRepository.bindPromotionCode(code)


                // Success needs both a successful response wrapper and data.success == true; any
                // other result goes to the error branch.
                if (result.isSuccess && result.data?.success == true) {
                    AppLogger.setTag(TAG)
                    AppLogger.logInfo("✅ 绑定推广码成功")

                    // 隐藏推广码输入弹窗
                    _shouldShowPromotionDialog.postValue(false)

                    // 刷新订阅信息
                    try {
                        // Any exception from the subscription refresh is caught and logged, so the
                        // status refresh, the success dialog and onSuccess still run.
                        subscriptionService.refreshSubscriptionStatus()
                        AppLogger.setTag(TAG)
                        AppLogger.logInfo("✅ 订阅信息刷新成功")
                    } catch (e: Exception) {
                        AppLogger.setTag(TAG)
                        AppLogger.error(e, "订阅信息刷新失败")
                    }

                    // 刷新推广码状态
                    delay(100)
                    try {
                        // checkPromotionCodeStatus only launches its own coroutine and returns, so
                        // the success log here means the refresh was started, not that the new
                        // status has arrived. Because isJustLoggedIn defaults to false, this call
                        // never queues the code-entry dialog.
                        checkPromotionCodeStatus()
                        AppLogger.setTag(TAG)
                        AppLogger.logInfo("✅ 推广码状态刷新成功")
                    } catch (e: Exception) {
                        AppLogger.setTag(TAG)
                        AppLogger.error(e, "推广码状态刷新失败")
                    }

                    // 显示受邀弹窗
                    val dialogManager = PostLoginDialogManager.getInstance()
                    // During a post-login flow the dialog is queued, and the lambda runs when the
                    // manager reaches it; otherwise the dialog is shown after a further 100 ms
                    // delay.
                    if (dialogManager.isProcessingFlow()) {
                        // 在登录流程中，将弹窗添加到队列
                        AppLogger.setTag(TAG)
                        AppLogger.logInfo("📊 添加邀请成功弹窗到队列")
                        dialogManager.enqueueDialog(
                            PostLoginDialogType.INVITATION_SUCCESS
                        ) { showInvitationSuccessDialog() }
                    } else {
                        // 不在登录流程中，直接显示弹窗
                        delay(100)
                        showInvitationSuccessDialog()
                    }

                    // onSuccess runs once the dialog has been scheduled, which is before the
                    // dialog is actually displayed.
                    onSuccess()
                } else {
                    val message = result.message ?: "绑定失败"
                    // A missing remainingAttempts is treated the same as none left.
                    val remainingAttempts = result.data?.remainingAttempts

                    AppLogger.setTag(TAG)
                    AppLogger.warn("❌ 绑定推广码失败: code=${result.code}, message=$message")
                    AppLogger.setTag(TAG)
                    AppLogger.warn("❌ response.data=${result.data}")
                    AppLogger.setTag(TAG)
                    AppLogger.warn("❌ remainingAttempts=$remainingAttempts")

                    // 没有剩余尝试次数时，刷新推广码状态
                    if (remainingAttempts == null || remainingAttempts <= 0) {
                        // The refresh runs in a separate coroutine, so onError is called without
                        // waiting for the 300 ms delay.
                        serviceScope.launch {
                            try {
                                delay(300)
                                checkPromotionCodeStatus()
                                AppLogger.setTag(TAG)
                                AppLogger.logInfo("✅ 绑定失败后刷新推广码状态成功")
                            } catch (e: Exception) {
                                AppLogger.setTag(TAG)
                                AppLogger.error(e, "绑定失败后刷新推广码状态失败")
                            }
                        }
                    }

                    onError(message, remainingAttempts)
                }

            } catch (e: Exception) {
                AppLogger.setTag(TAG)
                AppLogger.error(e, "❌ 绑定推广码异常")
                // On an exception no attempt count is known, so null is passed and no status
                // refresh is scheduled.
                onError(e.message ?: "网络异常", null)
            }
        }
    }

    /**
     * 强制邀请码渠道启动时检查推广码状态，可绑定时自动弹出推广码弹窗
     */
    fun checkAndShowPromotionDialogOnStartup() {
        // _isForceInviteCodeChannel is set once in init, so this check depends only on the channel
        // of the installed package.
        if (_isForceInviteCodeChannel.value != true) {
            AppLogger.setTag(TAG)
            AppLogger.logInfo("📊 非强制邀请码渠道，跳过启动时自动弹窗检查")
            return
        }

        // Users who cannot auto-login are skipped before any request is sent.
        if (!authManager.canAutoLogin()) {
            AppLogger.setTag(TAG)
            AppLogger.logInfo("📊 用户未登录，跳过启动时自动弹窗检查")
            return
        }

        AppLogger.setTag(TAG)
        AppLogger.logInfo("📊 强制邀请码渠道启动时检查推广码状态...")

        serviceScope.launch {
            try {
                // Performs the same fetch-and-store steps as checkPromotionCodeStatus, but raises
                // the dialog flag directly instead of going through the post-login queue.
                val result = apiClient.promotionRepository.checkPromotionCodeStatus()
                val data = result.data

                if (!result.isSuccess || data == null) {
                    AppLogger.setTag(TAG)
                    AppLogger.warn("❌ 启动时获取推广码状态失败: ${result.message}")
                    return@launch
                }

                val status = data.status
                val code = data.promotionCode
                val deadline = parseIso8601Date(data.deadline)

                AppLogger.setTag(TAG)
                AppLogger.logInfo("✅ 启动时获取推广码状态成功: status=$status")

                // 更新状态
                _promotionStatus.value = status
                _promotionCode.value = code
                _promotionDeadline.value = deadline
                // The status is stored locally even when no dialog follows, so a later
                // restoreSavedStatus starts from the latest status.
                saveStatus(status, code, deadline)

                // Only UNBOUND_BINDABLE leads to the dialog; every other status ends the coroutine
                // here.
                if (status != PromotionCodeStatus.UNBOUND_BINDABLE) {
                    AppLogger.setTag(TAG)
                    AppLogger.logInfo("📊 推广码状态为 $status，不需要弹窗")
                    return@launch
                }

                AppLogger.setTag(TAG)
                AppLogger.logInfo("🎁 强制邀请码渠道检测到可绑定状态，自动弹出强制弹窗")
                // After a 500 ms delay, postValue sets the flag that the UI observes to open the
                // code-entry dialog.
                delay(500)
                _shouldShowPromotionDialog.postValue(true)
            } catch (e: Exception) {
                AppLogger.setTag(TAG)
                AppLogger.error(e, "❌ 启动时检查推广码状态异常")
            }
        }
    }

    /**
     * 检查推广码状态
     */
    fun checkPromotionCodeStatus(isJustLoggedIn: Boolean = false, isNewUser: Boolean = false) {
        // This check runs before any coroutine is launched, so the method returns right away when
        // auto-login is not possible.
        if (!authManager.canAutoLogin()) {
            AppLogger.setTag(TAG)
            AppLogger.logInfo("用户未登录，跳过推广码状态检查")
            return
        }

        AppLogger.setTag(TAG)
        AppLogger.logInfo("开始检查推广码状态，isJustLoggedIn=$isJustLoggedIn, isNewUser=$isNewUser")

        serviceScope.launch {
            try {
                val result = apiClient.promotionRepository.checkPromotionCodeStatus()

                // 只有请求成功且返回数据时才处理
                if (result.isSuccess && result.data != null) {
                    val status = result.data.status
                    val code = result.data.promotionCode
                    val deadline = parseIso8601Date(result.data.deadline)

                    AppLogger.setTag(TAG)
                    AppLogger.logInfo("✅ 获取推广码状态成功: status=$status, code=$code, deadline=$deadline")

                    // 更新状态
                    _promotionStatus.value = status
                    _promotionCode.value = code
                    _promotionDeadline.value = deadline
                    saveStatus(status, code, deadline)

                    // 判断是否需要显示弹窗
                    if (isJustLoggedIn) {
                        if (status == PromotionCodeStatus.UNBOUND_BINDABLE) {
                            // 添加到弹窗队列而不是立即显示
                            AppLogger.setTag(TAG)
                            AppLogger.logInfo("📊 检测到需要显示推广码弹窗，添加到队列")
                            val dialogManager = PostLoginDialogManager.getInstance()
                            // The lambda does not run now; PostLoginDialogManager calls it when
                            // this dialog reaches the front of its queue.
                            dialogManager.enqueueDialog(
                                PostLoginDialogType.PROMOTION_CODE
                            ) {
                                AppLogger.setTag(TAG)
                                AppLogger.logInfo("🎁 通过队列触发显示推广码弹窗")
                                _shouldShowPromotionDialog.postValue(true)
                            }
                        }
                    }

                } else {
                    // 未拿到数据时保持原值，不做修改
                    AppLogger.setTag(TAG)
                    AppLogger.warn("❌ 获取推广码状态失败: ${result.message}")
                }

            } catch (e: Exception) {
                AppLogger.setTag(TAG)
                AppLogger.error(e, "❌ 检查推广码状态异常")
            } finally {
                // 如果是在登录流程中检查推广码，完成候选项检查
                if (isJustLoggedIn) {
                    val dialogManager = PostLoginDialogManager.getInstance()
                    dialogManager.postLoginDialogCandidatesChecked()
                }
            }
        }
    }

    /**
     * 登录完成后检查推广码状态
     */
    fun checkPromotionCodeStatusAfterLogin() {
        // Marks the login flow as active, then runs the status check with isJustLoggedIn = true so
        // the code-entry dialog can be queued.
        AppLogger.setTag(TAG)
        AppLogger.logInfo("📊 开始检查登录后的推广码状态")

        // 设置正在处理登录流程
        isProcessingLoginFlow = true

        // 检查推广码状态，isJustLoggedIn = true 触发弹窗队列添加
        checkPromotionCodeStatus(isJustLoggedIn = true)
    }

    /**
     * 清理资源
     */
    fun cleanup() {
        // Only writes log entries.
        AppLogger.setTag(TAG)
        AppLogger.logInfo("✅ PromotionService 清理完成")
    }

    /**
     * 清空推广码本地状态
     */
    fun clearPromotionStatus() {
        // Uses postValue, so it may be called off the main thread. The in-memory values change
        // only after the main thread handles the posts, so reading value right after this call
        // still returns the old state.
        try {
            AppLogger.setTag(TAG)
            AppLogger.logInfo("🧹 清空推广码本地状态")

            // 清空SharedPreferences相关键
            val editor = sharedPreferences.edit()
            editor.remove(KEY_HAS_CHECKED)
            editor.remove(KEY_PROMOTION_STATUS)
            editor.remove(KEY_PROMOTION_CODE)
            editor.remove(KEY_DEADLINE)
            editor.apply()

            // 清空内存状态
            _promotionStatus.postValue(null)
            _promotionCode.postValue(null)
            _promotionDeadline.postValue(null)
            _shouldShowPromotionDialog.postValue(false)
            _isManualTrigger.postValue(false)
            _shouldShowBoundCodeDialog.postValue(false)



        } catch (e: Exception) {
            AppLogger.setTag(TAG)
            AppLogger.error(e, "❌ 清空推广码状态失败")
        }
    }

    /**
     * 完成推广码流程
     */
    fun completePromotionFlow() {
        // Uses setValue, so it must be called on the main thread; it resets both dialog flags and
        // the login-flow marker.
        AppLogger.setTag(TAG)
        AppLogger.logInfo("完成推广码流程")

        // 重置状态
        _shouldShowPromotionDialog.value = false
        _isManualTrigger.value = false
        isProcessingLoginFlow = false
    }

    /**
     * 关闭已绑定推广码弹窗
     */
    fun dismissBoundCodeDialog() {
        AppLogger.setTag(TAG)
        AppLogger.logInfo("关闭已绑定推广码弹窗")
        // Uses setValue, so it must be called on the main thread.
        _shouldShowBoundCodeDialog.value = false
    }

    /**
     * 获取渠道赠送天数
     */
    fun getChannelBonusDays(): Int = channelBonusDays

    /**
     * 计算剩余天数
     */
    fun getRemainingDays(): Int? {
        // Returns null when no deadline is known.
        val deadline = _promotionDeadline.value ?: return null

        val now = Date()
        // 如果deadline过期，返回null
        if (deadline.before(now)) {
            return null
        }

        // Integer division rounds down to whole days: a deadline 36 hours away gives 129,600,000 /
        // 86,400,000 = 1, while a deadline 20 hours away gives 0, which the next line turns into
        // null.
        val days = ((deadline.time - now.time) / (1000 * 60 * 60 * 24)).toInt()
        return if (days > 0) days else null
    }

    /**
     * 检查是否应该在启动时检查推广码状态
     */
    fun shouldCheckOnStartup(): Boolean {
        // Reports the same auto-login check that guards both status-fetch methods.
        return authManager.canAutoLogin()
    }

    /**
     * 显示已绑定的推广码弹窗
     */
    fun showBoundPromotionCodeDialog() {
        AppLogger.setTag(TAG)
        AppLogger.logInfo("显示已绑定的推广码弹窗")

        // After a 100 ms delay it raises the bound-code flag only if an Activity is available;
        // otherwise it only logs, and the flag stays unchanged.
        serviceScope.launch {
            delay(100)

            // 获取Activity
            val activity = ActivityTracker.getCurrentActivity()

            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // A missing code becomes an empty string, which is only used in the log line.
                val code = _promotionCode.value ?: ""

                AppLogger.setTag(TAG)
                AppLogger.logInfo("已绑定的推广码: $code")

                // 触发以显示已绑定弹窗
                _shouldShowBoundCodeDialog.postValue(true)
            } else {
                AppLogger.setTag(TAG)
                AppLogger.logDebug("Activity不可用，跳过已绑定弹窗显示")
            }
        }
    }

    /**
     * 手动触发推广码输入弹窗
     */
    fun showPromotionDialogManually() {
        AppLogger.setTag(TAG)
        AppLogger.logInfo("手动触发推广码输入弹窗")
        // The manual flag is set before the show flag, so an observer reacting to the dialog flag
        // already sees isManualTrigger as true. Both use setValue, so this must run on the main
        // thread.
        _isManualTrigger.value = true
        _shouldShowPromotionDialog.value = true
    }

    /**
     * 跳过推广码绑定
     */
    fun skipPromotionCode() {
        AppLogger.setTag(TAG)
        AppLogger.logInfo("用户跳过推广码绑定")

        // 隐藏弹窗
        _shouldShowPromotionDialog.value = false
        _isManualTrigger.value = false
        isProcessingLoginFlow = false
    }
}
