package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The derived state, effects and tab callback of ActivityScreenKt.ActivityScreen (VIP page 0, SVIP page 1).

/** The pager's scroll position as a fraction of the one screen-wide step from page 0 to page 1 (0..1). */
class ProgressLambda(private val pagerState: PagerState, private val screenWidthPx: Float) : () -> Float {
    override fun invoke(): Float {
        if (screenWidthPx <= 0f) return pagerState.currentPage.toFloat()
        val offsetPx = (pagerState.currentPage + pagerState.currentPageOffsetFraction) * screenWidthPx
        return (offsetPx / screenWidthPx).coerceIn(0f, 1f)
    }
}

/** Shows the tip handed to the screen once per tipKey: a key already shown does not show it again
 * (also SubscriptionScreen's error toast, which had the same effect under the name ErrorEventEffect). */
class PurchaseFlowLambda(
    private val tipMessage: TipMessage,
    private val tipKey: Long,
    private val shownTipKeyState: MutableState<Long?>,
    private val tipVisibleState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (tipMessage.show && shownTipKeyState.value != tipKey) {
            shownTipKeyState.value = tipKey
            tipVisibleState.value = true
        }
    }
}

/** Once loading is over, turns the pager to the tab the view model chose (by player count), one time only. */
class TabScrollEffect(
    private val targetPage: Int,
    private val pagerState: PagerState,
    private val expandedState: State<Boolean?>,
    private val tabSyncState: MutableState<Boolean>,
    private val selectedTabState: State<SubscriptionTier?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (expandedState.value == true || tabSyncState.value) return
        val page = if (selectedTabState.value == SubscriptionTier.SVIP) 1 else 0
        if (page != targetPage) pagerState.scrollToPage(page)
        tabSyncState.value = true
    }
}

/** When a swipe settles, selects the tab of the page the pager came to rest on. */
class TabSelectEffect(
    private val scrolling: Boolean,
    private val viewModel: SubscriptionPlansViewModel,
    private val pageProgress: State<Float>,
    private val selectedTabState: State<SubscriptionTier?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (scrolling) return
        val tab = if (pageProgress.value >= 0.5f) SubscriptionTier.SVIP else SubscriptionTier.VIP
        if (tab != selectedTabState.value) viewModel.switchTab(tab)
    }
}

/** A tab click: selects that tab in the view model and scrolls the pager to its page. */
class ScopeLambda(
    private val viewModel: SubscriptionPlansViewModel,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    @JvmField val kind: Int,
) : (SubscriptionTier) -> Unit {
    override fun invoke(tab: SubscriptionTier) {
        viewModel.switchTab(tab)
        scope.launch { pagerState.animateScrollToPage(if (tab == SubscriptionTier.SVIP) 1 else 0) }
    }
}
