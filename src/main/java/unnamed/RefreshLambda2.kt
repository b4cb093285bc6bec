/*
 * Suspend block that ties the owner's suggestion list to its input flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * 持续收集游戏名输入，把模糊搜索结果写入建议列表；空输入清空建议。
 */
class RefreshLambda2(
    val owner: GameNameInputViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels handling of an older query when a newer one arrives.
        owner.inputState.collectLatest { query ->
            owner.suggestions.value = if (query.isEmpty()) emptyList() else owner.search(query)
        }
    }
}
