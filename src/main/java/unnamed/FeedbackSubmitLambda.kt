/*
 * Wraps one prepared feedback request as a no-argument suspend function, so a caller can run the
 * submission later and receive the raw Retrofit response.
 */
package unnamed

import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.feedback.RecordingAccuracyFeedbackRequest
import com.velvitix.pokerrecorder.network.model.feedback.RecordingAccuracyFeedbackResponse
import retrofit2.Response

/** The call that posts one recording-accuracy survey answer (run through the network service). */
class FeedbackSubmitLambda(
    @JvmField val repository: RecordingAccuracyFeedbackRepository,
    @JvmField val data: RecordingAccuracyFeedbackRequest,
) : suspend () -> Response<ApiResponse<RecordingAccuracyFeedbackResponse>> {
    /**
     * Sends the stored request through repository.api on each call; nothing is caught here, so a
     * network or parsing failure reaches the caller.
     */
    override suspend fun invoke(): Response<ApiResponse<RecordingAccuracyFeedbackResponse>> =
        repository.api.submitFeedback(data)
}
