package unnamed

import androidx.compose.runtime.State
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.viewModelScope
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Effects of SubscriptionScreens.SubscriptionScreen.

/** On entering the screen: with no products shown and none loading, asks the view model to load them. */
class ProductsEffect(
    private val viewModel: SubscriptionViewModel,
    private val products: State<List<*>?>,
    private val isLoading: State<Boolean?>,
    @Suppress("UNUSED_PARAMETER") error: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (products.value.isNullOrEmpty() && isLoading.value != true) viewModel.refreshProducts()
    }
}

/**
 * Callbacks SubscriptionScreen builds over its view model. Kind 0, its LifecycleResumeEffect: on each
 * resume starts the game-count timer (tickLoop) unless one is running, and stops it on pause or
 * dispose. Kind 1, the product list's onSelect: makes the tapped product the selected one.
 */
class ViewModelCallback(private val viewModel: SubscriptionViewModel, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if (kind == 1) {
            viewModel.purchaseState.value = arg as SubscriptionProduct
            return Unit
        }
        val effectScope = arg as LifecycleResumePauseEffectScope
        if (viewModel.gameTimer?.isActive != true) {
            viewModel.gameTimer = viewModel.viewModelScope.launch { tickLoop(viewModel) }
        }
        return effectScope.onPauseOrDispose { viewModel.stopGameTimer() }
    }
}
