// Java interop bridge for androidx.compose.ui.graphics.SolidColor and Brush.linearGradient (colours as packed longs).
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object Brushes {
    @JvmStatic fun solid(color: Long): Brush = SolidColor(Color(color.toULong()))

    /** A linear gradient over the given packed colours (boxed Longs, as the parsed theme holds them). */
    @JvmStatic fun gradient(colors: List<*>): Brush = Brush.linearGradient(colors.map { Color((it as Long).toULong()) })
}
