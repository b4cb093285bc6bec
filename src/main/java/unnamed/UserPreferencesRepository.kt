package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking

/** The signed-in user's session kept in the app's preferences DataStore (the keys are CredentialStore's). */
class UserPreferencesRepository(val dataStore: DataStore<Preferences>) {

    /** Logged in: the flag is set and the stored token still decrypts. */
    fun isLoggedIn(): Boolean = runBlocking { AuthCheckLambda(this@UserPreferencesRepository)() }

    suspend fun clearUserData() {
        dataStore.edit { ConfigureCollectorLambda(this)(it) }
    }

    suspend fun setUserLoginInfo(token: String, phone: String, userId: String, isNewUser: Boolean) {
        dataStore.edit { PrefsWriter(this, token, phone, userId, isNewUser).write(it) }
    }

    /** The saved user, or null when logged out or the token no longer decrypts. */
    suspend fun getCurrentUser(): UserInfo? = ResolveCredentialsLambda(this)()
}
