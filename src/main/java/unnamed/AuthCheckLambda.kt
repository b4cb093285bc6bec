package unnamed

class AuthCheckLambda(private val repository: AuthRepository) {
        suspend operator fun invoke(): Boolean {
            val prefs = ComposeUtils.firstElement(repository.dataSource.dataFlow())
            // A missing flag counts as logged out, as does a token that decrypts to null.
            return prefs.get(SessionCredentialStore.isLoggedInKey) == true &&
                   repository.credentialStore.decryptValue(prefs, SessionCredentialStore.encryptedAuthTokenKey) != null
        }
    }
