/*
 * After login, waits one second and then reads the intent extras. If the login marks a new user
 * and its subscription JSON describes an active svip plan with plan code free_trial, it queues a
 * free-trial dialog with the consumable days and SVIP expiry. In every case it then asks
 * PromotionService, fetched through a Hilt entry point, to check promotion codes. If that throws,
 * it reports the dialog candidates as checked directly.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.content.Intent
import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.delay
import unnamed.AppLogger

internal suspend fun SubscriptionService.checkFreeTrialAfterLogin(
    intent: Intent,
    context: Context
) {
    delay(1000)

    val isNewUser = intent.getBooleanExtra("is_new_user", false)
    val subscriptionJson = intent.getStringExtra("subscription_json")

    // Malformed JSON is caught and only logged, so the promotion check below still runs.
    if (isNewUser && subscriptionJson != null) {
        try {
            val userSubscription =
                Gson().fromJson(subscriptionJson, UserSubscription::class.java)
            val subscriptionInfo = userSubscription.subscription

            if (
                userSubscription.hasActive &&
                subscriptionInfo != null &&
                subscriptionInfo.type == "svip" &&
                subscriptionInfo.planCode == "free_trial"
            ) {
                AppLogger.i("📊 检测到免费试用，添加到弹窗队列")
                // A null svipExpireTime makes the !! throw, which the catch below logs, and no
                // dialog is queued.
                enqueueFreeTrialDialog(subscriptionInfo.consumableDays, userSubscription.svipExpireTime!!)
            } else {
                AppLogger.i("📊 无免费试用弹窗需要显示")
            }
        } catch (e: Exception) {
            AppLogger.e(e, "解析subscription_json失败")
        }
    }

    try {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            PromotionServiceEntryPoint::class.java
        )
        entryPoint.promotionService.checkPromotionCodeStatusAfterLogin()
    } catch (e: Exception) {
        AppLogger.e(e, "通知PromotionService失败")
        // This keeps PostLoginDialogManager informed that candidates are checked even when the
        // entry point lookup or the promotion check throws.
        PostLoginDialogManager.getInstance().postLoginDialogCandidatesChecked()
    }
}
