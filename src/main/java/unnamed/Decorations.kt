// Java interop bridge for androidx.compose.ui.text.style.TextDecoration.Companion, under the name the call sites give it.
package unnamed

import androidx.compose.ui.text.style.TextDecoration

object Decorations {
    @JvmField val lineThrough: TextDecoration = TextDecoration.LineThrough
}
