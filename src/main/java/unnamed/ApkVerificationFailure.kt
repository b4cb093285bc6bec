package unnamed

/** Why a downloaded update APK was rejected (ApkVerifier). */
enum class ApkVerificationFailure {
    INVALID_APK_SIGNATURE,
    WRONG_PACKAGE,
    INSTALLED_SIGNER_UNAVAILABLE,
    WRONG_SIGNER,
    WRONG_VERSION,
    VERSION_NOT_NEWER
}
