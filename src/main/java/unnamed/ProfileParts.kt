@file:JvmName("ProfileParts")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The profile screen's slot contents, composed by the Java content lambdas (LabelContentLambda,
// ListContentLambda, UserHeaderContent, ProductContent).

/** VipActionButton's label; "VIP\n立即购买" runs over two centred lines. */
@Composable
fun ButtonLabel(label: String) =
    Text(label, fontSize = 12.sp, lineHeight = 14.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)

/** MenuSection's card content: the rows, with a thin divider between two rows. */
@Composable
fun MenuList(items: List<MenuItem>) = items.forEachIndexed { index, item ->
    if (index > 0) HorizontalDivider(Modifier.padding(start = 48.dp), 0.5.dp, Color(AppColors.outline.toULong()))
    MembershipComponentsKt.MenuItemRow(item, currentComposer, 0)
}

/**
 * UserHeaderCard's content: the login prompt while nobody is signed in, else the user's card; each lays out its
 * children (avatar, weighted column, button) as a row's.
 */
@Composable
fun UserHeaderBody(
    userInfo: UserInfo?, isLoggingIn: Boolean, onLoginClick: () -> Unit, tier: SubscriptionTier,
    membershipInfo: MembershipInfo, date: Date?, date2: Date?, onAction: (String?) -> Unit, onSubscribe: () -> Unit,
) {
    if (userInfo == null) {
        // No second login while one is running.
        Row(Modifier.fillMaxWidth().clickable(enabled = !isLoggingIn, onClick = onLoginClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            MembershipComponentsKt.LoginButton(0, currentComposer, isLoggingIn)
        }
    } else {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            MembershipComponentsKt.UserInfoCard(userInfo, tier, membershipInfo, date, date2, onAction, onSubscribe, currentComposer, 0)
        }
    }
}

/** The membership panel's content (ProductContent kind 0): name and tier badges, expiry lines, the chart. */
@Composable
fun MembershipPanelBody(tier: MembershipState, loginDisplay: String, vipExpireTime: Date?, svipExpireTime: Date?, currentTime: Date) {
    val format = remember { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }
    val secondary = Color(AppColors.secondaryText.toULong())
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(loginDisplay, color = Color(AppColors.textPrimary.toULong()), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            if (tier != MembershipState.VIP_ONLY && tier != MembershipState.EXPIRED_VIP) {
                MembershipComponentsKt.MembershipBadge("SVIP", tier == MembershipState.EXPIRED_SVIP, currentComposer, 0)
            }
            if (tier == MembershipState.VIP_ONLY || tier == MembershipState.BOTH || tier == MembershipState.EXPIRED_VIP) {
                MembershipComponentsKt.MembershipBadge("VIP", tier == MembershipState.EXPIRED_VIP, currentComposer, 0)
            }
        }
        for ((name, expiry) in listOf("SVIP" to svipExpireTime, "VIP" to vipExpireTime)) {
            if (expiry == null) continue
            val day = format.format(expiry)
            Text(if (expiry.before(currentTime)) "$name 已于 $day 到期" else "$name 有效期至 $day", color = secondary, fontSize = 13.sp)
        }
        MembershipComposables.showMembershipChart(tier, currentTime, vipExpireTime, svipExpireTime, Modifier, currentComposer, 0)
    }
}
