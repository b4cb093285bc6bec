// Java interop bridge for androidx.compose.material3.CardDefaults.cardColors (mangled: Color parameters).
package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CardBridge {
    /** Card colours with the given container colour; the content colour follows it as in CardDefaults. */
    @JvmStatic @Composable
    fun cardColors(containerColor: Long): CardColors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))

    /** Card elevation with the given resting elevation (dp); the other states keep CardDefaults' values. */
    @JvmStatic @Composable
    fun cardElevation(defaultElevation: Float): CardElevation = CardDefaults.cardElevation(defaultElevation = defaultElevation.dp)
}
