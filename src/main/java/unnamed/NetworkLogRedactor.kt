package unnamed

import okhttp3.logging.HttpLoggingInterceptor

/**
 * The HTTP logger of NetworkModule's OkHttp client. Bearer tokens are masked before the text
 * reaches the logger, so the raw Authorization header is never logged.
 */
class NetworkLogRedactor : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        val redacted = authHeaderRegex.replace(message, "Authorization: Bearer [REDACTED]")
        // The tag is set again on the shared logger for each message.
        AppLogger.tag("NetworkService")
        AppLogger.log(redacted)
    }

    private companion object {
        val authHeaderRegex = Regex("Authorization:\\s*Bearer\\s+\\S+")
    }
}
