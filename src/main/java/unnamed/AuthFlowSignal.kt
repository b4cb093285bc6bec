package unnamed

/** The login failures the auth screens handle one by one (rethrown as they are by AuthManager). */
open class AuthFlowSignal @JvmOverloads constructor(message: String? = null) : Exception(message)

/** The SMS code is not 4 digits, or the server rejected it (400100). */
object InvalidCodeException : AuthFlowSignal("验证码错误") {
    private fun readResolve(): Any = InvalidCodeException
}

/** The account is disabled (400101). */
object AccountDisabledException : AuthFlowSignal("账号已被禁用") {
    private fun readResolve(): Any = AccountDisabledException
}

/** Any other server refusal of the SMS login, with the server's message. */
class ServerLoginException(message: String?) : AuthFlowSignal(message)
