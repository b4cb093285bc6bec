/*
 * Turns one of several click and dismiss actions into a single callable that takes no arguments. A
 * constructor stores an integer kind and up to three untyped objects, and invoke picks the branch
 * by kind and casts primary, secondary and tertiary to the types that branch needs. The two
 * four-argument constructors differ only in parameter order and in the static type of primary.
 * Callers must put each object in the slot its branch reads, or the casts throw ClassCastException
 * when the action runs. Every branch returns Unit.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavDestination.Companion.hierarchy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.TabItem as NavTarget

import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.network.model.order.Order
import com.velvitix.pokerrecorder.network.model.version.VersionInfo
import com.velvitix.pokerrecorder.service.InferenceEngineManager
import com.velvitix.pokerrecorder.service.NetworkMonitorService
import com.velvitix.pokerrecorder.service.PostLoginDialogManager
import com.velvitix.pokerrecorder.service.PromotionService
import com.velvitix.pokerrecorder.service.UserPreferencesManager
import com.velvitix.pokerrecorder.ui.auth.WebViewActivity

class ActionRunner3 : () -> Any? {
    /**
     * Chooses the branch in invoke. Kinds 0–4 and 6–12 have their own branches; any other value, 5
     * included, runs the web-view back branch.
     */
    val kind: Int
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(preferences: UserPreferencesManager, toastPresenter: DialogState, action: (Any?, Any?) -> Any?) {
        // This constructor always builds a kind 12 action. tertiary later receives (playerCount,
        // deckCount) read from the preferences.
        kind = 12
        primary = preferences
        secondary = toastPresenter
        tertiary = action
    }

    constructor(tertiary: Any?, secondary: Any?, primary: MutableState<*>, kind: Int) {
        this.kind = kind
        this.tertiary = tertiary
        this.secondary = secondary
        this.primary = primary
    }

    constructor(tertiary: Any?, primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val showAlertDialog = primary as MutableState<*>
                // needVip picks both the analytics source and the plan. For example, true gives
                // "Alert_UpgradeToVIP" and "vip_season", and false gives "Alert_UpgradeToSVIP" and
                // "svip_season".
                val source = if ((showAlertDialog.value as UpgradePromptRequest).needVip) "Alert_UpgradeToVIP" else "Alert_UpgradeToSVIP"
                Analytics.trackEvent("Purchase_Entry_Clicked", mapOf(Pair("source", source)))
                val plan = if ((showAlertDialog.value as UpgradePromptRequest).needVip) "vip_season" else "svip_season"
                (tertiary as (Any?, Any?) -> Any?).invoke(plan, ActivityArgs(false, "", null, 3500L))
                (secondary as MutableState<Any?>).value = false
                return Unit
            }

            1 -> {
                // A null user or null userId copies an empty string rather than failing.
                val user = (primary as MutableState<*>).value as UserInfo?
                val text = user?.userId?.toString() ?: ""
                val highlighted = AnnotatedString(text)
                (tertiary as ClipboardManager).setText(highlighted)
                val stateValue = secondary as MutableState<Any?>
                // Writing the message into the shared state is how the UI learns that the ID was
                // copied to the clipboard.
                stateValue.value = "ID已复制到剪贴板"
                return Unit
            }

            2 -> {
                val tierState = primary as MutableState<*>
                // The callback runs only when the state holds true; false does nothing.
                if (tierState.value as Boolean) {
                    val callback = secondary as () -> Any?
                    callback.invoke()
                }
                return Unit
            }

            3 -> {
                val event = tertiary as NavDestination?
                val navTarget = secondary as NavTarget
                if (event != null) {
                    // Walks the current destination and all its parent graphs. A match with the
                    // tab's route anywhere in that chain returns early, so tapping the current tab
                    // does not navigate again.
                    val iterator = event.hierarchy.iterator()
                    while (iterator.hasNext()) {
                        val popUp = iterator.next().route
                        if (popUp == navTarget.route) {
                            return Unit
                        }
                    }
                }
                val route = navTarget.route
                val callback = IndexedDispatchLambda(13)
                (primary as NavController).navigate(route, callback as NavOptionsBuilder.() -> Unit)
                return Unit
            }

            4 -> {
                // The toggle only happens when tertiary is null. For example, false becomes true,
                // and the optional callback then receives true.
                if ((tertiary as Boolean?) == null) {
                    val stateValue = primary as MutableState<Any?>
                    stateValue.value = !(stateValue.value as Boolean)
                    (secondary as ((Boolean) -> Any?)?)?.invoke(stateValue.value as Boolean)
                }
                return Unit
            }

            6 -> {
                AppLogger.instance.debug("🎁 绑定推广码成功")
                val context = (tertiary as NavHostController).context
                // Toast duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "✅ " + "绑定成功", 0).show()
                val promotionService = secondary as PromotionService
                // Completes the promotion flow, then hides the dialog state, then tells the
                // post-login manager the dialog is gone, so it can move on.
                promotionService.completePromotionFlow()
                (primary as MutableState<Any?>).value = false
                PostLoginDialogManager.getInstance().currentDialogDismissed()
                return Unit
            }

            7 -> {
                val context = (tertiary as NavHostController).context
                val activity = context as? Activity
                // If the navigation context is not an Activity, nothing happens and no login
                // coroutine starts.
                if (activity != null) {
                    val authManager = secondary as AuthManager
                    val block = LoginFlowBlock(authManager, activity)
                    (primary as CoroutineScope).launch { block.invoke(this) }
                }
                return Unit
            }

            8 -> {
                val service = tertiary as NetworkMonitorService
                try {
                    // A failed refresh is swallowed, so the status checks below still run on
                    // whatever state the service already holds.
                    service.refreshNetworkStatus()
                } catch (e: Exception) {
                }
                AppLogger.instance.debug("用户点击重试按钮")
                val statusAtClick = service.isNetworkAvailable()
                if (!statusAtClick) {
                    // The dialog stays open only when both checks say offline; a throwing second
                    // check counts as offline.
                    val probablyAvailable = runCatching { service.isNetworkProbablyAvailable() }.getOrDefault(false)
                    if (!probablyAvailable) {
                        AppLogger.instance.debug("网络仍未恢复，显示震动反馈")
                        val context = primary as Context
                        try {
                            // API 31 and above get the vibrator through VibratorManager; older
                            // versions use the VIBRATOR_SERVICE lookup, which may give null.
                            val vibrator = if (Build.VERSION.SDK_INT >= 31) {
                                (context.getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
                            } else {
                                context.getSystemService("vibrator") as? Vibrator
                            }

                            if (vibrator != null) {
                                // Vibrates once for 100 ms; -1 is
                                // VibrationEffect.DEFAULT_AMPLITUDE.
                                vibrator.vibrate(VibrationEffect.createOneShot(100L, -1))
                            }
                            // Both paths return here without calling secondary, so the dialog
                            // stays open while the network is down.
                            return Unit
                        } catch (e: Exception) {
                            AppLogger.instance.error(e, "触发震动反馈失败")
                            return Unit
                        }
                    }
                }
                AppLogger.instance.debug("网络已恢复，关闭弹窗")
                (secondary as () -> Any?).invoke()
                return Unit
            }

            9 -> {
                val tradeNo = (primary as Order).tradeNo
                val highlighted = AnnotatedString(tradeNo)
                (tertiary as ClipboardManager).setText(highlighted)
                Toast.makeText(secondary as Context, "订单号已复制", 0).show()
                return Unit
            }

            10 -> {
                val text = primary as String?
                val callback = tertiary as ((String?) -> Any?)?
                if (callback != null) {
                    try {
                        // Exceptions from the callback are swallowed so that secondary, the close
                        // step, still runs.
                        callback.invoke(text)
                    } catch (e: Exception) {
                    }
                }
                (secondary as () -> Any?).invoke()
                return Unit
            }

            11 -> {
                val app = tertiary as PokerRecorderApplication
                val info = primary as VersionInfo
                try {
                    // Saves the version under "skipped_version". A failed write is ignored, and
                    // the dialog still closes.
                    app.getVersionPrefs().edit().putString("skipped_version", info.version)
                        .apply()
                } catch (e: Exception) {
                }
                (secondary as Dialog).dismiss()
                // Cleared after dismiss so the application object can show another optional-update
                // dialog.
                app.isOptionalUpdateDialogShowing = false
                return Unit
            }

            12 -> {
                val userPreferencesManager = primary as UserPreferencesManager
                val playerCount = userPreferencesManager.selectedPlayerCount
                val deckCount = userPreferencesManager.selectedDeckCount
                // A count of 6 shows an error toast and stops without calling the action. Other
                // counts pass straight through.
                if (playerCount == 6) {
                    val toastPresenter = secondary as DialogState
                    toastPresenter.show("当前仅支持 2-5 人，请先切换人数后再调整", LogLevel.ERROR)
                    return Unit
                }
                (tertiary as (Any?, Any?) -> Any?).invoke(playerCount, deckCount)
                return Unit
            }

            else -> {
                // Logs the back click with the page url and title, then finishes the activity.
                val webViewActivity = tertiary as WebViewActivity
                val analyticsManager = webViewActivity.analyticsManager
                val u = primary as String?
                val kotlin = Pair("url", u)
                val param = Pair("title", secondary as String?)
                analyticsManager.logAndTrack("webview_back_clicked", mapOf(kotlin, param) as Map<String, Any>)
                webViewActivity.finish()
                return Unit
            }
        }
    }
}
