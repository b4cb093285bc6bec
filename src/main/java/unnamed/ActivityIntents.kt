@file:JvmName("ActivityIntents")

package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The trial reward that follows a bound promotion code (HomeScreenContent, PromotionDialogState):
 * the SVIP days granted under [promotionCode] and the membership deadline (epoch ms). It shows only
 * what the server granted; closing it calls [onDismiss].
 */
@Composable
fun TrialRewardDialog(visible: Boolean, promotionCode: String?, bonusDays: Int?, deadline: Long, onDismiss: () -> Unit = {}) {
    if (!visible) return
    val until = if (deadline > 0) "会员有效期至 " + SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(deadline)) else ""
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("好的") } },
        title = { Text(if (bonusDays != null) "恭喜获得 $bonusDays 天 SVIP" else "邀请码绑定成功") },
        text = { Text(listOfNotNull(promotionCode?.let { "邀请码：$it" }, until.ifEmpty { null }).joinToString("\n")) },
    )
}
