/*
 * Draws a 56 dp top bar below the status bar, with a back icon button at the start edge and the
 * title centred across the full width, all coloured from AppColors. The back button runs onBack,
 * and nothing else in the bar takes input.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvitix.pokerrecorder.R

/** The top bar of a secondary page: a back button and the page title, centred. */
@Composable
fun SimplePage(title: String, onBack: () -> Unit) {
    // background comes before statusBarsPadding, so the colour also fills the status bar area.
    // height comes after the padding, so the 56 dp is measured below the inset.
    Box(Modifier.fillMaxWidth().background(Color(AppColors.background.toULong())).statusBarsPadding().height(56.dp)) {
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
            Icon(
                painterResource(R.drawable.ic_arrow_back), "返回",
                Modifier.size(24.dp), tint = Color(AppColors.accentColor.toULong()),
            )
        }
        Text(
            title, Modifier.align(Alignment.Center),
            color = Color(AppColors.textPrimary.toULong()), fontSize = 18.sp, fontWeight = FontWeight.Medium,
        )
    }
}
