package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier

/** Java interop bridge: Modifier.animateContentSize with its default spring (obfuscated androidx.compose.animation.c.a). */
object AnimationModifiers {
    @JvmStatic
    fun animateContentSize(modifier: Modifier): Modifier = modifier.animateContentSize()
}
