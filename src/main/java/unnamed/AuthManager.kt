/*
 * Runs the app's login state machine. startLoginIfAllowed debounces calls and hands off to
 * runLoginFlow, which checks whether one-click phone login can run, tries it through
 * PhoneAuthManager, and otherwise opens PhoneInputActivity for SMS login. Every state step goes
 * through setAuthState, which stores the private state, maps it to a LoginStatus and posts that to
 * loginStatus for the screens; SMS screens report back through onSmsLoginCancelled,
 * setLoginStatus, sendSmsCode, loginWithSms and verifySmsCode. A successful one-click login saves
 * the token and user to preferences and currentUser, and logout2 and deleteAccount undo that and
 * reset related services.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.reyun.solar.engine.SolarEngineManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * AuthManager 类，负责管理用户认证流程。
 * 主要功能包括：
 * 1. 处理用户登录、登出和注销。
 * 2. 集成一键登录、短信验证码登录等多种登录方式。
 * 3. 管理用户认证状态和登录状态。
 *
 * @property apiClient 用于网络请求的API客户端。
 * @property userPreferences 用户偏好设置，用于存储认证信息。
 * @property analyticsManager 数据分析管理器，登出时用于清除热云SDK的用户标识。
 * @param authInterceptor Token拦截器。
 * @property userRepository 用户数据仓库，用于执行网络请求。
 * @property userAttributeManager SLS用户属性管理器，用于处理日志服务的用户属性绑定和清除。
 */
class AuthManager(
    val apiClient: ApiClient,
    val userPreferences: UserPreferencesRepository,
    val analyticsManager: AnalyticsManager,
    authInterceptor: AuthInterceptor,
    private val userRepository: UserRepository,
    val userAttributeManager: UserAttributeManager
) {
    /**
     * Read with !! by the one-click availability check and by runOneClickLogin; when it is null
     * the availability check catches the failure and reports false, so the flow goes straight to
     * SMS login.
     */
    var context: Context? = null
    /**
     * Created by checkOneClickAvailability when still null and reused afterwards; quitAuthPage
     * does nothing while it is null.
     */
    internal var phoneAuthManager: PhoneAuthManager? = null
    @Volatile
    private var lastLoginAttemptTime: Long = 0L

    // 认证状态机的当前状态
    private var state = AuthState.IDLE

    /** The state machine's state; setting it also publishes the matching LoginStatus. */
    var authState: AuthState
        get() = state
        @JvmName("publishAuthState") set(value) = setAuthState(value)

    /** The LoginStatus last published, also by the SMS steps that set it directly. */
    internal var loginState: LoginStatus = LoginStatus.NOT_STARTED
        /**
         * Written synchronously by setAuthState and setLoginStatus, so it shows the latest status
         * at once, while observers of loginStatus only get it once the posted value is delivered
         * on the main thread.
         */
        private set
    /**
     * Filled with postValue after a one-click success and cleared with setValue(null) in logout2;
     * a non-null value is what startLoginIfAllowed, isLoggedIn and canAutoLogin treat as logged
     * in.
     */
    private val _currentUser = MutableLiveData<UserInfo?>()
    val currentUser = _currentUser

    /**
     * Both setAuthState and setLoginStatus post here; because postValue is used, a quick sequence
     * such as LOGIN_FAILED then NOT_STARTED may reach observers only as the last value.
     */
    private val _authStatus = MutableLiveData<LoginStatus>()

    /** Login progress for the screens (the same instance as _authStatus). */
    val loginStatus = _authStatus

    // 跟踪短信登录的来源页面
    private var smsLoginSource: LoginSource = LoginSource.DIRECT

    /**
     * 设置认证状态，并同步更新LoginStatus。
     * @param newState 新的认证状态。
     */
    private fun setAuthState(newState: AuthState) {
        // Kept before overwriting so the log line and the transition event can report both ends.
        val oldState = state
        state = newState

        // 同步更新LoginStatus，确保ObservableValue能够触发状态变化通知
        val newLoginStatus = when (newState) {
            // Several states share one status: SMS_LOGIN_DIRECT, SMS_LOGIN_FROM_ONE_CLICK,
            // PHONE_INPUT and CODE_VERIFICATION all give INITIALIZED, so loginStatus alone does
            // not tell which SMS page is current; states without a branch fall to LOGGING_IN.
            AuthState.IDLE -> LoginStatus.NOT_STARTED
            AuthState.CHECKING_ONE_CLICK_AVAILABILITY -> LoginStatus.INITIALIZING
            AuthState.ONE_CLICK_LOGIN_IN_PROGRESS -> LoginStatus.LOGGING_IN
            AuthState.SMS_LOGIN_FROM_ONE_CLICK -> LoginStatus.INITIALIZED
            AuthState.SMS_LOGIN_DIRECT -> LoginStatus.INITIALIZED
            AuthState.PHONE_INPUT -> LoginStatus.INITIALIZED
            AuthState.CODE_VERIFICATION -> LoginStatus.INITIALIZED
            AuthState.LOGIN_IN_PROGRESS -> LoginStatus.LOGGING_IN
            AuthState.LOGIN_SUCCESSFUL -> LoginStatus.LOGGED_IN
            AuthState.LOGIN_FAILED -> LoginStatus.LOGIN_FAILED
            // 其余登录进行中的状态
            else -> LoginStatus.LOGGING_IN
        }

        // 更新LiveData的状态，这样Activity中的监听器会收到通知
        loginState = newLoginStatus
        // postValue may be called from any thread, unlike setValue, so this works whichever
        // dispatcher the coroutine calling into the flow is on.
        _authStatus.postValue(newLoginStatus)

        AppLogger.logger.tag("AuthManager")
        AppLogger.logger.info("认证状态变更: $oldState -> $newState (映射为: $newLoginStatus)")
        try {
            // Wrapped so an analytics failure cannot interrupt a state change; the event carries
            // enum names, for example from IDLE to CHECKING_ONE_CLICK_AVAILABILITY.
            Analytics.trackEvent("Auth_State_Transition", mapOf("from" to oldState.name, "to" to newState.name))
        } catch (_: Exception) {}
    }

    /**
     * 短信登录各步骤直接设置的登录状态（不经过认证状态机的映射）。
     */
    internal fun setLoginStatus(status: LoginStatus) {
        // Bypasses the state machine: state keeps its value, so authState and loginState can
        // disagree until the next setAuthState call.
        loginState = status
        _authStatus.postValue(status)
    }

    /**
     * 结束认证流程，重置认证状态。
     */
    fun endAuthFlow() {
        AppLogger.logger.tag("AuthManager")
        AppLogger.logger.info("结束认证流程")
        // Returns to IDLE and resets smsLoginSource to DIRECT but keeps currentUser, which is why
        // it is used after both failures and a successful one-click login.
        resetAuthState()
    }

    /**
     * 当SMS登录被用户取消时的处理逻辑。
     * 重置认证状态，具体重置状态取决于用户取消时所在的页面。
     */
    fun onSmsLoginCancelled(fromPage: String) {
        AppLogger.logger.tag("AuthManager")
        AppLogger.logger.info("用户取消SMS登录，来源页面: $fromPage，当前状态: $state，SMS来源: $smsLoginSource")

        // 确保清理一键登录授权页面，防止600002错误
        AppLogger.logger.tag("AuthManager")
        AppLogger.logger.debug("确保清理一键登录授权页面，防止600002错误")
        // Runs before the state check, so a leftover one-click authorization page is closed and a
        // pending loginDeferred cancelled whichever page the user left from.
        quitAuthPage()

        // Page names are compared as exact strings; in the two SMS_LOGIN_* states an unrecognized
        // fromPage changes nothing beyond the quitAuthPage call above.
        when (state) {
            AuthState.SMS_LOGIN_FROM_ONE_CLICK -> {
                if (fromPage == "phone_input_page") {
                    // 从手机号输入页面退出，回到IDLE开始新流程
                    AppLogger.logger.tag("AuthManager")
                    AppLogger.logger.info("用户从SMS手机号输入页面退出，完全重置状态")
                    resetAuthState()
                } else if (fromPage == "verification_code_page") {
                    // 从验证码页面退出，回到手机号输入页面
                    AppLogger.logger.tag("AuthManager")
                    AppLogger.logger.info("用户从SMS验证码页面退出，回到手机号输入页面")
                    // Setting the current state again leaves state unchanged but republishes
                    // INITIALIZED and logs a self-transition, so observers are notified.
                    setAuthState(AuthState.SMS_LOGIN_FROM_ONE_CLICK)
                }
            }
            AuthState.SMS_LOGIN_DIRECT -> {
                if (fromPage == "phone_input_page") {
                    // 从直接SMS登录的手机号输入页面退出，完全取消登录
                    AppLogger.logger.tag("AuthManager")
                    AppLogger.logger.info("用户从直接SMS登录的手机号输入页面退出，完全取消登录")
                    resetAuthState()
                } else if (fromPage == "verification_code_page") {
                    // 从验证码页面退出，回到手机号输入页面
                    AppLogger.logger.tag("AuthManager")
                    AppLogger.logger.info("用户从SMS验证码页面退出，回到手机号输入页面")
                    setAuthState(AuthState.SMS_LOGIN_DIRECT)
                }
            }
            // These shared SMS states do not record how SMS login began, so smsLoginSource decides
            // where to return: for example CODE_VERIFICATION left from verification_code_page with
            // source FROM_ONE_CLICK goes back to SMS_LOGIN_FROM_ONE_CLICK, with DIRECT to
            // SMS_LOGIN_DIRECT.
            AuthState.PHONE_INPUT, AuthState.CODE_VERIFICATION, AuthState.LOGIN_IN_PROGRESS -> {
                // 从通用SMS登录流程退出，根据来源页面和SMS来源决定行为
                if (fromPage == "verification_code_page") {
                    // 从验证码页面退出，回到手机号输入页面
                    if (smsLoginSource == LoginSource.FROM_ONE_CLICK) {
                        AppLogger.logger.tag("AuthManager")
                        AppLogger.logger.info("用户从验证码页面退出，回到手机号输入页面（从一键登录来）")
                        setAuthState(AuthState.SMS_LOGIN_FROM_ONE_CLICK)
                    } else {
                        AppLogger.logger.tag("AuthManager")
                        AppLogger.logger.info("用户从验证码页面退出，回到手机号输入页面（直接SMS登录）")
                        setAuthState(AuthState.SMS_LOGIN_DIRECT)
                    }
                } else if (fromPage == "phone_input_page") {
                    // 从手机号输入页面退出，完全取消登录
                    AppLogger.logger.tag("AuthManager")
                    AppLogger.logger.info("用户从手机号输入页面退出，完全重置状态")
                    resetAuthState()
                } else {
                    // 从其他页面退出，完全取消登录
                    AppLogger.logger.tag("AuthManager")
                    AppLogger.logger.info("用户从其他页面取消，执行完全重置")
                    resetAuthState()
                }
            }
            else -> {
                // 如果不在SMS登录流程中，直接重置状态
                AppLogger.logger.tag("AuthManager")
                // Any other state, such as IDLE or LOGIN_FAILED, ends in a full reset.
                AppLogger.logger.info("当前状态为 $state，执行完全重置")
                resetAuthState()
            }
        }
    }

    /**
     * 检查登录状态并启动登录流程。
     * 包含状态检查和防抖动机制，避免重复触发
     * @param activity 当前的Activity上下文
     * @param isAutoLogin 是否为自动登录
     * @return 用户已登录或登录成功时为true，否则为false
     */
    suspend fun startLoginIfAllowed(activity: Activity, isAutoLogin: Boolean): Boolean {
        // Returns true without starting anything when currentUser holds a user; unlike isLoggedIn,
        // credentials stored in userPreferences are not consulted here.
        val logger = AppLogger.logger
        logger.tag("AuthManager")
        logger.info("检查用户登录状态，isAutoLogin: $isAutoLogin")

        // 检查1：用户是否已经登录
        if (_currentUser.getValue() != null) {
            logger.tag("AuthManager")
            logger.info("用户已登录，无需重复登录")
            return true
        }

        // 检查2：防抖动机制 - 防止短时间内重复触发
        val currentTime = System.currentTimeMillis()
        // Example: last accepted call at 10,000 ms and this call at 10,300 ms gives 300, below
        // 500, so it returns false with 200 ms left; a rejected call does not move
        // lastLoginAttemptTime, so the window counts from the last accepted call.
        val timeSinceLastAttempt = currentTime - lastLoginAttemptTime

        if (timeSinceLastAttempt < 500L) { // 500ms防抖动
            logger.tag("AuthManager")
            logger.warn("登录请求过于频繁，跳过重复触发（距离上次请求: ${timeSinceLastAttempt}ms，剩余锁定时间: ${500L - timeSinceLastAttempt}ms）")
            return false
        }

        // 更新最后尝试时间
        lastLoginAttemptTime = currentTime

        logger.tag("AuthManager")
        logger.info("用户未登录，开始登录流程（已加锁，锁定时长: 500ms）")
        // Passes on runLoginFlow's result: true only after a successful one-click login, false
        // while SMS login is pending or after any failure.
        return runLoginFlow(activity)
    }


    /**
     * 执行主要的登录流程。
     * 依次检查一键登录可用性，尝试一键登录，如果失败则切换到短信验证码登录。
     * @param activity 用于启动Activity的上下文。
     * @return 如果一键登录成功，则为true；否则为false。
     */
    private suspend fun runLoginFlow(activity: Activity): Boolean {
        // An exception escaping the steps below is caught at the end, which publishes LOGIN_FAILED
        // and then resets to IDLE, so the state does not stay mid-flow after a throw.
        try {
            // 读取测试模式下的登录流程开关
            val testPrefs = activity.applicationContext.getSharedPreferences("automation_test_overrides", Context.MODE_PRIVATE)
            val disableLogin = testPrefs.getBoolean("disable_login_flow", false)

            // 短信登录页面已打开：流程进行中，不再重置或重复拉起页面
            if (state in listOf(AuthState.SMS_LOGIN_DIRECT, AuthState.SMS_LOGIN_FROM_ONE_CLICK, AuthState.PHONE_INPUT, AuthState.CODE_VERIFICATION)) {
                AppLogger.logger.tag("AuthManager")
                AppLogger.logger.info("短信登录流程进行中（当前状态: $state），不重复拉起登录页面")
                // Returning false keeps the open SMS page and its state untouched;
                // LOGIN_IN_PROGRESS is not in this list, so it falls to the forced reset below.
                return false
            }

            // 前置条件检查：确保AuthManager处于IDLE状态
            if (state != AuthState.IDLE) {
                AppLogger.logger.tag("AuthManager")
                AppLogger.logger.warn("检测到认证状态不是idle（当前状态: $state），执行强制重置")
                AppLogger.logger.tag("AuthManager")
                AppLogger.logger.warn("执行强制认证状态重置")
                // Any other non-IDLE state, such as a LOGIN_SUCCESSFUL or
                // ONE_CLICK_LOGIN_IN_PROGRESS left behind, is forced back to IDLE, and
                // smsLoginSource is reset the same way resetAuthState does before a fresh flow
                // begins.
                setAuthState(AuthState.IDLE)
                smsLoginSource = LoginSource.DIRECT


                // 清理可能存在的授权页面状态
                quitAuthPage()
                AppLogger.logger.tag("AuthManager")
                AppLogger.logger.debug("强制认证状态重置完成")
            }

            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.info("开始认证流程")
            setAuthState(AuthState.CHECKING_ONE_CLICK_AVAILABILITY)

            // 上报认证流程开始
            try { Analytics.trackEvent("Auth_Flow_Started", null) } catch (_: Exception) {}

            // 步骤1: 检查一键登录可用性
            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.info("检查一键登录可用性...")
            // Runs on Dispatchers.Default and yields false on any exception, so a failing check
            // routes to SMS login instead of to the catch below.
            val oneClickAvailable = checkOneClickAvailability()

            // 上报一键登录可用性检查结果
            try { Analytics.trackEvent("Auth_OneClickAvailability_Check", mapOf("available" to oneClickAvailable)) } catch (_: Exception) {}

            if (oneClickAvailable) {
                AppLogger.logger.tag("AuthManager")
                AppLogger.logger.info("一键登录可用，尝试执行...")
                setAuthState(AuthState.ONE_CLICK_LOGIN_IN_PROGRESS)

                // 上报一键登录开始
                try { Analytics.trackEvent("Auth_OneClickLogin_Started", null) } catch (_: Exception) {}

                // 步骤2: 执行一键登录
                val oneClickResult = try {
                    // Three outcomes: CancelledSignal ends the flow without SMS fallback,
                    // LoginAbortSignal opens the SMS page, and a returned result is checked for
                    // success below.
                    runOneClickLogin()
                } catch (cancelSignal: CancelledSignal) {
                    // 用户取消了一键登录，不自动切换到SMS登录
                    AppLogger.logger.tag("AuthManager")
                    AppLogger.logger.info("用户取消了一键登录，不自动切换到SMS登录")

                    // 上报一键登录取消
                    try { Analytics.trackEvent("Auth_OneClickLogin_Cancel", null) } catch (_: Exception) {}

                    // LOGIN_FAILED is published and then replaced by IDLE through endAuthFlow
                    // right away.
                    setAuthState(AuthState.LOGIN_FAILED)
                    endAuthFlow()
                    return false
                } catch (abortSignal: LoginAbortSignal) {
                    // 用户主动选择切换到SMS登录
                    AppLogger.logger.tag("AuthManager")
                    AppLogger.logger.info("用户选择切换到SMS登录")

                    // 上报SMS登录切换（从一键登录界面）
                    try { Analytics.trackEvent("Auth_SMS_SwitchFromOneClick", null) } catch (_: Exception) {}
                    setAuthState(AuthState.SMS_LOGIN_FROM_ONE_CLICK)
                    // Recording FROM_ONE_CLICK lets onSmsLoginCancelled return the user to
                    // SMS_LOGIN_FROM_ONE_CLICK when cancelling from one of the shared SMS states.
                    smsLoginSource = LoginSource.FROM_ONE_CLICK

                    // 启动SMS登录页面
                    startSmsLoginPage(activity)
                    return false // 等待SMS登录完成
                }

                // Covers every one-click failure other than cancel and switch, including a backend
                // rejection from completeOneClickLogin; all of them fall back to SMS.
                if (!oneClickResult.success) {
                    // 一键登录失败，自动切换到SMS登录页面
                    AppLogger.logger.tag("AuthManager")
                    AppLogger.logger.info("一键登录失败，自动切换到SMS登录")
                    setAuthState(AuthState.SMS_LOGIN_FROM_ONE_CLICK)
                    smsLoginSource = LoginSource.FROM_ONE_CLICK

                    // 启动SMS登录页面
                    startSmsLoginPage(activity)
                    return false // 等待SMS登录完成
                }

                // 一键登录成功，流程完成
                AppLogger.logger.tag("AuthManager")
                AppLogger.logger.info("一键登录流程成功")
                // 与短信登录一样保存后端返回的token和用户，并设为当前用户
                val userInfo = oneClickResult.userInfo!!
                userPreferences.setUserLoginInfo(oneClickResult.token!!, userInfo.phone ?: "", userInfo.userId, userInfo.isNewUser)
                _currentUser.postValue(userInfo)
                // The user is saved and posted before LOGIN_SUCCESSFUL is published; endAuthFlow
                // then resets state to IDLE while currentUser keeps the user.
                setAuthState(AuthState.LOGIN_SUCCESSFUL)

                // 上报一键登录成功
                try { Analytics.trackEvent("Auth_OneClickLogin_Success", null) } catch (_: Exception) {}

                endAuthFlow()
                return true

            } else {
                // 一键登录不可用，直接启动SMS登录页面
                AppLogger.logger.tag("AuthManager")
                AppLogger.logger.info("一键登录不可用，直接启动SMS登录")
                setAuthState(AuthState.SMS_LOGIN_DIRECT)
                smsLoginSource = LoginSource.DIRECT

                // 启动SMS登录页面
                startSmsLoginPage(activity)
                return false // 等待SMS登录完成
            }

        } catch (e: Exception) {
            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.error(e, "登录流程发生异常")
            setAuthState(AuthState.LOGIN_FAILED)
            endAuthFlow()
            return false
        }
    }

    /**
     * 启动SMS登录页面
     * @param activity 用于启动Activity的上下文。
     */
    private fun startSmsLoginPage(activity: Activity) {
        try {
            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.info("AuthManager启动SMS登录页面")

            // 直接使用Intent启动PhoneInputActivity
            val intent = Intent(activity, com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity::class.java)
            // startActivity does not wait for the page, so the callers return false right away and
            // the SMS outcome arrives later through the SMS methods.
            activity.startActivity(intent)
        } catch (e: Exception) {
            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.error(e, "启动SMS登录页面失败")
            // Only a failure to start the activity lands here; state goes to LOGIN_FAILED and then
            // IDLE, and the caller still returns false.
            setAuthState(AuthState.LOGIN_FAILED)
            endAuthFlow()
        }
    }


    /**
     * 检查一键登录功能是否可用。
     * @return 如果一键登录可用，则为true；否则为false。
     */
    private suspend fun checkOneClickAvailability(): Boolean = withContext(Dispatchers.Default) {
        try {
            if (phoneAuthManager == null) {
                // context!! throws when context is null; the catch below turns that, and any error
                // from obtain or the environment check, into false.
                phoneAuthManager = PhoneAuthManager.obtain(context!!)
            }
            val manager = phoneAuthManager ?: return@withContext false
            return@withContext PhoneAuthEnvironmentCheck(manager).invoke()
        } catch (e: Exception) {
            return@withContext false
        }
    }

    /**
     * 执行一键登录。
     * @return 返回LoginResult，表示登录尝试的结果。
     */
    private suspend fun runOneClickLogin(): LoginResult = withContext(Dispatchers.IO) {
        // Suspends until the callback fires; it resumes once with a LoginResult or with
        // CancelledSignal or LoginAbortSignal, which surface in runLoginFlow's catches.
        val loginResult = suspendCancellableCoroutine<LoginResult> { continuation ->
            phoneAuthManager?.startLogin(object : OneClickLoginCallback {
                override fun onSuccess(token: String) {
                    // 一键登录成功，返回获取到的token
                    val result = LoginResult(
                        success = true,
                        message = "一键登录成功",
                        needUserInfo = false,
                        user = null,
                        token = token
                    )
                    continuation.resume(result)
                }

                override fun onFailure(errorCode: String, message: String) {
                    // Matching is by substring and the first true branch wins, e.g. a code
                    // containing 600003 gets the network message; the message is used only in the
                    // plain failure result, since CANCELED and SWITCH_TO_SMS become exceptions
                    // below whichever message matched.
                    val errorMessage = when {
                        errorCode.contains("600001") -> "手机银行卡状态异常，无法完成登录验证"
                        errorCode.contains("600002") -> "用户操作异常，自动切换到SMS登录"
                        errorCode.contains("600003") -> "网络连接异常，自动切换到SMS登录"
                        errorCode.contains("600004") -> "运营商维护中，自动切换到SMS登录"
                        errorCode.contains("600005") || errorCode.contains("600006") || errorCode.contains("600007") -> "当前网络环境不支持一键登录，自动切换到SMS登录"
                        errorCode.contains("500") -> "服务异常，自动切换到SMS登录"
                        errorCode.contains("TOKEN_GET_FAILED") -> "Token获取失败，自动切换到SMS登录"
                        errorCode.contains("CANCELED") -> "用户取消了一键登录验证，不自动切换到SMS登录"
                        errorCode.contains("SWITCH_TO_SMS") -> "用户手动切换到SMS登录"
                        else -> "一键登录失败，自动切换到SMS登录"
                    }

                    // 特殊处理用户取消和手动切换的情况
                    if (errorCode.contains("CANCELED") || errorCode.contains("SWITCH_TO_SMS")) {
                        // CANCELED is tested first, so a code containing both words becomes
                        // CancelledSignal; the return keeps the plain failure result from resuming
                        // the continuation a second time, which is not allowed.
                        continuation.resumeWithException(if (errorCode.contains("CANCELED")) CancelledSignal("CANCELED") else LoginAbortSignal("SWITCH_TO_SMS"))
                        return
                    }

                    // 统一处理其他所有错误情况，自动切换到SMS登录
                    val result = LoginResult(
                        success = false,
                        message = errorMessage
                    )

                    continuation.resume(result)
                }
            }, this@AuthManager.context!!)

            // If the waiting coroutine is cancelled, the authorization page is closed so it is not
            // left on screen.
            continuation.invokeOnCancellation {
                phoneAuthManager?.quitAuthPage()
            }
        }

        val token = loginResult.token
        // onSuccess only carries the one-click token; it is exchanged with the backend in
        // completeOneClickLogin, whose result replaces this one.
        if (loginResult.success && token != null) {
            // 使用一键登录获取的token完成登录
            return@withContext completeOneClickLogin(token)
        }
        return@withContext loginResult
    }

    /**
     * 使用一键登录获取的token完成登录。
     * @param token 一键登录获取的token
     * @return 返回LoginResult，表示登录结果。
     */
    private suspend fun completeOneClickLogin(token: String): LoginResult = withContext(Dispatchers.Default) {
        // Code 200000 with data means success; anything else, including 200000 with null data,
        // becomes a failure with the server message, and an exception from loginWithToken
        // propagates to runLoginFlow's catch.
        val loginResponse = userRepository.loginWithToken(token)
        val loginData = loginResponse.data
        if (loginResponse.code == 200000 && loginData != null) {
            LoginResult(
                success = true,
                message = "一键登录成功",
                userInfo = UserInfo(loginData.user.id.toString(), loginData.user.phone, loginData.isNewUser),
                needUserInfo = loginData.needUserInfo,
                user = loginData.user,
                token = loginData.token
            )
        } else {
            LoginResult(
                success = false,
                message = loginResponse.message
            )
        }
    }

    /**
     * 验证短信验证码并完成登录。
     * 支持两种模式：
     * 1. 兼容模式：phone为null，直接使用极光JWT token完成登录
     * 2. 传统模式：调用极光API验证码，成功后调用后端登录接口获取用户信息
     * @param token 当phone为null时为极光JWT token，否则为短信验证码
     * @param phone 用户的手机号，为null时使用兼容模式
     * @return 返回一个ApiResponse，表示验证和登录的结果。
     */
    suspend fun verifySmsCode(token: String, phone: String?): ApiResponse<LoginResult> = withContext(Dispatchers.Default) {
        // 如果phone为null，使用兼容模式
        if (phone == null) {
            // In this mode token goes straight to loginWithToken with no verification call first.
            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.info("AuthManager使用兼容模式：直接使用极光JWT token完成登录")
            val loginResponse = userRepository.loginWithToken(token)
            val loginData = loginResponse.data
            // Success is split by code: needUserInfo true gives 200001 with 需要完善用户信息, false gives
            // 200000 with 登录成功, and the LoginResult reports success in both.
            val apiResponse: ApiResponse<LoginResult> = if (loginResponse.code == 200000 && loginData != null) {
                AppLogger.logger.tag("AuthManager")
                AppLogger.logger.info("AuthManager兼容模式登录成功")
                ApiResponse(
                    code = if (loginData.needUserInfo) 200001 else 200000,
                    message = if (loginData.needUserInfo) "需要完善用户信息" else "登录成功",
                    data = LoginResult(
                        success = true,
                        message = if (loginData.needUserInfo) "需要完善用户信息" else "登录成功",
                        needUserInfo = loginData.needUserInfo,
                        user = loginData.user,
                        token = loginData.token
                    )
                )
            } else {
                AppLogger.logger.tag("AuthManager")
                AppLogger.logger.info("AuthManager兼容模式登录失败: ${loginResponse.message}")
                ApiResponse(
                    code = loginResponse.code,
                    message = loginResponse.message,
                    data = LoginResult(
                        success = false,
                        message = loginResponse.message
                    )
                )
            }

            return@withContext apiResponse
        }
        
        // 传统模式：需要同时提供token和phone
        // 调用极光API验证验证码
        val smsVerifyResponse = apiClient.verifySmsCode(token, phone)

        // 如果极光API验证成功，调用后端登录接口获取用户信息
        val finalResponse = if (smsVerifyResponse.code == 200000) {
            // The backend login runs only after verification returned 200000, and it receives the
            // same token argument that was verified.
            val loginResponse = userRepository.loginWithToken(token)
            val loginData = loginResponse.data

            if (loginResponse.code == 200000 && loginData != null) {
                ApiResponse(
                    code = if (loginData.needUserInfo) 200001 else 200000,
                    message = if (loginData.needUserInfo) "需要完善用户信息" else "登录成功",
                    data = LoginResult(
                        success = true,
                        message = if (loginData.needUserInfo) "需要完善用户信息" else "登录成功",
                        needUserInfo = loginData.needUserInfo,
                        user = loginData.user,
                        token = loginData.token
                    )
                )
            } else {
                ApiResponse(
                    code = loginResponse.code,
                    message = loginResponse.message,
                    data = LoginResult(
                        success = false,
                        message = loginResponse.message
                    )
                )
            }
        } else {
            // Verification failures keep the upstream code and message and never reach the backend
            // login.
            ApiResponse(
                code = smsVerifyResponse.code,
                message = smsVerifyResponse.message,
                data = LoginResult(
                    success = false,
                    message = smsVerifyResponse.message
                )
            )
        }

        // No branch here changes authState, currentUser or userPreferences; verifySmsCode only
        // reports the outcome.
        return@withContext finalResponse
    }


    /**
     * 发送短信验证码（SmsCodeSender）。
     */
    suspend fun sendSmsCode(phone: String): LoginResult = SmsCodeSender(this, phone).send()

    /**
     * 短信验证码登录（VerifySmsContinuation）。
     */
    suspend fun loginWithSms(phone: String, code: String): LoginResult = VerifySmsContinuation(this, phone, code)()

    /**
     * 是否已登录：当前有用户，或本地保存了有效的登录信息。
     */
    fun isLoggedIn(): Boolean = _currentUser.value != null || userPreferences.isLoggedIn()

    /**
     * 注销用户账号。
     * 注销成功后执行完整登出流程。
     * @param reason 用户注销账号的原因。
     * @throws Exception 如果注销过程中发生错误。
     */
    suspend fun deleteAccount(reason: String) {
        // Any failure, including a non-200000 response turned into an Exception below, is logged
        // by the catch and rethrown, so callers get the server message; logout2 runs only on
        // 200000.
        try {
            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.info("开始注销账号，原因: $reason")

            // 注销账号
            val response = userRepository.deleteAccount(reason)

            if (response.code == 200000) {
                AppLogger.logger.tag("AuthManager")
                AppLogger.logger.info("账号注销成功，执行登出")
                
                // 注销成功后执行完整登出流程
                logout2()
            } else {
                AppLogger.logger.tag("AuthManager")
                AppLogger.logger.error("账号注销失败: ${response.message}")
                throw Exception(response.message)
            }

        } catch (e: Exception) {
            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.error(e, "注销账号异常")
            throw e
        }
    }

    /**
     * 检查是否可以自动登录。
     * 基于用户偏好设置中的登录状态标志进行判断
     * @return 如果用户之前成功登录过，返回true；否则返回false
     */
    fun canAutoLogin(): Boolean {
        // 如果AuthManager状态为登录成功，直接返回true
        if (state == AuthState.LOGIN_SUCCESSFUL || _currentUser.getValue() != null) {
            // Differs from isLoggedIn only by also accepting LOGIN_SUCCESSFUL, which runLoginFlow
            // holds only until endAuthFlow resets it.
            return true
        }
        
        // 否则检查存储的登录状态
        return userPreferences.isLoggedIn()
    }

    /**
     * 用户登出。
     */
    fun logout2() {
        // 上报登出事件
        try { Analytics.trackEvent("User_Logout", null) } catch (_: Exception) {}

        // 清除SLS用户属性绑定
        try {
            // Each side service is cleared in its own try, so one failure does not stop the rest
            // of the logout.
            userAttributeManager.clearUserAttributes()
            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.debug("✅ 已清除SLS用户属性绑定")
        } catch (e: Exception) {
            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.error(e, "❌ 清除SLS用户属性绑定失败")
        }

        // 清除认证状态
        setAuthState(AuthState.IDLE)
        // LiveData.setValue must run on the main thread, so logout2, and deleteAccount which calls
        // it, must be called there; runBlocking below then blocks this thread until stored user
        // data is cleared, before analytics and services are reset.
        _currentUser.setValue(null)

        // 清除存储的数据
        runBlocking { userPreferences.clearUserData() }

        // 清除热云SDK的用户标识
        // The cached user id is cleared under the analytics lock, so readers holding that lock never
        // see it half-reset.
        synchronized(AnalyticsManager.lock) {
            AnalyticsManager.pendingUserId = null
        }
        // The SDK logout runs only once the SDK reports it is initialized; the cached id above is
        // cleared either way.
        if (Analytics.sdkInitialized) {
            try {
                SolarEngineManager.getInstance().logout()
                AppLogger.logger.tag("AnalyticsManager")
                AppLogger.logger.debug("用户登出成功")
            } catch (e: Exception) {
                AppLogger.logger.tag("AnalyticsManager")
                AppLogger.logger.error(e, "用户登出失败")
            }
        } else {
            AppLogger.logger.tag("AnalyticsManager")
            AppLogger.logger.warn("热云SDK未完全初始化，无法执行登出")
        }

        // 重置所有状态
        resetAuthState()
        
        // 重置订阅状态到本地未开通
        try {
            // resetAuthState just above repeats the IDLE change and also resets smsLoginSource; a
            // null service from getInstanceIfInitialized skips its clear.
            val subscriptionService = com.velvitix.pokerrecorder.service.SubscriptionService.getInstanceIfInitialized()
            subscriptionService?.clearSubscriptionStatus()
            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.debug("✅ 已清空本地订阅状态")
        } catch (e: Exception) {
            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.error(e, "❌ 清空本地订阅状态失败")
        }
        
        // 重置推广码状态，避免切换用户后状态残留
        try {
            val promotionService = com.velvitix.pokerrecorder.service.PromotionService.getInstanceIfInitialized()
            promotionService?.clearPromotionStatus()
            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.debug("✅ 已清空推广码状态")
        } catch (e: Exception) {
            AppLogger.logger.tag("AuthManager")
            AppLogger.logger.error(e, "❌ 清空推广码状态失败")
        }
        
        AppLogger.logger.tag("AuthManager")
        AppLogger.logger.debug("用户已登出")
    }

    /**
     * 重置认证状态。
     * 用于重置所有与认证流程相关的状态变量。
     */
    private fun resetAuthState() {
        AppLogger.logger.tag("AuthManager")
        AppLogger.logger.info("重置认证状态")
        // Publishes NOT_STARTED; reached from endAuthFlow, onSmsLoginCancelled and logout2.
        setAuthState(AuthState.IDLE)
        // 注意：不要调用 _currentUser.setValue(null)，这个由logout2()单独处理
        smsLoginSource = LoginSource.DIRECT

        AppLogger.logger.tag("AuthManager")
        AppLogger.logger.debug("认证状态重置完成")
    }


    /**
     * 关闭手机号码认证授权页面，并取消进行中的登录等待。
     */
    private fun quitAuthPage() {
        phoneAuthManager?.let { manager ->
            try {
                AppLogger.logger.tag("PhoneAuthManager")
                AppLogger.logger.debug("准备清理授权页面，当前状态: isAuthPageShowing=${manager.isAuthPageShowing}")

                // 使用更强力的方法确保授权页面被清理
                AppLogger.logger.tag("PhoneAuthManager")
                AppLogger.logger.debug("调用SDK quitLoginPage方法强制关闭任何可能存在的授权页面")
                
                // 直接调用SDK方法，无论状态如何
                manager.authHelper?.quitLoginPage()

                // 强制重置状态
                manager.isAuthPageShowing = false

                // 取消可能泄漏的异步操作
                manager.loginDeferred?.let { authState ->
                    if (authState.isActive && !authState.isCompleted) {
                        AppLogger.logger.tag("PhoneAuthManager")
                        AppLogger.logger.debug("取消进行中的loginDeferred等待")
                        authState.cancel(null)
                        manager.loginDeferred = null
                    }
                }

                AppLogger.logger.tag("PhoneAuthManager")
                AppLogger.logger.debug("授权页面清理完成")
            } catch (e: Exception) {
                AppLogger.logger.tag("PhoneAuthManager")
                AppLogger.logger.error(e, "退出授权页异常，强制重置状态")
                // 异常情况下也要重置状态
                manager.isAuthPageShowing = false
                // In the error path the deferred is cancelled and nulled without the active check.
                manager.loginDeferred?.cancel(null)
                manager.loginDeferred = null
            }
        }
    }
}
