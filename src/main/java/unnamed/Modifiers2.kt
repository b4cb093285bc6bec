// Java interop bridge for androidx.compose.foundation BackgroundKt, BorderKt and ClickableKt (Color as its long,
// Dp as Float; the *(…, mask) forms stand for the library's $default calls).
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

object Modifiers2 {
    @JvmStatic fun borderStroke(width: Float, color: Long) = BorderStroke(width.dp, Color(color.toULong()))
    @JvmStatic fun borderStroke(width: Float, brush: Brush) = BorderStroke(width.dp, brush)
    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape?) = m.background(Color(color.toULong()), shape ?: RectangleShape)
    // (m, brush, shape, mask): the library's $default call with alpha left at 1.
    @JvmStatic fun background(m: Modifier, brush: Brush, shape: Shape?, mask: Int) =
        m.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)
    @JvmStatic fun border(m: Modifier, width: Float, color: Long, shape: Shape?) = m.border(width.dp, Color(color.toULong()), shape ?: RectangleShape)
    @JvmStatic fun border(m: Modifier, width: Float, brush: Brush, shape: Shape) = m.border(width.dp, brush, shape)
    @JvmStatic @JvmName("clickable") fun clickable(m: Modifier, enabled: Boolean, label: String?, role: Role?, onClick: () -> Unit, mask: Int) =
        m.clickable(if (mask and 1 != 0) true else enabled, label, role, onClick)
    @JvmStatic @JvmName("clickable") fun clickable(m: Modifier, source: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
                             label: String?, role: Role?, onClick: () -> Unit, mask: Int) =
        m.clickable(source, indication, if (mask and 4 != 0) true else enabled, label, role, onClick)
    // (m, source, indication, enabled, label, onClick, mask): the $default call with the role left at null.
    @JvmStatic @JvmName("clickable") fun clickable(m: Modifier, source: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
                             label: String?, onClick: () -> Unit, mask: Int) = clickable(m, source, indication, enabled, label, null, onClick, mask)
}
