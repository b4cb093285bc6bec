package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Home-screen effect keyed on the follow-up flag: reports each time the customer-service dialog
 * that follows a negative survey answer shows (its dismissal is reported by ServiceProvider 0).
 */
class SurveyFollowUpEffect(private val followUpState: State<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (followUpState.value) {
            Analytics.trackEvent("Survey_Recording_CS_Shown", emptyMap())
        }
    }
}
