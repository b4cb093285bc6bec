package unnamed

import com.velvitix.pokerrecorder.network.api.FeedbackApiService

/** User feedback calls. */
class FeedbackRepository(val api: FeedbackApiService, val networkService: AuthRepository)
