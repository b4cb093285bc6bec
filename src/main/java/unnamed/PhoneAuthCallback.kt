/*
 * Receives the one-tap login SDK's token callbacks, turns each status code into a LoginResult on
 * the manager's loginDeferred, and also forwards OSS uploads to an OSSService. The single target
 * field decides which role an instance plays: the callback methods cast it to PhoneAuthManager and
 * the upload methods cast it to OSSService, so it must hold the matching type before any of them
 * is called. Both callbacks change the same manager state: they clear isAuthPageShowing, call
 * quitLoginPage on authHelper for codes that end the page, and complete loginDeferred once a final
 * outcome is known. Codes that only report progress or page interaction are logged and return,
 * leaving the deferred pending.
 */
package unnamed

import com.velvitix.pokerrecorder.service.OSSService
import com.mobile.auth.gatewayauth.TokenResultListener

import java.io.File

import org.json.JSONObject

import timber.log.Timber

/**
 * The one-click login SDK's TokenResultListener for a PhoneAuthManager (target), and an OSS upload
 * helper over an OSSService target. Each member casts target to the type it needs. (The library
 * members R8 had merged into this class are served by the real libraries.)
 */
class PhoneAuthCallback : TokenResultListener {
    @JvmField
    var target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Leaves target null, so it must be assigned before any member runs. Every member casts target
     * to a non-null type, and that cast throws on null.
     */
    constructor() {
        this.target = null
    }

    override fun onTokenFailed(s: String?) {
        // The cast throws if target is not a PhoneAuthManager, before anything is logged.
        // resultFor builds the code and message pair from the raw string s, and every branch below
        // tests only je.code.
        val manager = this.target as PhoneAuthManager
        val je = PhoneAuthManager.resultFor(manager, s)
        Timber.tag("PhoneAuthManager")
        Timber.d("SDK 登录失败回调状态码 %s", je.code)
        val code = je.code
        val message = je.message
        // Branches fall into three groups. Those that return early leave loginDeferred untouched.
        // The 700001 branch completes it with its own result and returns. Every other branch,
        // including else, falls through to the shared failure completion at the end. For example,
        // code 500 only logs a warning and then completes with LoginResult(false, message, "500").
        when {
            // A success code reaching the failure callback is only logged. Returning here leaves
            // the deferred for onTokenSuccess to complete.
            code == "0" -> {
                Timber.tag("PhoneAuthManager")
                Timber.i("✅ 收到成功状态码: " + code)
                return
            }
            code == "-64" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "-65" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🚧 运营商维护或限制中，必须切换到SMS登录")
            }
            code == "100" -> {
                Timber.tag("PhoneAuthManager")
                Timber.i("✅ 收到成功状态码: " + code)
                return
            }
            code == "500" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🌐 网络相关问题，建议重试或切换网络")
            }
            code == "1101" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🌐 网络相关问题，建议重试或切换网络")
            }
            code == "1102" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🌐 网络相关问题，建议重试或切换网络")
            }
            code == "1106" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "2101" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "2201" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "10100" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "10101" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "100003" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🌐 网络相关问题，建议重试或切换网络")
            }
            code == "100004" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "100005" -> {
                // handleUserCancel only cleans up the page, so this branch still falls through and
                // completes the deferred as a failure carrying the SDK's code.
                handleUserCancel(manager)
            }
            code == "103000" -> {
                Timber.tag("PhoneAuthManager")
                Timber.i("✅ 收到成功状态码: " + code)
                return
            }
            code == "103101" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "105312" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🚧 运营商维护或限制中，必须切换到SMS登录")
            }
            code == "200001" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "600000" -> {
                Timber.tag("PhoneAuthManager")
                Timber.i("✅ 收到成功状态码: " + code)
                return
            }
            code == "600001" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("✅ 授权页唤起成功，等待用户操作...")
                return
            }
            code == "600002" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 授权页已存在错误，强制清理状态后建议重试或切换到SMS登录")
                // The flag is cleared before quitLoginPage, so the manager's state is reset even
                // if that call throws. The exception is logged and swallowed, and the branch then
                // falls through to the failure completion.
                manager.isAuthPageShowing = false
                try {
                    manager.authHelper?.quitLoginPage()
                } catch (e: Exception) {
                    Timber.tag("PhoneAuthManager")
                    Timber.w("强制清理授权页面时发生异常，忽略: " + e.message)
                }
            }
            code == "600004" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "600005" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("📱 手机状态问题，请检查手机设置")
            }
            code == "600007" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "600008" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "600009" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "600010" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("📱 手机状态问题，请检查手机设置")
            }
            code == "600011" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🌐 网络相关问题，建议重试或切换网络")
            }
            code == "600012" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("📱 手机状态问题，请检查手机设置")
            }
            code == "600013" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🚧 运营商维护或限制中，必须切换到SMS登录")
            }
            code == "600014" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🚧 运营商维护或限制中，必须切换到SMS登录")
            }
            code == "600015" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🌐 网络相关问题，建议重试或切换网络")
            }
            code == "600017" -> {
                Timber.tag("PhoneAuthManager")
                Timber.e("⚙️ 配置或鉴权问题，请检查SDK配置")
            }
            code == "600021" -> {
                Timber.tag("PhoneAuthManager")
                Timber.w("🔄 当前环境不支持一键登录，建议切换到SMS登录")
            }
            code == "700000" -> {
                handleUserCancel(manager)
            }
            code == "700001" -> {
                Timber.tag("PhoneAuthManager")
                Timber.i("🔄 用户点击切换到SMS登录，确保清理授权页面")
                Timber.tag("PhoneAuthManager")
                Timber.d("当前授权页面状态: isAuthPageShowing = " + manager.isAuthPageShowing)
                manager.isAuthPageShowing = false
                try {
                    manager.authHelper?.quitLoginPage()
                } catch (e: Exception) {
                    Timber.tag("PhoneAuthManager")
                    Timber.w("用户切换到SMS登录后清理授权页面时发生异常，忽略: " + e.message)
                }
                // Completes with a fixed message and code 700001 instead of the SDK's message. It
                // then returns, so the shared completion at the end is skipped.
                manager.loginDeferred?.complete(LoginResult(false, message = "用户选择切换到SMS登录", code = "700001"))
                Timber.tag("PhoneAuthManager")
                Timber.d("已完成loginDeferred，错误码: 700001")
                Timber.tag("PhoneAuthManager")
                Timber.d("一键登录流程结束，用户将转到SMS登录")
                return
            }
            // Interaction events 700002 to 700010 are logged with the SDK message and never
            // complete the login; 700005 has no branch of its own and goes to else.
            code == "700002" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700003" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700004" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700006" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700007" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700008" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700009" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700010" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🖱️ 授权页交互事件: " + message)
                return
            }
            code == "700020" -> {
                Timber.tag("PhoneAuthManager")
                Timber.d("🏠 授权页已销毁，确保状态同步")
                // Page destruction resets state and quits the page but returns without completing,
                // so the login outcome must come from another code.
                manager.isAuthPageShowing = false
                try {
                    manager.authHelper?.quitLoginPage()
                } catch (e: Exception) {
                    Timber.tag("PhoneAuthManager")
                    Timber.w("授权页销毁后清理时发生异常，忽略: " + e.message)
                }
                return
            }
            else -> {
                // Any code not listed above lands here and still completes the login as a failure
                // after being logged with its message.
                Timber.tag("PhoneAuthManager")
                Timber.e("❓ 未知错误码: " + code + " - " + message)
            }
        }
        // Reached only from branches that did not return. The message and code are passed on
        // unchanged from resultFor's result.
        manager.loginDeferred?.complete(LoginResult(false, message = message, code = code))
    }

    // Shared cleanup for the codes that mean the user left the one-tap login page.
    private fun handleUserCancel(manager: PhoneAuthManager) {
        Timber.tag("PhoneAuthManager")
        Timber.i("👤 用户主动取消了一键登录，确保清理授权页面")
        manager.isAuthPageShowing = false
        try {
            // Exceptions from quitLoginPage are logged and ignored, so the calling branch can
            // still complete the deferred afterward.
            manager.authHelper?.quitLoginPage()
        } catch (e: Exception) {
            Timber.tag("PhoneAuthManager")
            Timber.w("用户取消后清理授权页面时发生异常，忽略: " + e.message)
        }
    }

    /**
     * Unlike onTokenFailed, this parses s as JSON and passes only its code to resultFor.
     */
    override fun onTokenSuccess(s: String?) {
        Timber.tag("PhoneAuthManager")
        Timber.d("SDK 登录回调已收到")
        // The cast happens outside the try below, so a wrong target type throws back to the SDK
        // instead of completing the deferred.
        val manager = this.target as PhoneAuthManager

        // A null payload completes as a failure with a fixed message and no code.
        if (s == null) {
            Timber.tag("PhoneAuthManager")
            Timber.e("❌ Token为null")
            manager.loginDeferred?.complete(LoginResult(false, message = "Token为null"))
            return
        }

        try {
            // JSONObject throws on malformed text, and the catch at the end turns that into a
            // parse-failure result. A missing code field reads as an empty string and falls to the
            // else branch.
            val json = JSONObject(s)
            val code = json.optString("code", "")
            Timber.tag("PhoneAuthManager")
            Timber.d("SDK 登录回调状态码 %s", code)
            when (code) {
                "600000" -> {
                    val token = json.optString("token", "")
                    // Status 600000 alone is not enough, because an empty or absent token field
                    // yields a failure. The success path clears isAuthPageShowing without calling
                    // quitLoginPage.
                    if (token.isNotEmpty()) {
                        Timber.tag("PhoneAuthManager")
                        Timber.i("🎉 真正获取到Token，用户登录成功")
                        manager.isAuthPageShowing = false
                        manager.loginDeferred?.complete(LoginResult(true, token = token))
                    } else {
                        Timber.tag("PhoneAuthManager")
                        Timber.e("❌ 状态码600000但Token为空")
                        manager.loginDeferred?.complete(LoginResult(false, message = "Token为空"))
                    }
                }
                "600001" -> {
                    // The page was shown but nothing is completed, so the deferred stays pending
                    // until a later callback.
                    Timber.tag("PhoneAuthManager")
                    Timber.d("✅ 授权页唤起成功，等待用户点击登录...")
                }
                else -> {
                    Timber.tag("PhoneAuthManager")
                    Timber.e("SDK 登录回调错误码 %s", code)
                    // Here resultFor receives only the code string, not the whole payload as in
                    // onTokenFailed. Only its message is used; the code stays the one parsed from
                    // the JSON.
                    val je = PhoneAuthManager.resultFor(manager, code)
                    if (code == "600002") {
                        // For 600002 the page state is reset as in onTokenFailed, but a
                        // quitLoginPage failure here logs only the exception's class name.
                        manager.isAuthPageShowing = false
                        try {
                            manager.authHelper?.quitLoginPage()
                        } catch (e: Exception) {
                            Timber.tag("PhoneAuthManager")
                            Timber.w("清理 SDK 授权页失败 %s", e.javaClass.simpleName)
                        }
                    }
                    manager.loginDeferred?.complete(LoginResult(false, message = je.message, code = code))
                }
            }
        } catch (e: Exception) {
            // Catches exceptions from parsing and from the branches above, so a malformed payload
            // still completes the deferred with a generic message and no code.
            Timber.tag("PhoneAuthManager")
            Timber.e("解析 SDK 登录回调失败 %s", e.javaClass.simpleName)
            manager.loginDeferred?.complete(LoginResult(false, message = "解析登录响应失败"))
        }
    }

    suspend fun uploadBytes(
        bytes: ByteArray,
        objectKey: String,
        contentType: String
    ): Result<String> {
        // Delegates to the OSSService held in target and returns its Result unchanged. The cast
        // throws if target holds a PhoneAuthManager or null.
        return (this.target as OSSService).uploadBinary(bytes, objectKey, contentType)
    }

    suspend fun uploadFile(
        file: File,
        objectKey: String,
        contentType: String
    ): Result<String> {
        // Works the same way as uploadBytes but passes the File to OSSService.uploadFile. It
        // suspends only for as long as the service call does.
        return (this.target as OSSService).uploadFile(file, objectKey, contentType)
    }
}
