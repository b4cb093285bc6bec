/*
 * Runs an SMS-code login as a suspending call on a shared AuthManager. It checks the phone and
 * code formats, moves the manager's login state into the SMS flow, and takes the first response
 * from the repository's smsLogin flow. On success it stores the token and user data, updates
 * analytics and user attributes, sends a local login-success broadcast and returns a LoginResult.
 * On failure it sets LOGIN_FAILED and throws an exception chosen from the response code. Other
 * exceptions, except AuthFlowSignal and cancellation, become UnknownErrorState.
 */
package unnamed

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * 短信验证码登录
 */
internal class VerifySmsContinuation(private val manager: AuthManager, private val phone: String, private val code: String) {
    /**
     * On a successful run the state moves from SMS_LOGIN_IN_PROGRESS to LOGIN_SUCCESSFUL, and on a
     * failed response it moves to LOGIN_FAILED.
     */
    suspend operator fun invoke(): LoginResult {
            try {
                // 验证手机号格式
                val phoneRegex = "^1\\d{10}$".toRegex()
                // The phone must be exactly eleven digits starting with 1: "12345678901" passes,
                // while "2345678901" or a number with a "+" prefix fails.
                if (!phoneRegex.matches(phone)) {
                    throw InvalidPhoneException
                }
                
                // 验证验证码格式
                val codeRegex = "^\\d{4}$".toRegex()
                // The code must be exactly four digits: "1234" passes, while "12345" or "12a4"
                // fails.
                if (!codeRegex.matches(code)) {
                    throw InvalidCodeException
                }
                
                // 状态机断言：允许的起点状态
                val smsAllowed = setOf(LoginStatus.SMS_CODE_SENT, LoginStatus.SMS_LOGIN_IN_PROGRESS, LoginStatus.LOGIN_FAILED)
                // Any other current state is first forced to SMS_CODE_SENT so the next step starts
                // from an allowed state. LOGIN_FAILED is allowed so a retry works without a reset.
                if (manager.loginState !in smsAllowed) {
                    AppLogger.tag("AuthManager")
                    AppLogger.warn("SMS验证码登录时状态异常: ${manager.loginState}，执行状态矫正")
                    manager.setLoginStatus(LoginStatus.SMS_CODE_SENT)
                }

                // 设置状态为短信登录中
                manager.setLoginStatus(LoginStatus.SMS_LOGIN_IN_PROGRESS)
                
                AppLogger.tag("AuthManager")
                AppLogger.debug("开始短信验证码登录")

                // 调用后端短信登录接口，取第一个结果
                val response = manager.apiClient.authRepository.smsLogin(phone, code).first()
            
                // Both checks must hold. A 200000 code with null data goes to the failure branch
                // and ends in ServerLoginException, because 200000 matches neither mapped error
                // code.
                if (response.code == 200000 && response.data != null) {
                    // 登录/注册成功
                    val loginData = response.data
                    // The numeric user id is converted to a string, and the same userId is later
                    // passed to analytics and returned to the caller.
                    val userInfo = UserInfo(
                        userId = loginData.user.id.toString(),
                        phone = loginData.user.phone,
                        isNewUser = loginData.isNewUser
                    )
                            
                    // 保存用户偏好
                    manager.userPreferences.setUserLoginInfo(
                        loginData.token,
                        userInfo.phone ?: "",
                        userInfo.userId,
                        userInfo.isNewUser
                    )

                    // 设置统一埋点平台用户ID
                    manager.analyticsManager.setUserId(userInfo.userId)

                    // 上报短信登录事件
                    val loginProps = linkedMapOf<String, Any>("is_new_user" to userInfo.isNewUser)
                    // The same property map goes to the manager's analytics instance and to the
                    // static AnalyticsManager call.
                    manager.analyticsManager.logAndTrack("sms_login", loginProps)
                    AnalyticsManager.trackLogin("sms_login", loginProps)

                    // 绑定用户属性到 SLS，失败不影响登录流程
                    try {
                        // A failure in binding or in the subscription update is only logged below,
                        // so login still completes.
                        UserAttributeManager.bindUserAfterLogin(manager.userAttributeManager, userInfo, "sms_login", userInfo.isNewUser)

                        // 保存用户订阅信息（如果有）
                        loginData.subscription?.let { subscriptionStatus ->
                            val subType = subscriptionStatus.subscription?.type ?: "unknown"
                            // For example, type "svip" uses svipExpireTime, while a missing type
                            // becomes "unknown" and falls back to expireTime. Any missing
                            // timestamp passes null.
                            val expiresAt = when (subType) {
                                "vip" -> subscriptionStatus.vipExpireTime?.time
                                "svip" -> subscriptionStatus.svipExpireTime?.time
                                else -> subscriptionStatus.expireTime?.time
                            }
                            val status = if (subscriptionStatus.hasActive) "active" else "expired"
                            
                            manager.userAttributeManager.updateSubscription(
                                status,
                                subType,
                                expiresAt
                            )
                        }
                    } catch (e: Exception) {
                        AppLogger.tag("AuthManager")
                        AppLogger.error(e, "绑定用户属性到SLS失败")
                    }

                // 发送本地广播
                val intent = Intent("com.velvitix.pokerrecorder.LOGIN_SUCCESS").apply {
                    putExtra("user_info", userInfo)
                    putExtra("is_new_user", userInfo.isNewUser)
                    // The subscription is added as JSON only when present, so receivers must
                    // handle a missing extra.
                    loginData.subscription?.let { s -> putExtra("subscription_json", Gson().toJson(s)) }
                }
                // A null manager.context throws here, and the generic catch below turns that into
                // UnknownErrorState after preferences were already saved.
                LocalBroadcastManager.getInstance(manager.context!!).sendBroadcast(intent)
                AppLogger.tag("AuthManager")
                AppLogger.debug("发送SMS登录成功广播，用户ID: ${userInfo.userId}, isNewUser=${userInfo.isNewUser}")

                // The success state is set only after the broadcast. postValue delivers userInfo
                // to LiveData observers on the main thread asynchronously.
                manager.setLoginStatus(LoginStatus.LOGIN_SUCCESSFUL)
                manager.currentUser.postValue(userInfo)
                
                // 清理状态
                manager.endAuthFlow()

                
                AppLogger.tag("AuthManager")
                AppLogger.debug("短信验证码登录成功，用户ID: ${userInfo.userId}")
                
                // 发送登录成功事件到内部埋点
                try {
                    val loginEventProps = mapOf(
                        "login_method" to "sms",
                        "is_new_user" to userInfo.isNewUser
                    )
                    // Any exception from this event is swallowed so it cannot change the result.
                    Analytics.trackEvent("User_Login_Success", loginEventProps)
                } catch (e: Exception) {
                    // 内部埋点发送失败不影响主流程
                }
                
                return LoginResult(
                    success = true,
                    userInfo = userInfo,
                    token = loginData.token
                )
            } else {
                manager.setLoginStatus(LoginStatus.LOGIN_FAILED)
                
                AppLogger.tag("AuthManager")
                AppLogger.error("短信验证码登录失败: ${response.message}")
                // 添加后端失败的埋点
                try {
                    val props = mapOf(
                        "login_method" to "sms",
                        "stage" to "backend",
                        "code" to response.code,
                        "message" to (response.message ?: "")
                    )
                    Analytics.trackEvent("Auth_Login_Failed", props)
                } catch (_: Exception) {}
                
                // 400100 maps to InvalidCodeException and 400101 to AccountDisabledException. Any
                // other code, such as 500000, becomes ServerLoginException carrying the backend
                // message.
                when (response.code) {
                    400100 -> throw InvalidCodeException
                    400101 -> throw AccountDisabledException
                    else -> throw ServerLoginException(response.message)
                }
            }

        } catch (e: AuthFlowSignal) {
            // 直接重抛以便调用方处理具体分支
            throw e
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this clause the generic catch
            // would report a cancelled coroutine as a login failure.
            throw e
        } catch (e: Exception) {
            // Any other exception that is not an AuthFlowSignal or a cancellation marks the login
            // failed and is rethrown as UnknownErrorState, using "未知错误" when it has no message.
            manager.setLoginStatus(LoginStatus.LOGIN_FAILED)
            
            AppLogger.tag("AuthManager")
            AppLogger.error(e, "短信验证码登录异常")
            // 添加异常情况的埋点
            try {
                val props = mapOf(
                    "login_method" to "sms",
                    "stage" to "exception",
                    "message" to (e.message ?: "unknown"),
                    "exception" to e.javaClass.simpleName
                )
                Analytics.trackEvent("Auth_Login_Failed", props)
            } catch (_: Exception) {}
            throw UnknownErrorState(e.message ?: "未知错误")
        }
    }
}
