/*
 * Runs one SMS login for the activity's phone number and the given code, logging and tracking
 * analytics at the start and for each outcome. Success opens MainActivity in a new, cleared task
 * and finishes the activity; each failure type picks its own log line, analytics event, input
 * handling and toast.
 */
package unnamed

import android.content.Intent
import kotlin.coroutines.cancellation.CancellationException
import com.velvitix.pokerrecorder.MainActivity
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity

/**
 * Logs in with the SMS code and, on success, replaces the task with MainActivity. A wrong code
 * keeps the input and marks it as an error; other failures clear the inputs.
 */
class VerificationCodeLoginCoroutine(
    val activity: VerificationCodeActivity,
    val code: String,
) {
    suspend operator fun invoke() {
        val phone = activity.phoneNumber
        try {
            Analytics.track("Auth_SMS_LoginStarted", null)
            val startLog = AppLogger.tree
            startLog.setTag("VerificationCodeActivity")
            startLog.info("Starting SMS login: phone=%s", phone)
            // An exception here skips the success logging, analytics and navigation below and goes
            // to the first matching catch.
            activity.authManager.loginWithSms(phone, code)
            val log = AppLogger.tree
            log.setTag("VerificationCodeActivity")
            log.info("SMS login successful")
            Analytics.track("Auth_SMS_Login_Success", null)
            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TASK only takes effect with NEW_TASK; together they leave MainActivity as the
            // only activity in a new task, so Back does not return to this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        } catch (error: InvalidCodeException) {
            val log = AppLogger.tree
            log.setTag("VerificationCodeActivity")
            log.warn("验证码错误")
            Analytics.track("Auth_SMS_CodeValidationFailed", null)
            Analytics.track("Auth_SMS_Login_Failed", mapOf("type" to "code_error"))
            // hasError is set before refreshInputStyles so the restyled inputs show the error
            // state.
            activity.hasError = true
            activity.refreshInputStyles()
            activity.showToast("验证码错误，请重新输入", LogLevel.ERROR)
        } catch (error: ServerLoginException) {
            val log = AppLogger.tree
            log.setTag("VerificationCodeActivity")
            log.warn("后端验证失败: " + error.message)
            Analytics.track(
                "Auth_SMS_Login_Failed",
                mapOf("type" to "backend", "message" to (error.message ?: "")),
            )
            VerificationCodeActivity.clearAndFocusFirst(activity)
            activity.showToast("验证失败，请稍后再试", LogLevel.ERROR)
        } catch (error: InvalidPhoneException) {
            val log = AppLogger.tree
            log.setTag("VerificationCodeActivity")
            log.warn("手机号格式错误")
            Analytics.track("Auth_SMS_PhoneValidationFailed", null)
            VerificationCodeActivity.clearAndFocusFirst(activity)
            activity.showToast("手机号格式错误", LogLevel.ERROR)
        } catch (error: Exception) {
            // Rethrowing CancellationException keeps coroutine cancellation working; without it a
            // cancelled login would show an error toast and clear the inputs.
            if (error is CancellationException) throw error
            val log = AppLogger.tree
            log.setTag("VerificationCodeActivity")
            log.error(error, "SMS login exception")
            Analytics.track(
                "Auth_SMS_Login_UnknownError",
                mapOf("exception" to (error.message ?: "")),
            )
            VerificationCodeActivity.clearAndFocusFirst(activity)
            activity.showToast("验证失败，请稍后再试", LogLevel.ERROR)
        }
    }
}
