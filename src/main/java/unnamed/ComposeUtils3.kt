// Java interop bridge for androidx.compose.ui.graphics.ColorKt (Color(Long), toArgb) and the animation and
// dialog helpers the tutorial overlay calls, under the name the call sites give it. Colours travel as the
// packed Color value (long), Dp as float.
package unnamed

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.State
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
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

    /** rememberInfiniteTransition(label). */
    @JvmStatic
    @Composable
    fun rememberTransition(label: String): InfiniteTransition = rememberInfiniteTransition(label)

    /**
     * InfiniteTransition.animateFloat from 0 to [targetValue] (the tutorial's arrow travel 0..8 and
     * spotlight pulse 0..1, which BlurredRoundRectDrawer reads as 0 to 1).
     */
    @JvmStatic
    @Composable
    fun animateFloat(transition: InfiniteTransition, targetValue: Float, animationSpec: InfiniteRepeatableSpec<Float>,
                     label: String = "FloatAnimation"): State<Float> = transition.animateFloat(0f, targetValue, animationSpec, label)

    /** androidx.compose.ui.window.Dialog, same parameters, order and defaults; content is the ComposableLambda the Java call sites build. */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun showDialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: Any) =
        Dialog(onDismissRequest, properties, content as @Composable () -> Unit)
}
