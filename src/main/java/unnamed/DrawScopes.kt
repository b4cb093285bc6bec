// Java interop bridge for androidx.compose.ui.graphics.drawscope.DrawScope (mangled: Dp, Color, Offset, Size,
// CornerRadius parameters, and the $default forms). Packed longs carry x/width in the high 32 bits.
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

object DrawScopes {
    private fun hi(v: Long) = Float.fromBits((v shr 32).toInt())
    private fun lo(v: Long) = Float.fromBits(v.toInt())

    /** Density.toPx of [dp] dp in this scope. */
    @JvmStatic
    fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

    /** The scope's size, packed: width high, height low. */
    @JvmStatic
    fun size(scope: DrawScope): Long =
        (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)

    /** A plain Stroke of [width] px (default miter, cap, join and no path effect). */
    @JvmStatic
    fun stroke(width: Float): Stroke = Stroke(width)

    /** DrawScope.drawLine with cap, path effect, alpha, colour filter and blend mode left at their defaults. */
    @JvmStatic
    fun drawLineDefault(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, mask: Int) =
        scope.drawLine(Color(color.toULong()), Offset(hi(start), lo(start)), Offset(hi(end), lo(end)), strokeWidth)

    /**
     * DrawScope.drawRoundRect; mask bit 2 leaves topLeft at Offset.Zero and bit 4 leaves size at the
     * scope's size minus topLeft, and bit 16 (or a null style) fills, as the real defaults do.
     */
    @JvmStatic
    fun drawRoundRectDefault(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
        val origin = if (mask and 2 != 0) Offset.Zero else Offset(hi(topLeft), lo(topLeft))
        val extent = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(hi(size), lo(size))
        scope.drawRoundRect(Color(color.toULong()), origin, extent, CornerRadius(hi(cornerRadius), lo(cornerRadius)), if (mask and 16 != 0 || style == null) Fill else style)
    }
}
