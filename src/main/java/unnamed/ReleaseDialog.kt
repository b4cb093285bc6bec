package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The release-notes (update) dialog card, called from Java as LuaTables.showReleaseDialog: the card body is
 * ErrorCardContent (header image, version badge, message, "later" and "update" buttons). A forced update shows
 * no "later" button; with dismissOnClickOutside, a tap beside the card runs onDismiss as the "later" button does.
 */
@Composable
@NonSkippableComposable
fun ReleaseDialog(
    imageUrl: String?, message: String?, version: String, onUpdate: () -> Unit, onDismiss: () -> Unit,
    forceUpdate: Boolean, dismissOnClickOutside: Boolean,
) {
    Box(
        modifier = Modifier.fillMaxSize().clickable(null, null, dismissOnClickOutside && !forceUpdate, onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        Card(
            // The card takes its own taps, so only a tap beside it dismisses.
            modifier = Modifier.fillMaxWidth(0.85f).clickable(null, null) {},
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color(AppColors.cardBackground.toULong())),
        ) {
            ErrorCardContent(imageUrl, message, version, forceUpdate, onDismiss, onUpdate).invoke(this, currentComposer, 0)
        }
    }
}
