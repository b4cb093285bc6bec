/*
 * Returns true only when the first stored preferences snapshot has the logged-in flag true and a
 * decryptable auth token.
 */
package unnamed

import kotlinx.coroutines.flow.first

class AuthCheckLambda(private val repository: UserPreferencesRepository) {
        suspend operator fun invoke(): Boolean {
            val prefs = repository.dataStore.data.first()
            return prefs[CredentialStore.isLoggedInKey] == true &&
                   CredentialStore.decryptValue(prefs, CredentialStore.encryptedAuthTokenKey) != null
        }
    }
