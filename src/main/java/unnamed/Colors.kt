// Java interop bridge for androidx.compose.ui.graphics.Color (an inline class over a long), Brush gradients
// and RoundedCornerShape with Dp corners.
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Colors {
    @JvmField val Black = Color.Black.value.toLong()
    @JvmField val White = Color.White.value.toLong()
    @JvmField val Transparent = Color.Transparent.value.toLong()
    @JvmField val Unspecified = Color.Unspecified.value.toLong()
    @JvmStatic @JvmName("box") fun box(value: Long): Color? = Color(value.toULong())
    @JvmStatic fun copy(alpha: Float, value: Long) = Color(value.toULong()).copy(alpha = alpha).value.toLong()
    @JvmStatic fun withAlpha(alpha: Float, value: Long) = copy(alpha, value)
    @JvmField val WHITE = White
    // (colors, start, mask): the library's $default call with end and tile mode left at their defaults.
    @JvmStatic fun verticalGradient(colors: List<Color>, startY: Float, mask: Int) =
        Brush.verticalGradient(colors, if (mask and 2 != 0) 0f else startY)
    @JvmStatic fun horizontalGradient(colors: List<Color>, startX: Float, mask: Int) =
        Brush.horizontalGradient(colors, if (mask and 2 != 0) 0f else startX)
    @JvmStatic fun verticalGradient(colors: List<Color>) = Brush.verticalGradient(colors)
    /** Vertical gradient from the top (0) down to endY px. */
    @JvmStatic fun verticalGradientTo(colors: List<Color>, endY: Float) = Brush.verticalGradient(colors, 0f, endY)
    @JvmStatic fun horizontalGradient(colors: List<Color>) = Brush.horizontalGradient(colors)
    @JvmStatic fun roundedCorner(size: Float) = RoundedCornerShape(size.dp)
    @JvmStatic fun roundedCorner(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
    // The library's $default call: a set mask bit leaves that corner at 0.
    @JvmStatic fun roundedCorner(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int) =
        RoundedCornerShape(if (mask and 1 != 0) 0.dp else topStart.dp, if (mask and 2 != 0) 0.dp else topEnd.dp,
            if (mask and 4 != 0) 0.dp else bottomEnd.dp, if (mask and 8 != 0) 0.dp else bottomStart.dp)
}
