// Java interop bridge for the androidx.compose.ui.text.TextStyle constructor (mangled: Color/TextUnit parameters).
package unnamed

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

object TextStyleBridge {
    /** The default style with only its platform style set. */
    @JvmStatic fun withPlatformStyle(platformStyle: PlatformTextStyle?) = TextStyle(platformStyle = platformStyle)
}
