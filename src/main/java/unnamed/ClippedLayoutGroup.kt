/*
 * A view group that takes up no space and ignores layout requests. It hides its children from the
 * framework except while it draws them itself.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import com.velvitix.pokerrecorder.R

open class ClippedLayoutGroup(context: Context) : ViewGroup(context) {
    var drawingChild = false

    init {
        clipChildren = false
        setTag(R.id.hide_in_inspector_tag, true)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    final override fun requestLayout() {}

    /**
     * Reports zero children outside dispatchDraw, so the view system sees the children only while
     * drawingChild is true.
     */
    override fun getChildCount(): Int =
        if (drawingChild) super.getChildCount() else 0

    override fun dispatchDraw(canvas: Canvas) {
        // Every child is cast to DH0, and drawing happens only when at least one child has h set.
        val hasClipped = (0 until super.getChildCount())
            .map<kotlin.Int, View> { super.getChildAt(it) as View }
            .any { (it as DH0).h }
        if (hasClipped) {
            drawingChild = true
            try {
                super.dispatchDraw(canvas)
            } finally {
                // Reset in finally, so a failing child draw cannot leave the children exposed to
                // later getChildCount calls.
                drawingChild = false
            }
        }
    }

    fun drawChildLayer(canvas: CanvasLike, layer: DH0, drawingTime: Long) {
        super.drawChild(AndroidCanvasHelper.asCanvas(canvas), layer, drawingTime)
    }
}
