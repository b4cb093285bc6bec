package unnamed

import java.io.Serializable

/** The signed-in user, as stored after login (also sent in the login-success broadcast). */
data class UserInfo(
    @JvmField val userId: String,
    @JvmField val phone: String?,
    @JvmField val isNewUser: Boolean = false
) : Serializable
