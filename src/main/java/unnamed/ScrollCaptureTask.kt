package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer

/**
 * 异步任务执行块，根据提供的矩形区域完成滚动截图，并调用回调传回最终实际拍摄到的矩形边界。
 * Asynchronous execution block reliant on given region to run scroll acquisition and pass real final captured bounds back via callback.
 */
class ScrollCaptureTask(
    val capturer: ScrollCapturer,
    val session: ScrollCaptureSession,
    val area: Rect,
    val callback: Consumer<Rect>
) {
    /** 协程入口：复制目标区域，交给滚动抓取器处理，再把得到的区域交给回调。 /
     * Coroutine entry: copies the requested area, passes it to the scroll capturer and hands the resulting bounds to the callback. */
    suspend fun run() {
        // A new ScrollRect is built from the four edges, so the capturer never holds the caller's
        // Rect.
        val sourceRect = ScrollRect(
            area.left,
            area.top,
            area.right,
            area.bottom
        )
        val capturedRect = ScrollCapturer.capture(capturer, session, sourceRect)
        // Converted back to an Android Rect because the Consumer expects that type.
        callback.accept(RectConversions.toAndroidRect(capturedRect))
    }
}
