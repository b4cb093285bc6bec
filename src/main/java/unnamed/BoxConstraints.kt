// Java interop bridge for androidx.compose.foundation.layout.BoxWithConstraintsScope: maxWidth is a
// Dp (mangled for Java), read as a float.
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope

object BoxConstraints {
    @JvmStatic fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value
    @JvmStatic fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value
}
