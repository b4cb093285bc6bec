/*
 * Keeps viewModel.suggestions in step with viewModel.textFlow: invoke stays suspended in the
 * collection for as long as the flow keeps emitting and the calling scope is active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * 在视图模型作用域内持续把输入文本（去抖、去首尾空白、去重）转成模糊搜索建议。
 */
class ViewModelTaskLambda(private val viewModel: CustomModeInputViewModel) : suspend (CoroutineScope) -> Unit {
    @OptIn(FlowPreview::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the block still running for an older query when a newer one
        // arrives; typing " ab" then "ab " gives "ab" twice after trimming, so
        // distinctUntilChanged searches only once, and blank text clears the list without a
        // search.
        viewModel.textFlow
            .debounce(300L)
            .map { it.trim() }
            .distinctUntilChanged()
            .collectLatest { query ->
                viewModel.suggestions.value = if (query.isEmpty()) emptyList() else viewModel.search(query)
            }
    }
}
