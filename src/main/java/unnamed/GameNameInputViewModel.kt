/*
 * Keeps the typed game name in a state flow and derives from it a debounced, trimmed query flow.
 * Init starts RefreshLambda2 on viewModelScope, and search turns a fuzzy-search call into a plain
 * list.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 游戏名输入卡的视图模型：输入框获得焦点或编辑时把文本写入 [nameState]，
 * 去抖后的输入 [inputState] 用于模糊搜索游戏名，结果放在 [suggestions]。
 */
class GameNameInputViewModel(private val searchRepository: SearchRepository) : ViewModel() {
    val nameState = MutableStateFlow("")

    /**
     * Emits after 300 ms without edits, trimmed; typing "ab" and later "ab " yields "ab" once,
     * because the repeat is dropped.
     */
    @OptIn(FlowPreview::class)
    val inputState: Flow<String> = nameState
        .debounce(300L)
        .map { it.trim() }
        .distinctUntilChanged()

    val suggestions = MutableStateFlow<List<String>>(emptyList())

    init {
        viewModelScope.launch(block = RefreshLambda2(this))
    }

    /** 模糊搜索；失败或无结果时为空列表 */
    suspend fun search(query: String): List<String> = try {
        val response = searchRepository.networkService.executeRequest({ searchRepository.api.fuzzySearch(query) }, false)
        // A failed response, null data or null results all give an empty list.
        if (response.isSuccess) response.data?.results.orEmpty() else emptyList()
    } catch (e: Exception) {
        // Exceptions are logged and become an empty list rather than propagating.
        AppLogger.logger.warn(e, "游戏名模糊搜索失败")
        emptyList()
    }
}
