/*
 * Builds the two pieces of the customer-service QR card for Compose screens. QrImage loads the
 * fixed QR_URL with Coil and hands the decoded bitmap to its caller. SaveButton renders a labelled
 * PrimaryButton that runs the caller's save action. The two share no state: the caller links them
 * by keeping the bitmap from onLoaded and using it in its onSave action.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.toBitmap

/** Pieces of the customer-service QR card: the QR image and its save button. */
object SharedWidgets {
    /** The QR image the app shows for WeChat customer service (as UiUtils.CustomerServiceQrCode). */
    const val QR_URL = "https://cdn.app.example/images/custom-qr.png"

    /** The QR code; once loaded, its bitmap goes to onLoaded so the save button can store it. */
    @JvmStatic
    @Composable
    fun QrImage(onLoaded: (Bitmap) -> Unit) {
        // The white rounded box is drawn behind the image, so the code sits on a white backdrop
        // before the image loads and also if loading fails. The clip keeps the 8 dp corners.
        Box(Modifier.size(160.dp).clip(RoundedCornerShape(8.dp)).background(Color.White)) {
            // onSuccess runs only after a successful load, so onLoaded is never called for a
            // failed request. Coil's image is converted to a Bitmap on each success.
            AsyncImage(
                QR_URL, "客服二维码", Modifier.size(160.dp),
                onSuccess = { state -> onLoaded(state.result.image.toBitmap()) },
            )
        }
    }

    @JvmStatic
    @Composable
    fun SaveButton(onSave: () -> Unit) = PrimaryButton("保存二维码", onClick = onSave)
}
