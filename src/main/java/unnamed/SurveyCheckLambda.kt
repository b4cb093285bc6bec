package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SurveyCheckLambda(private val event: AnalyticsEvent2?) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only events tagged "ai_record" are checked; a null event, info or tag does nothing.
        val tag = event?.info?.tag
        when (tag) {
            "ai_record" -> {
                // 延迟1秒后再检查
                delay(1000)

                // When prefs is null, both flags read as false, so the popup is never requested.
                val pending = SurveyPrefs.prefs?.getBoolean("survey_pending", false) ?: false
                val shown = SurveyPrefs.prefs?.getBoolean("survey_shown", false) ?: false
                val shouldShow = pending && !shown

                AppLogger.d("📋 检查是否显示调研弹窗: pending=$pending, shown=$shown, shouldShow=$shouldShow")

                if (shouldShow) {
                    // 标记需要显示调研弹窗
                    SurveyPrefs.flowSource.value = true
                    AppLogger.d("📋 显示调研弹窗")
                }
            }
        }
    }
}
