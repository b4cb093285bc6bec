package unnamed

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

// The work ActivityScreenKt's LifecycleResumeEffect (ViewModelActionHandler kind 0) starts on the
// subscription plans view model each time the screen resumes.

/** On resume: refreshes the membership tier, so a purchase made meanwhile shows on the screen. */
class InitialLoadLambda(private val viewModel: SubscriptionPlansViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscriptionService?.refreshSubscriptionStatus()
    }
}

/** On resume: fetches the game count once; ViewModelActionHandler's result kind stores it in cachedGameCount. */
class GameCountRefreshLambda(private val viewModel: SubscriptionPlansViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.gameService.fetchGameCount(ViewModelActionHandler(viewModel, 5) as (Result<Int>) -> Unit)
    }
}

/** The poller kept in pendingJob: refetches the game count every debounceMillis until cancelled. */
class PollingLambda(private val viewModel: SubscriptionPlansViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(viewModel.debounceMillis)
            viewModel.gameService.fetchGameCount(ViewModelActionHandler(viewModel, 5) as (Result<Int>) -> Unit)
        }
    }
}

/** The onPauseOrDispose of that effect: stops the poller, so it does not run while the screen is away. */
class ResumeEffectDisposer(
    @Suppress("UNUSED_PARAMETER") scope: LifecycleResumePauseEffectScope,
    private val viewModel: SubscriptionPlansViewModel,
    @JvmField val kind: Int,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        viewModel.pendingJob?.cancel(null)
        viewModel.pendingJob = null
    }
}
