/*
 * Resends an SMS verification code for the given activity: it records a start event, sends the
 * code on the IO dispatcher, then shows a toast, disables the resend button and starts a countdown
 * timer. Each failure kind gets its own log line, analytics event and error toast, and leaves the
 * button and timer untouched.
 */
package unnamed

import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 重新发送短信验证码
 */
internal suspend fun resendVerificationCode(app: VerificationCodeActivity) {
    try {
        // 埋点：SMS验证码重发开始
        Analytics.trackEvent("Auth_SMS_CodeSending", null)

        val authManager = app.authManager
        val phone = app.phoneNumber
        // Only the network call runs on IO; the UI updates below run back on the caller's context.
        withContext(Dispatchers.IO) {
            authManager.sendSmsCode(phone)
        }

        // 埋点：SMS验证码重发成功
        Analytics.trackEvent("Auth_SMS_CodeSent", null)

        app.showToast("已重新发送，请查收", LogLevel.INFO)
        app.timerStarted = true
        app.resendButton.isEnabled = false
        app.countDownTimer = ResendCountdownTimer(app).start()
    } catch (e: SmsServiceException) {
        AppLogger.setTag("VerificationCodeActivity")
        AppLogger.log("SMS服务错误: ${e.error}")

        // This when has no else, so every subtype of e.error must have a branch here, and adding a
        // new subtype means adding one.
        val errorMessage = when (e.error) {
            is FrequencyLimitError -> "发送频繁，请稍后再试"
            is ServiceUnavailableError -> "验证码发送失败，请稍后再试"
            is OtherServiceError -> "验证码发送失败，请稍后再试"
        }

        Analytics.trackEvent("Auth_SMS_SendCodeFailed", mapOf("type" to e.error.toString()))
        app.showToast(errorMessage, LogLevel.ERROR)
    } catch (e: InvalidPhoneException) {
        AppLogger.setTag("VerificationCodeActivity")
        AppLogger.log("手机号格式错误")

        Analytics.trackEvent("Auth_SMS_PhoneValidationFailed", null)
        app.showToast("手机号格式错误", LogLevel.ERROR)
    } catch (e: UnknownErrorState) {
        AppLogger.setTag("VerificationCodeActivity")
        AppLogger.log("未知发送错误: ${e.message}")

        Analytics.trackEvent("Auth_SMS_SendCodeFailed", mapOf("type" to "unknown", "message" to (e.message ?: "")))
        app.showToast("验证码发送失败，请稍后再试", LogLevel.ERROR)
    } catch (e: Exception) {
        // Rethrowing cancellation lets coroutine cancellation propagate instead of ending in a
        // failure toast.
        if (e is CancellationException) throw e
        AppLogger.setTag("VerificationCodeActivity")
        AppLogger.logException(e, "Resend SMS code exception")

        Analytics.trackEvent("Auth_SMS_SendCodeFailed", mapOf("exception" to (e.message ?: "")))
        app.showToast("验证码发送失败，请稍后再试", LogLevel.ERROR)
    }
}
