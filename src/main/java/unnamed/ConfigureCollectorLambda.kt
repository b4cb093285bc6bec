/*
 * Clears login data inside a preferences edit: removes the stored credentials, the user id and the
 * new-user flag, then sets logged-in to false.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class ConfigureCollectorLambda(private val repository: UserPreferencesRepository) {
    suspend operator fun invoke(editor: MutablePreferences) {
        CredentialStore.removeStoredCredentials(editor)
        editor.remove(CredentialStore.userIdKey)
        editor.remove(CredentialStore.isNewUserKey)
        editor[CredentialStore.isLoggedInKey] = false
    }
}
