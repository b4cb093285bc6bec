/*
 * Composable that shows a message in a rounded box at the top centre while visible, then calls
 * onDismiss after a delay. The caller holds visible and must clear it in onDismiss for the tip to
 * go away.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * Page-level tip at the top of a login screen: shown while [visible], tinted by [level], and
 * dismissed by itself after two seconds.
 */
@Composable
fun InAppToast(message: String, level: LogLevel, visible: Boolean, onDismiss: () -> Unit) {
    // Returning before LaunchedEffect means hiding also removes the effect, which cancels any
    // pending timer.
    if (!visible) return
    // Keyed on message and level, so a new message or level restarts the two-second timer.
    // Re-showing the same pair while still visible does not restart it.
    LaunchedEffect(message, level) {
        delay(2000L)
        onDismiss()
    }
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        // ERROR gets an opaque red background; every other level gets a translucent dark grey with
        // alpha 0xCC.
        Text(
            text = message,
            color = Color.White,
            fontSize = 14.sp,
            modifier = Modifier
                .background(if (level == LogLevel.ERROR) Color(0xFFD9363E) else Color(0xCC262626), RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 10.dp),
        )
    }
}
