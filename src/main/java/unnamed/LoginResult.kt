package unnamed

import com.velvitix.pokerrecorder.network.model.auth.User

/**
 * The outcome of a login step: the carrier token from one-click login, or the backend session
 * (token, user) after the token exchange or SMS login.
 */
data class LoginResult(
    val success: Boolean,
    val userInfo: UserInfo? = null,
    val token: String? = null,
    val message: String? = null,
    val needUserInfo: Boolean = false,
    val user: User? = null,
    val errorMessage: String? = message,
    val code: String? = null
)
