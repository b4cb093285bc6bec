// Lambdas of UiUtils' Java composables (restart lambdas, click handlers, dialog and card content), which the
// decompiled code named by R8 lambda-group classes that exist nowhere in the tree.
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object UiUtilsRestarts {
    @JvmStatic
    fun customerServiceContent(changed: Int): (Composer, Int) -> Unit =
        { c, _ -> UiUtils.CustomerServiceContent(IdGenerator.changedFlags(changed or 1), c) }

    @JvmStatic
    fun conditionalDialog(visible: Boolean, onDismiss: () -> Unit, changed: Int): (Composer, Int) -> Unit =
        { c, _ -> UiUtils.ConditionalDialog(visible, onDismiss, c, IdGenerator.changedFlags(changed or 1)) }

    @JvmStatic
    fun customerServiceDialog(onDismiss: () -> Unit, changed: Int): (Composer, Int) -> Unit =
        { c, _ -> UiUtils.CustomerServiceDialog(onDismiss, c, IdGenerator.changedFlags(changed or 1)) }

    /** ConditionalDialog's content: the customer-service dialog, dismissed through onDismiss. */
    @JvmStatic
    fun dialogContent(onDismiss: () -> Unit): (Composer, Int) -> Unit = { c, changed ->
        if (changed and 3 == 2 && c.skipping) c.skipToGroupEnd() else UiUtils.CustomerServiceDialog(onDismiss, c, 0)
    }

    /** The scrim's click: closes the dialog. */
    @JvmStatic
    fun dismiss(onDismiss: () -> Unit): () -> Unit = { onDismiss() }

    /** The card's click: consumed so that it does not reach the scrim behind it. */
    @JvmStatic
    fun ignoreClick(): () -> Unit = {}

    /**
     * The dialog card: a bordered gradient box with a glow strip over a column of the service hours, the QR code
     * (its bitmap kept in qrState), a hint and the button that saves the QR code to the gallery.
     */
    @JvmStatic
    fun customerServiceCard(border: Brush, context: Context, qrState: MutableState<Bitmap?>): @Composable ColumnScope.() -> Unit = {
        val shape = RoundedCornerShape(20.dp)
        Box(
            Modifier.fillMaxWidth().border(1.dp, border, shape).clip(shape)
                .background(Brush.verticalGradient(listOf(Color(0xFF201E1A), Color(0xFF262626)))),
        ) {
            Box(Modifier.fillMaxWidth().height(89.dp).background(
                Brush.verticalGradient(listOf(Color(0xFFFFE395).copy(alpha = 0.2f), Color(0xFFFFE395).copy(alpha = 0f))),
            ))
            Column(Modifier.fillMaxWidth().padding(16.dp, 36.dp, 16.dp, 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                UiUtils.CustomerServiceContent(0, currentComposer)
                Spacer(Modifier.height(13.dp))
                SharedWidgets.QrImage { qrState.value = it }
                Spacer(Modifier.height(13.dp))
                Text("保存后在微信中扫描二维码", color = Color(AppColors.hintText.toULong()), fontSize = 16.sp, textAlign = TextAlign.Center)
                Spacer(Modifier.height(13.dp))
                SharedWidgets.SaveButton {
                    val saved = qrState.value?.let { saveQr(context, it) } ?: false
                    Toast.makeText(context, if (saved) "二维码已保存到相册" else "保存失败，请稍后重试", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun saveQr(context: Context, bitmap: Bitmap): Boolean = runCatching {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "客服二维码_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
    }.getOrDefault(false)
}
