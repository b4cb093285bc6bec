// Bridge to the mikepenz markdown renderer (com.mikepenz.markdown.compose.Markdown) under the names the permission
// tutorial's Java call sites give it; colours and text styles come from the app palette.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.mikepenz.markdown.compose.Markdown
import com.mikepenz.markdown.model.DefaultMarkdownColors
import com.mikepenz.markdown.model.DefaultMarkdownTypography

object MarkdownUtils {
    /** Tutorial markdown from the config: Windows line ends and escaped "\n" become real line breaks. */
    @JvmStatic fun normalize(markdown: String?): String = markdown.orEmpty().replace("\r\n", "\n").replace("\\n", "\n")
}

/** The tutorial's link handler: the link is logged; the uri handler around the renderer then opens it. */
class MarkdownClickAction(private val kind: Int) : (String) -> Unit {
    override fun invoke(url: String) = AppLogger.tree.info("markdown link($kind): $url")
}

object MarkdownView {
    /** Renders [markdown]; a tapped link goes to [onLinkClick], then to the platform's uri handler. */
    @JvmStatic
    @Composable
    fun render(markdown: String, modifier: Modifier = Modifier, onLinkClick: (String) -> Unit, selectable: Boolean) {
        val platform = LocalUriHandler.current
        val handler = object : UriHandler {
            override fun openUri(uri: String) {
                onLinkClick(uri)
                platform.openUri(uri)
            }
        }
        val text = Color(AppColors.textPrimary.toULong())
        val body = TextStyle(color = text, fontSize = 14.sp, lineHeight = 22.sp)
        fun heading(size: Int) = body.copy(fontSize = size.sp, lineHeight = (size + 6).sp, fontWeight = FontWeight.Bold)
        val link = Color(AppColors.accent.toULong())
        val card = Color(AppColors.cardBackground.toULong())
        CompositionLocalProvider(LocalUriHandler provides handler) {
            Markdown(
                markdown,
                DefaultMarkdownColors(
                    text = text, codeText = text, inlineCodeText = text, linkText = link, codeBackground = card,
                    inlineCodeBackground = card, dividerColor = Color(AppColors.hintText.toULong()), tableText = text,
                    tableBackground = card,
                ),
                DefaultMarkdownTypography(
                    h1 = heading(22), h2 = heading(20), h3 = heading(18), h4 = heading(16), h5 = heading(15), h6 = heading(14),
                    text = body, code = body, inlineCode = body, quote = body, paragraph = body, ordered = body,
                    bullet = body, list = body, link = body.copy(color = link),
                    textLink = TextLinkStyles(SpanStyle(color = link)), table = body,
                ),
                modifier,
            )
        }
    }
}
