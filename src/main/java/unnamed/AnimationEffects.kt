// Java interop bridge for androidx.compose.animation.core.animateDpAsState (Dp is mangled for Java):
// the target is a Dp's float value, and value() reads the animated Dp back as a float.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AnimationEffects {
    @JvmStatic @Composable
    fun animateDpAsState(targetValue: Float, animationSpec: AnimationSpec<Dp>, label: String = "DpAnimation"): State<Dp> =
        animateDpAsState(targetValue.dp, animationSpec, label)

    @JvmStatic fun value(state: State<*>): Float = (state.value as Dp).value
}
