package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Reads the signed-in user's id from the credential store (null when nobody is signed in). */
class FetchUserIdUseCase(private val authRepository: UserPreferencesRepository, unused: Any?) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        authRepository.dataStore.data.first()[CredentialStore.userIdKey]
}
