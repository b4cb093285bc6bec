/*
 * Draws the badge for a subscription tier. NONE draws nothing. Active or expired SVIP gets the
 * SVIP label and every other tier gets VIP. Only the two expired tiers pass expired = true. The
 * JvmName lets Java call it as MembershipBadge.render.
 */
@file:JvmName("MembershipBadge")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The member's badge (VIP or SVIP label) over the logo of ActivityScreen, drawn by MembershipComponentsKt.MembershipBadge. */
@Composable
fun render(
    tier: SubscriptionTier,
    @Suppress("UNUSED_PARAMETER") modifier: Modifier? = null,
    @Suppress("UNUSED_PARAMETER") a: Any? = null,
    @Suppress("UNUSED_PARAMETER") b: Any? = null,
    @Suppress("UNUSED_PARAMETER") c: Any? = null,
) {
    if (tier == SubscriptionTier.NONE) return
    val svip = tier == SubscriptionTier.SVIP || tier == SubscriptionTier.EXPIRED_SVIP
    val expired = tier == SubscriptionTier.EXPIRED_VIP || tier == SubscriptionTier.EXPIRED_SVIP
    // For example, EXPIRED_SVIP gives ("SVIP", true) and VIP gives ("VIP", false).
    MembershipComponentsKt.MembershipBadge(if (svip) "SVIP" else "VIP", expired, currentComposer, 0)
}
