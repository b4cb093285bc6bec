package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import com.velvitix.pokerrecorder.ui.auth.WebViewActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The device traits attached to inference analytics events (same key names as device_info_snapshot). */
object DrawableLoader {
    @JvmStatic
    fun deviceProperties(): Map<String, Any> = mapOf(
        "manufacturer" to Build.MANUFACTURER.orEmpty(),
        "brand" to Build.BRAND.orEmpty(),
        "model" to Build.MODEL.orEmpty(),
        "device" to Build.DEVICE.orEmpty(),
        "hardware" to Build.HARDWARE.orEmpty(),
        "board" to Build.BOARD.orEmpty(),
        "android_version" to Build.VERSION.RELEASE.orEmpty(),
        "sdk_int" to Build.VERSION.SDK_INT,
    )

    /** Opens [url] in WebViewActivity under [title]; a failed start is logged (ContextTask case 3 does it inline). */
    @JvmStatic
    fun openUrl(context: Context, url: String, title: String) {
        val intent = Intent(context, WebViewActivity::class.java).putExtra("extra_url", url).putExtra("extra_title", title)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            AppLogger.error(e, "无法启动 WebViewActivity")
        }
    }

    /** The version header that opens the About list (LabelComposable kind 0), as in SettingsPages.AboutUsPage. */
    @JvmStatic
    @Composable
    fun draw(version: String) {
        Column(Modifier.fillMaxWidth().padding(vertical = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("版本 $version", color = Color(AppColors.secondaryText.toULong()), fontSize = 14.sp)
        }
    }
}
