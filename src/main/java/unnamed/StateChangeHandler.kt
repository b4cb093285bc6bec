/*
 * Opens the suggestion dropdown only while its item list is non-empty; kind is stored but never
 * read.
 */
package unnamed

import androidx.compose.runtime.MutableState

/**
 * 输入建议下拉框的展开变化：只有在有建议项时才允许展开（kind 区分游戏名/自定义玩法两张输入卡）。
 */
class StateChangeHandler(
    private val items: MutableState<List<*>>,
    private val showSuggestions: MutableState<Boolean>,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        showSuggestions.value = expanded && items.value.isNotEmpty()
    }
}
