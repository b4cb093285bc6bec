/*
 * Runs an endless pointer loop for a floating button. Each gesture starts at the first pressed
 * change; vertical movement moves the button at once and is clamped to a range. On release, a drag
 * whose total vertical travel reaches the touch slop snaps the other offset and saves the vertical
 * position to preferences. Anything else counts as a click: it is logged to analytics and then
 * opens the link, through WeChat for customer-service links or through an ACTION_VIEW intent
 * otherwise.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import com.velvitix.pokerrecorder.network.model.activity.FloatingButtonConfig
import com.velvitix.pokerrecorder.service.AppIconManager
import java.util.Locale

/**
 * 悬浮按钮拖动与点击事件持续处理 lambda
 *
 * 按下后纵向拖动会更新位置；松手时若为拖动则保存位置，否则按链接类型处理点击。
 */
class FloatingButtonClickLambda(
    private val touchSlop: Float,
    private val initialOffsetY: Float,
    private val margin: Float,
    private val minOffsetY: Float,
    private val maxOffsetY: Float,
    private val config: FloatingButtonConfig,
    private val imageInfo: ImageInfo,
    private val context: Context,
    private val wechatLauncher: () -> Unit,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val offsetYAnimatable: Animatable<Float, AnimationVector1D>,
    private val preferences: SharedPreferences
) : PointerInputEventHandler {
    /**
     * Sum of every raw delta in the current gesture, including movement lost to clamping, so
     * pushing against a bound still counts as travel; reset at each new press.
     */
    private var accumulatedOffset: Offset = Offset.Zero
    /**
     * 1 once any non-zero delta arrives during the press, otherwise 0; this alone does not make a
     * drag, the slop check on release also applies.
     */
    private var wasDragged: Int = 0

    private suspend fun fetch(scope: PointerInputScope): PointerInputChange? {
        val result = scope.awaitPointerEventScope { awaitPointerEvent(PointerEventPass.Main) }
        return result.changes.firstOrNull()
    }

    override suspend fun PointerInputScope.invoke() {
        val scope = this
        while (true) {
            var first = fetch(scope)
            // Skips events until a pointer is actually down, so a gesture always begins from a
            // press.
            while (first == null || !first.pressed) {
                first = fetch(scope)
            }
            accumulatedOffset = Offset.Zero
            wasDragged = 0

            while (true) {
                // With no change in the event the gesture ends here, with neither a save nor a
                // click.
                val change = fetch(scope) ?: break
                if (change.pressed) {
                    val delta = change.positionChange()
                    if (delta != Offset.Zero) {
                        change.consume()
                        accumulatedOffset += delta
                        val currentY = offsetYAnimatable.value
                        val newY = delta.y + currentY
                        // Example: bounds 0..500, current 480, delta.y 40 gives 520, which is
                        // clamped to 500.
                        val clamped = newY.coerceIn(minOffsetY, maxOffsetY)
                        offsetYAnimatable.snapTo(clamped)
                        wasDragged = 1
                    }
                    continue
                }
                // Example: slop 8 and accumulated y of 3 is handled as a click even though
                // wasDragged is 1; a y of -12 saves the position.
                if (wasDragged != 0 && !(Math.abs(accumulatedOffset.y) < touchSlop)) {
                    val target = initialOffsetY - margin
                    offsetAnimatable.snapTo(target)
                    val savedY = offsetYAnimatable.value
                    preferences.edit().putFloat("offset_y", savedY).apply()
                } else {
                    val linkURL: String? = config.linkURL
                    // The customer-service match ignores case, but the two deeplink prefixes must
                    // match case exactly; a null or empty link is reported as "none".
                    val actionType = if (!linkURL.isNullOrEmpty()) {
                        if (linkURL.contains("customer_service", true)) {
                            "customer_service"
                        } else if (linkURL.startsWith("sampleapp://", false) || linkURL.startsWith("exampleapp://", false)) {
                            "deeplink"
                        } else {
                            "external"
                        }
                    } else {
                        "none"
                    }

                    // Null image URL and link are sent as empty strings so the analytics map never
                    // holds nulls.
                    var imageUrl: String? = imageInfo.url
                    if (imageUrl == null) imageUrl = ""
                    var imagePair = Pair("image_url", imageUrl)
                    var linkValue = linkURL
                    if (linkValue == null) linkValue = ""

                    Analytics.track("Activity_FloatingButton_Click", mapOf(
                        imagePair,
                        Pair("link_url", linkValue),
                        Pair("action_type", actionType)
                    ))

                    // Only a non-empty link leads to navigation; a "none" click is only tracked.
                    if (linkURL != null && linkURL.length != 0) {
                        val isCustomerService = linkURL.contains("customer_service", true)
                        val launchContext = context
                        if (isCustomerService) {
                            AppLogger.info("\uD83C\uDFAF 悬浮按钮点击客服链接，优先尝试拉起微信: $linkURL")
                            WeChatCustomerServiceManager.launchWeChatService(launchContext) { wechatLauncher() }
                        } else {
                            try {
                                val uri = Uri.parse(linkURL)
                                // Only these schemes, compared in lower case, mark an external
                                // navigation; a failure to mark is logged and the intent is still
                                // sent.
                                val trackedSchemes = listOf("http", "https", "weixin", "alipay")
                                val scheme = uri.scheme
                                val lowerScheme: String? = if (scheme != null) {
                                    scheme.lowercase(Locale.ROOT)
                                } else {
                                    null
                                }
                                if (lowerScheme in trackedSchemes) {
                                    try {
                                        AppIconManager.Companion.getInstance(launchContext).markExternalNavigation()
                                    } catch (e: Exception) {
                                        AppLogger.warnWithCause(e, "标记外部跳转失败")
                                    }
                                }
                                // A parse or launch failure, such as no activity for the URI, is
                                // caught and logged, so the pointer loop keeps running.
                                launchContext.startActivity(Intent("android.intent.action.VIEW", uri))
                            } catch (e: Exception) {
                                AppLogger.errorWithCause(e, "处理悬浮按钮点击失败: $linkURL")
                            }
                        }
                    }
                }
                break
            }
        }
    }
}
