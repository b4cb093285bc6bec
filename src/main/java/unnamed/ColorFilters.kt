// Java interop bridge for androidx.compose.ui.graphics.ColorFilter.Companion.tint (Color as its long). The call
// sites' decompiled form passes blend mode 5 (BlendMode.SrcIn), which is tint's default.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

object ColorFilters {
    @JvmStatic fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))
}
