/*
 * Suspend lambda that, for a back-stack entry on the ai_record route, waits one second and then
 * sets SurveyPrefs.surveyVisible to true when survey_pending is set and survey_shown is not.
 */
package unnamed

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SurveyCheckLambda(private val event: NavBackStackEntry?) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only the "ai_record" route is checked; a null entry or route does nothing.
        val tag = event?.destination?.route
        when (tag) {
            "ai_record" -> {
                // 延迟1秒后再检查
                delay(1000)

                // A null SurveyPrefs.prefs reads both flags as false, so no popup is shown. This
                // lambda only ever sets visibility to true and never resets it.
                val pending = SurveyPrefs.prefs?.getBoolean("survey_pending", false) ?: false
                val shown = SurveyPrefs.prefs?.getBoolean("survey_shown", false) ?: false
                val shouldShow = pending && !shown

                AppLogger.d("📋 检查是否显示调研弹窗: pending=$pending, shown=$shown, shouldShow=$shouldShow")

                if (shouldShow) {
                    // 标记需要显示调研弹窗
                    SurveyPrefs.surveyVisible.value = true
                    AppLogger.d("📋 显示调研弹窗")
                }
            }
        }
    }
}
