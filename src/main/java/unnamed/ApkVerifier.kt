package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.io.File

/**
 * Checks a downloaded update before it is installed: same package, exactly the installed signers,
 * the expected version name and a strictly higher version code. The mode argument is kept for the
 * callers' signature.
 */
class ApkVerifier(private val context: Context, @Suppress("unused") private val mode: Int) {

    /** Null when the APK is accepted, otherwise the first check that failed. */
    fun verify(file: File, expectedVersion: String): ApkVerificationFailure? {
        val packageManager = context.packageManager
        val flags = PackageManager.GET_SIGNING_CERTIFICATES or PackageManager.GET_SIGNATURES
        // A parse exception and an unreadable archive both count as an invalid signature.
        val archiveInfo: PackageInfo = try {
            packageManager.getPackageArchiveInfo(file.absolutePath, flags)
        } catch (e: Exception) {
            null
        } ?: return ApkVerificationFailure.INVALID_APK_SIGNATURE
        if (archiveInfo.packageName != context.packageName) {
            return ApkVerificationFailure.WRONG_PACKAGE
        }
        val apkSigners = archiveInfo.signingInfo?.apkContentsSigners.orEmpty().toSet()
        if (apkSigners.isEmpty()) {
            return ApkVerificationFailure.INVALID_APK_SIGNATURE
        }
        val installedInfo = try {
            packageManager.getPackageInfo(context.packageName, flags)
        } catch (e: Exception) {
            return ApkVerificationFailure.INSTALLED_SIGNER_UNAVAILABLE
        }
        val installedSigners = installedInfo.signingInfo?.apkContentsSigners.orEmpty().toSet()
        if (installedSigners.isEmpty()) {
            return ApkVerificationFailure.INSTALLED_SIGNER_UNAVAILABLE
        }
        // The archive must carry exactly the installed signers; a subset or a superset fails.
        if (apkSigners != installedSigners) {
            return ApkVerificationFailure.WRONG_SIGNER
        }
        val expected = normalize(expectedVersion)
        if (expected.isEmpty() || normalize(archiveInfo.versionName ?: "") != expected) {
            return ApkVerificationFailure.WRONG_VERSION
        }
        // An equal version code counts as not newer.
        if (archiveInfo.longVersionCode <= installedInfo.longVersionCode) {
            return ApkVerificationFailure.VERSION_NOT_NEWER
        }
        return null
    }

    private fun normalize(version: String): String =
        version.trim().removePrefix("v").removePrefix("V")
}
