package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Recording-accuracy survey state: the "recording_accuracy_survey" preferences (set by the
 * application at start) and the visibility flags of the survey dialog, the customer-service
 * follow-up dialog and the positive-feedback toast, all collected by the home screen.
 */
object SurveyPrefs {
    @JvmField
    var prefs: SharedPreferences? = null

    val preferences: SharedPreferences?
        get() = prefs

    @JvmField
    val surveyVisible = MutableStateFlow(false)

    @JvmField
    val customerServiceVisible = MutableStateFlow(false)

    @JvmField
    val positiveToastVisible = MutableStateFlow(false)
}
