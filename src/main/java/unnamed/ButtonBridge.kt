// Java interop bridge for androidx.compose.material3.ButtonDefaults.buttonColors (Color arguments as longs);
// parameters and defaults mirror buttonColors', so the callers' $changed/$default flags fit.
package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ButtonBridge {
    @JvmStatic @Composable
    fun buttonColors(containerColor: Long = 16L, contentColor: Long = 16L, disabledContainerColor: Long = 16L,
                     disabledContentColor: Long = 16L): ButtonColors = ButtonDefaults.buttonColors(
        Color(containerColor.toULong()), Color(contentColor.toULong()), Color(disabledContainerColor.toULong()),
        Color(disabledContentColor.toULong()))
}
