/*
 * Keeps the session token and phone inside the preferences DataStore, encrypted with an AES key
 * held in the Android keystore. encryptAndStore creates the key on first use and writes Base64 of
 * the IV followed by the ciphertext. decryptValue reverses this and yields null when the value is
 * absent or fails to decrypt. The migration moves plain legacy token and phone entries into the
 * encrypted keys and then deletes the plain ones. allKeys includes those legacy names among the
 * keys copied from SharedPreferences.
 */
package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * The session credentials in the preferences DataStore: the keys, and the token and phone stored
 * encrypted with an AES-256-GCM key kept in the Android keystore (value = Base64(iv + ciphertext)).
 */
object CredentialStore {
    /**
     * Changing the alias orphans stored values: secretKey(false) would then find no key, and
     * decryptValue would return null.
     */
    private const val KEY_ALIAS = "session_credentials_v1"
    /**
     * decryptValue treats the first 12 bytes as the IV, matching the 12-byte IV that the
     * keystore's AES/GCM cipher generates.
     */
    private const val IV_SIZE = 12

    val userIdKey = stringPreferencesKey("user_id")
    val isNewUserKey = booleanPreferencesKey("is_new_user")
    val isLoggedInKey = booleanPreferencesKey("is_logged_in")
    val encryptedAuthTokenKey = stringPreferencesKey("auth_token_encrypted")
    val encryptedUserPhoneKey = stringPreferencesKey("user_phone_encrypted")

    /** The old plain keys, read from the "user_prefs" SharedPreferences on migration. */
    private val legacyAuthTokenKey = stringPreferencesKey("auth_token")
    private val legacyUserPhoneKey = stringPreferencesKey("user_phone")

    /** Names of the keys copied over from SharedPreferences. */
    val allKeys: Set<String> = setOf(
        userIdKey.name, isNewUserKey.name, isLoggedInKey.name,
        legacyAuthTokenKey.name, legacyUserPhoneKey.name
    )

    /** Moves a plain token or phone left by the SharedPreferences migration to the encrypted keys. */
    val migration: DataMigration<Preferences> = object : DataMigration<Preferences> {
        // Runs when either legacy plain key is present.
        override suspend fun shouldMigrate(currentData: Preferences): Boolean =
            currentData[legacyAuthTokenKey] != null || currentData[legacyUserPhoneKey] != null

        override suspend fun migrate(currentData: Preferences): Preferences {
            val prefs = currentData.toMutablePreferences()
            // Each legacy value that is present is encrypted into its new key. Both plain keys are
            // then removed; removing an absent key does nothing.
            prefs[legacyAuthTokenKey]?.let { encryptAndStore(prefs, encryptedAuthTokenKey, it) }
            prefs[legacyUserPhoneKey]?.let { encryptAndStore(prefs, encryptedUserPhoneKey, it) }
            prefs.remove(legacyAuthTokenKey)
            prefs.remove(legacyUserPhoneKey)
            return prefs.toPreferences()
        }

        override suspend fun cleanUp() {}
    }

    /**
     * Synchronized so two threads encrypting at once cannot both find no key and each generate one
     * under the same alias.
     */
    @Synchronized
    private fun secretKey(createIfMissing: Boolean): SecretKey? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The AndroidKeyStore must be loaded, with a null parameter, before it can be queried.
        keyStore.load(null)
        val existing = keyStore.getKey(KEY_ALIAS, null) as? SecretKey
        // On the decrypt path, createIfMissing is false, so a missing key yields null instead of a
        // fresh key that could never open old data.
        if (existing != null || !createIfMissing) return existing
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        // GCM with no padding must match the AES/GCM/NoPadding transformation used by both
        // encryptAndStore and decryptValue.
        generator.init(
            KeyGenParameterSpec.Builder(
                KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setKeySize(256)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
        )
        return generator.generateKey()
    }

    fun encryptAndStore(prefs: MutablePreferences, key: Preferences.Key<String>, value: String) {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed, so the cipher generates a fresh one each time, and it is read back
        // through cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(true))
        // For example, a 5-byte UTF-8 value gives 12 IV bytes, 5 ciphertext bytes and a 16-byte
        // tag: 33 bytes, which Base64 encodes as 44 characters.
        val sealed = cipher.iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        prefs[key] = Base64.encodeToString(sealed, Base64.NO_WRAP)
    }

    /** The decrypted value, or null when it is absent or cannot be decrypted. */
    fun decryptValue(prefs: Preferences, key: Preferences.Key<String>): String? {
        val stored = prefs[key] ?: return null
        return try {
            val secret = secretKey(false) ?: return null
            val sealed = Base64.decode(stored, Base64.NO_WRAP)
            // Twelve bytes or fewer cannot contain any ciphertext, so this returns null without
            // using the cipher. A short value that passes this check still fails in doFinal and is
            // caught below.
            if (sealed.size <= IV_SIZE) return null
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The IV is taken from the first 12 bytes of the stored array. The 128-bit tag length
            // matches what encryption produced.
            cipher.init(Cipher.DECRYPT_MODE, secret, GCMParameterSpec(128, sealed, 0, IV_SIZE))
            String(cipher.doFinal(sealed, IV_SIZE, sealed.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            AppLogger.warn(e, "凭证解密失败")
            null
        }
    }

    /**
     * Only the encrypted token and phone are removed; the user id and the boolean flags stay in
     * place.
     */
    fun removeStoredCredentials(prefs: MutablePreferences) {
        prefs.remove(encryptedAuthTokenKey)
        prefs.remove(encryptedUserPhoneKey)
    }
}
