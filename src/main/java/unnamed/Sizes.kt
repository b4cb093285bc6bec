// Java interop bridge for androidx.compose.foundation.layout.SizeKt (Dp parameters as Float).
package unnamed

import androidx.compose.foundation.layout.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lets Java callers build layout Modifiers from plain Float sizes. Each function converts its
 * values to Dp and chains onto the given modifier.
 */
object Sizes {
    /**
     * The fill modifiers take no arguments here, so each is built once and shared.
     */
    @JvmField val FillWholeMaxWidth: Modifier = Modifier.fillMaxWidth()
    @JvmField val FillWholeMaxHeight: Modifier = Modifier.fillMaxHeight()
    @JvmField val FillWholeMaxSize: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun width(m: Modifier, width: Float) = m.width(width.dp)
    @JvmStatic fun height(m: Modifier, height: Float) = m.height(height.dp)
    @JvmStatic fun size(m: Modifier, size: Float) = m.size(size.dp)
    @JvmStatic fun size(m: Modifier, width: Float, height: Float) = m.size(width.dp, height.dp)
    /**
     * This form has no mask, so both bounds always apply.
     */
    @JvmStatic fun heightIn(m: Modifier, min: Float, max: Float) = m.heightIn(min.dp, max.dp)
    // The *(…, mask) forms stand for the library's $default calls: bit 0 leaves min, bit 1 max unspecified.
    @JvmStatic fun heightIn(m: Modifier, min: Float, max: Float, mask: Int) =
        m.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
    /**
     * With mask 3, both bounds are Unspecified and the width is not constrained. With mask 2, only
     * min applies; for example, min 40 gives at least 40 dp with no upper bound.
     */
    @JvmStatic fun widthIn(m: Modifier, min: Float, max: Float, mask: Int) =
        m.widthIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
    @JvmStatic fun defaultMinSize(m: Modifier, minWidth: Float, minHeight: Float, mask: Int) =
        m.defaultMinSize(if (mask and 1 != 0) Dp.Unspecified else minWidth.dp, if (mask and 2 != 0) Dp.Unspecified else minHeight.dp)
}
