/*
 * Wraps the survey option in a RecordingAccuracyFeedbackRequest and sends it through the feedback
 * repository's networkService. It then logs whether the response succeeded.
 */
package unnamed

import com.velvitix.pokerrecorder.network.model.feedback.RecordingAccuracyFeedbackRequest
import kotlinx.coroutines.CoroutineScope

/** Reports the option chosen in the recording-accuracy survey; a failure is only logged. */
class SubmitAccuracyFeedbackLambda(private val option: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no ApiClient instance or no feedback repository, this returns without sending or
        // logging.
        val repository = ApiClient.instance?.recordingAccuracyFeedbackRepository ?: return
        try {
            val response = repository.networkService.executeRequest(
                FeedbackSubmitLambda(repository, RecordingAccuracyFeedbackRequest(option)), true
            )
            AppLogger.info("📋 调研结果上报: success=${response.isSuccess}, option=$option")
        } catch (e: Exception) {
            // Only Exception is caught, so a thrown Error still propagates out of invoke.
            AppLogger.warn(e, "📋 调研结果上报失败")
        }
    }
}
