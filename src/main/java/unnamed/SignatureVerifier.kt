/*
 * Reads the installed package's signing certificate through PackageManager, hashes the first one
 * with SHA-256 and returns the colon-separated hex fingerprint in a SignatureResult. No reference
 * fingerprint is compared, so verify returns valid = false on every path. The message tells
 * whether any certificate was found.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

/**
 * Checks the certificate the installed app is signed with. This tree holds no reference
 * certificate digest, so a signed app is reported as not verified rather than as valid.
 */
class SignatureVerifier(private val context: Context) {
    companion object


    class SignatureResult(
        @JvmField val valid: Boolean,
        @JvmField val type: String?,
        @JvmField val message: String?,
        @JvmField val sha256: String?
    ) {
        override fun toString() = "SignatureResult(valid=$valid, type=$type, message=$message, sha256=$sha256)"
    }

    @Suppress("DEPRECATION")
    fun verify(): SignatureResult {
        val pm = context.packageManager
        // API 28 and up read signingInfo: the content signers when there are several, otherwise
        // the certificate history, whose first entry is taken below.
        val (type, certificates) = if (Build.VERSION.SDK_INT >= 28) {
            val info = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signing = info.signingInfo
            val signers = when {
                signing == null -> null
                signing.hasMultipleSigners() -> signing.apkContentsSigners
                else -> signing.signingCertificateHistory
            }
            "APK Signature Scheme v2+" to signers
        } else {
            "JAR signature" to pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        val first = certificates?.firstOrNull()
            ?: return SignatureResult(false, type, "未找到应用签名", null)
        // Each byte becomes two upper-case hex digits joined by colons; for example, bytes 0x0A
        // and 0xFF give 0A:FF.
        val digest = MessageDigest.getInstance("SHA-256").digest(first.toByteArray())
            .joinToString(":") { "%02X".format(it) }
        return SignatureResult(false, type, "缺少参考签名指纹，无法确认签名", digest)
    }
}
