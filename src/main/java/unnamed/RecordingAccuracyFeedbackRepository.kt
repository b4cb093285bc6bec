package unnamed

import com.velvitix.pokerrecorder.network.api.RecordingAccuracyFeedbackApiService

/** Recording-accuracy feedback calls (FeedbackSubmitLambda submits through api). */
class RecordingAccuracyFeedbackRepository(
    val api: RecordingAccuracyFeedbackApiService,
    val networkService: AuthRepository
)
