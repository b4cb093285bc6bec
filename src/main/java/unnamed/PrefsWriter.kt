/*
 * Fills a caller-supplied MutablePreferences edit. firstValue and secondValue go through
 * CredentialStore.encryptAndStore under the token and phone keys. thirdValue and enabled are
 * stored as plain values, and the logged-in key is set to true.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class PrefsWriter(
    private val settings: UserPreferencesRepository,
    private val firstValue: String,
    private val secondValue: String,
    private val thirdValue: String,
    private val enabled: Boolean
) {
    suspend fun write(prefs: MutablePreferences) {
        val credentialStore = CredentialStore
        credentialStore.encryptAndStore(prefs, CredentialStore.encryptedAuthTokenKey, firstValue)
        credentialStore.encryptAndStore(prefs, CredentialStore.encryptedUserPhoneKey, secondValue)
        prefs[CredentialStore.userIdKey] = thirdValue
        prefs[CredentialStore.isNewUserKey] = enabled
        prefs[CredentialStore.isLoggedInKey] = true
    }
}
