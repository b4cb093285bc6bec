/*
 * Shows a one-time membership tip on the "ai_record" screen after a 1.2 s delay. It only does so
 * for a logged-in, non-VIP user with AI enabled, while the lifecycle is at least RESUMED. The
 * given Compose states are read after the delay, and the companion flag tipShown limits the tip to
 * one showing per process. Expired VIP or SVIP users get a warning TipMessage with the warning
 * icon, and users with tier NONE get a default TipMessage.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import com.velvitix.pokerrecorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AiRecordVipTipLambda(
    val navState: NavBackStackEntry?,
    val showTipCard: (String?, TipMessage) -> Unit,
    val currentUser: State<Any?>,
    val lifecycle: State<Lifecycle.State>,
    val subscription: State<MembershipInfo>,
    val isVip: State<Boolean>,
    val isAiEnabled: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Every state is read only after this delay, so changes made during the wait decide the
        // outcome.
        delay(1200L)
        if (currentUser.value == null) return
        // Lower states such as STARTED return early without setting tipShown, so a later run can
        // still show the tip.
        if (lifecycle.value < Lifecycle.State.RESUMED) return

        val screen = navState?.destination?.route
        val membershipInfo = subscription.value
        val isVip = isVip.value
        val isAiEnabled = isAiEnabled.value
        val initialized = tipShown

        // The route may carry query arguments after '?'
        if (screen?.substringBefore('?') == "ai_record" &&
            membershipInfo.isLoggedIn &&
            !isVip &&
            isAiEnabled &&
            !initialized
        ) {
            when (membershipInfo.status) {
                SubscriptionTier.NONE,
                SubscriptionTier.EXPIRED_VIP,
                SubscriptionTier.EXPIRED_SVIP -> {
                    // Set before showing, so later runs in this process skip the tip.
                    tipShown = true
                    // For example, EXPIRED_SVIP makes isExpired true and selects the warning
                    // message, while NONE makes it false and shows TipMessage().
                    val isExpired = subscription.value.status == SubscriptionTier.EXPIRED_VIP
                            || subscription.value.status == SubscriptionTier.EXPIRED_SVIP
                    showTipCard(
                        null,
                        if (isExpired) {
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

                // VIP and SVIP show nothing and leave tipShown false.
                SubscriptionTier.VIP -> {}
                SubscriptionTier.SVIP -> {}
            }
        }
    }

    companion object {
        /** Whether the tip was shown since the process started. */
        @Volatile
        var tipShown = false
    }
}
