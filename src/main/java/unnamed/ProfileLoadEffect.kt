package unnamed

import androidx.compose.runtime.State
import com.velvitix.pokerrecorder.service.PromotionService
import com.velvitix.pokerrecorder.service.SubscriptionService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ProfileScreen's LaunchedEffect keyed by the signed-in user id: with a user signed in it reloads the
 * membership and the invite-code status (the Java caller passes a null completion).
 */
class ProfileLoadEffect(
    private val subscriptionService: SubscriptionService,
    private val promotionService: PromotionService,
    private val userState: State<UserInfo?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (userState.value == null) return
        subscriptionService.refreshSubscriptionStatus()
        promotionService.checkPromotionCodeStatus()
    }
}
