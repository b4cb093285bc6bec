/*
 * Exercises CredentialStore on in-memory preferences: a value written with encryptAndStore reads
 * back through decryptValue, the DataStore migration turns plain auth_token and user_phone entries
 * into encrypted ones, and a value that cannot be decrypted reads as null. The key store provider
 * is added before any test, only when none is registered.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import java.security.Security
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The login session's token and phone are kept encrypted, and old plain values are moved to the encrypted keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CredentialStoreTest {
    init {
        // Robolectric has no AndroidKeyStore: a small in-memory one under that name holds the app's AES key.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
    }

    @Test
    fun storedTokenIsEncryptedAndReadsBack() {
        val prefs = mutablePreferencesOf()
        CredentialStore.encryptAndStore(prefs, CredentialStore.encryptedAuthTokenKey, "token-123")
        // The stored string differs from the plain token, so the token is not kept as written.
        assertNotEquals("token-123", prefs[CredentialStore.encryptedAuthTokenKey])
        assertEquals("token-123", CredentialStore.decryptValue(prefs, CredentialStore.encryptedAuthTokenKey))
        // After removal the read gives null rather than failing.
        CredentialStore.removeStoredCredentials(prefs)
        assertNull(CredentialStore.decryptValue(prefs, CredentialStore.encryptedAuthTokenKey))
    }

    @Test
    fun migrationEncryptsLegacyPlainValuesAndDropsThem() = runBlocking {
        val legacyToken = stringPreferencesKey("auth_token")
        val legacyPhone = stringPreferencesKey("user_phone")
        val old = mutablePreferencesOf(legacyToken to "tok", legacyPhone to "13800000000")
        // The plain keys alone make these preferences due for migration.
        assertTrue(CredentialStore.migration.shouldMigrate(old))
        val migrated = CredentialStore.migration.migrate(old)
        assertNull(migrated[legacyToken])
        assertNull(migrated[legacyPhone])
        assertEquals("tok", CredentialStore.decryptValue(migrated, CredentialStore.encryptedAuthTokenKey))
        assertEquals("13800000000", CredentialStore.decryptValue(migrated, CredentialStore.encryptedUserPhoneKey))
        // With the plain keys gone shouldMigrate is false, so the migration does not run again on
        // its own output.
        assertFalse(CredentialStore.migration.shouldMigrate(migrated))
    }

    @Test
    fun damagedValueReadsAsNull() {
        val prefs = mutablePreferencesOf()
        CredentialStore.encryptAndStore(prefs, CredentialStore.encryptedUserPhoneKey, "13800000000")
        // Overwriting the ciphertext with "AAAA" must give null, not an exception.
        prefs[CredentialStore.encryptedUserPhoneKey] = "AAAA"
        assertNull(CredentialStore.decryptValue(prefs, CredentialStore.encryptedUserPhoneKey))
    }
}
