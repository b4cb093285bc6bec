/*
 * Runs the one-click login call and turns its outcome into a LoginResult. On success it saves the
 * token and user details, sends analytics events, binds user and subscription attributes, and
 * sends a local login-success broadcast. Those steps run in that fixed order. Any failure becomes
 * a failed result instead of being thrown.
 */
package unnamed

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.auth.LoginResponse
import com.google.gson.Gson
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Suspend lambda() for the one-click login backend API call and
 * post-login handling (local save, analytics, user attributes, broadcast).
 */
class OneClickLoginLambda(
    private val authManager: AuthManager,
    private val oneClickToken: String,
) {

    /**
     * The scope parameter is not used; all work happens on the authManager's collaborators.
     */
    suspend operator fun invoke(scope: CoroutineScope): LoginResult {
        // Every Exception thrown by the call or by the steps after it, outside the inner binding
        // block, ends up as a failed result whose message carries the exception text.
        return try {
                val authRepository = authManager.apiClient.authRepository
                // Only the first value of the call's flow is read.
                val response: ApiResponse<LoginResponse> = authRepository.oneClickLogin(oneClickToken).first()

                // Success needs both the business code 200000 and a non-null data payload; a
                // 200000 code with no data falls to the failure branch with the server message.
                if (response.code == 200000 && response.data != null) {
                    val loginData = response.data as LoginResponse
                    // The numeric user id becomes a string, which is the form used for storage,
                    // analytics and UserInfo.
                    val result = loginData.user.id.toString()
                    val phone = loginData.user.phone
                    val isNewUser = loginData.isNewUser
                    val userInfo = UserInfo(
                        userId = result,
                        phone = phone,
                        isNewUser = isNewUser
                    )

                    val repository = authManager.userPreferences
                    val attrManager = authManager.userAttributeManager
                    val analytics = authManager.analyticsManager

                    // 1. 保存本地登录信息 + 埋点
                    repository.setUserLoginInfo(loginData.token, phone, result, isNewUser)

                    analytics.setUserId(result)
                    val properties = LinkedHashMap<String, Any>()
                    properties["is_new_user"] = isNewUser
                    analytics.logAndTrack("one_click_login", properties)

                    // The same properties map, holding only is_new_user, feeds both the instance
                    // event and the static login tracker.
                    AnalyticsManager.trackLogin("one_click_login", properties)

                    // 2. 绑定用户属性和订阅信息
                    try {
                        // Binding failures are only logged, so login still succeeds when attribute
                        // sync throws.
                        UserAttributeManager.bindUserAfterLogin(attrManager, userInfo, "one_click_login", isNewUser)
                        val subscription = loginData.subscription
                        if (subscription != null) {
                            val status = if (subscription.hasActive) "active" else "expired"
                            val type = subscription.subscription?.type ?: "unknown"
                            // Expiry follows the plan type: "vip" reads vipExpireTime, "svip"
                            // reads svipExpireTime, and any other or missing type reads
                            // expireTime; a missing type is still reported as "unknown".
                            val expireTime = when (subscription.subscription?.type) {
                                "vip" -> subscription.vipExpireTime?.time
                                "svip" -> subscription.svipExpireTime?.time
                                else -> subscription.expireTime?.time
                            }
                            attrManager.updateSubscription(status, type, expireTime)
                        }
                    } catch (e: Exception) {
                        val sLogger = AppLogger.logger
                        sLogger.tag("AuthManager")
                        sLogger.error(
                            e,
                            "绑定用户属性到SLS失败"
                        )
                    }

                    // 3. 构建登录成功广播
                    val intent = Intent("com.velvitix.pokerrecorder.LOGIN_SUCCESS").apply {
                        putExtra("user_info", userInfo)
                        putExtra("is_new_user", isNewUser)
                        val sub = loginData.subscription
                        if (sub != null) {
                            // The subscription is sent as a JSON string, and this extra is left
                            // out when there is no subscription.
                            val json = Gson().toJson(sub) as String
                            putExtra("subscription_json", json)
                        }
                    }

                    // 4. 发送广播
                    val context = authManager.context
                    // A null context throws here, and the outer catch turns that into a failed
                    // result even though login info was already saved.
                    LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
                    val sLogger = AppLogger.logger
                    sLogger.tag("AuthManager")
                    sLogger.debug(
                        "发送登录成功广播，用户ID: ${userInfo.userId}, isNewUser=$isNewUser"
                    )

                    // The result carries the token from the response along with the user info.
                    LoginResult(true, userInfo, loginData.token)
                } else {
                    LoginResult(success = false, errorMessage = response.message)
                }
        } catch (e: Exception) {
            LoginResult(
                success = false,
                errorMessage = "后端认证异常: ${e.message}"
            )
        }
    }
}
