/*
 * Compose screens shared by the subscription and startup flows: a top bar, the invite-code dialog
 * and the network-lost dialog, built from the private color helper and the DialogTitle and
 * PrimaryButton helpers at the end. The JvmName and JvmMultifileClass annotations are the same as
 * in CollectionSizes.kt, so these top-level functions compile into one Java facade class together
 * with sizeOrDefault. Every colour comes from a packed AppColors long that color turns back into a
 * Compose Color. None of the composables keeps state outside itself; each outcome is reported only
 * through the callbacks passed in.
 */
@file:JvmName("CollectionUtils")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.velvitix.pokerrecorder.service.NetworkMonitorService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

// The app's own composables that the build's merged statics class carried under this name (the
// subscription pages' top bar, the invite-code dialog and the network-lost dialog).

private fun color(packed: Long) = Color(packed.toULong())

/**
 * Top bar of the subscription pages: back (absent on the membership tab, where onBack is null),
 * then customer service and the order history on the right.
 */
@Composable
fun SubscriptionScreen(
    onBack: (() -> Unit)? = null,
    onCustomerService: () -> Unit,
    onOrders: () -> Unit,
    transparent: Boolean = false,
    hideTitle: Boolean = false,
) {
    // A transparent bar draws no background, so whatever is behind it shows through; otherwise it
    // is painted with AppColors.background.
    val bar = if (transparent) Modifier else Modifier.background(color(AppColors.background))
    // statusBarsPadding comes before height, so the status-bar inset is added on top of the 56dp
    // and the bar's content sits below the status bar.
    Box(bar.fillMaxWidth().statusBarsPadding().height(56.dp)) {
        // A null onBack leaves no back button at all, not a disabled one.
        if (onBack != null) {
            IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = color(AppColors.accentColor))
            }
        }
        if (!hideTitle) {
            Text(
                "会员中心", Modifier.align(Alignment.Center),
                color = color(AppColors.textPrimary), fontSize = 18.sp, fontWeight = FontWeight.Medium,
            )
        }
        // The two action icons are grouped in one Row pinned to the end, so they stay together on
        // the right whether or not the title or back button is shown.
        Row(Modifier.align(Alignment.CenterEnd)) {
            IconButton(onClick = onCustomerService) {
                Icon(Icons.Filled.SupportAgent, "联系客服", tint = color(AppColors.accentColor))
            }
            IconButton(onClick = onOrders) {
                Icon(Icons.AutoMirrored.Filled.ReceiptLong, "订单", tint = color(AppColors.accentColor))
            }
        }
    }
}

/**
 * The invite-code dialog (PromotionService). Normal mode: enter a code (onConfirm), skip it or
 * decide later; a manual opening shows the deadline, the startup one counts down before skip
 * unlocks, a forced channel offers no skip and names the bonus days. Bound mode shows the code
 * already bound with the given title and message and one button.
 */
@Composable
fun PromotionDialog(
    onConfirm: (String) -> Unit,
    onSkip: () -> Unit,
    onLater: () -> Unit,
    isRetry: Boolean = false,
    onClose: () -> Unit = {},
    deadline: Date?,
    showCountdown: Boolean,
    isBoundMode: Boolean = false,
    boundCode: String? = null,
    boundTitle: String? = null,
    boundMessage: String? = null,
    isForcedChannel: Boolean = false,
    channelBonusDays: Int? = null,
) {
    // On a forced channel, back press is disabled and dismiss requests are ignored; outside clicks
    // never dismiss in any mode. A forced-channel user can then leave only through a button.
    Dialog(
        onDismissRequest = { if (!isForcedChannel) onClose() },
        properties = DialogProperties(dismissOnBackPress = !isForcedChannel, dismissOnClickOutside = false),
    ) {
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = color(AppColors.cardBackground)),
            border = BorderStroke(1.dp, color(AppColors.outline)),
        ) {
            Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Bound mode returns from the Column lambda early, so none of the code-entry UI
                // below is composed.
                if (isBoundMode) {
                    DialogTitle(boundTitle ?: "邀请码已填写")
                    Spacer(Modifier.height(12.dp))
                    Text(
                        "邀请码：" + (boundCode ?: ""), color = color(AppColors.accent), fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    if (boundMessage != null) {
                        Spacer(Modifier.height(8.dp))
                        Text(boundMessage, color = color(AppColors.secondaryText), fontSize = 14.sp, textAlign = TextAlign.Center)
                    }
                    Spacer(Modifier.height(20.dp))
                    // Both callbacks run in order: onConfirm gets the bound code, or an empty
                    // string when it is null, then onLater.
                    PrimaryButton("我知道了") { onConfirm(boundCode ?: ""); onLater() }
                    return@Column
                }
                DialogTitle("填写邀请码")
                Spacer(Modifier.height(8.dp))
                // The first matching case wins: bonus days beat the deadline, and the deadline
                // beats the default. For example, channelBonusDays 7 with a deadline set shows the
                // 7-day text, and the deadline is not shown.
                val hint = when {
                    channelBonusDays != null -> "填写邀请码，即可获得 $channelBonusDays 天 SVIP"
                    // The formatter is built on each recomposition and formats in the device's
                    // default time zone.
                    deadline != null ->
                        "请在 " + SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(deadline) + " 前填写邀请码"
                    else -> "填写邀请码，即可获得 1 天 SVIP"
                }
                Text(hint, color = color(AppColors.secondaryText), fontSize = 14.sp, textAlign = TextAlign.Center)
                Spacer(Modifier.height(16.dp))
                // The typed code is remembered across recompositions, and each edit is trimmed, so
                // " ab " is stored as "ab"; inner spaces are kept.
                var code by remember { mutableStateOf("") }
                OutlinedTextField(
                    value = code, onValueChange = { code = it.trim() }, singleLine = true,
                    placeholder = { Text("请输入邀请码", color = color(AppColors.hintText)) },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = color(AppColors.textPrimary), unfocusedTextColor = color(AppColors.textPrimary),
                        focusedBorderColor = color(AppColors.accent), unfocusedBorderColor = color(AppColors.outline),
                        cursorColor = color(AppColors.accent),
                    ),
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(20.dp))
                // Because edits are trimmed, a blank code is an empty one, and confirm stays
                // disabled until at least one visible character is typed.
                PrimaryButton("确认", enabled = code.isNotBlank()) { onConfirm(code) }
                // A forced channel gets no skip or later buttons, so confirm is its only way
                // forward.
                if (!isForcedChannel) {
                    // remember has no key, so the starting value is fixed at first composition: 5
                    // seconds when showCountdown is set, otherwise 0, which leaves skip enabled at
                    // once.
                    var secondsLeft by remember { mutableLongStateOf(if (showCountdown) 5L else 0L) }
                    LaunchedEffect(showCountdown) {
                        // One second passes per decrement, so a countdown from 5 shows 5s through
                        // 1s and reaches 0 after about five seconds. The loop then ends, and a
                        // restart of the effect does nothing more.
                        while (secondsLeft > 0) {
                            delay(1000)
                            secondsLeft--
                        }
                    }
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        // Skip becomes clickable only when the count is exactly 0, the same moment
                        // its label drops the seconds suffix.
                        TextButton(onClick = onSkip, enabled = secondsLeft == 0L) {
                            Text(
                                if (secondsLeft > 0) "跳过 (${secondsLeft}s)" else "跳过",
                                color = color(AppColors.secondaryText),
                            )
                        }
                        TextButton(onClick = onLater) { Text("稍后填写", color = color(AppColors.secondaryText)) }
                    }
                }
            }
        }
    }
}

/** The network-lost dialog: the card content with its retry button is MainScreenLambda kind 8. */
@Composable
fun NetworkErrorDialog(show: Boolean, networkMonitor: NetworkMonitorService, onDismiss: () -> Unit) {
    // When show is false, nothing is composed, so the Dialog and its content leave the
    // composition.
    if (!show) return
    val context = LocalContext.current
    // A back press or an outside tap reports through the same onDismiss as the close icon.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = color(AppColors.cardBackground)),
        ) {
            // The Card content is a ColumnScope, so align(End) puts the close button at the top
            // right, above the shared content.
            Box(Modifier.align(Alignment.End)) {
                IconButton(onClick = onDismiss, modifier = Modifier.size(40.dp)) {
                    Icon(Icons.Filled.Close, "关闭", tint = color(AppColors.secondaryText))
                }
            }
            // The card body is called directly with this Card's ColumnScope as receiver, the
            // current composer and a changed mask of 0. It gets the monitor, the context and
            // onDismiss along with kind 8.
            MainScreenLambda(networkMonitor, context, onDismiss, 8).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * A shared title style, so both dialog modes render headings alike.
 */
@Composable
private fun DialogTitle(text: String) =
    Text(text, color = color(AppColors.textPrimary), fontSize = 18.sp, fontWeight = FontWeight.Bold)

/**
 * A full-width, 44dp accent button; it is internal, so other files in this module can reuse it.
 */
@Composable
internal fun PrimaryButton(text: String, enabled: Boolean = true, onClick: () -> Unit) = Button(
    onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().height(44.dp),
    shape = RoundedCornerShape(8.dp),
    colors = ButtonDefaults.buttonColors(containerColor = color(AppColors.accent), contentColor = color(AppColors.onAccent)),
) { Text(text, fontSize = 16.sp, fontWeight = FontWeight.Medium) }
