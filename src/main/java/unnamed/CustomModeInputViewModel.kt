/*
 * Holds the input card's text and suggestion state as two state flows, and runs one fuzzy search
 * for each query through the repository's network service.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 自定义玩法输入卡的视图模型：输入卡把停止输入后的文本推入 [textFlow]，
 * [ViewModelTaskLambda] 据此模糊搜索玩法名，结果放在 [suggestions]。
 */
class CustomModeInputViewModel(private val searchRepository: SearchRepository) : ViewModel() {
    val textFlow = MutableStateFlow("")
    val suggestions = MutableStateFlow<List<String>>(emptyList())

    /** 模糊搜索；失败或无结果时为空列表 */
    suspend fun search(query: String): List<String> = try {
        val response = searchRepository.networkService.executeRequest({ searchRepository.api.fuzzySearch(query) }, false)
        // A successful response with null data or null results still gives an empty list.
        if (response.isSuccess) response.data?.results.orEmpty() else emptyList()
    } catch (e: Exception) {
        AppLogger.logger.warn(e, "自定义玩法模糊搜索失败")
        emptyList()
    }
}
