/*
 * Shows the first-launch consent page. The agreed flag is held by the activity: the checkbox
 * writes it and the continue button is enabled from it. The two document buttons open
 * WebViewActivity with a url and title extra, continuing launches WelcomeAgreementLambda in the
 * activity's lifecycle scope, and declining only finishes the activity.
 */
package unnamed

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.velvitix.pokerrecorder.R
import com.velvitix.pokerrecorder.ui.auth.WebViewActivity
import com.velvitix.pokerrecorder.ui.auth.WelcomeActivity
import kotlinx.coroutines.launch

/** Sets the welcome page as the activity's content. */
fun showWelcomeContent(activity: WelcomeActivity) = activity.setContent { WelcomeContent(activity) }

/**
 * First-launch welcome page with the privacy consent. Continuing needs the agreement box ticked;
 * it then runs WelcomeAgreementLambda. Declining closes the page without consent.
 */
@Composable
fun WelcomeContent(activity: WelcomeActivity) {
    // Held by the activity rather than remembered here, so the tick stays with the activity
    // instead of this composition.
    val agreedState = activity.`agreed$delegate`
    val agreed = agreedState.value
    // Shared by both document buttons; it sends the same extra_url and extra_title keys that
    // LinkSpan puts on its intent.
    val openDocument = { url: String, title: String ->
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java).putExtra("extra_url", url).putExtra("extra_title", title)
        )
    }
    // spacedBy with CenterVertically keeps 16 dp between children and centres the whole group
    // vertically instead of stacking it from the top.
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF141414)).padding(horizontal = 24.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = "AI扑克记牌器", color = Color.White, fontSize = 24.sp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Writes straight to the activity's state; the continue button reads its enabled flag
            // from agreed on the next composition.
            Checkbox(checked = agreed, onCheckedChange = { agreedState.value = it })
            Text(text = stringResource(R.string.privacy_agreement), color = Color.White, fontSize = 14.sp)
        }
        Row {
            TextButton(onClick = { openDocument("https://www.app.example/agreements/user-agreement.html", "用户协议") }) {
                Text("《用户协议》")
            }
            TextButton(onClick = { openDocument("https://www.app.example/agreements/privacy-policy.html", "隐私政策") }) {
                Text("《隐私政策》")
            }
        }
        // enabled = agreed keeps onClick from firing until the box is ticked; the launched lambda
        // runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        Button(
            onClick = { activity.lifecycleScope.launch { WelcomeAgreementLambda(activity)() } },
            enabled = agreed,
            modifier = Modifier.fillMaxWidth(),
            // Still readable on the dark page while the agreement is not ticked.
            colors = ButtonDefaults.buttonColors(disabledContainerColor = Color(0xFF2C2C2C), disabledContentColor = Color.Gray),
        ) {
            Text("同意并继续")
        }
        // Only finishes the activity; nothing about consent is written here.
        TextButton(onClick = { activity.finish() }) {
            Text("不同意", color = Color.Gray)
        }
    }
}
