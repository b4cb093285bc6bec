/*
 * Handles two-argument UI callbacks and picks its action by branch. Branch 0 submits a survey
 * answer, and any other branch opens the floating-window adjust screen. A submission sends an
 * analytics event and starts feedback submission in the background. It then records the survey
 * state in SurveyPrefs preferences, hides the survey and shows either the customer-service dialog
 * or a positive toast through SurveyPrefs flags.
 */
package unnamed

import androidx.navigation.NavHostController
import com.velvitix.pokerrecorder.service.PlayMode
import com.velvitix.pokerrecorder.service.PokerGameState
import com.velvitix.pokerrecorder.service.UserPreferencesManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FeedbackSurveyHandler(
    val host: NavHostController,
    val branch: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            0 -> {
                // Both arguments must have these types or the casts throw.
                val selectedOption = p1 as Int
                val negative = p2 as Boolean
                val state = PokerGameState.getInstance()
                val prefs = UserPreferencesManager.getInstance(host.context)
                val mode = prefs.getSelectedPlayMode()
                val params = mutableMapOf(
                    "selected_option" to selectedOption,
                    "is_negative" to negative,
                    "game" to state.gameName.value,
                    "mode" to mode.displayName,
                    "subMode" to prefs.getSelectedSubMode(),
                    "playerCount" to state.playerCount.value,
                    "deckCount" to state.deckCount.value
                )
                // The custom mode name is added only in CUSTOM mode and only when it is non-empty.
                if (mode == PlayMode.CUSTOM) {
                    val customName = prefs.getSelectedCustomMode()
                    if (customName.isNotEmpty()) {
                        params.put("customModeName", customName)
                    }
                }
                Analytics.trackEvent("Survey_Recording_Submitted", params)

                // The launch is not awaited, so the steps below run before the submission
                // finishes.
                MainScope().launch(block = SubmitAccuracyFeedbackLambda(selectedOption))

                // If prefs is null nothing is saved, but the survey is still hidden below.
                SurveyPrefs.prefs?.edit()?.apply {
                    putBoolean("survey_shown", true)
                    putBoolean("survey_pending", false)
                    putInt("submitted_option", selectedOption)
                    apply()
                }

                SurveyPrefs.surveyVisible.value = false

                val logger = AppLogger.instance
                logger.log("\ud83d\udccb \u9690\u85cf\u8c03\u7814\u5f39\u7a97")
                logger.log("\ud83d\udccb 调研提交完成，选项: $selectedOption, 负面反馈: ${selectedOption >= 2}")

                // Options 2 and up count as negative here; the passed negative flag only goes to
                // analytics.
                if (selectedOption >= 2) {
                    SurveyPrefs.customerServiceVisible.value = true
                    logger.log("\ud83d\udccb 显示客服弹窗")
                } else {
                    SurveyPrefs.positiveToastVisible.value = true
                    logger.log("\ud83d\udccb 显示正面反馈Toast")
                }
                return Unit
            }
            else -> {
                p1 as Int
                val orientation = p2 as Int
                // For example, p1 = 3 and orientation = 1 navigate to floating_window_adjust/3/1.
                host.navigate("floating_window_adjust/$p1/$orientation")
                return Unit
            }
        }
    }
}
