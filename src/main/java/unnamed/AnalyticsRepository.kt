package unnamed

import com.velvitix.pokerrecorder.network.api.AnalyticsApiService

/** Backend event tracking; AnalyticsEventLambda and TrackEventLambda make the calls. */
class AnalyticsRepository(val apiService: AnalyticsApiService, val networkService: AuthRepository)
