package unnamed

import android.app.Application
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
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
        assertNotEquals("token-123", prefs[CredentialStore.encryptedAuthTokenKey])
        assertEquals("token-123", CredentialStore.decryptValue(prefs, CredentialStore.encryptedAuthTokenKey))
        CredentialStore.removeStoredCredentials(prefs)
        assertNull(CredentialStore.decryptValue(prefs, CredentialStore.encryptedAuthTokenKey))
    }

    @Test
    fun migrationEncryptsLegacyPlainValuesAndDropsThem() = runBlocking {
        val legacyToken = stringPreferencesKey("auth_token")
        val legacyPhone = stringPreferencesKey("user_phone")
        val old = mutablePreferencesOf(legacyToken to "tok", legacyPhone to "13800000000")
        assertTrue(CredentialStore.migration.shouldMigrate(old))
        val migrated = CredentialStore.migration.migrate(old)
        assertNull(migrated[legacyToken])
        assertNull(migrated[legacyPhone])
        assertEquals("tok", CredentialStore.decryptValue(migrated, CredentialStore.encryptedAuthTokenKey))
        assertEquals("13800000000", CredentialStore.decryptValue(migrated, CredentialStore.encryptedUserPhoneKey))
        assertFalse(CredentialStore.migration.shouldMigrate(migrated))
    }

    @Test
    fun damagedValueReadsAsNull() {
        val prefs = mutablePreferencesOf()
        CredentialStore.encryptAndStore(prefs, CredentialStore.encryptedUserPhoneKey, "13800000000")
        prefs[CredentialStore.encryptedUserPhoneKey] = "AAAA"
        assertNull(CredentialStore.decryptValue(prefs, CredentialStore.encryptedUserPhoneKey))
    }
}

class FakeAndroidKeyStore : Provider("AndroidKeyStore", "1", "in-memory AndroidKeyStore for tests") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    companion object {
        val keys = mutableMapOf<String, Key>()
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as android.security.keystore.KeyGenParameterSpec).keystoreAlias
        }
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey().also { keys[alias] = it }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]
        override fun engineGetCertificateChain(alias: String?) = null
        override fun engineGetCertificate(alias: String?) = null
        override fun engineGetCreationDate(alias: String?) = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?) = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }
}
