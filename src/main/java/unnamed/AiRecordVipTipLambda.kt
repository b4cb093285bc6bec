package unnamed

import com.velvitix.pokerrecorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AiRecordVipTipLambda(
    val navState: AnalyticsEvent2?,
    val showTipCard: BinaryAction,
    val currentUser: MutableValue<UserInfo?>,
    val lifecycle: MutableValue<LifecycleState2>,
    val subscription: MutableValue<MembershipInfo>,
    val isVip: MutableValue<Boolean>,
    val isAiEnabled: MutableValue<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Waits 1.2 s first, so the user, lifecycle and route checks below see values current
        // after the delay.
        delay(1200L)
        if (currentUser.value == null) return
        // Shows nothing unless the lifecycle has reached at least RESUMED.
        if (lifecycle.value < LifecycleState2.RESUMED) return

        val screen = if (navState != null) navState.destination.route as String? else null
        val membershipInfo = subscription.value
        val isVip = isVip.value
        val isAiEnabled = isAiEnabled.value
        val initialized = initialized

        // The route may carry query arguments after '?'
        if (screen?.substringBefore('?') == "ai_record" &&
            membershipInfo.isLoggedIn &&
            !isVip &&
            isAiEnabled &&
            !initialized
        ) {
            when (membershipInfo.status) {
                SubscriptionTier.FREE_USER,
                SubscriptionTier.EXPIRED_VIP,
                SubscriptionTier.EXPIRED_SVIP -> {
                    // Qualified because the local initialized shadows the package-level flag. It
                    // is set before showing, so later runs skip the tip.
                    unnamed.initialized = true
                    val isExpired = subscription.value.status == SubscriptionTier.EXPIRED_VIP
                            || subscription.value.status == SubscriptionTier.EXPIRED_SVIP
                    showTipCard(
                        null,
                        if (isExpired) {
                            // Expired VIP or SVIP members get a 3500 ms warning card. Free users
                            // get the default TipMessage.
                            TipMessage(
                                true,
                                "您的会员已到期，续费后可继续使用",
                                R.drawable.warning_circle,
                                3500L
                            )
                        } else {
                            TipMessage()
                        }
                    )
                }

                // Active members never see the tip.
                SubscriptionTier.VIP -> {}
                SubscriptionTier.SVIP -> {}
            }
        }
    }
}
