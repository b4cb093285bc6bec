/*
 * Shows a message in a Compose Dialog but leaves hiding to the caller. Both the timer and a
 * dismiss request call onDismiss, which must set visible to false, or the dialog stays up.
 */
@file:JvmName("TipDialogs")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.delay

/**
 * The tip (TipMessage) of the membership screens: while [visible], [message] with its optional icon in a
 * dark rounded box over the screen, dismissed by itself after [duration] ms or by a tap outside.
 */
@Composable
fun TipDialog(visible: Boolean, message: String, iconRes: Int? = null, duration: Long = 3500L, onDismiss: () -> Unit) {
    // Returning early also removes the LaunchedEffect from composition. Hiding therefore cancels a
    // pending timer, and the next show starts a fresh one.
    if (!visible) return
    // The keys are message and duration. A new message while the dialog is shown restarts the full
    // wait; a new iconRes or onDismiss does not.
    LaunchedEffect(message, duration) {
        delay(duration)
        onDismiss()
    }
    Dialog(onDismissRequest = onDismiss) {
        Row(
            modifier = Modifier.background(Color(0xCC262626), RoundedCornerShape(12.dp)).padding(horizontal = 20.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without iconRes, the 8 dp spacer is skipped too.
            if (iconRes != null) {
                Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
            }
            Text(text = message, color = Color.White, fontSize = 14.sp)
        }
    }
}
