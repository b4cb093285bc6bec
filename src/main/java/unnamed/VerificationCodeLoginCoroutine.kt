@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Intent
import com.velvitix.pokerrecorder.MainActivity
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Logs in with the SMS code and, on success, replaces the task with MainActivity. Label 0 starts
 * the login; label 1 resumes after verifySmsCode.
 */
class VerificationCodeLoginCoroutine(
    val activity: VerificationCodeActivity,
    val code: String,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), TwoArgFunction {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        VerificationCodeLoginCoroutine(activity, code, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as VerificationCodeLoginCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        var currentResult: Any?
        val phone = activity.phoneNumber

        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 0) {
            result.getOrThrow()
        }

        try {
            if (label == 0) {
                Analytics.track("Auth_SMS_LoginStarted", null)
                val log = Logger.tree
                log.setTag("VerificationCodeActivity")
                log.info("Starting SMS login: phone=%s", phone)
                val authManager = activity.authManager
                // The label is set before the call so that a resumption after suspension takes the
                // else branch and reads the result.
                label = 1
                currentResult = authManager.verifySmsCode(phone, code, this)
                if (currentResult === coroutineSuspended) return coroutineSuspended
            } else {
                // A failure from verifySmsCode is rethrown here, so it reaches the catch clauses
                // below just as a synchronous throw would.
                currentResult = result.getOrThrow()
            }

            val loginResult = currentResult as LoginResult
            val log = Logger.tree
            log.setTag("VerificationCodeActivity")
            log.info("SMS login successful")
            Analytics.track("Auth_SMS_Login_Success", null)
            val intent = Intent(activity, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops every activity in the current task, so Back does not
            // return to the code screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        } catch (error: InvalidCodeException) {
            val log = Logger.tree
            log.setTag("VerificationCodeActivity")
            log.warn("验证码错误")
            Analytics.track("Auth_SMS_CodeValidationFailed", null)
            Analytics.track("Auth_SMS_Login_Failed", mapOf("type" to "code_error"))
            // Only the wrong-code case keeps the input and flags it as an error; the other
            // failures call clearAndFocusFirst instead.
            activity.hasError = true
            activity.refreshInputStyles()
            activity.showToast("验证码错误，请重新输入", LogLevel.ERROR)
        } catch (error: CodeExpiredException) {
            val log = Logger.tree
            log.setTag("VerificationCodeActivity")
            log.warn("验证码已过期")
            Analytics.track("Auth_SMS_Login_Failed", mapOf("type" to "expired"))
            VerificationCodeActivity.clearAndFocusFirst(activity)
            activity.showToast("验证码已过期，请重新获取", LogLevel.ERROR)
        } catch (error: BackendAuthException) {
            val log = Logger.tree
            log.setTag("VerificationCodeActivity")
            log.warn("后端验证失败: " + error.message)
            Analytics.track(
                "Auth_SMS_Login_Failed",
                mapOf("type" to "backend", "message" to (error.message ?: "")),
            )
            VerificationCodeActivity.clearAndFocusFirst(activity)
            activity.showToast("验证失败，请稍后再试", LogLevel.ERROR)
        } catch (error: UnknownAuthException) {
            val log = Logger.tree
            log.setTag("VerificationCodeActivity")
            log.warn("未知验证错误: " + error.message)
            Analytics.track(
                "Auth_SMS_Login_UnknownError",
                mapOf("message" to (error.message ?: "")),
            )
            VerificationCodeActivity.clearAndFocusFirst(activity)
            activity.showToast("验证失败，请稍后再试", LogLevel.ERROR)
        } catch (error: InvalidPhoneException) {
            val log = Logger.tree
            log.setTag("VerificationCodeActivity")
            log.warn("手机号格式错误")
            Analytics.track("Auth_SMS_PhoneValidationFailed", null)
            VerificationCodeActivity.clearAndFocusFirst(activity)
            activity.showToast("手机号格式错误", LogLevel.ERROR)
        } catch (error: Exception) {
            val log = Logger.tree
            log.setTag("VerificationCodeActivity")
            log.error(error, "SMS login exception")
            Analytics.track(
                "Auth_SMS_Login_UnknownError",
                mapOf("exception" to (error.message ?: "")),
            )
            VerificationCodeActivity.clearAndFocusFirst(activity)
            activity.showToast("验证失败，请稍后再试", LogLevel.ERROR)
        }
        return Unit
    }
}
