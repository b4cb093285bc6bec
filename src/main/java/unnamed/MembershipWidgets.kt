/*
 * Three composables build a membership card from one MembershipInfo. Each works out the SVIP and
 * expired states from info.status through the same two private checks, so the title, benefit list
 * and button label stay consistent. Each part fills the width of the modifier it is given.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The membership card of MainScreenLambda's default kind: title and state, the benefits of the
 * tier (VIP 2-3 players, SVIP 2-6 players) and two actions (buy or renew, then close).
 */
object MembershipWidgets {
    /**
     * Turns a packed AppColors long into a Color by reading its bits as the ULong that Color
     * wraps.
     */
    private fun c(packed: Long) = Color(packed.toULong())

    /**
     * An expired SVIP still counts as SVIP here, so its title and benefits keep the SVIP wording.
     */
    private fun isSvip(info: MembershipInfo) =
        info.status == SubscriptionTier.SVIP || info.status == SubscriptionTier.EXPIRED_SVIP

    private fun isExpired(info: MembershipInfo) =
        info.status == SubscriptionTier.EXPIRED_VIP || info.status == SubscriptionTier.EXPIRED_SVIP

    @JvmStatic
    @Composable
    fun Title(info: MembershipInfo, modifier: Modifier) {
        // Any SVIP status gives SVIP会员, and only active VIP gives VIP会员. Anything else, such as
        // EXPIRED_VIP or NONE, falls through to 开通会员.
        val name = if (isSvip(info)) "SVIP会员" else if (info.status == SubscriptionTier.VIP) "VIP会员" else "开通会员"
        // The first matching case wins, so a logged-out user sees the login prompt even with an
        // expired or dated membership. An expiredDays of 3 appends 3天, and zero or less appends
        // nothing.
        val state = when {
            !info.isLoggedIn -> "登录后查看会员状态"
            isExpired(info) -> "您的会员已到期" + if (info.expiredDays > 0) "${info.expiredDays}天" else ""
            // This case is reached only when the user is logged in and not expired. The date is
            // formatted as year-month-day.
            info.expireDate != null ->
                "有效期至 " + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(info.expireDate)
            else -> "解锁全部记牌功能"
        }
        Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(name, color = c(AppColors.accent), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(state, color = c(AppColors.secondaryText), fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }

    @JvmStatic
    @Composable
    fun Benefits(info: MembershipInfo, modifier: Modifier) {
        // The SVIP list offers 4-6 player games, while the other list ends with a hint to upgrade.
        val items = if (isSvip(info)) {
            listOf("支持 2-6 人牌局记牌", "悬浮窗实时显示出牌与剩余牌", "全部玩法与牌副数")
        } else {
            listOf("支持 2-3 人牌局记牌", "悬浮窗实时显示出牌与剩余牌", "升级 SVIP 可用于 4-6 人牌局")
        }
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items.forEach { item ->
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Icon(Icons.Filled.CheckCircle, null, Modifier.size(18.dp), tint = c(AppColors.accent))
                    Text(item, color = c(AppColors.textColor), fontSize = 14.sp)
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun Actions(info: MembershipInfo, onPrimary: () -> Unit, onSecondary: () -> Unit, modifier: Modifier) {
        Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Expired members see the renew label, and everyone else, including logged-out users,
            // sees the buy label. Both buttons run onPrimary.
            PrimaryButton(if (isExpired(info)) "立即续费" else "立即购买", onClick = onPrimary)
            TextButton(onClick = onSecondary) { Text("暂不需要", color = c(AppColors.secondaryText), fontSize = 14.sp) }
        }
    }
}
