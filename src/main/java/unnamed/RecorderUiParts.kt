// The lambdas the composables of RecorderUiUtils hand to Compose (R8 had them as bi, S, m, Ln, K4, M4, eu, iO and
// the restart lambdas U3, bu, M, m2): card contents, the help list, the QR save action and its effects.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.allowConversionToBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

object RecorderUiParts {
    /** Card of CrashArrowButton: the header toggles it; open, it shows the steps and the start button. */
    @JvmStatic
    fun crashCard(expanded: MutableState<Boolean>, rotation: State<Float>, content: String, onClick: () -> Unit):
        @Composable ColumnScope.() -> Unit = {
        Header("记牌器总是被关闭怎么办？", rotation.value) { expanded.value = !expanded.value }
        if (expanded.value) {
            Text(content, Modifier.padding(horizontal = 16.dp), fontSize = 14.sp)
            Button(onClick, Modifier.fillMaxWidth().padding(16.dp),
                colors = ButtonDefaults.buttonColors(Color(AppColors.primary.toULong()))) { Text("开始记牌") }
        }
    }

    /** Card of HelpItemArrow: the question toggles it; open, it shows the answer. */
    @JvmStatic
    fun helpCard(onToggle: () -> Unit, item: HelpItem, rotation: State<Float>): @Composable ColumnScope.() -> Unit = {
        Header(item.title, rotation.value, onToggle)
        if (item.expanded) MarkdownView.render(item.content, Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp), MarkdownClickAction(0), false)
    }

    @Composable
    private fun Header(title: String, rotation: Float, onClick: () -> Unit) = Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, Modifier.rotate(rotation))
    }

    /** The help list: the start-recording card, then one card per question; a click opens or closes that one. */
    @JvmStatic
    fun helpList(permissionText: String, onStartRecording: () -> Unit, helpItems: MutableState<List<HelpItem>>):
        (LazyListScope) -> Unit = { scope ->
        scope.item { RecorderUiUtils.CrashArrowButton(permissionText, onStartRecording, currentComposer, 0) }
        scope.itemsIndexed(helpItems.value) { index, item ->
            RecorderUiUtils.HelpItemArrow(item, {
                helpItems.value = helpItems.value.mapIndexed { i, it -> if (i == index) it.copy(expanded = !it.expanded) else it }
            }, currentComposer, 0)
        }
    }

    /** Help centre opened. */
    @JvmStatic
    fun helpCenterShown(): suspend CoroutineScope.() -> Unit = { Analytics.trackEvent("HelpCenter_View") }

    /** Content of the save button. */
    @JvmField
    val saveButtonText: @Composable RowScope.() -> Unit = { Text("保存二维码", color = Color.Black, fontSize = 16.sp) }

    /** Content of the card over the page while saving. */
    @JvmField
    val savingIndicator: @Composable ColumnScope.() -> Unit = {
        CircularProgressIndicator(Modifier.padding(24.dp).align(Alignment.CenterHorizontally), color = Color(AppColors.primary.toULong()))
    }

    /**
     * The save action: saves a screenshot of the page (the QR code with its hint) to the gallery; isLoading shows
     * the overlay, errorText holds why the save failed.
     */
    @JvmStatic
    fun saveAction(haptic: HapticFeedback, context: Context, errorText: MutableState<String?>, isLoading: MutableState<Boolean>):
        () -> Unit = {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        isLoading.value = true
        errorText.value = null
        val view = activity(context)?.window?.decorView
        val saved = view != null && view.width > 0 && view.height > 0 && run {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            RecordingTelemetry.saveBitmapToGallery(context, bitmap, "客服二维码", 56)
        }
        if (!saved) errorText.value = "保存失败，请截图保存"
        Toast.makeText(context, if (saved) "二维码已保存到相册" else "保存失败，请截图保存", Toast.LENGTH_SHORT).show()
    }

    private fun activity(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { activity(it) }

    /** The overlay shows a moment after each save, then goes. */
    @JvmStatic
    fun loadingEffect(isLoading: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
        delay(800)
        isLoading.value = false
    }

    /** Lets the loaded QR image be turned into a bitmap (coil3's allowConversionToBitmap). */
    @JvmStatic
    fun allowConversionToBitmap(builder: ImageRequest.Builder, allow: Boolean) = builder.allowConversionToBitmap(allow)

    /** Image load listener: a failed load keeps its reason in errorText. */
    @JvmStatic
    fun errorListener(errorText: MutableState<String?>) = object : ImageRequest.Listener {
        override fun onError(request: ImageRequest, result: ErrorResult) {
            errorText.value = result.throwable.message ?: "二维码加载失败"
        }
    }

    @JvmStatic
    fun restartCrashArrowButton(content: String, onClick: () -> Unit, changed: Int): (Composer, Int) -> Unit =
        { c, _ -> RecorderUiUtils.CrashArrowButton(content, onClick, c, IdGenerator.changedFlags(changed or 1)) }

    @JvmStatic
    fun restartQrSection(changed: Int): (Composer, Int) -> Unit =
        { c, _ -> RecorderUiUtils.CustomerServiceQrSection(IdGenerator.changedFlags(changed or 1), c) }

    @JvmStatic
    fun restartHelpItemArrow(item: HelpItem, onToggle: () -> Unit, changed: Int): (Composer, Int) -> Unit =
        { c, _ -> RecorderUiUtils.HelpItemArrow(item, onToggle, c, IdGenerator.changedFlags(changed or 1)) }

    @JvmStatic
    fun restartHelpCenter(onStartRecording: () -> Unit, changed: Int): (Composer, Int) -> Unit =
        { c, _ -> RecorderUiUtils.HelpCenterSection(onStartRecording, c, IdGenerator.changedFlags(changed or 1)) }
}
