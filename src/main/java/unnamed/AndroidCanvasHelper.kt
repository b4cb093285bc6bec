package unnamed

import android.graphics.Canvas

/**
 * Android Canvas 辅助类，提供 CanvasLike→Android Canvas 的类型转换。
 *
 * @see AndroidCanvasWrapper CanvasLike 的 Android Canvas 包装实现
 */
object AndroidCanvasHelper {

    /** 共享的占位 Canvas 实例 */
    val placeholderCanvas = android.graphics.Canvas()

    /**
     * 获取 [CanvasLike] 底层的 Android Canvas 对象。
     */
    fun asCanvas(ci: CanvasLike): Canvas {
        // Only AndroidCanvasWrapper is accepted. Any other CanvasLike throws ClassCastException.
        return (ci as AndroidCanvasWrapper).canvas
    }
}
