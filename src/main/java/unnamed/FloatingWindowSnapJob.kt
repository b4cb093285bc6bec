/*
 * Snaps a floating window to the nearer horizontal screen edge: the job's invoke runs snapToEdge,
 * which waits the configured delay, picks a left or right X from the view width, and animates
 * there.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Coroutine started when a drag ends on a window that snaps to the nearer screen edge. */
internal class FloatingWindowSnapJob(
    private val container: FloatingWindowContainer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = container.snapToEdge()
}

internal suspend fun FloatingWindowContainer.snapToEdge() {
    delay(config.snapDelay)

    // Params and view are read after the delay, and nothing moves if either is null.
    val params = layoutParams ?: return
    val view = floatingView ?: return

    // 获取视口尺寸
    val viewport = getViewportSize()

    // 获取悬浮窗宽度（优先实时测量，cachedWidth 兜底）
    val viewWidth = when {
        view.width > 0 -> view.width
        else -> cachedWidth
    }

    // 计算目标 X 坐标（吸附到最近边缘）
    val screenCenter = viewport.width / 2
    val targetX = when {
        // Compares the window's left X, not its centre, so with viewport width 1080, x=500 goes
        // left.
        params.x < screenCenter -> config.edgeMargin
        else -> {
            val right = viewport.width - viewWidth - config.edgeMargin
            // With viewport 1080, view 200 and margin 16, right is 864; a view too wide for that
            // falls back to the left margin.
            if (right >= config.edgeMargin) right else config.edgeMargin
        }
    }

    val logger = AppLogger.logger
    logger.tag("FloatingWindowContainer")
    logger.i("snapToEdge: params.x=${params.x}, screenCenter=$screenCenter, viewWidth=$viewWidth, targetX=$targetX")
    animateTo(params.x, params.y, targetX, params.y)
}
