/*
 * Packs a case number and up to four untyped values into one zero-argument function, so one class
 * can serve as many different click and callback handlers. Each secondary constructor puts its
 * arguments into the four slots in its own order. invoke() then switches on caseId, casts the
 * slots back to the types that case expects and runs it. The cases cover screen-capture
 * permission, overlay dialogs, banner links, benchmarks, login, purchases, tasks, WebView reloads
 * and consent, and an unknown case returns null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.webkit.WebView
import androidx.work.impl.foreground.SystemForegroundService
import com.velvitix.pokerrecorder.R
import com.velvitix.pokerrecorder.network.model.config.OverlayPermissionDialogConfig
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct
import com.velvitix.pokerrecorder.network.model.task.TaskInfo
import com.velvitix.pokerrecorder.runtime.benchmark.CalibratedRuntimeRanking
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken
import com.velvitix.pokerrecorder.service.AppIconManager
import com.velvitix.pokerrecorder.service.InferenceEngineManager
import com.velvitix.pokerrecorder.service.ModelCenterManager
import com.velvitix.pokerrecorder.service.ScreenCapturePermissionIntentFactory
import com.velvitix.pokerrecorder.service.TaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import androidx.compose.runtime.MutableState as MutableValue
import java.util.UUID

class DispatchLambda4 private constructor(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function0<Any?> {
    /**
     * Always yields case 7, the purchase flow that reports through PurchaseResultCallback.
     */
    constructor(first: SubscriptionViewModel, second: Context, third: MutableValue<Boolean>, fourth: MutableValue<Boolean>) : this(7, first, second, third, fourth)

    /**
     * Yields case 2, with the nullable config in fourth, which case 2 checks to choose between the
     * dialog and starting at once.
     */
    constructor(fourth: OverlayPermissionDialogConfig?, second: Context, first: GameRecordViewModel, third: MutableValue<Boolean>) : this(2, first, second, third, fourth)

    /**
     * The three caseId-taking constructors differ only in which parameter feeds which slot.
     * Callers must pass a caseId whose branch casts the slots to the types they supplied, or
     * invoke() throws ClassCastException.
     */
    constructor(first: Any?, second: Context, fourth: Any?, third: MutableValue<Boolean>, caseId: Int) : this(caseId, first, second, third, fourth)

    constructor(first: Any?, fourth: Any?, second: Context, third: MutableValue<Boolean>, caseId: Int) : this(caseId, first, second, third, fourth)

    constructor(second: Any?, first: Any?, fourth: Any?, third: Any?, caseId: Int) : this(caseId, first, second, third, fourth)

    /**
     * Yields case 9, where second holds the URL that is loaded if reloading the WebView throws.
     */
    constructor(second: String, third: MutableValue<Boolean>, first: MutableValue<Boolean>, fourth: MutableValue<WebView?>) : this(9, first, second, third, fourth)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.caseId) {
            0 -> {
                (this.third as MutableValue<Boolean>).value = false
                // Looks up the projection service by its string name, and the intent built from it
                // also carries the view model's player count.
                val manager = (this.second as Context).getSystemService("media_projection") as MediaProjectionManager
                val intent = ScreenCapturePermissionIntentFactory.create(
                    manager,
                    playerCount = (this.first as GameRecordViewModel).playerCount
                )
                (this.fourth as ResultLauncher<Intent>).launch(intent)
                return Unit
            }
            1 -> {
                // With a dialog config, the guide dialog is shown first. Without one, the first
                // intent from buildIntents is launched at once, and an empty list would make
                // first() throw.
                if ((this.first as OverlayPermissionDialogConfig?) != null) {
                    (this.third as MutableValue<Boolean>).value = true
                } else {
                    val intent = buildIntents(this.second as Context).first()
                    (this.fourth as ResultLauncher<Intent>).launch(intent)
                }
                return Unit
            }
            2 -> {
                val config = this.fourth as OverlayPermissionDialogConfig?
                AppLogger.info("🎯 [全屏弹窗] onShowFullscreenDialog 被调用，配置是否存在: " + (config != null))
                if (config != null) {
                    AppLogger.info("🎯 [全屏弹窗] 显示全屏权限引导弹窗")
                    (this.third as MutableValue<Boolean>).value = true
                } else {
                    AppLogger.warn("🎯 [全屏弹窗] \u26a0\ufe0f 配置为null，无法显示弹窗，直接继续启动流程")
                    // With no config there is nothing to show, so recording starts right away
                    // instead of waiting on the dialog.
                    startRecording(this.second as Context, this.first as GameRecordViewModel)
                }
                return Unit
            }
            3 -> {
                val linkUrl = this.first as String?
                val scene = this.fourth as String?
                Analytics.trackEvent(
                    "Activity_Banner_Click",
                    mapOf(
                        "image_url" to "",
                        "image_name" to "",
                        "link_url" to (linkUrl ?: ""),
                        "scene" to scene,
                        "render_type" to "native_ui",
                    )
                )
                val context = this.second as Context
                // A null or empty link skips navigation and goes straight to the in-app fallback
                // below.
                if (linkUrl != null && linkUrl.length > 0) {
                    try {
                        val uri = Uri.parse(linkUrl)
                        val scheme = uri.scheme?.lowercase()
                        // Only these schemes count as leaving the app, and for them external
                        // navigation is marked first. A failure there is only logged and does not
                        // stop the navigation, and links with other schemes still open, just
                        // unmarked.
                        if (listOf("http", "https", "weixin", "alipay").contains(scheme)) {
                            try {
                                AppIconManager.getInstance(context).markExternalNavigation()
                            } catch (e: Exception) {
                                AppLogger.logException(e, "标记外部跳转失败")
                            }
                        }
                        // Returns right after a successful start. A parse or startActivity failure
                        // is caught below and falls through to the in-app handler.
                        context.startActivity(Intent("android.intent.action.VIEW", uri))
                        return Unit
                    } catch (e: Exception) {
                        AppLogger.logError(e, "处理 Banner linkUrl 跳转失败: " + linkUrl)
                    }
                }
                // No usable link, or opening it failed: fall back to the in-app handling.
                handleBannerClick(context, StateLambda(21, this.third as MutableValue<Boolean>))
                return Unit
            }
            4 -> {
                // Delegates to the manager with the model selection, ranking and cancellation
                // token, and returns its result instead of Unit.
                return InferenceEngineManager.applyBenchmarkRanking(
                    this.second as InferenceEngineManager,
                    this.first as ModelCenterManager.ActiveModelSelection,
                    this.fourth as CalibratedRuntimeRanking,
                    this.third as RuntimeBenchmarkCancellationToken
                )
            }
            5 -> {
                val context = this.second as Context
                val state = this.third as MutableValue<Boolean>
                val authManager = this.fourth as AuthManager
                // The login work runs in the supplied coroutine scope, so its lifetime follows
                // that scope rather than this call.
                val block = LoginFlowLambda(authManager, context, state)
                (this.first as CoroutineScope).launch(block = block)
                return Unit
            }
            6 -> {
                val state = this.third as MutableValue<Boolean>
                val product = this.fourth as SubscriptionProduct
                (this.first as SubscriptionViewModel).purchase(this.second as Context, DispatchLambda(23, product, state))
                return Unit
            }
            7 -> {
                val fourthState = this.fourth as MutableValue<SubscriptionProduct?>
                val thirdState = this.third as MutableValue<PaymentResult?>
                (this.first as SubscriptionViewModel).purchase(this.second as Context, PurchaseResultCallback(thirdState, fourthState))
                return Unit
            }
            8 -> {
                // Returns whatever the task manager produces for the given parameters, activity
                // and task.
                return TaskManager.runTask(
                    this.second as TaskManager,
                    this.first as Map<String, Any?>,
                    this.fourth as Activity,
                    this.third as TaskInfo
                )
            }
            9 -> {
                (this.third as MutableValue<Boolean>).value = false
                (this.first as MutableValue<Boolean>).value = true
                val webViewState = this.fourth as MutableValue<WebView?>
                // When no WebView is stored yet nothing is reloaded, though the two flags above
                // are still flipped.
                if (webViewState.value != null) {
                    try {
                        webViewState.value?.reload()
                    } catch (e: Exception) {
                        // If reload throws, the error is logged under this tag and the stored URL
                        // from second is loaded instead.
                        AppLogger.setTag("WebViewActivity")
                        AppLogger.logError(e, "调用reload失败，回退loadUrl")
                        webViewState.value?.loadUrl(this.second as String)
                    }
                }
                return Unit
            }
            10 -> {
                val agreed = this.third as MutableValue<Boolean>
                val analytics = this.first as AnalyticsManager?
                if (analytics != null) {
                    // Analytics are optional, so the click is recorded with the checkbox state and
                    // time only when a manager was supplied.
                    analytics.logAndTrack(
                        "welcome_agree_clicked",
                        mapOf(
                            "is_checkbox_checked" to agreed.value,
                            "timestamp" to System.currentTimeMillis()
                        )
                    )
                }
                val isAgreed = agreed.value
                val onAgree = this.fourth as Function0<Any?>
                // Without agreement a dialog explains the requirement, and with it the supplied
                // onAgree callback runs directly.
                if (!isAgreed) {
                    val text = "为了保证您的个人信息安全，使用本产品前需先阅读并同意《平台声明》"
                    val spannable = SpannableString(text)
                    val start = text.indexOf("《平台声明》")
                    val context = this.second as Context
                    if (start >= 0) {
                        // The marked phrase is six characters long, so end covers exactly that
                        // phrase, which gets a link span and the primary color. If the phrase is
                        // not found, no spans are set.
                        val end = 6 + start
                        spannable.setSpan(LinkSpan(), start, end, 0)
                        spannable.setSpan(ForegroundColorSpan(context.getColor(R.color.primary_6)), start, end, 0)
                    }
                    // onAgree and the agreement state are handed to StateCallback for the dialog,
                    // alongside a separate dismiss callback.
                    showDialog(
                        context,
                        spannable,
                        "关闭应用",
                        StateCallback(onAgree, agreed, 2),
                        DismissCallback(17)
                    )
                } else {
                    onAgree()
                }
                return Unit
            }
            // Case 11 (WorkManager's foreground update, R8-merged library code) stands in DispatchLambda4.lib.kt.
            else -> return null
        }
    }
}
