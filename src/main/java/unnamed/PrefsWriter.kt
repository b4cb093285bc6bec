package unnamed

class PrefsWriter(
    private val settings: AuthRepository,
    private val firstValue: String,
    private val secondValue: String,
    private val thirdValue: String,
    private val enabled: Boolean
) {
    suspend fun write(prefs: PrefsEditor) {
        val credentialStore = settings.credentialStore
        // The auth token and phone number are stored encrypted; the user id and both flags below
        // are stored as plain values.
        credentialStore.encryptAndStore(prefs, CredentialStore.encryptedAuthTokenKey, firstValue)
        credentialStore.encryptAndStore(prefs, CredentialStore.encryptedUserPhoneKey, secondValue)
        prefs.put(CredentialStore.userIdKey, thirdValue)
        prefs.put(CredentialStore.isNewUserKey, enabled)
        // The logged-in flag is written last, after the credentials and user id.
        prefs.put(CredentialStore.isLoggedInKey, true)
    }
}
