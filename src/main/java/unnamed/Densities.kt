// Java interop bridge for androidx.compose.ui.unit.Density (toDp/toPx/roundToPx take or give a Dp, mangled for
// Java): dp values are passed and returned as plain floats.
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

object Densities {
    @JvmStatic fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }
    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }
    @JvmStatic fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }
}
