// The fixed contents of the manual-reset tutorial card (ManualResetTutorialContent): the full-width button's label
// and the close icon of the corner action (both run the card's onConfirm).
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object ManualResetTutorialSingletons {
    @JvmField
    val confirmLabel: @Composable RowScope.() -> Unit = { Text("我知道了", fontSize = 16.sp) }

    @JvmField
    val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, "关闭", tint = Color.White) }
}
