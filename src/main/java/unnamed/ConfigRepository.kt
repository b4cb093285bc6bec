/*
 * Routes each remote configuration read through AuthRepository.executeRequest. Every method wraps
 * one ConfigApiService call in a lambda, passes it with the flag false, and returns whatever
 * ApiResponse executeRequest produces. No method holds any state of its own. The api and
 * networkService passed to the constructor are the only shared dependencies.
 */
package unnamed

import com.velvitix.pokerrecorder.network.api.ConfigApiService
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.config.BlockConfigData
import com.velvitix.pokerrecorder.network.model.config.ClientConfigData
import com.velvitix.pokerrecorder.network.model.config.GameConfigData
import com.velvitix.pokerrecorder.network.model.config.LuaScriptData
import com.velvitix.pokerrecorder.network.model.config.LuaScriptRequest
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveRequest
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse
import com.velvitix.pokerrecorder.network.model.config.OcrAreaConfigData
import com.velvitix.pokerrecorder.network.model.config.ShowCardConfigData

/** Remote configuration (client, block, OCR area, show-card, game, business Lua script, model center). */
class ConfigRepository(val api: ConfigApiService, val networkService: AuthRepository) {

    /**
     * The request is handed over as an unrun lambda, so the network call is made only if and when
     * executeRequest invokes it. The same pattern, with the same false flag, holds for each method
     * below.
     */
    suspend fun getClientConfig(): ApiResponse<ClientConfigData> =
        networkService.executeRequest({ api.fetchClientConfig() }, false)

    suspend fun getBlockConfig(): ApiResponse<BlockConfigData> =
        networkService.executeRequest({ api.fetchBlockConfig() }, false)

    suspend fun getOcrAreaConfig(): ApiResponse<OcrAreaConfigData> =
        networkService.executeRequest({ api.fetchOcrAreaConfig() }, false)

    suspend fun getShowCardConfig(): ApiResponse<ShowCardConfigData> =
        networkService.executeRequest({ api.fetchShowCardConfig() }, false)

    /**
     * All four filters are nullable and are forwarded unchanged to fetchGameConfig, so a caller
     * can leave any of them out by passing null.
     */
    suspend fun fetchGameConfig(
        gameName: String?, gameMode: String?, playerCount: Int?, deckCount: Int?
    ): ApiResponse<GameConfigData> =
        networkService.executeRequest({ api.fetchGameConfig(gameName, gameMode, playerCount, deckCount) }, false)

    /**
     * The request body is passed through as given. This method and resolveModelPackage are the
     * only ones here that send a body rather than a bare fetch.
     */
    suspend fun fetchLuaScript(request: LuaScriptRequest): ApiResponse<LuaScriptData> =
        networkService.executeRequest({ api.fetchLuaScript(request) }, false)

    suspend fun resolveModelPackage(request: ModelCenterResolveRequest): ApiResponse<ModelCenterResolveResponse> =
        networkService.executeRequest({ api.resolveModelCenter(request) }, false)
}
