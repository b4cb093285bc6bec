// The composable singleton that MainScreenLambda kind 8 (the network-lost card) hands to its retry
// Button as content: the button's label.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object NetworkSingletons {
    @JvmField val retryButtonContent: @Composable RowScope.() -> Unit = { Text("重试") }
}
