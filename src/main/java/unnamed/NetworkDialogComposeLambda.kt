/*
 * Builds the dialog body as a centred card holding a title, a hint and a full-width retry button.
 * The view, application and dialog given at construction are only handed on to SwitchLambda when
 * the button is clicked, so nothing here keeps state between compositions.
 */
package unnamed

import android.app.Dialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvitix.pokerrecorder.PokerRecorderApplication

/**
 * Content of the network-disconnected dialog. Its retry button refreshes the network status and
 * closes the dialog only once the network is available again (SwitchLambda kind 19). kind is the
 * dialog kind the caller passes and is not read.
 */
class NetworkDialogComposeLambda(
    private val composeView: ComposeView,
    private val application: PokerRecorderApplication,
    private val dialog: Dialog,
    private val kind: Int,
) {
    /**
     * Invoked as a composable function, so it must be called from within a composition.
     */
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The card takes 85% of the available width, so a margin stays on both sides at any
            // screen size.
            Card(modifier = Modifier.fillMaxWidth(0.85f), shape = RoundedCornerShape(16.dp)) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(text = "网络连接已断开", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(text = "请检查网络设置后重试", fontSize = 14.sp)
                    // A new SwitchLambda is built on each click, so it always acts on this
                    // instance's application, view and dialog.
                    Button(
                        onClick = { SwitchLambda(application, composeView, dialog).invoke() },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "重试")
                    }
                }
            }
        }
    }
}
