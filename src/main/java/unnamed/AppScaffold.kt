package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

/** The main screen's Material3 scaffold with its top bar, bottom bar and content (for Java callers). */
object AppScaffold {
    @JvmStatic
    @Composable
    fun show(
        topBar: @Composable () -> Unit,
        bottomBar: @Composable () -> Unit,
        content: @Composable (PaddingValues) -> Unit,
    ) {
        Scaffold(topBar = topBar, bottomBar = bottomBar, content = content)
    }
}
