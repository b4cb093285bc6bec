package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Home-screen effect keyed on the survey flag: reports each time the accuracy survey shows. */
class SurveyPromptEffect(private val surveyState: State<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (surveyState.value) {
            Analytics.trackEvent("Survey_Recording_Shown", emptyMap())
        }
    }
}
