/*
 * Shows the user agreement and privacy terms in a modal card that the back key and outside taps
 * cannot close. Two link buttons pass a URL and a title to openLink, and a checkbox keeps the
 * agreed flag. The agree button passes the flag holder, the analytics manager, the context and
 * onAgree to DispatchLambda4. The disagree button calls onDisagree, which is also the dialog's
 * dismiss request. These top-level functions join the ComposeUiUtils facade class shared with
 * ComposeUiUtils2.kt.
 */
@file:JvmMultifileClass
@file:JvmName("ComposeUiUtils")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The agreement dialog: the user agreement and privacy terms open through [openLink] (url, title);
 * agreeing needs the box ticked (DispatchLambda4 case 10 asks again otherwise), [onDisagree] closes it.
 */
@Composable
fun AgreementDialog(
    onAgree: () -> Unit,
    onDisagree: () -> Unit,
    openLink: (String, String) -> Unit,
    analyticsManager: AnalyticsManager?,
) {
    // The context is read here during composition, because the agree click lambda below is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current
    // The tick starts false on first composition and survives recomposition, but plain remember
    // does not keep it across a recreated activity.
    val agreed = remember { mutableStateOf(false) }
    // AppColors values are packed color bits, and Color(ULong) takes those bits as they are, so
    // toULong only changes the type.
    val color = { packed: Long -> Color(packed.toULong()) }
    // With both flags false, neither a back press nor a tap outside the card triggers onDisagree.
    Dialog(onDisagree, DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = color(AppColors.cardBackground)),
        ) {
            Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("用户协议与隐私条款", color = color(AppColors.textPrimary), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(12.dp))
                Row {
                    TextButton(onClick = { openLink("https://www.app.example/agreements/user-agreement.html", "用户协议") }) {
                        Text("《用户协议》", color = color(AppColors.primary))
                    }
                    TextButton(onClick = { openLink("https://www.app.example/agreements/privacy-policy.html", "隐私条款") }) {
                        Text("《隐私条款》", color = color(AppColors.primary))
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Each change both updates the remembered flag and logs is_checked. With a
                    // null analyticsManager only the state is updated.
                    Checkbox(checked = agreed.value, onCheckedChange = {
                        agreed.value = it
                        analyticsManager?.logAndTrack("agreement_checkbox_changed", mapOf("is_checked" to it))
                    })
                    Text("我已阅读并同意《用户协议》和《隐私条款》", color = color(AppColors.textColor), fontSize = 14.sp)
                }
                Spacer(Modifier.height(16.dp))
                // A new DispatchLambda4 is built and run on each click. It gets the agreed holder,
                // not its value, so it reads the tick as it is at click time.
                PrimaryButton("同意并继续") { DispatchLambda4(analyticsManager, context, onAgree, agreed, 10)() }
                // fillMaxWidth stretches the disagree button across the column.
                TextButton(onClick = onDisagree, modifier = Modifier.fillMaxWidth()) {
                    Text("不同意", color = color(AppColors.secondaryText))
                }
            }
        }
    }
}
