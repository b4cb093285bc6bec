package unnamed

import android.app.Activity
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvitix.pokerrecorder.network.model.version.VersionInfo
import kotlin.jvm.functions.Function0

/**
 * Content of the force-update dialog: the new version, its release message and a single update
 * button. There is no way to skip or dismiss it; the update button runs the same update action as
 * the optional dialog. kind is the dialog kind the caller passes and is not read.
 */
class ForceUpdateDialogComposeLambda(
    private val kind: Int,
    private val versionInfo: VersionInfo?,
    private val activity: Activity,
) {
    @Composable
    operator fun invoke() {
        val info = versionInfo ?: return
        // A release message that is missing, not a String or blank is left out.
        val message = (info.releaseNotes["message"] as? String)?.takeIf { it.isNotBlank() }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Card(modifier = Modifier.fillMaxWidth(0.85f), shape = RoundedCornerShape(16.dp)) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(text = "发现新版本", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(text = "v${info.version}", fontSize = 14.sp)
                    if (message != null) {
                        Text(text = message, fontSize = 14.sp)
                    }
                    Button(
                        onClick = { (ReleaseNotesLambda(activity, info, 1) as Function0<*>).invoke() },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "立即更新")
                    }
                }
            }
        }
    }
}
