package unnamed

import androidx.compose.runtime.State
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.velvitix.pokerrecorder.service.PromotionService
import com.velvitix.pokerrecorder.service.SubscriptionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ProfileScreen's LifecycleResumeEffect: each time the screen resumes it reloads the membership and
 * the invite-code status in the screen's scope (as ProfileLoadEffect does); nothing to undo on pause.
 */
class ProfileResumeRefresh(
    private val scope: CoroutineScope,
    private val subscriptionService: SubscriptionService,
    private val promotionService: PromotionService,
    private val userState: State<UserInfo?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(effectScope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        scope.launch { ProfileLoadEffect(subscriptionService, promotionService, userState, null)(this) }
        return effectScope.onPauseOrDispose { }
    }
}
