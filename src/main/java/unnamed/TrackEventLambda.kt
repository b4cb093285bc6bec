/*
 * Takes the API service from repository on each call and returns whatever its trackEvent gives for
 * the stored request; any exception reaches the caller.
 */
package unnamed

import com.velvitix.pokerrecorder.network.api.AnalyticsApiService
import com.velvitix.pokerrecorder.network.model.analytics.AnalyticsTrackRequest

/**
 * 通过接口上报一条埋点请求。
 */
class TrackEventLambda (
    private val repository: AnalyticsRepository,
    private val request: AnalyticsTrackRequest,
) {
    suspend operator fun invoke(): Any? {
        val apiService: AnalyticsApiService = repository.apiService
        return apiService.trackEvent(request)
    }
}
