// Java interop bridge for androidx.compose.animation EnterExitTransitionKt (the callers' $default forms: a set
// mask bit leaves that argument at the library default).
package unnamed

import androidx.compose.animation.*
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

object Transitions {
    @JvmStatic fun fadeIn(spec: FiniteAnimationSpec<Float>?, mask: Int) =
        if (mask and 1 != 0 || spec == null) fadeIn() else fadeIn(spec)
    @JvmStatic fun fadeOut(spec: FiniteAnimationSpec<Float>?, mask: Int) =
        if (mask and 1 != 0 || spec == null) fadeOut() else fadeOut(spec)
    @JvmStatic fun expandVertically(spec: FiniteAnimationSpec<IntSize>?, mask: Int) =
        if (mask and 1 != 0 || spec == null) expandVertically() else expandVertically(spec)
    @JvmStatic fun shrinkVertically(spec: FiniteAnimationSpec<IntSize>?, mask: Int) =
        if (mask and 1 != 0 || spec == null) shrinkVertically() else shrinkVertically(spec)
}
