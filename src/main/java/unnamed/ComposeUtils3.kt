// Java interop bridge for androidx.compose.ui.graphics.ColorKt (Color(Long), toArgb) and the animation and
// dialog helpers the tutorial overlay calls, under the name the call sites give it. Colours travel as the
// packed Color value (long), Dp as float.
package unnamed

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

object ComposeUtils3 {
    /** Color(argb), packed. */
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()

    /** The packed colour as an Android ARGB int. */
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** infiniteRepeatable(animation, repeatMode), starting without offset. */
    @JvmStatic fun <T> repeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, repeatMode)

    /** Density.toPx of [dp] dp. */
    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    /** androidx.compose.ui.window.Dialog, same parameters, order and defaults. */
    @JvmStatic
    @Composable
    fun showDialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) =
        Dialog(onDismissRequest, properties, content)
}
