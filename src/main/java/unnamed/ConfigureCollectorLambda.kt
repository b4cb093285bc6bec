package unnamed

class ConfigureCollectorLambda(private val repository: AuthRepository) {
    suspend operator fun invoke(editor: PrefsEditor) {
        // Null check on the credential store
        repository.store.javaClass
        // Keys are removed before the logged-in flag is set false, all through this one editor.
        CredentialStore.removeStoredCredentials(editor)
        editor.remove(CredentialStore.userIdKey)
        editor.remove(CredentialStore.isNewUserKey)
        editor.putBoolean(CredentialStore.isLoggedInKey, false)
    }
}
