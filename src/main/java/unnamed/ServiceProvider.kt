/*
 * Maps an integer key to an action run on invoke, and every branch returns Unit. Keys 0, 1 and 4
 * each clear one SurveyPrefs visibility flag and log it. Key 2 hides the DeepLinkManager
 * customer-service dialog. Key 3 and all other keys do nothing.
 */
package unnamed

import com.velvitix.pokerrecorder.service.DeepLinkManager

class ServiceProvider(val key: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (key) {

            0 -> {
                // Only key 0 records an analytics event, and it does so before clearing the flag.
                Analytics.trackEvent("Survey_Recording_CS_Dismissed", emptyMap())
                SurveyPrefs.customerServiceVisible.value = false
                AppLogger.log("\uD83D\uDCCB 隐藏客服弹窗")
                Unit
            }

            1 -> {
                SurveyPrefs.positiveToastVisible.value = false
                AppLogger.log("\uD83D\uDCCB 隐藏正面反馈Toast")
                Unit
            }

            2 -> {
                DeepLinkManager.getInstance().hideCustomerServiceDialog()
                Unit
            }

            3 -> Unit

            4 -> {
                SurveyPrefs.surveyVisible.value = false
                AppLogger.log("\uD83D\uDCCB 隐藏调研弹窗")
                Unit
            }

            // Key 19 (the phone login page's no-op) and any other key do nothing either.
            else -> Unit
        }
    }
}
