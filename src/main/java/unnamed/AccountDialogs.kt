/*
 * Draws the account-deletion confirmation card and holds the update card's two button labels, all
 * colored through one helper that unpacks AppColors longs. The card keeps no state of its own: the
 * caller owns the typed text and decides hasKey from it, so the confirm button turns on at the
 * recomposition after a match.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Color(ULong) reads the value as Compose's packed bits, so each AppColors constant must already
 * be in that form (for sRGB, ARGB in the high 32 bits), not a plain ARGB number.
 */
private fun color(packed: Long) = Color(packed.toULong())

/**
 * The delete-account dialog's card (renderConfirmDialog): the user types the confirmation phrase
 * into [text]; deletion ([onConfirm]) is enabled only once [hasKey] says it matches.
 */
@Composable
fun DeleteAccountDialogContent(text: MutableState<String>, onDismiss: () -> Unit, hasKey: Boolean, onConfirm: () -> Unit) {
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = color(AppColors.cardBackground)),
        border = BorderStroke(1.dp, color(AppColors.outline)),
    ) {
        Column(Modifier.padding(20.dp)) {
            Text("注销账号", color = color(AppColors.textPrimary), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            // Shown in the warning color, which the confirm button and the focused border use too.
            Text(
                "注销后，账号及全部数据（会员权益、记录等）将被永久删除且无法恢复。",
                color = color(AppColors.WARNING), fontSize = 14.sp,
            )
            Spacer(Modifier.height(8.dp))
            // The placeholder below repeats this phrase, so edit both together.
            Text("请输入“确认删除账号及全部数据”以继续：", color = color(AppColors.secondaryText), fontSize = 14.sp)
            Spacer(Modifier.height(12.dp))
            // Each keystroke goes straight back into the caller's state, and singleLine keeps the
            // entry on one line.
            OutlinedTextField(
                value = text.value, onValueChange = { text.value = it }, singleLine = true,
                placeholder = { Text("确认删除账号及全部数据", color = color(AppColors.hintText)) },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = color(AppColors.textPrimary), unfocusedTextColor = color(AppColors.textPrimary),
                    focusedBorderColor = color(AppColors.WARNING), unfocusedBorderColor = color(AppColors.outline),
                    cursorColor = color(AppColors.WARNING),
                ),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(20.dp))
            // spacedBy leaves 12 dp between the buttons, and weight(1f) on both splits the
            // remaining width equally.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Cancel only calls onDismiss, and the typed text stays in the caller's state.
                OutlinedButton(
                    onClick = onDismiss, modifier = Modifier.weight(1f).height(44.dp), shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, color(AppColors.buttonBorder)),
                ) { Text("取消", color = color(AppColors.textColor)) }
                // While hasKey is false the button uses the disabled colors and ignores taps.
                Button(
                    onClick = onConfirm, enabled = hasKey, modifier = Modifier.weight(1f).height(44.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = color(AppColors.WARNING), contentColor = Color.White,
                        disabledContainerColor = color(AppColors.secondaryContainer), disabledContentColor = color(AppColors.hintText),
                    ),
                ) { Text("确认注销") }
            }
        }
    }
}

/** The update card's button labels (ErrorCardContent): a = the secondary "later" button, b = the update button. */
object vo {
    /**
     * The RowScope receiver lets these lambdas be passed straight in as a Button's content.
     */
    @JvmField
    val a: @Composable RowScope.() -> Unit = { Text("稍后更新", color = color(AppColors.textColor)) }

    /**
     * No color is set here, so the text takes the enclosing button's content color.
     */
    @JvmField
    val b: @Composable RowScope.() -> Unit = { Text("立即更新", fontWeight = FontWeight.Medium) }
}
