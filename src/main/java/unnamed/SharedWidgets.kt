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

/**
 * Pieces of the customer-service QR card (MainScreenLambda kind 9) and the tutorial video row
 * (kind 1). QrHeader and GuideWidgets.Header are called as (changed, composer), so they run their
 * composable content as the (Composer, Int) function it compiles to.
 */
object SharedWidgets {
    /** The QR image the app shows for WeChat customer service (as UiUtils.CustomerServiceQrCode). */
    const val QR_URL = "https://cdn.app.example/images/custom-qr.png"

    private val header: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.SupportAgent, null, Modifier.size(22.dp), tint = c(AppColors.accent))
            Spacer(Modifier.width(6.dp))
            Text("添加官方客服微信", color = c(AppColors.textPrimary), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
    }

    @JvmStatic
    fun QrHeader(changed: Int, composer: Composer) = runContent(header, composer, changed)

    /** The QR code; once loaded, its bitmap goes to onLoaded so the save button can store it. */
    @JvmStatic
    @Composable
    fun QrImage(onLoaded: (Bitmap) -> Unit) {
        Box(Modifier.size(160.dp).clip(RoundedCornerShape(8.dp)).background(Color.White)) {
            AsyncImage(
                QR_URL, "客服二维码", Modifier.size(160.dp),
                onSuccess = { state -> onLoaded(state.result.image.toBitmap()) },
            )
        }
    }

    @JvmStatic
    @Composable
    fun SaveButton(onSave: () -> Unit) = PrimaryButton("保存二维码", onClick = onSave)

    /** One tutorial video row: play icon, title and an arrow; the whole row opens the video. */
    @JvmStatic
    @Composable
    fun VideoItem(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Row(
            modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(c(AppColors.cardBackground))
                .clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.PlayCircle, null, Modifier.size(24.dp), tint = c(AppColors.accent))
            Text(title, Modifier.weight(1f), color = c(AppColors.textPrimary), fontSize = 15.sp)
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = c(AppColors.secondaryText))
        }
    }
}

/** Pieces of the guide card (MainScreenLambda kind 10): its header and the step pager. */
object GuideWidgets {
    /** The steps of the setup the permission page walks through (J8). */
    private val steps = listOf(
        "开启悬浮窗权限" to "记牌窗口需要显示在游戏上方",
        "关闭电池优化" to "防止后台记牌被系统中断",
        "允许自启动与后台锁定" to "在最近任务中锁定本应用",
    )

    private val header: @Composable () -> Unit = {
        Text("新手设置指南", color = c(AppColors.textPrimary), fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }

    @JvmStatic
    fun Header(changed: Int, composer: Composer) = runContent(header, composer, changed)

    /** Shows step page and the step dots; tapping a dot or the card goes to that step or the next. */
    @JvmStatic
    @Composable
    fun Pager(page: Int, onPageChange: (Int) -> Unit) {
        val index = page.coerceIn(0, steps.size - 1)
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp).clickable { onPageChange((index + 1) % steps.size) },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("第${index + 1}步  " + steps[index].first, color = c(AppColors.accent), fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(6.dp))
            Text(steps[index].second, color = c(AppColors.secondaryText), fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                steps.indices.forEach { i ->
                    Box(
                        Modifier.size(8.dp).clip(CircleShape)
                            .background(c(if (i == index) AppColors.accent else AppColors.outline))
                            .clickable { onPageChange(i) },
                    )
                }
            }
        }
    }
}

private fun c(packed: Long) = Color(packed.toULong())

/** Runs composable content from a caller that hands over (changed, composer). */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
private fun runContent(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
