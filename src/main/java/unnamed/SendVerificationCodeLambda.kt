/*
 * Sends an SMS verification code for the given phone number and reports the outcome on the
 * PhoneInputActivity. The request runs on Dispatchers.IO. On success it opens
 * VerificationCodeActivity with the number and shows a status line. On a failed result or an
 * exception it maps the error to a user message. Successes and failures are logged and tracked
 * through Analytics, cancellation is rethrown, and the send button is reset in finally.
 */
package unnamed

import android.content.Intent
import com.velvitix.pokerrecorder.R
import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * 验证码发送 lambda
 * 用于封装验证码发送逻辑
 */
class SendVerificationCodeLambda(
    private val activity: PhoneInputActivity,
    private val phoneNumber: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            Analytics.trackEvent("Auth_SMS_SendCodeStarted")
            Analytics.trackEvent("Auth_SMS_CodeSending")
            val authManager = activity.authManager
            // Only the network call moves to IO; the activity updates below run in the caller's
            // context once withContext returns.
            val result = withContext(Dispatchers.IO) { authManager.sendSmsCode(phoneNumber) }

            if (result.success) {
                AppLogger.tag("PhoneInputActivity")
                AppLogger.info("SMS code sent successfully")
                Analytics.trackEvent("Auth_SMS_SendCodeSuccess")
                Analytics.trackEvent("Auth_SMS_CodeSent")
                val intent = Intent(activity, VerificationCodeActivity::class.java)
                intent.putExtra("phoneNumber", phoneNumber)
                activity.startActivity(intent)
                activity.updateState("已重新发送，请查收", LogLevel.INFO)
            } else {
                AppLogger.tag("PhoneInputActivity")
                AppLogger.error("SMS code send failed: ${result.errorMessage}")
                // A null message becomes empty, which matches no keyword and gives the generic
                // text; a message such as "expired token" contains "expired" and gives the
                // expired-code text.
                val errorForTracking = result.errorMessage ?: ""
                val uiMessage = when {
                    errorForTracking.contains("频繁") ||
                        errorForTracking.contains("rate") -> "发送频繁，请稍后再试"
                    errorForTracking.contains("过期") ||
                        errorForTracking.contains("expired") -> "验证码已过期，请重新获取"
                    else -> "验证码发送失败，请稍后再试"
                }
                Analytics.trackEvent("Auth_SMS_SendCodeFailed", mapOf("error_message" to errorForTracking))
                activity.updateState(uiMessage, LogLevel.ERROR)
            }

        } catch (e: SmsServiceException) {
            // The backend's refusals arrive as SmsServiceException, as on the code page's resend.
            AppLogger.tag("PhoneInputActivity")
            AppLogger.error("SMS服务错误: ${e.error}")
            Analytics.trackEvent("Auth_SMS_SendCodeFailed", mapOf("type" to e.error.toString()))
            // Only the error's type chooses the text: FrequencyLimitError gets the too-frequent
            // message and any other error gets the generic failure.
            activity.updateState(if (e.error is FrequencyLimitError) "发送频繁，请稍后再试" else "验证码发送失败，请稍后再试", LogLevel.ERROR)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still ends as cancelled; the finally block
            // runs in that case too.
            if (e is CancellationException) throw e
            AppLogger.tag("PhoneInputActivity")
            AppLogger.exception(e, "SMS code send exception")
            Analytics.trackEvent("Auth_SMS_SendCodeFailed", mapOf("exception" to (e.message ?: "")))
            activity.updateState("验证码发送失败，请稍后再试", LogLevel.ERROR)
        } finally {
            // Runs on every exit, including cancellation and exceptions, so the button label and
            // its state are restored after each attempt.
            activity.sendCodeButton.text = activity.getString(R.string.send_verification_code)
            activity.updateSendButton()
        }
    }
}
