/*
 * Reports one named event with its parameters to the backend, but only when the auth check finds a
 * logged-in user. The login check, the send and the reading of the reply each sit in their own
 * try. A failure at any of those stages therefore ends run quietly or with a log line, and nothing
 * is thrown to the caller.
 */
package unnamed

import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.analytics.AnalyticsTrackRequest
import retrofit2.Response

class AnalyticsEventLambda(
    val authRepository: AuthRepository?,
    val eventName: String,
    val params: LinkedHashMap<String, Any?>,
    val analyticsRepository: AnalyticsRepository
) {
    suspend fun run() {
        var loginStatus = false
        try {
            // A null authRepository counts as logged out, because the safe call yields null and
            // null == true is false.
            if (authRepository?.isLoggedIn() == true) {
                loginStatus = true
            }
        } catch (e: Exception) {
            // A failed check skips the report without logging
            loginStatus = false
        }

        if (!loginStatus) {
            return
        }
        val result: Any? = try {
            @Suppress("UNCHECKED_CAST")
            val value =
                AnalyticsTrackRequest(
                    eventName = this.eventName,
                    properties = this.params.filterValues { it != null } as Map<String, Any>
                )

            // The HTTP response carries the ApiResponse as its body.
            val response = TrackEventLambda(this.analyticsRepository, value).invoke()
            (response as? Response<*>)?.body() ?: response
        } catch (e: Exception) {
            val logger = AppLogger.instance
            logger.tag("MetricsEvents")
            // Send failures and reply failures log the same message under the same tag.
            logger.error(e, "后端埋点上报异常: %s", this.eventName);
            return
        }

        try {
            // A Response with a null body falls back to the Response itself, which fails this cast
            // and is logged by the catch below.
            val response = result as ApiResponse<*>
            // Only code 200000 counts as success; any other code is logged as a warning with the
            // server message, and run still returns normally.
            if (response.code == 200000) {
                val logger = AppLogger.instance
                logger.tag("MetricsEvents")
                logger.debug("后端埋点上报成功: %s", this.eventName)
                return
            } else {
                val logger = AppLogger.instance
                logger.tag("MetricsEvents")
                logger.warn(
                    "后端埋点上报失败: %s, code=%d, msg=%s",
                    this.eventName,
                    response.code,
                    response.message
                )
            }
        } catch (e: Exception) {
            val logger = AppLogger.instance
            logger.tag("MetricsEvents")
            logger.error(e, "后端埋点上报异常: %s", this.eventName)
            return
        }
    }
}
