package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Parts of ActivityScreenKt's error content (title, message and a retry button). */
object ErrorContentParts {
    /** The retry button's label. */
    @JvmField
    val RETRY_CONTENT: @Composable RowScope.() -> Unit = { Text("\u91cd\u8bd5") }
}
