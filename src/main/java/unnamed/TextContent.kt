// The markdown text composable (MarkdownView.render) under the call sites' name; a tapped link is only
// logged before the platform opens it when the caller gives no handler.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object TextContent {
    @JvmStatic
    @Composable
    fun a(markdown: String, modifier: Modifier? = Modifier, onLinkClick: ((String) -> Unit)? = null, selectable: Boolean = false) =
        MarkdownView.render(markdown, modifier ?: Modifier, onLinkClick ?: MarkdownClickAction(0), selectable)
}
