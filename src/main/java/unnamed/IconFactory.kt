// Java interop bridge for androidx.compose.material3.IconKt.Icon (tint as its long); parameters and defaults
// mirror Icon's, so the callers' $changed/$default flags fit.
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object IconFactory {
    /**
     * Both overloads share the JVM name "icon" and differ in their first parameter type. tint
     * travels as the colour's packed bits in a Long, and toULong restores them unchanged. A null
     * modifier becomes Modifier.
     */
    @JvmStatic @JvmName("icon") @Composable
    fun iconBridge(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier,
                 tint: Long = LocalContentColor.current.value.toLong()) =
            Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))

    /**
     * Same bridge for a Painter source instead of an ImageVector.
     */
    @JvmStatic @JvmName("icon") @Composable
    fun iconBridge(painter: Painter, contentDescription: String?, modifier: Modifier? = Modifier,
                 tint: Long = LocalContentColor.current.value.toLong()) =
            Icon(painter, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
}
