package unnamed

import android.content.Context
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Opens the encrypted config payloads of the backend (`{encrypted, version}`): Base64 of a 12-byte IV followed by the
 * AES-256-GCM ciphertext, under SHA-256 of the key that the setting `pokerrecorder.config_key` shares with the server.
 */
object AtomicNodeBase {
    const val CONFIG_KEY_PROPERTY = "pokerrecorder.config_key"

    /** The plain text, or null when there is no key or the payload doesn't open under it. */
    @JvmStatic
    fun decrypt(context: Context, encrypted: String): String? {
        val key = System.getProperty(CONFIG_KEY_PROPERTY) ?: return null
        return try {
            val bytes = Base64.getDecoder().decode(encrypted.trim())
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val secret = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(secret, "AES"), GCMParameterSpec(128, bytes, 0, 12))
            String(cipher.doFinal(bytes, 12, bytes.size - 12), Charsets.UTF_8)
        } catch (e: Exception) {
            AppLogger.logger.warn("配置解密失败: ${e.javaClass.simpleName}")
            null
        }
    }
}
