package unnamed

import androidx.compose.runtime.MutableState

/**
 * Holds the feedback page's view model; refresh (posted as SwitchRunnable kind 20) clears the
 * form's loading, submitted and error state so the page opens fresh.
 */
class FeedbackPresenter(private val viewModel: FeedbackViewModel) {
    @Suppress("UNCHECKED_CAST")
    fun refresh() {
        (viewModel.isLoading as MutableState<Any?>).value = false
        (viewModel.isSubmitted as MutableState<Any?>).value = false
        (viewModel.errorMessage as MutableState<Any?>).value = null
    }
}
