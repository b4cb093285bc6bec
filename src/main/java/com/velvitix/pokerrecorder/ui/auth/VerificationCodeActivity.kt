/*
 * This activity takes a 4-digit SMS code for the phone number passed in the "phoneNumber" extra.
 * onCreate makes the window dark and edge to edge, lays a Compose toast over the content, wires
 * four code boxes to watcher, focus and click helpers, and starts the resend countdown. The
 * helpers call back into submitIfComplete, which joins the boxes and launches the login coroutine
 * once four characters are present. The hasError flag drives refreshInputStyles, and
 * resetCodeInputs or clearAndFocusFirst clear it. Going back notifies AuthManager, tracks an exit
 * event and finishes with RESULT_CANCELED.
 */
package com.velvitix.pokerrecorder.ui.auth

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.velvitix.pokerrecorder.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActionClickListener
import unnamed.ActivityComponentContract
import unnamed.Analytics
import unnamed.AppLogger
import unnamed.AuthManager
import unnamed.TrackedActivity
import unnamed.ClickDispatcher
import unnamed.CodeInputFocusListener
import unnamed.InAppToast
import unnamed.LogLevel
import unnamed.ResendCountdownTimer
import unnamed.SystemInsetsListener
import unnamed.SwitchRunnable
import unnamed.VerificationCodeLoginCoroutine
import unnamed.VerificationCodeWatcher

@AndroidEntryPoint
class VerificationCodeActivity : TrackedActivity() {

    // 视图组件
    lateinit var backButton: ImageView
    lateinit var titleText: TextView
    lateinit var phoneText: TextView
    lateinit var codeInputContainer: LinearLayout
    lateinit var resendButton: Button
    /**
     * The boxes are kept in on-screen order, codeInput1 to codeInput4, so list indexes match the
     * indexes given to the watchers and used by backspace handling.
     */
    @JvmField val codeInputs = mutableListOf<CodeInputEditText>()

    // 数据和状态
    @JvmField var phoneNumber: String = ""
    /**
     * The timer is kept so onDestroy can stop it from ticking into a destroyed activity.
     */
    @JvmField var countDownTimer: android.os.CountDownTimer? = null
    @JvmField var timerStarted: Boolean = false
    @JvmField var hasError: Boolean = false

    // Set while a paste fills several boxes, so the text watchers ignore their own setText calls.
    @JvmField var isFillingInputs: Boolean = false

    // 页面级全局提示（统一用 Compose）
    lateinit var toastComposeView: ComposeView
    /**
     * These three values are Compose state, so writing them recomposes the overlay toast. Its
     * onDismiss resets toastVisible.
     */
    @JvmField val toastMessage = mutableStateOf("")
    @JvmField val toastLevel = mutableStateOf(LogLevel.INFO)
    val toastVisible = mutableStateOf(false)

    @Inject
    lateinit var authManager: AuthManager

    init {
        // This build applies no Hilt bytecode transform, so the fields are injected here, once,
        // as soon as the context is available (before onCreate).
        addOnContextAvailableListener {
            (ActivityComponentManager(this).generatedComponent() as ActivityComponentContract).injectVerificationCodeActivity(this)
        }
    }

    override fun getPageName(): String = "Auth_InputVerificationCode"

    /**
     * The same map instance is returned each time, so entries written later in onCreate show up
     * for every caller of getPageParams.
     */
    private val analyticsParams = LinkedHashMap<String, Any>()
    override fun getPageParams(): LinkedHashMap<String, Any> {
        return analyticsParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_verification_code)

        analyticsParams["phone_number_masked"] = maskPhoneNumber(phoneNumber)
        analyticsParams["is_resend"] = false

        val window = window
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The dark fill on both bars is paired with the light-icon settings below.
        val darkBackgroundColor = Color.parseColor("#141414")
        window.statusBarColor = darkBackgroundColor
        window.navigationBarColor = darkBackgroundColor

        val activeWindow = window
        // The compat controller picks its implementation by API level.
        val systemBarController = WindowInsetsControllerCompat(activeWindow, activeWindow.decorView)
        systemBarController.isAppearanceLightStatusBars = false // 设置状态栏为暗色模式（浅色图标）
        systemBarController.isAppearanceLightNavigationBars = false // 设置导航栏为暗色模式（浅色图标）

        // 获取传入的参数
        phoneNumber = intent.getStringExtra("phoneNumber") ?: ""

        // A missing or empty extra finishes the activity before any lateinit view is bound.
        // onDestroy only touches the nullable timer, which is still null in this case.
        if (phoneNumber.isEmpty()) {
            showToast("获取手机号失败", LogLevel.ERROR)
            finish()
            return
        }

        // This replaces the masked value stored before the extra was read.
        analyticsParams["phone_number_masked"] = maskPhoneNumber(phoneNumber)

        ViewCompat.setOnApplyWindowInsetsListener(requireViewById<View>(android.R.id.content), SystemInsetsListener(1))

        backButton = requireViewById(R.id.backButton)
        titleText = requireViewById(R.id.titleText)
        phoneText = requireViewById(R.id.phoneText)
        codeInputContainer = requireViewById(R.id.codeInputContainer)
        resendButton = requireViewById(R.id.resendButton)

        // 初始化 Compose Toast（状态变量模式），放到最顶层
        toastComposeView = ComposeView(this).apply {
            setContent {
                InAppToast(
                    message = toastMessage.value,
                    level = toastLevel.value,
                    visible = toastVisible.value,
                    onDismiss = { toastVisible.value = false }
                )
            }
        }
        // 将 ComposeView 加入窗口 DecorView 的 FrameLayout（android.R.id.content），覆盖在最上层
        val contentContainer = requireViewById<FrameLayout>(android.R.id.content)
        // The overlay fills the content frame and is added after the inflated layout, so it draws
        // on top.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // 获取系统状态栏高度并设置为 topMargin
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarHeightId > 0) resources.getDimensionPixelSize(statusBarHeightId) else 0
        params.topMargin = statusBarHeight + (20 * resources.displayMetrics.density).toInt()
        contentContainer.addView(toastComposeView, params)

        // 初始化验证码输入框
        val codeInputIds = listOf(R.id.codeInput1, R.id.codeInput2, R.id.codeInput3, R.id.codeInput4)
        // The list is cleared before filling, so it holds exactly the four boxes even if onCreate
        // runs again on the same instance.
        codeInputs.clear()

        codeInputIds.forEachIndexed { index, id ->
            val input = requireViewById<CodeInputEditText>(id).apply {
                // 仅使用数字输入
                inputType = InputType.TYPE_CLASS_NUMBER
                maxLines = 1
                // 拦截退格删除，实现向前移动并删除前一个字符
                onDeleteBackward = {
                    val idx = codeInputs.indexOf(this)
                    if (text.isNullOrEmpty() && idx - 1 >= 0) {
                        codeInputs[idx - 1].let { prev ->
                            prev.setText("")
                            prev.requestFocus()
                            prev.setSelection(prev.text?.length ?: 0)
                        }
                    }
                }
                addTextChangedListener(VerificationCodeWatcher(this@VerificationCodeActivity, index))
                setOnFocusChangeListener(CodeInputFocusListener(index, this@VerificationCodeActivity, this))
                setOnClickListener(ClickDispatcher(this@VerificationCodeActivity, this, 1))
            }
            codeInputs.add(input)
        }


        // 初始化显示内容
        titleText.text = ""
        phoneText.text = getString(R.string.verification_code_sent_to, maskPhoneNumber(phoneNumber))

        // 设置返回按钮点击事件
        backButton.setOnClickListener(ActionClickListener(this, 0))

        // 设置重新发送按钮点击事件
        resendButton.setOnClickListener(ActionClickListener(this, 1))

        // Resend stays disabled until the countdown allows it again.
        timerStarted = true
        resendButton.isEnabled = false
        countDownTimer = ResendCountdownTimer(this).start()

        // 自动聚焦第一位
        if (codeInputs.isNotEmpty()) {
            codeInputs[0].requestFocus()
        }

        // The posted runnable runs after the container's current layout pass.
        codeInputContainer.post(SwitchRunnable(26, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理资源
        countDownTimer?.cancel()
    }

    /**
     * Cancel handling runs before the default back behaviour.
     */
    override fun onBackPressed() {
        cancelVerification()
        super.onBackPressed()
    }

    fun showToast(message: String, level: LogLevel) {
        toastMessage.value = message
        toastLevel.value = level
        toastVisible.value = true
    }


    /**
     * 显示键盘
     */
    fun showKeyboard(target: EditText) {
        target.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }

    // 统一刷新所有输入框的边框/背景/文字颜色，绑定 hasError
    fun refreshInputStyles() {
        AppLogger.tag("VerificationCodeActivity")
        AppLogger.d("🎨 Updating all input field styles, error state: $hasError")
        codeInputs.forEach { input ->
            val bg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = resources.getDimension(R.dimen.code_input_corner_radius)
            }
            if (hasError) {
                // 错误状态
                bg.setColor(getColor(android.R.color.transparent))
                bg.setStroke(
                    resources.getDimensionPixelSize(R.dimen.code_input_error_border_width),
                    getColor(R.color.danger_6)
                )
                input.setTextColor(getColor(R.color.danger_6))
            } else {
                // 正常状态
                // 背景色从 primary_6 转换：10% 透明度
                val base = getColor(R.color.primary_6) and 0xFFFFFF
                bg.setColor(0x1A000000 or base)
                input.setTextColor(getColor(R.color.primary_6))
                if (input.hasFocus()) {
                    bg.setStroke(
                        resources.getDimensionPixelSize(R.dimen.code_input_focus_border_width),
                        getColor(R.color.primary_6)
                    )
                } else {
                    // A zero-width stroke removes the border from unfocused boxes.
                    bg.setStroke(0, getColor(android.R.color.transparent))
                }
            }
            input.background = bg
        }
    }

    /**
     * 重置验证码输入框到初始状态
     */
    fun resetCodeInputs() {
        // 清空所有输入框
        codeInputs.forEach { it.setText("") }

        // 重置错误状态
        hasError = false

        // 更新所有输入框样式为正常状态
        refreshInputStyles()

        // 聚焦到第一位
        codeInputs.firstOrNull()?.let {
            // The earlier refresh ran before focus moved here. The second refresh below draws the
            // focus border on this box.
            it.requestFocus()
            showKeyboard(it)
        }

        // 确保样式更新生效
        refreshInputStyles()

        AppLogger.tag("VerificationCodeActivity")
        AppLogger.d("🔄 Reset to first field and cleared error state")
    }

    /**
     * The steps match resetCodeInputs but run from a static entry that takes the activity, and
     * they do not log.
     */
    companion object {
        @JvmStatic
        fun clearAndFocusFirst(activity: VerificationCodeActivity) {
            // 清空所有输入框
            activity.codeInputs.forEach { it.setText("") }

            // 重置错误状态
            activity.hasError = false

            // 更新所有输入框样式为正常状态
            activity.refreshInputStyles()

            // 聚焦到第一位
            activity.codeInputs.firstOrNull()?.let {
                // As in resetCodeInputs, the later refresh picks up the new focus.
                it.requestFocus()
                activity.showKeyboard(it)
            }

            // 确保样式更新生效
            activity.refreshInputStyles()
        }
    }

    /**
     * 处理验证码提交
     */
    fun submitIfComplete() {
        // A box with null text counts as empty. Boxes "1", "2", "" and "4" give "124", length 3,
        // so nothing is submitted.
        val verificationCode = codeInputs.joinToString("") { it.text?.toString().orEmpty() }

        // 检查是否所有验证码位都已输入（4位）
        if (verificationCode.length == 4) {
            // 追踪验证码输入完成
            Analytics.trackEvent("Auth_VerificationCode_Completed", null)

            // The login runs in lifecycleScope and is cancelled if the activity is destroyed. The
            // coroutine object is built with the code and invoked inside the launch.
            lifecycleScope.launch {
                // 调用 AuthManager 统一处理验证码登录
                VerificationCodeLoginCoroutine(this@VerificationCodeActivity, verificationCode)()
            }
        }
    }

    /**
     * Only 11-character input is masked, so "12345678901" becomes "123****8901". Any other length
     * is returned unchanged.
     */
    private fun maskPhoneNumber(phoneNumber: String): String {
        if (phoneNumber.length == 11) {
            return "${phoneNumber.substring(0, 3)}****${phoneNumber.substring(7)}"
        }
        return phoneNumber
    }

    /**
     * 取消验证码登录并返回手机号输入页
     */
    fun cancelVerification() {
        // 记录用户行为
        AppLogger.tag("VerificationCodeActivity")
        AppLogger.d("用户点击返回按钮，处理取消操作")

        // 调用 AuthManager 统一处理返回操作，追踪用户取消事件
        authManager.onSmsLoginCancelled("verification_code_page")

        // 追踪返回：Auth_VerificationCode_Exit
        Analytics.trackEvent("Auth_VerificationCode_Exit", null)

        AppLogger.tag("VerificationCodeActivity")
        AppLogger.i("返回到手机号输入页面")
        // RESULT_CANCELED lets the calling screen tell a back-out apart from a completed login.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
