/*
 * Sends an SMS login code for a phone number while moving the AuthManager's login status through
 * SMS_CODE_SENDING to either SMS_CODE_SENT or LOGIN_FAILED. Server error codes are mapped to
 * SmsServiceException, and other unexpected exceptions end as UnknownErrorState after the status
 * is set to failed.
 */
package unnamed

import java.util.regex.Pattern

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * 短信验证码发送器
 */
class SmsCodeSender(
    private val manager: AuthManager,
    private val phone: String
) {
    /**
     * 发送短信验证码
     */
    suspend fun send(): LoginResult {
        try {
            // Accepts exactly 11 digits starting with 1, e.g. 13812345678; +8613812345678 or a
            // 10-digit number fails.
            if (!Pattern.compile("^1\\d{10}$").matcher(phone).matches()) {
                throw InvalidPhoneException
            }

            val validStates = listOf(
                LoginStatus.SMS_LOGIN_DIRECT,
                LoginStatus.SMS_LOGIN_FROM_ONE_CLICK,
                LoginStatus.SMS_CODE_SENT,
                LoginStatus.LOGIN_FAILED
            )

            // A state outside these four is first forced to SMS_LOGIN_DIRECT before moving to
            // sending.
            if (manager.loginState !in validStates) {
                AppLogger.m(
                    "AuthManager"
                ).j("发送短信验证码时状态异常: ${manager.loginState}，执行状态矫正")
                manager.setLoginStatus(LoginStatus.SMS_LOGIN_DIRECT)
            }

            manager.setLoginStatus(LoginStatus.SMS_CODE_SENDING)
            AppLogger.m(
                "AuthManager"
            ).a("开始发送短信验证码")

            // Only the first emission of the flow is used.
            val response = manager.apiClient.authRepository.sendSmsCode(phone).first()

            if (response.code == 200000) {
                manager.setLoginStatus(LoginStatus.SMS_CODE_SENT)
                AppLogger.m(
                    "AuthManager"
                ).a("短信验证码发送成功")
                return LoginResult(
                    success = true,
                    message = response.data?.message ?: "验证码已发送"
                )
            } else {
                manager.setLoginStatus(LoginStatus.LOGIN_FAILED)
                AppLogger.m(
                    "AuthManager"
                ).c("短信验证码发送失败: ${response.message}")
                // Codes 400102 and 400103 get their own error types; any other code keeps its
                // number and message.
                throw when (response.code) {
                    400102 -> SmsServiceException(ServiceUnavailableError)
                    400103 -> SmsServiceException(FrequencyLimitError)
                    else -> SmsServiceException(OtherServiceError(response.code.toString(), response.message))
                }
            }

        } catch (e: AuthFlowSignal) {
            // These signals and coroutine cancellation skip the failure handling below and are
            // rethrown unchanged.
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other Exception ends up here; a null message becomes "未知错误".
            manager.setLoginStatus(LoginStatus.LOGIN_FAILED)
            AppLogger.m(
                "AuthManager"
            ).d(e, "发送短信验证码异常")
            throw UnknownErrorState(e.message ?: "未知错误")
        }
    }
}
