package unnamed

import kotlinx.coroutines.flow.first

class ResolveCredentialsLambda (
    private val provider: AuthRepository,
) {
    suspend operator fun invoke(): UserInfo? {
        // Reads only the first emitted preferences snapshot, not later updates.
        val prefs = provider.dataSource.preferencesFlow.first()
        // A missing user id, a logged-out flag or an undecryptable token each yields null.
        val userId = prefs[SessionCredentialStore.userIdKey] ?: return null
        val isLoggedIn = prefs[SessionCredentialStore.isLoggedInKey] ?: false
        if (!isLoggedIn) {
            return null
        }
        val token = provider.credentialStore.decryptValue(prefs, SessionCredentialStore.encryptedAuthTokenKey)
        if (token != null) {
            // Phone may be null; only the token is required to build UserInfo.
            val phone = provider.credentialStore.decryptValue(prefs, SessionCredentialStore.encryptedUserPhoneKey)
            val isNewUser = prefs[SessionCredentialStore.isNewUserKey] ?: false
            return UserInfo(userId = userId, phone = phone, isNewUser = isNewUser)
        }
        return null
    }
}
