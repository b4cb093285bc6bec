package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After a plan tab click: scrolls the plans pager to that tab's page (SVIP is page 1, every other tier page 0). */
class CoroutineJob(
    private val pagerState: PagerState,
    private val tab: SubscriptionTier,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(if (tab == SubscriptionTier.SVIP) 1 else 0)
    }
}
