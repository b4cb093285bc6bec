// Java interop bridge for androidx.compose.foundation.layout.PaddingKt and OffsetKt (Dp parameters as Float).
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Paddings {
    @JvmStatic fun padding(m: Modifier, all: Float) = m.padding(all.dp)
    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float) = m.padding(horizontal.dp, vertical.dp)
    // The *(…, mask) forms stand for the library's $default calls: a set bit leaves that value at 0.
    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        m.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
    @JvmStatic fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        m.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        m.padding(s(start, mask, 1), s(top, mask, 2), s(end, mask, 4), s(bottom, mask, 8))
    // The $default call as the callers pass it, with the modifier last.
    @JvmStatic fun padding(start: Float, top: Float, end: Float, bottom: Float, mask: Int, m: Modifier) =
        padding(m, start, top, end, bottom, mask)
    /** The padding $default call under the name some callers give it (modifier last). */
    @JvmStatic fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int, m: Modifier) =
        padding(m, start, top, end, bottom, mask)
    @JvmStatic fun PaddingValues(all: Float) = PaddingValues(all.dp)
    @JvmStatic fun PaddingValues(horizontal: Float, vertical: Float, mask: Int) =
        PaddingValues(s(horizontal, mask, 1), s(vertical, mask, 2))
    @JvmStatic fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float) =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        PaddingValues(s(start, mask, 1), s(top, mask, 2), s(end, mask, 4), s(bottom, mask, 8))
    @JvmStatic fun offset(m: Modifier, x: Float, y: Float) = m.offset(x.dp, y.dp)
    @JvmStatic fun offset(m: Modifier, x: Float, y: Float, mask: Int) = m.offset(s(x, mask, 1), s(y, mask, 2))
    private fun s(v: Float, mask: Int, bit: Int) = if (mask and bit != 0) 0.dp else v.dp
}

/** Java interop bridge for Arrangement.spacedBy (Dp as Float). */
object ArrangementBridge {
    @JvmStatic fun spacedBy(space: Float) = androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp)
}
