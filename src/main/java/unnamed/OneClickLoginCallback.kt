package unnamed

import android.content.Context
import kotlinx.coroutines.CompletableDeferred

/** The outcome of one one-click login attempt (PhoneAuthManager.startLogin). */
interface OneClickLoginCallback {
    fun onSuccess(token: String)

    /** errorCode is the SDK code, or CANCELED / SWITCH_TO_SMS when the user left the page. */
    fun onFailure(errorCode: String, message: String)
}

/**
 * Opens the SDK auth page and reports the carrier token, or the failure, to callback once
 * PhoneAuthCallback completes loginDeferred.
 */
fun PhoneAuthManager.startLogin(callback: OneClickLoginCallback, context: Context) {
    val deferred = CompletableDeferred<LoginResult>()
    loginDeferred = deferred
    deferred.invokeOnCompletion { cause ->
        if (cause != null) return@invokeOnCompletion
        val result = deferred.getCompleted()
        val token = result.token
        if (result.success && !token.isNullOrEmpty()) {
            callback.onSuccess(token)
            return@invokeOnCompletion
        }
        val message = result.message ?: "获取运营商Token失败"
        when (result.code) {
            "100005", "700000" -> callback.onFailure("CANCELED", message)
            "700001" -> callback.onFailure("SWITCH_TO_SMS", message)
            else -> callback.onFailure(result.code ?: "TOKEN_GET_FAILED", message)
        }
    }
    val helper = authHelper
    if (helper == null) {
        deferred.complete(LoginResult(false, message = "SDK未初始化", code = "TOKEN_GET_FAILED"))
        return
    }
    isAuthPageShowing = true
    helper.getLoginToken(context, 5000)
}

/** Closes the auth page and drops the pending login. */
fun PhoneAuthManager.quitAuthPage() {
    isAuthPageShowing = false
    try {
        authHelper?.quitLoginPage()
    } catch (e: Exception) {
        AppLogger.tag("PhoneAuthManager")
        AppLogger.warn(e, "关闭授权页失败")
    }
    loginDeferred?.cancel()
    loginDeferred = null
}
