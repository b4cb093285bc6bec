/*
 * Reads one snapshot of the stored preferences and builds a UserInfo only for a logged-in user
 * whose token decryptValue returns; every other case yields null.
 */
package unnamed

import kotlinx.coroutines.flow.first

class ResolveCredentialsLambda (
    private val provider: UserPreferencesRepository,
) {
    suspend operator fun invoke(): UserInfo? {
        val prefs = provider.dataStore.data.first()
        val userId = prefs[CredentialStore.userIdKey] ?: return null
        val isLoggedIn = prefs[CredentialStore.isLoggedInKey] ?: false
        if (!isLoggedIn) {
            return null
        }
        // The token is only checked for presence and not passed on; a null phone still produces a
        // UserInfo.
        val token = CredentialStore.decryptValue(prefs, CredentialStore.encryptedAuthTokenKey)
        if (token != null) {
            val phone = CredentialStore.decryptValue(prefs, CredentialStore.encryptedUserPhoneKey)
            val isNewUser = prefs[CredentialStore.isNewUserKey] ?: false
            return UserInfo(userId = userId, phone = phone, isNewUser = isNewUser)
        }
        return null
    }
}
