/*
 * Sends an SMS code for a phone number from PhoneInputActivity and reacts to the outcome.
 * SendCodeLambda is a suspend function object whose invoke calls sendCode. sendCode checks the
 * number against phonePattern and calls authManager.sendSmsCode on Dispatchers.IO. On success it
 * opens VerificationCodeActivity with the number. On an invalid number, a failed result or an
 * exception, it shows an error message through updateState. Every exit then restores the send
 * button's text and calls updateSendButton.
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

/** Sends the SMS code after the user accepted the agreement in the agreement dialog. */
class SendCodeLambda(
    private val activity: PhoneInputActivity,
    private val phone: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, so the work runs in whatever context invoke is called from.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.sendCode(phone)
}

private suspend fun PhoneInputActivity.sendCode(phone: String) {    
    try {
        if (phonePattern.matches(phone)) {
                Analytics.logEvent("Auth_SMS_SendCodeStarted", null)
                Analytics.logEvent("Auth_SMS_CodeSending", null)
                
                // Only the network call moves to the IO dispatcher; withContext then returns to
                // the caller's context for the UI updates that follow.
                val result = withContext(Dispatchers.IO) {
                    authManager.sendSmsCode(phone)
                }
                
                if (result.success) {
                    AppLogger.tag("PhoneInputActivity")
                    AppLogger.i("SMS code sent successfully after agreement")
                    Analytics.logEvent("Auth_SMS_SendCodeSuccess", null)
                    Analytics.logEvent("Auth_SMS_CodeSent", null)
                    // 跳转到验证页面
                    val intent = Intent(this, VerificationCodeActivity::class.java).apply {
                        putExtra("phoneNumber", phone)
                    }
                    startActivity(intent)
                    updateState("已重新发送，请查收", LogLevel.INFO)
                } else {
                    AppLogger.tag("PhoneInputActivity")
                    AppLogger.w("SMS code send failed after agreement: ${result.errorMessage}")
                    // Matching is by substring of errorMessage and is checked in order. A message
                    // containing both a rate-limit marker and an expiry marker gets the rate-limit
                    // text, and a null message falls through to the generic text.
                    val userMessage = when {
                        result.errorMessage?.contains("频繁") == true || 
                        result.errorMessage?.contains("rate") == true -> 
                            "发送频繁，请稍后再试"
                        result.errorMessage?.contains("过期") == true || 
                        result.errorMessage?.contains("expired") == true -> 
                            "验证码已过期，请重新获取"
                        else -> "验证码发送失败，请稍后再试"
                    }
                    Analytics.logEvent(
                        "Auth_SMS_SendCodeFailed",
                        mapOf("error_message" to (result.errorMessage ?: ""))
                    )
                    updateState(userMessage, LogLevel.ERROR)
                }
            } else {
                // Only the length is logged, not the number itself.
                Analytics.logEvent(
                    "Auth_SMS_PhoneValidationFailed",
                    mapOf("phone_length" to phone.length)
                )
                updateState("请输入正确的手机号", LogLevel.ERROR)
            }
    } catch (e: SmsServiceException) {
        // The backend's refusals arrive as SmsServiceException, as on the code page's resend.
        AppLogger.tag("PhoneInputActivity")
        AppLogger.w("SMS服务错误: ${e.error}")
        Analytics.logEvent("Auth_SMS_SendCodeFailed", mapOf("type" to e.error.toString()))
        // Only FrequencyLimitError gets the rate-limit text; any other SMS service error gets the
        // generic message.
        updateState(if (e.error is FrequencyLimitError) "发送频繁，请稍后再试" else "验证码发送失败，请稍后再试", LogLevel.ERROR)
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still cancels instead of being reported as a
        // send failure.
        if (e is CancellationException) throw e
        AppLogger.tag("PhoneInputActivity")
        AppLogger.e(e, "SMS code send exception after agreement")
            Analytics.logEvent(
                "Auth_SMS_SendCodeFailed",
                mapOf("exception" to (e.message ?: ""))
            )
            updateState("验证码发送失败，请稍后再试", LogLevel.ERROR)
    } finally {
        // 恢复按钮状态
        sendCodeButton.text = getString(R.string.send_verification_code)
        updateSendButton()
    }
}
